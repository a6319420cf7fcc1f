package ar.com.valrorel.androidtv.core.features.recordings.repository

import kotlinx.coroutines.flow.FlowCollector

// Emits the raw API response; it is parsed downstream by RecordQuotaMapCollector.
internal suspend fun RecRepositoryImp.recordQuotaBody(
    collector: FlowCollector<Any>
) {
    // Emits exactly one value; the JWT is read on every call.
    collector.emit(
        service.getRecordingQuota(
            sharedPreferencesRepository.jwt
        )
    )
}
