package ar.com.valrorel.analytics.domain.command

import ar.com.valrorel.analytics.data.AnalyticsRepository
import ar.com.valrorel.analytics.domain.entity.LogData

/** Logs a metric of a service call to the log sink, when the remote config asks for metrics. */
class LogLogglyMetricServiceCommandImp internal constructor(private val repository: AnalyticsRepository) {
    suspend operator fun invoke(metricType: String, subType: String, category: String, data: LogData) {
        repository.sendMetric(metricType, subType, category, data)
    }
}
