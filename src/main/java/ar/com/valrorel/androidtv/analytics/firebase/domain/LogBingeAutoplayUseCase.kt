/*
 * Sends one EVENT_BINGE_WATCHING event to Firebase whose Bundle carries the ACTION_AUTOPLAY
 * action, the fixed METADATA_FLOW value and the client type taken from the repository.
 */
package ar.com.valrorel.androidtv.analytics.firebase.domain

import android.os.Bundle
import ar.com.valrorel.androidtv.analytics.domain.repository.AnalyticsRepository
import ar.com.valrorel.androidtv.analytics.firebase.ACTION_AUTOPLAY
import ar.com.valrorel.androidtv.analytics.firebase.EVENT_BINGE_WATCHING
import ar.com.valrorel.androidtv.analytics.firebase.METADATA_FLOW
import com.google.firebase.analytics.FirebaseAnalytics

class LogBingeAutoplayUseCase(
    private val firebaseAnalytics: FirebaseAnalytics,
    private val analyticsRepository: AnalyticsRepository
) {
    /**
     * FirebaseAnalytics.logEvent returns nothing, so invoke gives callers no result to check.
     */
    fun invoke() = firebaseAnalytics.logEvent(
        EVENT_BINGE_WATCHING,
        Bundle().apply {
            putString("Action", ACTION_AUTOPLAY)
            putString("Metadata", METADATA_FLOW)
            // The client type is read from the repository on each call rather than stored here, so
            // every event reflects what the repository returns at that moment.
            putString("TipoCliente", analyticsRepository.getTypeClient())
        }
    )
}
