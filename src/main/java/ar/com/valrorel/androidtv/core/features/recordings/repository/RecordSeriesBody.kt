package ar.com.valrorel.androidtv.core.features.recordings.repository

import ar.com.valrorel.androidtv.core.features.recordings.models.RecordsParamsSeries
import kotlinx.coroutines.flow.FlowCollector

// Emits the raw API response; it is parsed downstream by RecordSeriesMapCollector.
internal suspend fun RecRepositoryImp.recordSeriesBody(
    seriesId: String,
    title: String,
    collector: FlowCollector<Any>
) {
    // Emits one value; the JWT is read per call and seriesId precedes title in the body.
    collector.emit(service.addRecSeries(
        sharedPreferencesRepository.jwt,
        RecordsParamsSeries(
            seriesId,
            title
        )
    ))
}
