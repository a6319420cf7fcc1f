/*
 * Builds the Retrofit API once per service instance. Each analytics call blocks the calling thread
 * until the HTTP response arrives.
 */
package ar.com.valrorel.androidtv.analytics.redshift.data

import retrofit2.Response
import retrofit2.Retrofit

class RedShiftService(retrofit: Retrofit) {
    private val api = retrofit.create(RedShiftApi::class.java)
    fun setAnalytic(
        jwt: String,
        data: RedShiftRequestModel
    ): Response<Void> = api.setAnalytic(
        accountJWT = jwt,
        requestModel = data
    ).execute()
}
