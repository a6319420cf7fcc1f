/*
 * Creates a progressive source factory on each call from the holder's data source and extractors
 * factories, and the holder applies its subtitle setup before returning it.
 */
package com.valsafen.android.internal.media3

import androidx.media3.exoplayer.source.ProgressiveMediaSource

internal class ProgressiveMediaSourceFactoryLambda internal constructor(private val holder: TheoMediaSourceFactory) :
    Function0<ProgressiveMediaSource.Factory> {
    override fun invoke(): ProgressiveMediaSource.Factory {
        val factory = ProgressiveMediaSource.Factory(holder.dataSourceFactory, holder.extractorsFactory)
        holder.configureSubtitleFactory(factory)
        return factory
    }
}
