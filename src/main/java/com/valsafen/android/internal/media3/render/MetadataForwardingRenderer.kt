/*
 * Wraps a MetadataRenderer so the player treats it as a text renderer and can assign text tracks
 * to it, while its decoding and metadata output stay unchanged.
 */
package com.valsafen.android.internal.media3.render

import androidx.annotation.OptIn
import androidx.media3.common.C
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.metadata.MetadataRenderer

@OptIn(UnstableApi::class)
internal class MetadataForwardingRenderer(
    renderer: MetadataRenderer,
) : ForwardingRenderer(renderer) {

    final override fun getTrackType(): Int {
        // report the wrapped metadata renderer as a text renderer
        return C.TRACK_TYPE_TEXT
    }
}
