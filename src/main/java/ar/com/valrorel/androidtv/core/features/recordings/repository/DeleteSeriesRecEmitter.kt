/*
 * Reads the service and stored jwt from the repository and emits the raw deleteSeriesRec response
 * for the season unchanged.
 */
package ar.com.valrorel.androidtv.core.features.recordings.repository

import kotlinx.coroutines.flow.FlowCollector

internal suspend inline fun FlowCollector<Any?>.emitDeleteSeriesRec(
    imp: RecRepositoryImp,
    seasonId: String
) {
    val response = imp.service
    val jwt = imp.sharedPreferencesRepository.jwt
    emit(response.deleteSeriesRec(jwt, seasonId))
}
