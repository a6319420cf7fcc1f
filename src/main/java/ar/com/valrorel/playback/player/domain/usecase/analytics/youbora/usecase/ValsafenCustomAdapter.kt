package ar.com.valrorel.playback.player.domain.usecase.analytics.youbora.usecase

import com.npaw.youbora.lib6.adapter.PlayerAdapter
import com.valsafen.android.api.ValsaFenView
import com.valsafen.android.api.event.EventListener
import com.valsafen.android.api.event.player.ErrorEvent
import com.valsafen.android.api.event.player.PlayerEventTypes

/**
 * Youbora's adapter for the player's view: it watches the player's errors and reports each with
 * the app's own message for it.
 */
class ValsafenCustomAdapter(
    valsaFenView: ValsaFenView,
    private val errorMessage: () -> String,
) : PlayerAdapter<ValsaFenView>(valsaFenView) {

    private val errorListener = EventListener<ErrorEvent> { event ->
        fireFatalError(event.errorObject.code.toString(), errorMessage(), null, null)
    }

    init {
        valsaFenView.player.addEventListener(PlayerEventTypes.ERROR, errorListener)
    }

    override fun unregisterListeners() {
        player.player.removeEventListener(PlayerEventTypes.ERROR, errorListener)
    }
}
