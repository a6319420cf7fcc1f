/*
 * Wraps a flow of raw API results so that each collection parses them into QuotaModel values
 * through RecordQuotaMapCollector; the upstream runs only when collected.
 */
package ar.com.valrorel.androidtv.core.features.recordings.repository

import ar.com.valrorel.androidtv.core.features.recordings.models.QuotaModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RecordQuotaFlow(
    private val flow: Flow<Any>
) : Flow<QuotaModel> {

    override suspend fun collect(collector: FlowCollector<QuotaModel>) {
        flow.collect(RecordQuotaMapCollector(collector))
    }
}
