package ar.com.valrorel.androidtv.core.features.recordings.repository

import ar.com.valrorel.core.common.utils.Either
import ar.com.valrorel.core.common.utils.ErrorNetwork
import kotlinx.coroutines.flow.FlowCollector

/**
 * Source flow body whose output GetRecListFlow maps.
 */
internal suspend fun RecRepositoryImp.getRecListBody(
    collector: FlowCollector<Either<ErrorNetwork, String>>
) {
    //Here we make a request to api and emit the response.
    collector.emit(service.getRecList(
        sharedPreferencesRepository.jwt,
    ))
}
