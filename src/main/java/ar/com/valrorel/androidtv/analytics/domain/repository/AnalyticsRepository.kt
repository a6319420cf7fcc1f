package ar.com.valrorel.androidtv.analytics.domain.repository

import ar.com.valrorel.androidtv.analytics.domain.constants.AnalyticsAction
import ar.com.valrorel.androidtv.analytics.domain.constants.AnalyticsCategory
import ar.com.valrorel.androidtv.analytics.domain.constants.PageType

/**
 * Page views and events of the app's Firebase Analytics, each tagged with the client type and the
 * device category.
 */
interface AnalyticsRepository {
    fun updateUserIdAndPageId(pageId: String)
    fun sendPageTracking(screenName: String)
    fun sendPageTracking(pageTitle: String, pageType: PageType)
    fun getTypeClient(): String
    fun sendEventTracking(eventName: String, sendPage: Boolean, vararg param: Pair<String, String>)
    fun sendEasyLoginEventTracking(event: String, vararg param: Pair<String, String>)
    fun sendEventTracking(eventName: String, vararg param: Pair<String, String>)
    fun sendEventTracking(category: AnalyticsCategory, action: AnalyticsAction, label: String)
}
