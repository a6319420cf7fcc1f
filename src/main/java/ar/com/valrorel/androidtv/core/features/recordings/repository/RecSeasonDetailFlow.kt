/*
 * Exposes a source flow of untyped elements as RecordingDetailModel values, decoding each one
 * through RecSeasonDetailMapCollector rather than the pass-through RecSeasonDetailCollector.
 */
package ar.com.valrorel.androidtv.core.features.recordings.repository

import ar.com.valrorel.androidtv.core.features.recordings.models.RecordingDetailModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RecSeasonDetailFlow(
    private val src: Flow<Any?>
) : Flow<RecordingDetailModel> {

    override suspend fun collect(collector: FlowCollector<RecordingDetailModel>) {
        src.collect(RecSeasonDetailMapCollector(collector)) // incoming as the output of src.
    }
}
