/*
 * Exposes a source flow of untyped elements as a flow of RecordByIdModel by decoding each element
 * in GetRecMapCollector.
 */
package ar.com.valrorel.androidtv.core.features.recordings.repository

import ar.com.valrorel.androidtv.core.features.recordings.models.RecordByIdModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GetRecFlow(
    private val src: Flow<Any?>
) : Flow<RecordByIdModel> {

    /**
     * Each call collects src again; nothing is cached.
     */
    override suspend fun collect(collector: FlowCollector<RecordByIdModel>) {
        src.collect(GetRecMapCollector(collector)) // incoming as the output of src.
    }
}
