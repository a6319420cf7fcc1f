package ar.com.valrorel.analytics.domain.usecase

import ar.com.valrorel.analytics.data.AnalyticsRepository

/** The log levels that the remote config names for the log sink and for metrics (null: none). */
class SetAnalyticsConfigUseCase internal constructor(private val repository: AnalyticsRepository) {
    operator fun invoke(logglyLogLevel: String?, metricsLogLevel: String?) {
        repository.logglyLogLevel = logglyLogLevel
        repository.metricsLogLevel = metricsLogLevel
    }
}
