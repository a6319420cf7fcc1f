package ar.com.valrorel.core.content.domain.models

/** The DRM licence data of the content being played. */
sealed interface ContentSourceDrm

/** The legacy licence server: its url and the token that goes in the header it names. */
data class ContentSourceDrmLegacy(
    val url: String = "",
    val token: String = "",
    val tokenHeader: String = "",
) : ContentSourceDrm

/** The licence proxy of the middleware, with the tokens that it reads from the headers. */
data class ContentSourceDrmSdk(
    val drmProxyUrl: String = "",
    val encryption: String = "",
    val prmSessionToken: String = "",
    val playbackResourceToken: String = "",
    val tokensPackages: String = "",
    val tokensServices: String = "",
    val purchaseProofToken: String = "",
    val xRequestId: String = "",
) : ContentSourceDrm
