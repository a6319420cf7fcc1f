/*
 * Contract for building ExoPlayer DataSource factories: one takes a callback receiving an edge
 * host string, and one for DRM takes a content source, an SDK switch and an integer error-code
 * callback.
 */
package ar.com.valrorel.androidtv.playback.domain

import ar.com.valrorel.prm.domain.entity.ContentSource
import com.google.android.exoplayer2.upstream.DataSource

interface IInterceptorRepository {

    fun getCdnInterceptor(edgeHost: (String) -> Unit): DataSource.Factory

    fun getDrmInterceptor(
        contentSource: ContentSource,
        useSdk: Boolean,
        errorCode: (Int)-> Unit
    ): DataSource.Factory
}
