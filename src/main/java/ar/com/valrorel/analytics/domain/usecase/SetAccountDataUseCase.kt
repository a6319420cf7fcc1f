package ar.com.valrorel.analytics.domain.usecase

import ar.com.valrorel.analytics.data.AnalyticsRepository

/** The account that the analytics are sent for: the device and the token of its session. */
class SetAccountDataUseCase internal constructor(private val repository: AnalyticsRepository) {
    operator fun invoke(deviceId: String, deviceType: String, jwt: String) {
        repository.deviceId = deviceId
        repository.deviceType = deviceType
        repository.jwt = jwt
    }
}
