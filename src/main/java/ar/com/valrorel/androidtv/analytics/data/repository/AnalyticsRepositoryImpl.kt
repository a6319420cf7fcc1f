/*
 * Sends screen-view and custom events to Firebase Analytics, adding a client type and a device
 * category to each event. The client type comes from the saved product type. Most senders build
 * their Bundle inside a coroutine on Dispatchers.Default, so they return at once and the logging
 * happens later. The titled page overload logs on the calling thread instead. The page id is kept
 * in this instance, so updateUserIdAndPageId must run before pageId is filled in.
 */
package ar.com.valrorel.androidtv.analytics.data.repository

import android.os.Bundle
import android.util.Log

import ar.com.valrorel.androidtv.analytics.domain.constants.AnalyticsAction
import ar.com.valrorel.androidtv.analytics.domain.constants.AnalyticsCategory
import ar.com.valrorel.androidtv.analytics.domain.constants.PageType
import ar.com.valrorel.androidtv.analytics.domain.repository.AnalyticsRepository
import ar.com.valrorel.androidtv.base.utils.getDeviceCategory
import ar.com.valrorel.androidtv.core.utils.SharedPreferencesRepository
import ar.com.valrorel.core.accounts.domain.models.ProductType

import com.google.firebase.analytics.FirebaseAnalytics

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AnalyticsRepositoryImpl
    (
    private val firebaseAnalytics: FirebaseAnalytics,
    private val sharedPreferencesRepository: SharedPreferencesRepository
) : AnalyticsRepository {

    // Read by the titled page overload, and by sendEventTracking when sendPage is true; it stays
    // empty until updateUserIdAndPageId runs.
    private var pageId: String = ""

    override fun updateUserIdAndPageId(pageId: String) {
        // Events logged after this call are tied to the stored device id.
        firebaseAnalytics.setUserId(sharedPreferencesRepository.deviceId)
        this.pageId = pageId
    }

    override fun sendPageTracking(screenName: String) {
        // Each call creates a new scope tied to no lifecycle, so this class never cancels the
        // launched logging.
        CoroutineScope(Dispatchers.Default).launch {
            firebaseAnalytics.logEvent(
                FirebaseAnalytics.Event.SCREEN_VIEW,
                Bundle().apply {
                    putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
                    putString("deviceCategory", getDeviceCategory())
                    putString("TipoCliente", getTypeClient())
                }
            )
        }
    }

    override fun sendPageTracking(pageTitle: String, pageType: PageType) {
        Log.d("Event_GA", "sendEventTracking: pageTitle: $pageTitle - pageType: $pageType")
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, Bundle().apply {
            putString(FirebaseAnalytics.Param.SCREEN_CLASS, pageTitle)
            putString(FirebaseAnalytics.Param.SCREEN_NAME, pageType.toString())
            putString("deviceCategory", getDeviceCategory())
            putString(PAGE_ID_LABEL, pageId)
            putString("TipoCliente", getTypeClient())
        })
    }

    override fun getTypeClient(): String {
        // FLOW_FLEX reports the same label as FLOW_FULL, and any other product type sends an empty
        // TipoCliente.
        return when (sharedPreferencesRepository.getProductType()) {
            ProductType.FLOW_FULL_PLUS -> CLIENT_FLOW_FULL_PLUS
            ProductType.FLOW_FULL -> CLIENT_FLOW_FULL
            ProductType.FLOW_SKINNY -> CLIENT_FLOW_BASIC
            ProductType.FLOW_FLEX -> CLIENT_FLOW_FULL
            else -> ""
        }
    }

    override fun sendEventTracking(
        eventName: String,
        sendPage: Boolean,
        vararg param: Pair<String, String>
    ) {
        CoroutineScope(Dispatchers.Default).launch {

            val params: Bundle = Bundle()
            // Order matters because a later putString on the same key replaces the earlier value.
            // A caller pair keyed "TipoCliente" overrides this value, while one keyed
            // "deviceCategory" is overwritten below.
            params.putString("TipoCliente", getTypeClient())

            param.forEach {
                params.putString(it.first, it.second)
            }

            params.putString("deviceCategory", getDeviceCategory())

            // pageId is added only when asked for, and may be empty if none was set yet.
            if (sendPage) {
                params.putString(PAGE_ID_LABEL, pageId)
            }

            Log.d(
                "Event_GA",
                "sendEventTracking: $eventName - sendPage: $sendPage - LogEvent params: $params"
            )

            firebaseAnalytics.logEvent(eventName, params)
        }
    }

    override fun sendEasyLoginEventTracking(event: String, vararg param: Pair<String, String>) {
        CoroutineScope(Dispatchers.Default).launch {

            // Works like sendEventTracking with sendPage false: client type, caller pairs, then
            // device category, and never pageId.
            val params: Bundle = Bundle()
            params.putString("TipoCliente", getTypeClient())

            param.forEach {
                params.putString(it.first, it.second)
            }
            params.putString("deviceCategory", getDeviceCategory())

            Log.d("Event_GA", "sendEventTracking: $event - LogEvent params: $params")
            firebaseAnalytics.logEvent(event, params)
        }
    }

    override fun sendEventTracking(eventName: String, vararg param: Pair<String, String>) {
        // Defaults sendPage to false, so these events carry no pageId.
        sendEventTracking(eventName, false, *param)
    }

    override fun sendEventTracking(
        category: AnalyticsCategory,
        action: AnalyticsAction,
        label: String
    ) {
        // The label becomes the Firebase event name. The action and category go in as params keyed
        // by the toString of ACTION_LABEL and CATEGORY_LABEL.
        sendEventTracking(
            label,
            AnalyticsAction.ACTION_LABEL.toString() to action.toString(),
            AnalyticsCategory.CATEGORY_LABEL.toString() to category.toString()
        )
    }

    companion object {
        private const val CLIENT_FLOW_BASIC = "Flow_Basico"
        private const val CLIENT_FLOW_FULL = "Flow_Full"
        private const val CLIENT_FLOW_FULL_PLUS = "Flow_Plus"
        private const val PAGE_ID_LABEL = "pageId"
    }
}
