/*
 * Fetches content details, series, seasons, retried home models and dynamic home models through a
 * Retrofit-built ContentAPI. Each call reads the JWT from SharedPreferencesRepository at the
 * moment it runs and passes it as the first argument. A token stored between calls is therefore
 * used without rebuilding the service.
 */
package ar.com.valrorel.androidtv.playback.data.remote

import ar.com.valrorel.androidtv.core.features.content.models.DetailModel
import ar.com.valrorel.androidtv.core.features.content.models.HomeModel
import ar.com.valrorel.androidtv.core.features.content.models.SeasonModel
import ar.com.valrorel.androidtv.core.features.content.models.SerieModel
import ar.com.valrorel.androidtv.core.features.content.repository.ContentAPI
import ar.com.valrorel.androidtv.core.utils.SharedPreferencesRepository
import retrofit2.Retrofit

class ContentService(retrofit: Retrofit, private val sharedPreferencesRepository: SharedPreferencesRepository ) {

    /**
     * Retrofit creates the ContentAPI implementation once per service instance, from that
     * interface's declarations.
     */
    private val api: ContentAPI = retrofit.create(ContentAPI::class.java)

    suspend fun getDetail(id: String, type: String): DetailModel {
        return api.getDetail(sharedPreferencesRepository.getJwt(),id, type)
    }

    suspend fun getSeriesDetail(id: String): SerieModel {
        return api.getSeriesDetail(sharedPreferencesRepository.getJwt(),id)
    }

    suspend fun getSeason(id: String): SeasonModel {
        return api.getSeason(sharedPreferencesRepository.getJwt(),id)
    }

    suspend fun retry(id: String, contentType: String): HomeModel {
        return api.retry(sharedPreferencesRepository.getJwt(),id, contentType)
    }

    /**
     * All ids go to a single API call, which returns one HomeModel array.
     */
    suspend fun getDynamics(id: Array<String>): Array<HomeModel> {
        return api.getDynamics(sharedPreferencesRepository.getJwt(),id)
    }
}
