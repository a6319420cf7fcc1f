package ar.com.valrorel.prm.domain

/**
 * What this library keeps of the PRM session while the app runs: its own PRM token (the playback
 * SDK path registers it here) and the ids of the playback that the concurrency checks report.
 */
class PrmTokenCacheRepository {
    var prmToken: String = ""
    var playbackSessionId: String = ""
        private set
    var playbackResourceToken: String = ""
        private set

    fun updatePlaybackSessionIdCache(playbackSessionId: String) {
        this.playbackSessionId = playbackSessionId
    }

    fun updatePlaybackResourceTokenCache(playbackResourceToken: String) {
        this.playbackResourceToken = playbackResourceToken
    }
}
