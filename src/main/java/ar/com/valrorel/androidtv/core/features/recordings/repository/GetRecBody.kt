package ar.com.valrorel.androidtv.core.features.recordings.repository

import kotlinx.coroutines.flow.FlowCollector

/**
 * Source flow body whose output GetRecFlow maps.
 */
internal suspend fun RecRepositoryImp.getRecBody(
    collector: FlowCollector<Any>,
    id: String,
    programId: String,
    seriesId: String
) {
    //Here we make a request to api and emit the response.
    collector.emit(service.getRecById(
        sharedPreferencesRepository.jwt,
        id,
        programId,
        seriesId,
    ))
}
