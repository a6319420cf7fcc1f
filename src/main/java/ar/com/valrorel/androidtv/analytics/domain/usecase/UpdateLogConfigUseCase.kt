package ar.com.valrorel.androidtv.analytics.domain.usecase

import ar.com.valrorel.analytics.domain.usecase.SetAnalyticsConfigUseCase

/** Hands the log levels of the stored remote config to the analytics library. */
class UpdateLogConfigUseCase(
    private val setAnalyticsConfigUseCase: SetAnalyticsConfigUseCase,
    private val getLogsConfigUseCase: GetLogsConfigUseCase,
) {
    suspend operator fun invoke() {
        val logsConfig = getLogsConfigUseCase()
        setAnalyticsConfigUseCase(logsConfig?.loggly?.logLevel, logsConfig?.metrics?.logLevel)
    }
}
