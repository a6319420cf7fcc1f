/*
 * Forwards each RecordingDetailModel unchanged to the wrapped downstream collector, with no
 * decoding, filtering or buffering, so emission suspends exactly as long as downstream.emit does.
 */
package ar.com.valrorel.androidtv.core.features.recordings.repository

import ar.com.valrorel.androidtv.core.features.recordings.models.RecordingDetailModel
import kotlinx.coroutines.flow.FlowCollector

internal class RecSeasonDetailCollector(
    private val downstream: FlowCollector<RecordingDetailModel>
) : FlowCollector<RecordingDetailModel> {
    override suspend fun emit(value: RecordingDetailModel) {
        return downstream.emit(value)
    }
}
