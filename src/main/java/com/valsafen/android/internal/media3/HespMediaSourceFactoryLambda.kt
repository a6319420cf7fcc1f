/*
 * Creates a HESP source factory on each call from the holder's data source factory and network,
 * and the holder applies its subtitle setup before returning it.
 */
package com.valsafen.android.internal.media3

import com.valsafen.android.internal.media3.hesp.HespMediaSource

internal class HespMediaSourceFactoryLambda internal constructor(private val holder: TheoMediaSourceFactory) :
    Function0<HespMediaSource.Factory> {
    override fun invoke(): HespMediaSource.Factory {
        val factory = HespMediaSource.Factory(holder.dataSourceFactory, holder.network)
        holder.configureSubtitleFactory(factory)
        return factory
    }
}
