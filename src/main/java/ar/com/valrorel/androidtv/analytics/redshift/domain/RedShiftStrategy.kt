package ar.com.valrorel.androidtv.analytics.redshift.domain

import ar.com.valrorel.androidtv.analytics.redshift.domain.usecase.GetDeviceTypeUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Sends each event as it is added, on its own scope. Events that could not be sent stay pending
 * and go out again, in order, together with the next one.
 */
class RedShiftStrategy(
    private val scope: CoroutineScope,
    private val repository: RedShiftRepository,
    private val getDeviceTypeUseCase: GetDeviceTypeUseCase,
) {
    private val pending = mutableListOf<RedShiftEventEntity>()
    private val mutex = Mutex()

    fun addEvent(event: RedShiftEventEntity) {
        scope.launch {
            mutex.withLock {
                pending.add(event)
                val batch = pending.toList()
                if (repository.sendEvent(batch, getDeviceTypeUseCase()).firstOrNull() == true) pending.removeAll(batch)
            }
        }
    }
}
