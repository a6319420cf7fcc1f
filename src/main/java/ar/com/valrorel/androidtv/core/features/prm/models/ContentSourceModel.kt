/*
 * Holds a content source parsed by Gson and converts it to and from the domain ContentSource. Most
 * fields map one to one. Encryption is set to empty in both directions. In the DRM block, empty
 * token values become null on the way in, and nulls become empty strings on the way out.
 * formattedContentUrl upgrades plain http to https each time it is read, leaving contentUrl
 * untouched.
 */
package ar.com.valrorel.androidtv.core.features.prm.models

import ar.com.valrorel.prm.domain.entity.ContentSource
import ar.com.valrorel.prm.domain.entity.ContentSource.DRMLegacy
import com.google.gson.annotations.SerializedName

/**
 * Content source model convertible to and from [ar.com.valrorel.prm.domain.entity.ContentSource].
 */

@Deprecated("Change for the call to the core")
data class ContentSourceModel(
    @SerializedName("contentId")
    val contentId: String,
    @SerializedName("contentUrl")
    var contentUrl: String,
    @SerializedName("drm")
    val drm: Drm,
    @SerializedName("encryption")
    val encryption: String,
    @SerializedName("playbackResourceId")
    val playbackResourceId: String,
    @SerializedName("playbackSessionId")
    val playbackSessionId: String,
    @SerializedName("protocol")
    val protocol: String,
    var legacyDrmLicense: String = ""
) {
    /*
    Content URL could have http://, but we must always use https://
     */
    val formattedContentUrl: String
        get() = if (contentUrl.contains("http://")) {
            contentUrl.replace("http://", "https://")
        } else {
            contentUrl
        }

    companion object {

        /**
         * encryption is set empty and legacyDrmLicense keeps its empty default, so neither is
         * carried across.
         */
        fun toContentSourceModel(contentSource: ContentSource): ContentSourceModel =
            ContentSourceModel(
                contentId = contentSource.contentId,
                contentUrl = contentSource.contentUrl,
                playbackResourceId = contentSource.playbackResourceId,
                playbackSessionId = contentSource.playbackSessionId,
                protocol = contentSource.protocol,
                encryption = "",
                drm = contentSource.drmLegacy.toContentSourceDrm()
            )

        fun fromContentSourceModel(contentSource: ContentSourceModel): ContentSource =
            ContentSource(
                contentId = contentSource.contentId,
                playbackResourceId = contentSource.playbackResourceId,
                playbackSessionId = contentSource.playbackSessionId,
                contentUrl = contentSource.contentUrl,
                protocol = contentSource.protocol,
                drmLegacy = contentSource.drm.fromContentSourceDrm(),
                encryption = ""
            )

        /**
         * Empty token or header becomes null, while url is copied as is even when empty.
         */
        private fun DRMLegacy.toContentSourceDrm(): Drm = Drm(
            token = token?.takeIf { it.isNotEmpty() },
            tokenHeader = tokenHeader?.takeIf { it.isNotEmpty() },
            url = url
        )

        /**
         * Nulls become empty strings, so an empty token survives a round trip through both
         * converters.
         */
        private fun Drm.fromContentSourceDrm(): DRMLegacy = DRMLegacy(
            token = token.orEmpty(),
            tokenHeader = tokenHeader.orEmpty(),
            url = url.orEmpty()
        )
    }
}
