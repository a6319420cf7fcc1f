/*
 * Gets the ExoPlayer data source factory from the interceptor repository's CDN interceptor, and
 * passes each edge value that interceptor reports to the Youbora tracker as its edge URL.
 */
package ar.com.valrorel.androidtv.playback.domain.useCase

import ar.com.valrorel.androidtv.analytics.youbora.domain.usecase.OldYouboraTracker
import ar.com.valrorel.androidtv.playback.domain.IInterceptorRepository
import com.google.android.exoplayer2.upstream.DataSource

class GetDataSourceInterceptorUseCase(
    private val iInterceptorRepository: IInterceptorRepository,
    private val youboraTracker: OldYouboraTracker
) {
    operator fun invoke(): DataSource.Factory =
        iInterceptorRepository.getCdnInterceptor { edge ->
            youboraTracker.setEdgeUrl(edge)
        }
}
