/*
 * Routes the track's mode through the owning DateRangeCueHandler, so the handler holds the value
 * the track reports and changes.
 */
package com.valsafen.android.internal.media3.hls

import com.valsafen.android.api.player.track.texttrack.TextTrackMode
import com.valsafen.android.internal.player.track.texttrack.TextTrackImpl

internal class TextTrackAdapter(val owner: DateRangeCueHandler) : TextTrackImpl.Adapter {
    override var mode: TextTrackMode
        get() = owner.mode
        set(mode) {
            owner.mode = mode
        }
}
