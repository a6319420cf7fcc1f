// Stand-in for the player SDK's missing internals (com.valsafen.android.internal, not served): only the members that
// the in-tree SDK files call.
package com.valsafen.android.internal.uid

import java.util.concurrent.atomic.AtomicInteger

/** Hands out the uids of tracks and cues, each counter starting at 1. */
object CueUidGenerator {
    private val trackUid = AtomicInteger()
    private val cueUid = AtomicInteger()

    fun nextTrackUid(): Int = trackUid.incrementAndGet()

    fun nextCueUid(): Int = cueUid.incrementAndGet()
}
