/*
 * Drives the Youbora plugin for the player. setupYoubora builds a plugin over the shared options
 * and attaches an adapter to the player's view, trackContent writes content metadata into those
 * same options, and the setters update custom dimensions 3 to 5 during playback. Whether fireInit
 * is sent depends on a flag read once from config in the background. Fatal errors bypass the
 * session: each one uses its own plugin on fresh options, which is initialised, sent the error and
 * stopped at once.
 */
package ar.com.valrorel.playback.player.domain.usecase.analytics.youbora.usecase

import android.content.Context
import ar.com.valrorel.core.content.domain.models.CurrentContent
import ar.com.valrorel.core.content.domain.models.contentLegacy.ContentModelLegacy
import ar.com.valrorel.playback.player.domain.GetConfigRepository
import ar.com.valrorel.playback.player.domain.model.SourceData
import ar.com.valrorel.playback.player.domain.usecase.analytics.youbora.IYouboraTracker
import ar.com.valrorel.playback.player.presentation.ui.player.PlayerImpl
import com.npaw.youbora.lib6.YouboraLog
import com.npaw.youbora.lib6.plugin.Options
import com.npaw.youbora.lib6.plugin.Plugin
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class YouboraTraker(
    private val context: Context,
    private val customerId: () -> String,
    private val deviceId: () -> String,
    private val accountId: () -> String,
    private val appVersion: () -> String,
    private val accountCode: () -> String,
    private val deviceType: () -> String,
    private val getConfigRepository: GetConfigRepository
) : IYouboraTracker {

    companion object {
        private const val PROD = "prod"
        private const val PROD_ACCOUNT_CODE = "your_prod_account_code"
        private const val DEV_ACCOUNT_CODE = "your_dev_account_code"
        private const val DEVICE_CODE = "AndroidTV"
        private const val FEATURE_NAME_PLAYER_V2 = "player_v2_ATV"
    }

    /**
     * Shared by trackContent and the session plugin from getPlugin(false); fatal-error plugins get
     * their own Options instead.
     */
    private val youboraOptions = Options()
    private var valsafenCustomAdapter: ValsafenCustomAdapter? = null
    private var youboraPlugin: Plugin? = null
    /**
     * Stays false until the config call in init returns, so trackContent or setupYoubora calls
     * made before then skip fireInit.
     */
    private var sendInit = false

    init {
        YouboraLog.setDebugLevel(YouboraLog.Level.VERBOSE)
        CoroutineScope(Dispatchers.IO).launch {
            sendInit = getConfigRepository.useYouborainit()
        }
    }

    override fun trackContent(
        currentContent: CurrentContent,
        sourceData: SourceData
    ) {
        // LiveNow content is reported as live; every other state, Series included, is reported as
        // vod.
        youboraOptions.contentPlaybackType = if (currentContent.contentType == CurrentContent.State.LiveNow) {
            "live"
        } else {
            "vod"
        }
        youboraOptions.contentType = getContentType(currentContent.content, sourceData.contentData.isHighlight)
        youboraOptions.contentTitle = currentContent.content.title
        youboraOptions.contentEpisodeTitle = currentContent.content.episodeTitle
        youboraOptions.contentIsLive = currentContent.contentType == CurrentContent.State.LiveNow
        youboraOptions.contentGenre = currentContent.content.genre
        youboraOptions.contentId = getContentId(currentContent, sourceData)
        youboraOptions.contentResource = getDrmUrl(sourceData.url)
        youboraOptions.contentChannel = currentContent.content.tvChannel.title
        youboraOptions.contentDrm = sourceData.licenseServer

        //Added Metadata
        youboraOptions.waitForMetadata = true
        // Dimensions 3 to 5 are marked as pending metadata; 3 and 4 start empty and are later
        // filled by setEdgeUrl and setBandwidth.
        youboraOptions.pendingMetadata =
            arrayListOf(
                "content.customDimension.3",
                "content.customDimension.4",
                "content.customDimension.5"
            )
        youboraOptions.contentCustomDimension3 = ""
        youboraOptions.contentCustomDimension4 = ""
        youboraOptions.contentCustomDimension5 = FEATURE_NAME_PLAYER_V2

        // This fires only if setupYoubora has already created a plugin; with no plugin, the
        // options are just stored for the next getPlugin.
        if (sendInit) {
            youboraPlugin?.fireInit()
        }
    }

    override fun setEdgeUrl(host: String) {
        // Reads the plugin's current value and writes to its options only when it differs; with no
        // plugin set, this does nothing.
        if (youboraPlugin?.contentCustomDimension3 != host) {
            youboraPlugin?.options?.contentCustomDimension3 = host
        }
    }

    override fun setBandwidth(bandwidth: String) {
        if (youboraPlugin?.contentCustomDimension4 != bandwidth) {
            youboraPlugin?.options?.contentCustomDimension4 = bandwidth
        }
        // Every bandwidth update also resets dimension 5 to FEATURE_NAME_PLAYER_V2.
        setFeatureName(FEATURE_NAME_PLAYER_V2)
    }

    override fun setFeatureName(featureName: String) {
        if (youboraPlugin?.contentCustomDimension5 != featureName) {
            youboraPlugin?.options?.contentCustomDimension5 = featureName
        }
    }

    override fun setupYoubora(
        player: PlayerImpl?,
        errorMessage: () -> String
    ) {
        youboraPlugin?.removeAdapter()
        youboraPlugin = context.getPlugin()
        // An adapter is attached only when both the player and its valsaFenView are non-null;
        // otherwise the new plugin has none.
        player?.valsaFenView?.let { valsafenView ->
            youboraPlugin?.setAdapter(ValsafenCustomAdapter(valsafenView, errorMessage).also {
                valsafenCustomAdapter = it
            })
        }
        if (sendInit) {
            youboraPlugin?.fireInit()
        }
    }

    override fun stopYoubora() {
        youboraPlugin?.fireStop()
    }

    override fun sendFatalError(
        code: String,
        statusCode: String,
        typeError: String,
        message: String,
        body: String
    ) {
        // Fresh Options keep this report free of the current content's metadata. For example,
        // typeError "register", statusCode "500" and message "timeout" give the message "register
        // 500 timeout".
        context.getPlugin(true).apply {
            this.fireInit()
            this.fireFatalError(code, "$typeError $statusCode $message", body, null)
            this.fireStop()
        }
    }

    override fun sendFatalError(code: String, statusCode: String, typeError: String, body: String) {
        context.getPlugin(true).apply {
            this.fireInit()
            this.fireFatalError(code, "$typeError $statusCode", body,null)
            this.fireStop()
        }
    }

    private fun getContentId(
        content: CurrentContent, sourceData: SourceData
    ): String {
        // Live-now sources use the channel id, Series use resourceId as a string, and anything
        // else uses the content id.
        return if (sourceData.contentData.isLiveNow) {
            content.content.channelId
        } else {
            when (content.contentType) {
                CurrentContent.State.Series -> {
                    content.content.resourceId.toString()
                }
                else -> {
                    content.content.id
                }
            }
        }
    }

    private fun getContentType(contentModel: ContentModelLegacy, isHighlight: Boolean): String {
        var contentType = if (isHighlight) {
            "Highlight"
        } else {
            contentModel.contentType.lowercase()
        }
        // A non-empty seriesId overrides the type, even a highlight, unless the type contains
        // TV_SCHEDULE in any case. For example, "EPISODE" with a seriesId gives "vod_series",
        // while "MOVIE" without one gives "movie".
        if (contentModel.seriesId.isNotEmpty() && !contentModel.contentType.contains(
                "TV_SCHEDULE", true)) {
            contentType = "vod_series".lowercase()
        }
        return contentType
    }


    /**
     * With forFairplay false, as in the only call here, the URL is returned unchanged; with true,
     * "a/b/key" would give "key".
     */
    private fun getDrmUrl(url: String?, forFairplay: Boolean = false): String? {
        if (!forFairplay) return url
        return url?.split("/")?.toList()?.lastOrNull()
    }

    private fun Context.getPlugin(newOptions: Boolean = false): Plugin {
        // Both paths overwrite the device, account, user and dimension 1, 2 and 5 fields, so each
        // call resets dimension 5 to FEATURE_NAME_PLAYER_V2.
        val optionsYoubora: Options = if (newOptions) { Options() } else { youboraOptions }
        optionsYoubora.deviceType = deviceType()
        optionsYoubora.deviceCode = DEVICE_CODE
        optionsYoubora.accountCode = account()
        optionsYoubora.enabled = true
        optionsYoubora.username = customerId()
        optionsYoubora.deviceId = deviceId()
        optionsYoubora.contentCustomDimension1 = deviceId()
        optionsYoubora.contentCustomDimension2 = accountId()
        optionsYoubora.contentCustomDimension5 = FEATURE_NAME_PLAYER_V2
        optionsYoubora.appReleaseVersion = appVersion()
        return Plugin(optionsYoubora, this)
    }
    /**
     * The production account code is chosen only when accountCode() is exactly "prod"; any other
     * value, including an empty one, selects the dev code.
     */
    private fun account(): String = if (accountCode() == PROD) { PROD_ACCOUNT_CODE } else { DEV_ACCOUNT_CODE }
}
