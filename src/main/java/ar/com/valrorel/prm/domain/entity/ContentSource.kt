package ar.com.valrorel.prm.domain.entity

import ar.com.valrorel.core.content.domain.models.ContentSourceDrmLegacy

/**
 * Where and how a content plays, as the PRM service answers it: the stream, the playback session
 * and resource ids, and the licence data, both the proxy's tokens (drm) and the legacy licence
 * server (drmLegacy).
 */
data class ContentSource(
    val contentId: String = "",
    val playbackResourceId: String = "",
    val playbackSessionId: String = "",
    val contentUrl: String = "",
    val protocol: String = "",
    val drm: Drm = Drm(),
    val drmLegacy: DRMLegacy = DRMLegacy(),
    val encryption: String = "",
) {
    /** The tokens that the licence proxy (drmProxyUrl) reads from the request headers. */
    data class Drm(
        val prmSessionToken: String = "",
        val playbackResourceToken: String = "",
        val drmProxyUrl: String = "",
        val deviceInfoToken: String = "",
        val tokensPackages: String = "",
        val tokensServices: String = "",
        val purchaseProofToken: String = "",
        val xRequestId: String = "",
        val encryption: String = "",
    )

    /** The legacy licence server: its url and the token sent in the header that it names. */
    data class DRMLegacy(
        val url: String = "",
        val token: String = "",
        val tokenHeader: String = "",
    ) {
        fun toDRM(): ContentSourceDrmLegacy = ContentSourceDrmLegacy(url, token, tokenHeader)
    }
}
