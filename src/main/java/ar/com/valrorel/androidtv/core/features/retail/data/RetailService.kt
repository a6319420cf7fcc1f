/*
 * Creates the Retrofit implementation of RetailAPI once, at construction, and passes the JWT
 * through unchanged as the Authorization header value.
 */
package ar.com.valrorel.androidtv.core.features.retail.data

import ar.com.valrorel.androidtv.core.features.auth.models.DecoTypeResponse
import retrofit2.Retrofit

class RetailService(retrofit: Retrofit) {

    private val api = retrofit.create(RetailAPI::class.java)

    suspend fun getDecoType(jwt: String): DecoTypeResponse {
        return api.getDecoType(jwt)
    }
}
