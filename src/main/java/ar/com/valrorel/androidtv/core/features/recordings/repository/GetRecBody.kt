package ar.com.valrorel.androidtv.core.features.recordings.repository

import ar.com.valrorel.core.common.utils.Either
import ar.com.valrorel.core.common.utils.ErrorNetwork
import kotlinx.coroutines.flow.FlowCollector

/**
 * Source flow body whose output GetRecFlow maps.
 */
internal suspend fun RecRepositoryImp.getRecBody(
    collector: FlowCollector<Either<ErrorNetwork, String>>,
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
