/*
 * Builds the license server address and DRM request headers for playback, then packs them with the
 * stream URL and content data into a SourceData. The two-argument invoke delegates to the
 * no-argument invoke. That method starts from a default legacy server, chosen by environment name
 * and tagged with the multi-right vuid as deviceId. It replaces that server only when the config
 * repository reports the DRM proxy as enabled and current content DRM data exists. Legacy DRM adds
 * its own token header plus a JWT Authorization header. SDK DRM adds a fixed set of session,
 * package and request-id headers and builds the server from the proxy URL and encryption.
 */
package ar.com.valrorel.playback.player.domain.usecase

import android.util.Log
import ar.com.valrorel.core.content.domain.models.ContentSourceDrmLegacy
import ar.com.valrorel.core.content.domain.models.ContentSourceDrmSdk
import ar.com.valrorel.core.content.domain.useCases.GetCurrentContentDrm
import ar.com.valrorel.core.login.domain.useCases.GetMultiRightVuidUseCase
import ar.com.valrorel.playback.player.domain.GetConfigRepository
import ar.com.valrorel.playback.player.domain.model.ContentData
import ar.com.valrorel.playback.player.domain.model.SourceData

class GetSourceDataUseCase(
    private val getMultiRightVuidUseCase: GetMultiRightVuidUseCase,
    private val envName: () -> String,
    private val getConfigRepository: GetConfigRepository,
    private val getCurrentContentDrm: GetCurrentContentDrm,
) {
    private suspend fun isDrmProxyEnabled(): Boolean {
        return getConfigRepository.drmEnabled()
    }

    private suspend fun getAuthHeader(): String {
        return getConfigRepository.getPRMJwt()
    }

    private fun getMultirightVuid() = getMultiRightVuidUseCase()

    suspend operator fun invoke(
        url: String,
        contentData: ContentData,
    ): SourceData {
        // The Pair's first element becomes the license server and its second the headers, copied
        // into a mutable map.
        val drmData = invoke()
        // The URL is forced to https and the SA_Live_dash_enc path is swapped for its _2A variant.
        return SourceData(
            licenseServer = drmData.first,
            headers = drmData.second.toMutableMap(),
            url = url.replace("http:", "https:").replace("/SA_Live_dash_enc/", "/SA_Live_dash_enc_2A/"),
            contentData = contentData,
        )
    }

    suspend operator fun invoke(): Pair<String, Map<String, String>> {
        // The default server stays in use, with an empty header map, whenever the proxy flag is
        // off or no DRM data is returned.
        var server = getLicenseServer()
        val drmHeader = mutableMapOf<String, String>()

        // The current DRM data is fetched before the flag is checked, so this call runs even when
        // the proxy is disabled.
        val drm = getCurrentContentDrm()
        if (isDrmProxyEnabled() && drm != null) {
            when (drm) {
                is ContentSourceDrmLegacy -> {
                    drmHeader[drm.tokenHeader] = drm.token
                    server = drm.url
                    // The legacy branch is the only one that sets Authorization, using the JWT
                    // from the config repository.
                    drmHeader[AUTHORIZATION_HEADER] = getAuthHeader()
                    // Token values are not written to the log
                    Log.d(
                        "PLB",
                        "ContentSourceDrmLegacy:\n" +
                                "drm-token ***\n" +
                                "Authorization ***}\n$server"
                    )
                }

                is ContentSourceDrmSdk -> {
                    // These SDK headers are set unconditionally, even when a token value is empty;
                    // only the purchase header below is optional.
                    drmHeader["mn-prm-session"] = drm.prmSessionToken

                    drmHeader["mn-playback"] = drm.playbackResourceToken

                    drmHeader["mn-packages"] = drm.tokensPackages

                    drmHeader["mn-services"] = drm.tokensServices

                    drmHeader["x-request-id"] = drm.xRequestId

                    // An empty purchase proof token leaves mn-purchase out entirely rather than
                    // sending an empty value.
                    if (drm.purchaseProofToken.isNotEmpty()) {
                        drmHeader["mn-purchase"] = drm.purchaseProofToken
                    }

                    // For example, a proxy URL "p" and encryption "e" give the server "p/e".
                    server = drm.drmProxyUrl + "/" + drm.encryption
                }
            }
        }
        return Pair(server, drmHeader)
    }

    private fun getLicenseServer(): String {
        // Only the exact value "prepro" selects the pre-production server; "dev", "stg", "prod"
        // and any other value get the production server.
        var drmServer = if (envName() == ENV_PRE_PRO) {
            PREPRO_LICENSE_SERVER_LEGACY
        } else {
            PROD_LICENSE_SERVER_LEGACY
        }
        // The base constants carry no query string, so this appends "?deviceId=" followed by the
        // vuid as the first parameter.
        drmServer += LICENSE_SERVER_LEGACY_QUERY_PARAM_KEY + getMultirightVuid()
        return drmServer
    }

    companion object {
        const val ENV_PRE_DEV = "dev"
        const val ENV_PRE_PRO = "prepro"
        const val ENV_STG = "stg"
        const val ENV_PROD = "prod"
        const val PREPRO_LICENSE_SERVER_LEGACY =
            "https://wv-client.prepro.drm-provider.example:8080"
        const val PROD_LICENSE_SERVER_LEGACY = "https://wv-client.drm-provider.example"
        const val LICENSE_SERVER_LEGACY_QUERY_PARAM_KEY = "?deviceId="
        const val AUTHORIZATION_HEADER = "Authorization"
    }
}
