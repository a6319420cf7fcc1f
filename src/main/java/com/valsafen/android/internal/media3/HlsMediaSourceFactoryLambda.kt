/*
 * Creates an HLS source factory on each call from the holder's data source factory, and the holder
 * applies its subtitle setup before returning it.
 */
package com.valsafen.android.internal.media3

import androidx.media3.exoplayer.hls.HlsMediaSource

internal class HlsMediaSourceFactoryLambda internal constructor(private val holder: TheoMediaSourceFactory) :
    Function0<HlsMediaSource.Factory> {
    override fun invoke(): HlsMediaSource.Factory {
        val factory = HlsMediaSource.Factory(holder.dataSourceFactory)
        holder.configureSubtitleFactory(factory)
        return factory
    }
}
