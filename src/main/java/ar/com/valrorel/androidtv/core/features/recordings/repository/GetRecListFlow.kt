/*
 * Exposes a source flow of untyped elements as a flow of RecordsInfoModel by decoding each element
 * in GetRecListMapCollector.
 */
package ar.com.valrorel.androidtv.core.features.recordings.repository

import ar.com.valrorel.androidtv.core.features.recordings.models.RecordsInfoModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GetRecListFlow(
    private val src: Flow<Any?>
) : Flow<RecordsInfoModel> {

    /**
     * Each call collects src again; nothing is cached.
     */
    override suspend fun collect(collector: FlowCollector<RecordsInfoModel>) {
        src.collect(GetRecListMapCollector(collector)) // incoming as the output of src.
    }
}
