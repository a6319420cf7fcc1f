/*
 * Sends one EVENT_POST_PLAY event with the ACTION_SEE_CREDITS action, a fixed METADATA_FLOW value
 * and the current client type; it takes no flag.
 */
package ar.com.valrorel.androidtv.analytics.firebase.domain

import android.os.Bundle
import ar.com.valrorel.androidtv.analytics.domain.repository.AnalyticsRepository
import ar.com.valrorel.androidtv.analytics.firebase.ACTION_SEE_CREDITS
import ar.com.valrorel.androidtv.analytics.firebase.EVENT_POST_PLAY
import ar.com.valrorel.androidtv.analytics.firebase.METADATA_FLOW
import com.google.firebase.analytics.FirebaseAnalytics

class LogPostPlaySeeCreditsUseCase(
    private val firebaseAnalytics: FirebaseAnalytics,
    private val analyticsRepository: AnalyticsRepository
) {
    fun invoke() = firebaseAnalytics.logEvent(
        EVENT_POST_PLAY,
        Bundle().apply {
            // Shares its action label with the binge credits event; only the EVENT_POST_PLAY name
            // distinguishes the two.
            putString("Action", ACTION_SEE_CREDITS)
            // Metadata is always METADATA_FLOW here, even for callers that pass isDisneyGroup to
            // the post-play show and more-info events.
            putString("Metadata", METADATA_FLOW)
            putString("TipoCliente", analyticsRepository.getTypeClient())
        }
    )
}
