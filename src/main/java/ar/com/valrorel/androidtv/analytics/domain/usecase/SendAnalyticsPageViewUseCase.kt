package ar.com.valrorel.androidtv.analytics.domain.usecase

import ar.com.valrorel.androidtv.analytics.domain.constants.PageType
import ar.com.valrorel.androidtv.analytics.domain.repository.AnalyticsRepository

/**
 * Sends a page view: a screen name alone, a title with its page type, or a page with parameters
 * (sent as an event of that page, with its page id).
 */
class SendAnalyticsPageViewUseCase(private val analyticsRepository: AnalyticsRepository) {

    operator fun invoke(screenName: String) = analyticsRepository.sendPageTracking(screenName)

    operator fun invoke(title: String, pageType: PageType) = analyticsRepository.sendPageTracking(title, pageType)

    operator fun invoke(title: String, vararg param: Pair<String, String>) =
        analyticsRepository.sendEventTracking(title, true, *param)
}
