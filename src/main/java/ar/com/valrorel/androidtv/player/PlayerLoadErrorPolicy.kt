/*
 * ExoPlayer load-error policy that retries HTTP data-source failures at a fixed delay within a
 * time limit. Every other error fails without retrying.
 */
package ar.com.valrorel.androidtv.player

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy

// Retries HTTP failures every 5 seconds while the load has taken at most a minute.
class PlayerLoadErrorPolicy : DefaultLoadErrorHandlingPolicy() {
    /**
     * Int.MAX_VALUE keeps the retry count from ever making an error fatal, so only the delay below
     * decides when loading gives up.
     */
    override fun getMinimumLoadableRetryCount(dataType: Int) = Int.MAX_VALUE
    override fun getRetryDelayMsFor(loadErrorInfo: LoadErrorHandlingPolicy.LoadErrorInfo): Long {
        return if (loadErrorInfo.exception is HttpDataSource.HttpDataSourceException) {
            // C.TIME_UNSET means no retry, so the error reaches the player.
            if (loadErrorInfo.loadEventInfo.loadDurationMs <= PLAYER_TIMEOUT_MS) RETRY_TIMEOUT
            else C.TIME_UNSET
        } else C.TIME_UNSET
    }
}
