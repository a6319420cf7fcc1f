/*
 * Sends one EVENT_BINGE_WATCHING event tagged with ACTION_PLAY, always with METADATA_FLOW and the
 * repository's current client type.
 */
package ar.com.valrorel.androidtv.analytics.firebase.domain

import android.os.Bundle
import ar.com.valrorel.androidtv.analytics.domain.repository.AnalyticsRepository
import ar.com.valrorel.androidtv.analytics.firebase.ACTION_PLAY
import ar.com.valrorel.androidtv.analytics.firebase.EVENT_BINGE_WATCHING
import ar.com.valrorel.androidtv.analytics.firebase.METADATA_FLOW
import com.google.firebase.analytics.FirebaseAnalytics

class LogBingePlayUseCase(
    private val firebaseAnalytics: FirebaseAnalytics,
    private val analyticsRepository: AnalyticsRepository
) {
    fun invoke() = firebaseAnalytics.logEvent(
        EVENT_BINGE_WATCHING,
        Bundle().apply {
            // The same three keys, Action, Metadata and TipoCliente, appear in every log use case;
            // renaming one here alone would split that parameter across events.
            putString("Action", ACTION_PLAY)
            putString("Metadata", METADATA_FLOW)
            // Evaluated inside apply while the Bundle is built, so the repository is queried once
            // for each logged event.
            putString("TipoCliente", analyticsRepository.getTypeClient())
        }
    )
}
