package ar.com.valrorel.androidtv.analytics.domain.usecase

import ar.com.valrorel.androidtv.analytics.domain.repository.AnalyticsRepository

/** Sets the analytics user to this device and the page id that later page events carry. */
class UpdateAnalyticsUserAndPageIdUseCase(private val analyticsRepository: AnalyticsRepository) {
    operator fun invoke(pageId: String) = analyticsRepository.updateUserIdAndPageId(pageId)
}
