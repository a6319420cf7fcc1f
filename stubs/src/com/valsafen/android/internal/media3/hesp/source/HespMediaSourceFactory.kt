// Stand-in for the player SDK's missing internals (com.valsafen.android.internal, not served): only the members that
// the in-tree SDK files call.
// HESP (the SDK's low-latency protocol) is not had: the tree's copy of it does not build and no stream here uses it,
// so a HESP source is refused as unsupported.
package com.valsafen.android.internal.media3.hesp.source

import androidx.annotation.OptIn
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DataSource
import androidx.media3.exoplayer.drm.DrmSessionManagerProvider
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy
import com.valsafen.android.api.error.ErrorCode
import com.valsafen.android.api.error.ValsaFenException
import com.valsafen.android.internal.network.NetworkClient

@OptIn(UnstableApi::class)
@Suppress("UNUSED_PARAMETER")
class HespMediaSourceFactory(dataSourceFactory: DataSource.Factory, network: NetworkClient) : MediaSource.Factory {
    override fun setDrmSessionManagerProvider(drmSessionManagerProvider: DrmSessionManagerProvider) = this

    override fun setLoadErrorHandlingPolicy(loadErrorHandlingPolicy: LoadErrorHandlingPolicy) = this

    override fun getSupportedTypes(): IntArray = intArrayOf(C.CONTENT_TYPE_OTHER)

    override fun createMediaSource(mediaItem: MediaItem): MediaSource =
        throw ValsaFenException(ErrorCode.SOURCE_NOT_SUPPORTED, "HESP is not supported")
}
