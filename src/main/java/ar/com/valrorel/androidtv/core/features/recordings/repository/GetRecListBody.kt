package ar.com.valrorel.androidtv.core.features.recordings.repository

import kotlinx.coroutines.flow.FlowCollector

/**
 * Source flow body whose output GetRecListFlow maps.
 */
internal suspend fun RecRepositoryImp.getRecListBody(
    collector: FlowCollector<Any>
) {
    //Here we make a request to api and emit the response.
    collector.emit(service.getRecList(
        sharedPreferencesRepository.jwt,
    ))
}
