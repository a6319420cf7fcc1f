package ar.com.valrorel.androidtv.analytics.domain.usecase

import ar.com.valrorel.androidtv.analytics.domain.constants.AnalyticsAction
import ar.com.valrorel.androidtv.analytics.domain.constants.AnalyticsCategory
import ar.com.valrorel.androidtv.analytics.domain.constants.AnalyticsLabel
import ar.com.valrorel.androidtv.analytics.domain.repository.AnalyticsRepository

/**
 * Sends an analytics event, in the forms the screens call it with: a name and its parameters (as
 * pairs or as one array), a category, action and label, or a login result (easy login or OTP).
 */
class SendAnalyticsEventUseCase(private val analyticsRepository: AnalyticsRepository) {

    operator fun invoke(event: String, vararg param: Pair<String, String>) =
        analyticsRepository.sendEventTracking(event, *param)

    @JvmName("invokeWithArray")
    operator fun invoke(event: String, params: Array<Pair<String, String>>) =
        analyticsRepository.sendEventTracking(event, *params)

    operator fun invoke(category: AnalyticsCategory, action: AnalyticsAction, label: String) =
        analyticsRepository.sendEventTracking(category, action, label)

    /** The result of a login: easy login goes as its own event, otherwise as an OTP login one. */
    operator fun invoke(isEasyLogin: Boolean, vararg param: Pair<String, String>) =
        if (isEasyLogin) analyticsRepository.sendEasyLoginEventTracking(AnalyticsLabel.EASY_LOGIN, *param)
        else analyticsRepository.sendEventTracking(AnalyticsLabel.OTP_LOGIN, *param)
}
