package ar.com.valrorel.core.pages.domain.useCases

import ar.com.valrorel.core.common.utils.FlowWrapper
import ar.com.valrorel.core.content.data.remote.CoreApi
import ar.com.valrorel.core.pages.data.LiveEnds
import ar.com.valrorel.core.pages.domain.models.SectionEvents
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/** The events of the pages: a live programme shown on them has ended. */
class SectionEventManager(private val api: CoreApi, private val clock: SectionClock) {
    operator fun invoke(): FlowWrapper<SectionEvents> = FlowWrapper(api.scope, clock.events)
}

/** Watches the ends of the live programmes served and tells when one passes. */
class SectionClock(private val liveEnds: LiveEnds) {
    val events = MutableSharedFlow<SectionEvents>(extraBufferCapacity = 1)
    private var job: Job? = null

    fun start(api: CoreApi) {
        if (job?.isActive == true) return
        job = api.scope.launch {
            while (isActive) {
                val now = System.currentTimeMillis()
                if (liveEnds.passed(now)) events.tryEmit(SectionEvents.LiveContentChanged(now))
                delay(CHECK_EVERY_MS)
            }
        }
    }

    private companion object {
        const val CHECK_EVERY_MS = 30_000L
    }
}

/** Starts what the pages library runs while the app runs (its clock of live programmes). */
class OnAppInitUseCase(private val api: CoreApi, private val clock: SectionClock) {
    operator fun invoke() = clock.start(api)
}
