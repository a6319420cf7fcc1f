/*
 * Wraps a flow of raw single-recording results so that each collection parses them into
 * RecordsParams through RecordSingleContentMapCollector; the upstream runs only when collected.
 */
package ar.com.valrorel.androidtv.core.features.recordings.repository

import ar.com.valrorel.androidtv.core.features.recordings.models.RecordsParams
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RecordSingleContentFlow(
    private val flow: Flow<Any>
) : Flow<RecordsParams> {

    override suspend fun collect(collector: FlowCollector<RecordsParams>) {
        flow.collect(RecordSingleContentMapCollector(collector))
    }
}
