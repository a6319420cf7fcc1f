/*
 * Polls the player's live offset every three seconds and logs only positive values. The loop has
 * no exit, so the calling coroutine stays suspended until it is cancelled.
 */
package ar.com.valrorel.androidtv.player

import android.util.Log
import com.google.android.exoplayer2.ExoPlayer
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow

/**
 * Simple function to log the value of [ExoPlayer.getCurrentLiveOffset] every 3 seconds
 */
internal suspend fun logTimeOffset(player: ExoPlayer?) =
    flow {
        while (true) {
            emit(player?.currentLiveOffset)
            delay(3000)
        }
    }.collect {
        // A null player or offset maps to -1, so it is skipped, and so is zero.
        if ((it ?: -1L) > 0L) {
            Log.d("lowLatencyBufferDat", "Player.getCurrentLiveOffset: $it")
        }
    }
