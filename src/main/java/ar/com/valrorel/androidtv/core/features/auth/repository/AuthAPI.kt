/*
 * Declares the Retrofit suspend endpoints for account provisioning, user data, profile add, delete
 * and update, package listings and a cache token. Every call except none takes the Authorization
 * header value ready-made from the caller, so any token prefix must already be part of `jwt`.
 * Retrofit builds the implementation from these annotations, and because each method returns a
 * parsed body, a non-2xx response throws `HttpException` instead of returning a value.
 */
package ar.com.valrorel.androidtv.core.features.auth.repository

import ar.com.valrorel.androidtv.core.features.auth.models.Account
import ar.com.valrorel.androidtv.core.features.auth.models.CacheToken
import ar.com.valrorel.androidtv.core.features.auth.models.LoginParams
import ar.com.valrorel.androidtv.core.features.auth.models.ProfileModel
import ar.com.valrorel.androidtv.core.features.auth.models.ProvisionPacksResponse
import ar.com.valrorel.androidtv.core.features.auth.models.ResponseProfile
import ar.com.valrorel.androidtv.subscriptions.domain.model.PacksResponse

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface AuthAPI {

    @Headers(
        "Accept: application/json",
        "Content-Type: application/json"
    )
    /**
     * The body comes back as a plain `String`, so the Retrofit instance needs a converter able to
     * produce `String` results.
     */
    @POST("auth/v2/provision/account")
    suspend fun account(
        @Header("Authorization") jwt: String,
        @Body loginParams: LoginParams
    ): String

    @GET("auth/v2/userdata")
    @Headers(
        "Accept: application/json",
        "Content-Type: application/json"
    )
    /**
     * The JSON response must be an array, which is mapped to `Array<Account>`.
     */
    suspend fun userData(
        @Header("Authorization") jwt: String
    ): Array<Account>

    @Headers(
        "Accept: application/json",
        "Content-Type: application/json"
    )
    @POST("auth/v2/profile/add")
    suspend fun addProfile(
        @Header("Authorization") jwt: String,
        @Body profile: ProfileModel
    ): ResponseProfile

    @Headers(
        "Accept: application/json",
        "Content-Type: application/json"
    )
    /**
     * `accountId` and `pin` travel as URL query parameters rather than in a body, and Retrofit
     * URL-encodes them.
     */
    @DELETE("auth/v2/profile/delete")
    suspend fun deleteProfile(
        @Header("Authorization") jwt: String,
        @Query("accountId") accountId: String,
        @Query("pin") pin: String
    ): ResponseProfile

    @Headers(
        "Accept: application/json",
        "Content-Type: application/json"
    )
    @POST("auth/v2/profile/update")
    suspend fun updateProfile(
        @Header("Authorization") jwt: String,
        @Body profile: ProfileModel
    ): ResponseProfile

    /**
     * This call and `getPremiumPacks` share the `PacksResponse` type but hit different paths, so a
     * change to that model affects both.
     */
    @GET("auth/v2/ottservices-v3/packages")
    @Headers(
        "Accept: application/json",
        "Content-Type: application/json"
    )
    suspend fun getOTTPacksV3(
        @Header("Authorization") jwt: String
    ): PacksResponse

    @GET("auth/v2/in-app-v2/packages")
    @Headers(
        "Accept: application/json",
        "Content-Type: application/json"
    )
    suspend fun getPremiumPacks(
        @Header("Authorization") jwt: String
    ): PacksResponse

    @GET("auth/v2/provision/packs")
    @Headers(
        "Accept: application/json",
        "Content-Type: application/json"
    )
    suspend fun getProvisionPacks(
        @Header("Authorization") jwt: String
    ): ProvisionPacksResponse

    @GET("auth/v2/cachetoken")
    @Headers(
        "Accept: application/json",
        "Content-Type: application/json"
    )
    suspend fun cacheToken(
        @Header("Authorization") jwt: String
    ): CacheToken
}
