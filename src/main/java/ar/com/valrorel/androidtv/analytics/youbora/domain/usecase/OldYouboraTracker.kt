/*
 * Sends Youbora analytics for the shared player. Each track call replaces the previous Plugin and
 * attaches a new Exoplayer2Adapter. It also clears the pending dimensions so edge host and
 * bandwidth updates can fill them. Fatal errors go through a separate Plugin built without
 * content, and all exceptions are swallowed.
 */
package ar.com.valrorel.androidtv.analytics.youbora.domain.usecase

import android.content.Context
import android.util.Log

import ar.com.valrorel.androidtv.analytics.youbora.domain.Constant
import ar.com.valrorel.androidtv.analytics.youbora.domain.OldYouboraTracking
import ar.com.valrorel.androidtv.core.features.content.models.ContentModel
import ar.com.valrorel.androidtv.player.PlayerSingleton

import com.npaw.youbora.lib6.exoplayer2.Exoplayer2Adapter
import com.npaw.youbora.lib6.plugin.Plugin

class OldYouboraTracker(
    val context: Context,
    val getYouboraPluginUseCase: GetYouboraPluginUseCase
) :  OldYouboraTracking {

    private var content: ContentModel? = null

    private var plugin: Plugin? = null

    private var adapter: Exoplayer2Adapter? = null

    /**
     * Holds the last track arguments so callers can replay that exact call.
     */
    var resendTrack: () -> Unit = {}

    override fun track(contentModel: ContentModel?, type: String?, url: String?) {
        this.resendTrack = { track(contentModel, type, url) }
        try {
            Log.d("defaultBufferData", "Youbora content Tracked ")
            // Detaches the previous session's adapter before its plugin reference is overwritten.
            plugin?.removeAdapter()
            this.content = contentModel
            plugin = getYouboraPluginUseCase.invoke(contentModel, type, url)
            // If the player instance is null, the new plugin keeps no adapter and its dimensions
            // are not reset.
            PlayerSingleton.getInstance(context)?.let { player ->
                adapter = Exoplayer2Adapter(player)
                plugin?.adapter = adapter
                plugin?.options?.contentCustomDimension3 = ""
                plugin?.options?.contentCustomDimension4 = ""
            }
        } catch (e: Exception) {
        }
    }

    override fun trackRestart() {
        // Reuses the stored content with RESTART and no URL, so the DRM field becomes an empty
        // string.
        track(content, Constant.RESTART)
    }

    override fun trackZapping(contentModel: ContentModel?) {
        track(contentModel)
    }

    override fun sendFatalError(name: String, code: Int, statusMessage: String, metadata: String) {
        try {
            // invoke() without arguments still rewrites the shared Options, including a new
            // transaction code. Content fields from the last track call are left in place.
            getYouboraPluginUseCase.invoke().fireFatalError(
                Constant.PRM_ERROR,
                "$name $code $statusMessage",
                metadata,
                null
            )
        } catch (e: Exception) {
        }
    }

    override fun sendFatalError(statusCode: String, typeError: String, body: String) {
        try {
            getYouboraPluginUseCase.invoke().fireFatalError(
                Constant.PRM_ERROR,
                "$typeError $statusCode",
                body,
                null
            )
        } catch (e: Exception) {
        }
    }

    override fun setEdgeUrl(host: String) {
        // Does nothing before the first track call. Otherwise it writes only when the host differs
        // from the plugin's current value.
        if (plugin?.contentCustomDimension3 != host) {
            plugin?.options?.contentCustomDimension3 = host
        }
    }

    override fun setMaxBandwidth(bandwidth: String) {
        if (plugin?.contentCustomDimension4 != bandwidth) {
            plugin?.options?.contentCustomDimension4 = bandwidth
        }
    }

}
