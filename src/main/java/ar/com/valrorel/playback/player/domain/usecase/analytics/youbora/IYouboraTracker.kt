/*
 * Contract for reporting playback to Youbora: a player is bound with setupYoubora, content
 * metadata is sent with trackContent, live dimensions are updated by the setters, and stopYoubora
 * ends the session.
 */
package ar.com.valrorel.playback.player.domain.usecase.analytics.youbora

import ar.com.valrorel.core.content.domain.models.CurrentContent
import ar.com.valrorel.playback.player.domain.model.SourceData
import ar.com.valrorel.playback.player.presentation.ui.player.PlayerImpl

interface IYouboraTracker {
    fun setupYoubora(
        player: PlayerImpl?, errorMessage: () -> String = { "" }
    )
    fun trackContent(
        currentContent: CurrentContent,
        sourceData: SourceData
    )
    fun stopYoubora()
    fun setBandwidth(bandwidth: String)
    fun setEdgeUrl(host: String)
    fun setFeatureName(featureName: String)
    fun sendFatalError(code: String, statusCode: String, typeError: String, message: String, body: String)
    /**
     * Same fatal report, but without a separate message part.
     */
    fun sendFatalError(code: String, statusCode: String, typeError: String, body: String)
}
