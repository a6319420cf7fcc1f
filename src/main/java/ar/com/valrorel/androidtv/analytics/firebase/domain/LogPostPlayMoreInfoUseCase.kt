/*
 * Sends one EVENT_POST_PLAY event tagged ACTION_MORE_INFO, with the Metadata value chosen by the
 * caller's isDisneyGroup flag and the repository's current client type attached.
 */
package ar.com.valrorel.androidtv.analytics.firebase.domain

import android.os.Bundle
import ar.com.valrorel.androidtv.analytics.domain.repository.AnalyticsRepository
import ar.com.valrorel.androidtv.analytics.firebase.ACTION_MORE_INFO
import ar.com.valrorel.androidtv.analytics.firebase.EVENT_POST_PLAY
import ar.com.valrorel.androidtv.analytics.firebase.METADATA_DISNEY
import ar.com.valrorel.androidtv.analytics.firebase.METADATA_FLOW
import com.google.firebase.analytics.FirebaseAnalytics

class LogPostPlayMoreInfoUseCase(
    private val firebaseAnalytics: FirebaseAnalytics,
    private val analyticsRepository: AnalyticsRepository
) {
    fun invoke(isDisneyGroup: Boolean) = firebaseAnalytics.logEvent(
        EVENT_POST_PLAY,
        Bundle().apply {
            putString("Action", ACTION_MORE_INFO)
            // For example, invoke(true) logs event "Post_Play" with Action "More_Info" and
            // Metadata "Disney", while invoke(false) sends "Flow" in that slot.
            putString("Metadata", if (isDisneyGroup) METADATA_DISNEY else METADATA_FLOW)
            // Fetched each time the event is logged, not when the use case is constructed.
            putString("TipoCliente", analyticsRepository.getTypeClient())
        }
    )
}
