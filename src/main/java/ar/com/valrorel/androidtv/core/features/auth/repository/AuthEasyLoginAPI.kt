/*
 * Declares the single easy-login Retrofit call that fetches a QR code model; unlike the auth
 * endpoints, it takes no Authorization header.
 */
package ar.com.valrorel.androidtv.core.features.auth.repository

import ar.com.valrorel.androidtv.core.features.auth.models.CodeQRModel

import retrofit2.http.GET
import retrofit2.http.Headers

interface AuthEasyLoginAPI {

    @GET("easylogin/v1/code")
    @Headers(
        "Accept: application/json",
        "Content-Type: application/json"
    )
    suspend fun getCodeQR(): CodeQRModel
}
