/*
 * Suspend getters for remote configuration: a time check, flags looked up by key, channel lists,
 * DRM settings, the getPRMJwt string, ignored channel ids and simultaneity error texts.
 */
package ar.com.valrorel.playback.player.domain

interface GetConfigRepository {

    suspend fun getRcTimeCheck(): Long

    suspend fun getConfigManager(key: String): Boolean

    suspend fun useYouborainit(): Boolean

    suspend fun useConcurrency(): Boolean

    suspend fun getPackChannels(): ArrayList<Int>?

    suspend fun drmChannels(): ArrayList<String>?

    suspend fun drmEnabled(): Boolean

    suspend fun getPRMJwt(): String

    suspend fun getIgnoredChannelsId(): List<Int>

    suspend fun getPlaybackSDK(): Boolean

    /**
     * May return null, as may the two text getters after it.
     */
    suspend fun simultaneityErrorTitle(): String?

    suspend fun simultaneityErrorSubtitle(): String?

    suspend fun simultaneityErrorCta(): String?
}
