/*
 * Sends a list of analytics events as one request and reports the outcome as a single Boolean
 * inside a Flow. The request body combines the stored JWT, the device type and the stored device
 * id with the mapped events. The service runs the call synchronously, and any exception becomes
 * false.
 */
package ar.com.valrorel.androidtv.analytics.redshift.data

import ar.com.valrorel.androidtv.analytics.redshift.domain.FlowDeviceTypeEntity
import ar.com.valrorel.androidtv.analytics.redshift.domain.RedShiftEventEntity
import ar.com.valrorel.androidtv.analytics.redshift.domain.RedShiftRepository
import ar.com.valrorel.androidtv.core.utils.SharedPreferencesRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class RedShiftRepositoryImpl(
    private val service: RedShiftService,
    private val sharedPreferencesRepository: SharedPreferencesRepository
) : RedShiftRepository {

    /**
     * The flow is cold: nothing is sent until it is collected, and each new collection reads the
     * preferences again and sends the batch again.
     */
    override suspend fun sendEvent(
        data: List<RedShiftEventEntity>,
        flowDeviceTypeEntity: FlowDeviceTypeEntity
    ): Flow<Boolean> =
        flow {
            // The service call blocks the thread, so flowOn(Dispatchers.IO) keeps it off the
            // collector's thread.
            // isSuccessful is true only for 2xx status codes. Any other status emits false without
            // throwing.
            emit(service.setAnalytic(
                jwt = sharedPreferencesRepository.getJwt(),
                data = RedShiftRequestModel(
                    headers = RedShiftRequestModel.Headers(
                        flowDeviceTypeEntity.toString(),
                        sharedPreferencesRepository.getDeviceId()
                    ),
                    events = data.toEvents()
                )
            ).isSuccessful)
        }.catch {
            // Exceptions thrown upstream, from the HTTP call or from reading preferences, end as a
            // single false instead of reaching the collector.
            emit(false)
        }.conflate().flowOn(Dispatchers.IO)
}
