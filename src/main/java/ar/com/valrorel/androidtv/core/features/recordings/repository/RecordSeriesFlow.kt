/*
 * Wraps a flow of raw series-recording results so that each collection parses them into
 * RecordsParamsSeries through RecordSeriesMapCollector; the upstream runs only when collected.
 */
package ar.com.valrorel.androidtv.core.features.recordings.repository

import ar.com.valrorel.androidtv.core.features.recordings.models.RecordsParamsSeries
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RecordSeriesFlow(
    private val flow: Flow<Any>
) : Flow<RecordsParamsSeries> {

    override suspend fun collect(collector: FlowCollector<RecordsParamsSeries>) {
        flow.collect(RecordSeriesMapCollector(collector))
    }
}
