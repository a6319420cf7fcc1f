/*
 * Sends one EVENT_POST_PLAY event tagged ACTION_SHOW_POST_PLAY. The Metadata value follows the
 * caller's isDisneyGroup flag, and the repository's client type is added on each call.
 */
package ar.com.valrorel.androidtv.analytics.firebase.domain

import android.os.Bundle
import ar.com.valrorel.androidtv.analytics.domain.repository.AnalyticsRepository
import ar.com.valrorel.androidtv.analytics.firebase.ACTION_SHOW_POST_PLAY
import ar.com.valrorel.androidtv.analytics.firebase.EVENT_POST_PLAY
import ar.com.valrorel.androidtv.analytics.firebase.METADATA_DISNEY
import ar.com.valrorel.androidtv.analytics.firebase.METADATA_FLOW
import com.google.firebase.analytics.FirebaseAnalytics

class LogPostPlayShowUseCase(
    private val firebaseAnalytics: FirebaseAnalytics,
    private val analyticsRepository: AnalyticsRepository
) {
    fun invoke(isDisneyGroup: Boolean) = firebaseAnalytics.logEvent(
        EVENT_POST_PLAY,
        Bundle().apply {
            // ACTION_SHOW_POST_PLAY and ACTION_SHOW_BINGE are separate labels, so a show of each
            // screen can be counted on its own.
            putString("Action", ACTION_SHOW_POST_PLAY)
            // For example, invoke(true) logs Action "Show_Postplay" with Metadata "Disney", and
            // invoke(false) logs the same action with "Flow".
            putString("Metadata", if (isDisneyGroup) METADATA_DISNEY else METADATA_FLOW)
            putString("TipoCliente", analyticsRepository.getTypeClient())
        }
    )
}
