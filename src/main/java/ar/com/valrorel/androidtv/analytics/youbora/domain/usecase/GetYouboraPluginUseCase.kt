/*
 * Builds a Youbora Plugin from device and account data in SharedPreferencesRepository, plus
 * optional content, playback type and stream URL. One Options object is kept for the life of this
 * use case and changed again on each invoke. So content fields set by an earlier call stay in
 * place when a later call passes no contentModel.
 */
package ar.com.valrorel.androidtv.analytics.youbora.domain.usecase

import android.content.Context

import ar.com.valrorel.androidtv.analytics.youbora.domain.Constant
import ar.com.valrorel.androidtv.core.features.content.models.ContentModel
import ar.com.valrorel.androidtv.core.utils.SharedPreferencesRepository

import com.npaw.youbora.lib6.plugin.Options
import com.npaw.youbora.lib6.plugin.Plugin

import java.time.Instant
import java.time.format.DateTimeFormatter

class GetYouboraPluginUseCase(
    val context: Context,
    val sharedPreferencesRepository: SharedPreferencesRepository
) {
    /**
     * Never replaced, so every Plugin this class returns gets this same mutable instance.
     */
    private var options: Options = Options()

    fun invoke(
        contentModel: ContentModel? = null, type: String? = null, url: String? = null
    ): Plugin {
        options.apply {
            options.setDeviceCode("AndroidTV")
            options.setDeviceType("OTT")
            options.setAccountCode(accountCode())
            options.setUsername(sharedPreferencesRepository.customerId)
            // The customer id is followed directly by the current UTC instant in ISO-8601 form,
            // with no separator, so each invoke gets a new code.
            options.setContentTransactionCode(
                sharedPreferencesRepository.customerId + DateTimeFormatter.ISO_INSTANT.format(
                    Instant.now()
                )
            )
            options.setContentCustomDimension1(sharedPreferencesRepository.deviceId)
            options.setContentCustomDimension2(sharedPreferencesRepository.accountId)
            options.setAppReleaseVersion("3.103.3")
            // Dimensions 3 and 4 are declared pending here. OldYouboraTracker fills them later
            // through setEdgeUrl and setMaxBandwidth.
            options.setWaitForMetadata(true)
            options.setPendingMetadata(
                arrayListOf(
                    "content.customDimension.3",
                    "content.customDimension.4"
                ),
            )

        }
        contentModel?.let {
            options.apply {
                options.setContentChannel(contentModel.tvChannel.title)
                options.setContentTitle(contentModel.title)
                // Live TV is identified by its channel and everything else by the content's own
                // id.
                options.setContentId(if (contentModel.isLiveTV) contentModel.channelId else contentModel.id)
                options.setContentPlaybackType(type(type, contentModel))
                options.setContentDrm(getDrmFromURL(url) ?: "")
            }
        }
        return Plugin(options, context)
    }


    private fun type(originalType: String?, content: ContentModel?): String? {
        // A non-null originalType is returned unchanged. Otherwise live TV and catch-up content
        // both give LIVE, and anything else, including null content, gives VOD.
        return originalType ?: (if (content?.isLiveTV == true) Constant.LIVE else if (content?.catchupTv == true) Constant.LIVE else Constant.VOD)
    }

    private fun getDrmFromURL(url: String?): String? {
        val list = url?.split("/")
        return list?.get(list.size - 1)
    }


    private fun accountCode() = Constant.PROD_ACCOUNT_CODE

}
