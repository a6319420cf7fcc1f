/*
 * Adds DRM authorization headers from a ContentSource to license requests, preferring the PRM
 * token set and falling back to a single legacy header. The Cookie value is read from PrmCache,
 * which DrmResponseInterceptor fills from earlier responses, so the order of previous license
 * calls decides what is sent.
 */
package ar.com.valrorel.androidtv.playback.data

import ar.com.valrorel.androidtv.playback.data.local.PrmCache
import ar.com.valrorel.prm.domain.entity.ContentSource
import okhttp3.Interceptor
import okhttp3.Response

internal class DrmRequestInterceptor(
    private val contentSource: ContentSource,
    private val prmCache: PrmCache
): Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val url = chain.request().newBuilder()
        // The PRM branch runs only when all four tokens are non-empty; the packages, services and
        // request id headers are added even if their values are empty.
        if (contentSource.drm.prmSessionToken.isNotEmpty()
            && contentSource.drm.playbackResourceToken.isNotEmpty()
            && contentSource.drm.drmProxyUrl.isNotEmpty()
            && contentSource.drm.deviceInfoToken.isNotEmpty()) {
            url.addHeader("mn-prm-session", contentSource.drm.prmSessionToken)
            url.addHeader("mn-playback", contentSource.drm.playbackResourceToken)
            url.addHeader("mn-packages", contentSource.drm.tokensPackages)
            url.addHeader("mn-services", contentSource.drm.tokensServices)
            with(prmCache) {
                if (drmTokenCookie.isNotEmpty()) {
                    url.addHeader("Cookie", drmTokenCookie)
                }
            }
            if (contentSource.drm.purchaseProofToken.isNotEmpty()) {
                url.addHeader("mn-purchase", contentSource.drm.purchaseProofToken)
            }
            url.addHeader("x-request-id", contentSource.drm.xRequestId)
        } else if (
            contentSource.drmLegacy.tokenHeader.isNotEmpty() &&
            contentSource.drmLegacy.token.isNotEmpty() &&
            contentSource.drmLegacy.url.isNotEmpty()
        ) {
            // Reached only when the PRM check fails and the legacy header name, token and url are
            // all non-empty; otherwise the request goes out unchanged.
            url.addHeader(contentSource.drmLegacy.tokenHeader, contentSource.drmLegacy.token)
        }
        return chain.proceed(url.build())
    }
}
