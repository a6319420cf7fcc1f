/*
 * Builds ExoPlayer data source factories backed by OkHttp clients, one interceptor chain for DRM
 * license traffic and one for CDN traffic. Application interceptors run in the order they are
 * added, so a license request gets its DRM headers first, then its response is checked for errors
 * and cookies, and the Widevine pair holds DrmMutex around the innermost call. The PrmCache and
 * DrmMutex passed in are shared by every factory this instance creates, so requests from separate
 * clients read the same cookie and wait on the same mutex.
 */
package ar.com.valrorel.androidtv.playback.data

import ar.com.valrorel.androidtv.playback.data.local.PrmCache
import ar.com.valrorel.androidtv.playback.domain.IInterceptorRepository
import ar.com.valrorel.playback.player.data.local.DrmMutex
import ar.com.valrorel.prm.domain.entity.ContentSource
import com.google.android.exoplayer2.ext.okhttp.OkHttpDataSource
import com.google.android.exoplayer2.upstream.DataSource
import okhttp3.OkHttpClient

class IInterceptorRepositoryImpl(
    private val prmCache: PrmCache,
    private val drmMutex: DrmMutex
): IInterceptorRepository {

    override fun getDrmInterceptor(
        contentSource: ContentSource,
        useSdk: Boolean,
        errorCode: (code: Int) -> Unit
    ): DataSource.Factory{
        return OkHttpDataSource.Factory(
            OkHttpClient.Builder()
                .addInterceptor(
                    DrmRequestInterceptor(
                        contentSource = contentSource,
                        prmCache = prmCache
                    )
                )
                .addInterceptor(
                    DrmResponseInterceptor(
                        prmCache = prmCache,
                        errorCode = errorCode,
                        useSdk = useSdk
                    )
                )
                .addInterceptor(
                    WidevineRequestInterceptor(drmMutex = drmMutex)
                )
                .addInterceptor(
                    WidevineResponseInterceptor(drmMutex = drmMutex)
                )
                .build()
        )
    }

    /**
     * Each call creates a new OkHttpClient; requests are tagged with the origin header before
     * EdgeInterceptor reports the serving host.
     */
    override fun getCdnInterceptor(edgeHost: (host: String) -> Unit): DataSource.Factory{
        return OkHttpDataSource.Factory(
            OkHttpClient.Builder()
                .addInterceptor(
                    CdnHeader()
                )
                .addInterceptor(
                    EdgeInterceptor(
                        edgeHost = edgeHost
                    )
                )
                .build()
        )
    }
}
