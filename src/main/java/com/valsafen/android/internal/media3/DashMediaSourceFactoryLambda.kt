/*
 * Creates a DASH source factory on each call from the holder's data source factory, and the holder
 * applies its subtitle setup before returning it.
 */
package com.valsafen.android.internal.media3

import androidx.media3.exoplayer.dash.DashMediaSource

internal class DashMediaSourceFactoryLambda internal constructor(private val holder: TheoMediaSourceFactory) :
    Function0<DashMediaSource.Factory> {
    override fun invoke(): DashMediaSource.Factory {
        val factory = DashMediaSource.Factory(holder.dataSourceFactory)
        holder.configureSubtitleFactory(factory)
        return factory
    }
}
