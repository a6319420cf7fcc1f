/*
 * Sends one EVENT_BINGE_WATCHING event with the ACTION_SEE_CREDITS action, fixed METADATA_FLOW and
 * the current client type.
 */
package ar.com.valrorel.androidtv.analytics.firebase.domain

import android.os.Bundle
import ar.com.valrorel.androidtv.analytics.domain.repository.AnalyticsRepository
import ar.com.valrorel.androidtv.analytics.firebase.ACTION_SEE_CREDITS
import ar.com.valrorel.androidtv.analytics.firebase.EVENT_BINGE_WATCHING
import ar.com.valrorel.androidtv.analytics.firebase.METADATA_FLOW
import com.google.firebase.analytics.FirebaseAnalytics

class LogBingeSeeCreditsUseCase(
    private val firebaseAnalytics: FirebaseAnalytics,
    private val analyticsRepository: AnalyticsRepository
) {
    fun invoke() = firebaseAnalytics.logEvent(
        EVENT_BINGE_WATCHING,
        Bundle().apply {
            // ACTION_SEE_CREDITS is also used by LogPostPlaySeeCreditsUseCase, so the event name
            // alone tells the two credits actions apart in reports.
            putString("Action", ACTION_SEE_CREDITS)
            putString("Metadata", METADATA_FLOW)
            // A fresh Bundle is built on every invoke, so no parameter values carry over between
            // calls.
            putString("TipoCliente", analyticsRepository.getTypeClient())
        }
    )
}
