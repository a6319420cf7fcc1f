/*
 * Builds a Widevine DRM session manager for a content source. It picks the license server URL from
 * the source's PRM or legacy DRM data. That URL goes into an HTTP license callback whose requests
 * use the repository's DRM interceptor, and the callback is handed to ExoPlayer's session manager
 * builder.
 */
package ar.com.valrorel.androidtv.playback.domain.useCase

import ar.com.valrorel.androidtv.playback.domain.IInterceptorRepository
import ar.com.valrorel.prm.domain.entity.ContentSource
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager
import com.google.android.exoplayer2.drm.FrameworkMediaDrm
import com.google.android.exoplayer2.drm.HttpMediaDrmCallback
import java.util.UUID

class GetDrmSessionManagerUseCase(private val iInterceptorRepository: IInterceptorRepository) {
    operator fun invoke(
        contentSource: ContentSource,
        legacyDrmLicense: String,
        useSdk: Boolean,
        errorCode: (Int) -> Unit = {}
    ): DefaultDrmSessionManager {
        // Prefer the PRM proxy license URL, then the legacy DRM URL, else the given license
        var drmLicense = legacyDrmLicense
        // The PRM branch needs all four fields to be non-empty, and it wins over the legacy branch
        // even when both are filled. A single empty token falls through to the legacy check.
        if (
            contentSource.drm.prmSessionToken.isNotEmpty() &&
            contentSource.drm.playbackResourceToken.isNotEmpty() &&
            contentSource.drm.drmProxyUrl.isNotEmpty() &&
            contentSource.drm.deviceInfoToken.isNotEmpty()
        ) {
            // For example, proxy p and encryption e give the license URL p/e.
            drmLicense = contentSource.drm.drmProxyUrl + "/" + contentSource.drm.encryption
        } else if (
            contentSource.drmLegacy.tokenHeader.isNotEmpty() &&
            contentSource.drmLegacy.token.isNotEmpty() &&
            contentSource.drmLegacy.url.isNotEmpty()
        ) {
            drmLicense = contentSource.drmLegacy.url
        }
        // errorCode is only passed on to the DRM interceptor here, and it defaults to doing
        // nothing.
        val httpMediaDrmCallback =
            HttpMediaDrmCallback(
                drmLicense,
                iInterceptorRepository.getDrmInterceptor(
                    contentSource,
                    useSdk,
                    errorCode
                )
            )
        // The builder is bound to the Widevine UUID, and its provider opens a FrameworkMediaDrm
        // for whatever UUID it is given.
        return DefaultDrmSessionManager.Builder().setUuidAndExoMediaDrmProvider(
            C.WIDEVINE_UUID
        ) { uuid: UUID ->
            FrameworkMediaDrm.newInstance(
                uuid
            )
        }
            .build(httpMediaDrmCallback)
    }
}
