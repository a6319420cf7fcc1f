package ar.com.valrorel.androidtv.analytics.redshift.domain

import kotlinx.coroutines.flow.Flow

/** Sends RedShift events to the events API; the flow tells whether they were taken. */
interface RedShiftRepository {
    suspend fun sendEvent(data: List<RedShiftEventEntity>, flowDeviceTypeEntity: FlowDeviceTypeEntity): Flow<Boolean>
}
