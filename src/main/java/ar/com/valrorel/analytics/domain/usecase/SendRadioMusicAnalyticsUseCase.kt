package ar.com.valrorel.analytics.domain.usecase

import ar.com.valrorel.analytics.data.AnalyticsRepository
import ar.com.valrorel.analytics.domain.entity.EventsAnalyticsType
import ar.com.valrorel.core.common.utils.Either
import ar.com.valrorel.core.common.utils.ErrorNetwork
import ar.com.valrorel.core.common.utils.FlowWrapper

/** Sends that a radio station was tuned in or out, with the station's name as the event's value. */
class SendRadioMusicAnalyticsUseCase internal constructor(private val repository: AnalyticsRepository) {
    operator fun invoke(eventType: EventsAnalyticsType, audioName: String): FlowWrapper<Either<Unit, ErrorNetwork>> =
        repository.wrap { repository.sendEvent(eventType, audioName) }
}
