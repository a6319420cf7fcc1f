/*
 * Connects a player analytics plugin to the shared ExoPlayer instance and keeps the last tracked
 * content. Every tracking path goes through track, which detaches the previous adapter, gets a
 * fresh plugin from the use case and attaches a new adapter over the player singleton. setEdgeUrl
 * acts only on the plugin kept from the last track call, so it has an effect only after track.
 */
package ar.com.valrorel.androidtv.analytics.youbora.domain.usecase

import android.content.Context
import android.util.Log

import ar.com.valrorel.androidtv.analytics.youbora.domain.YouboraTracking
import ar.com.valrorel.androidtv.core.features.content.models.ContentModel
import ar.com.valrorel.androidtv.player.PlayerSingleton

import com.npaw.youbora.lib6.exoplayer2.Exoplayer2Adapter
import com.npaw.youbora.lib6.plugin.Plugin

class YouboraTracker(
    val context: Context,
    val getYouboraPluginUseCase: GetYouboraPluginUseCase
) : YouboraTracking {
    private var content: ContentModel? = null
    private var plugin: Plugin? = null
    private var adapter: Exoplayer2Adapter? = null
    /**
     * Holds a closure that repeats the most recent track call with the same arguments. It is a
     * no-op until track runs.
     */
    var resendTrack: () -> Unit = {}

    override fun track(contentModel: ContentModel?, type: String?, url: String?) {
        resendTrack = {
            this.track(
                contentModel = contentModel,
                type = type,
                url = url
            )
        }

        try {
            Log.d("defaultBufferData", "Youbora content Tracked ")
            // Detaches the adapter from the previous call's plugin before that plugin is replaced.
            // On the first call plugin is null, so nothing happens.
            plugin?.removeAdapter()
            content = contentModel
            plugin = getYouboraPluginUseCase.invoke(
                contentModel = contentModel,
                type = type,
                url = url
            )
            val player = PlayerSingleton.getInstance(context = context)
            player?.let { nonNullPlayer ->
                adapter = Exoplayer2Adapter(nonNullPlayer)
                plugin?.setAdapter(adapter)
                // Resets the dimension that setEdgeUrl writes, so every new content starts with it
                // empty.
                plugin?.options?.contentCustomDimension3 = ""
            }
        } catch (e: Exception) {
        }
    }

    override fun trackRestart() {
        track(
            contentModel = content,
            type = "restart"
        )
    }

    override fun trackZapping(contentModel: ContentModel?) {
        track(
            contentModel = contentModel    )
    }

    override fun sendFatalError(
        name: String,
        code: Int,
        statusMessage: String,
        metadata: String
    ) {
        try {
            // Fires on a plugin from the use case's no-argument call, not on the tracked one. For
            // name "Play", code 403 and status "Denied", the message is "Play 403 Denied".
            getYouboraPluginUseCase.invoke().fireFatalError(
                "error prm",
                "$name $code $statusMessage",
                metadata,
                null
            )
        } catch (e: Exception) {
        }
    }

    override fun setEdgeUrl(host: String) {
        if (plugin?.contentCustomDimension3 != host) {
            plugin?.options?.contentCustomDimension3 = host
        }
    }
}
