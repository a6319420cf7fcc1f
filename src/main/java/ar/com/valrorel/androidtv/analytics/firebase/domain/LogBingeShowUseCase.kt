/*
 * Sends one EVENT_BINGE_WATCHING event tagged ACTION_SHOW_BINGE. Unlike the other binge use cases,
 * its Metadata value depends on the isDisneyGroup flag the caller passes in, and it adds the
 * repository's client type.
 */
package ar.com.valrorel.androidtv.analytics.firebase.domain

import android.os.Bundle
import ar.com.valrorel.androidtv.analytics.domain.repository.AnalyticsRepository
import ar.com.valrorel.androidtv.analytics.firebase.ACTION_SHOW_BINGE
import ar.com.valrorel.androidtv.analytics.firebase.EVENT_BINGE_WATCHING
import ar.com.valrorel.androidtv.analytics.firebase.METADATA_DISNEY
import ar.com.valrorel.androidtv.analytics.firebase.METADATA_FLOW
import com.google.firebase.analytics.FirebaseAnalytics

class LogBingeShowUseCase(
    private val firebaseAnalytics: FirebaseAnalytics,
    private val analyticsRepository: AnalyticsRepository
) {
    fun invoke(isDisneyGroup: Boolean) = firebaseAnalytics.logEvent(
        EVENT_BINGE_WATCHING,
        Bundle().apply {
            putString("Action", ACTION_SHOW_BINGE)
            // A true flag gives METADATA_DISNEY and a false flag gives METADATA_FLOW; for example,
            // invoke(false) logs Action "Show_binge" with Metadata "Flow".
            putString("Metadata", if (isDisneyGroup) METADATA_DISNEY else METADATA_FLOW)
            // Read on each call, after Action and Metadata are set; the order of puts does not
            // affect the logged event.
            putString("TipoCliente", analyticsRepository.getTypeClient())
        }
    )
}
