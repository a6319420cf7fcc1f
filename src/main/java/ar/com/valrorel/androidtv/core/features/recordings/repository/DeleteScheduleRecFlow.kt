/*
 * Adapts an untyped upstream flow into a Flow of String by routing every collection through a
 * fresh DeleteScheduleRecCollector.
 */
package ar.com.valrorel.androidtv.core.features.recordings.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DeleteScheduleRecFlow(private val upstream: Flow<*>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(DeleteScheduleRecCollector(collector))
    }
}
