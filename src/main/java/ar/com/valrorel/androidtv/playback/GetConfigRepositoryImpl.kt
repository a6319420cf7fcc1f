/*
 * Answers the player's configuration questions from the locally stored remote config, and returns
 * a fixed default whenever the config or the section being asked about is absent. Every
 * config-backed method calls getRemoteConfig again, so nothing is cached here and each answer
 * reflects whatever is stored at call time. The only value that comes from elsewhere is the PRM
 * JWT, which is read from shared preferences.
 */
package ar.com.valrorel.androidtv.playback

import ar.com.valrorel.androidtv.core.db.repository.RemoteConfigRepositoryDb
import ar.com.valrorel.androidtv.core.utils.SharedPreferencesRepository
import ar.com.valrorel.playback.player.domain.GetConfigRepository

class GetConfigRepositoryImpl(
    private val remoteConfigRepositoryDb: RemoteConfigRepositoryDb,
    private val sharedPreferencesRepository: SharedPreferencesRepository
) : GetConfigRepository {

    /**
     * Yields null when either the config or its packFutbol section is missing, so callers must
     * handle null rather than an empty list.
     */
    override suspend fun getPackChannels(): ArrayList<Int>? {
        return remoteConfigRepositoryDb.getRemoteConfig()?.packFutbol?.channels
    }

    /**
     * The title, subtitle and CTA are read in separate calls, so a caller that builds the whole
     * error message reads the config three times.
     */
    override suspend fun simultaneityErrorTitle(): String? {
        return remoteConfigRepositoryDb.getRemoteConfig()?.simultaneityError?.title
    }

    override suspend fun simultaneityErrorSubtitle(): String? {
        return remoteConfigRepositoryDb.getRemoteConfig()?.simultaneityError?.subtitle
    }

    override suspend fun simultaneityErrorCta(): String? {
        return remoteConfigRepositoryDb.getRemoteConfig()?.simultaneityError?.cta
    }

    // Maps an analytics/feature key to the remote-config flag that enables it; unknown keys are enabled.
    override suspend fun getConfigManager(key: String): Boolean {
        // Each listed key falls back to false when the config or its section is missing: "FF_10"
        // with no gaSeek gives false, while an unlisted key like "Play" gives true.
        return when (key) {
            "Subtitles",
            "Audio" -> remoteConfigRepositoryDb.getRemoteConfig()?.audioAndSubs?.isEnable
                ?: false
            "Skip_Ad" -> remoteConfigRepositoryDb.getRemoteConfig()?.gaSkipAd?.isEnable
                ?: false
            "screenView" -> remoteConfigRepositoryDb.getRemoteConfig()?.gaScreenView?.isEnable
                ?: false
            "show_emergente", "Cancelar" -> remoteConfigRepositoryDb.getRemoteConfig()?.gaPopupShow?.isEnable
                ?: false
            "Channel_up",
            "Channel_down" -> remoteConfigRepositoryDb.getRemoteConfig()?.gaZapping?.isEnable
                ?: false
            "FF_10", "RW_10",
            "FF_Progress_Bar", "RW_Progress_Bar" -> remoteConfigRepositoryDb.getRemoteConfig()?.gaSeek?.isEnable
                ?: false
            "Ver en vivo" -> remoteConfigRepositoryDb.getRemoteConfig()?.gaPopupButton?.isEnable
                ?: false
            else -> true
        }
    }

    override suspend fun drmChannels(): ArrayList<String>? {
        return remoteConfigRepositoryDb.getRemoteConfig()?.drmChannelList
    }

    /**
     * Unlike getPackChannels, a missing config yields an empty list rather than null.
     */
    override suspend fun getIgnoredChannelsId(): List<Int> {
        return remoteConfigRepositoryDb.getRemoteConfig()?.ignoredChannelsId ?: emptyList()
    }

    override suspend fun drmEnabled(): Boolean {
        return remoteConfigRepositoryDb.getRemoteConfig()?.drmConfig?.enable
            ?: false
    }

    override suspend fun getPRMJwt(): String {
        return sharedPreferencesRepository.getPRMJwt()
    }

    override suspend fun getPlaybackSDK(): Boolean {
        return remoteConfigRepositoryDb.getRemoteConfig()?.playbackSdk?.enable ?: false
    }

    /**
     * Ignores the remote config and always reports concurrency as in use.
     */
    override suspend fun useConcurrency(): Boolean {
       return true
    }

    override suspend fun getRcTimeCheck(): Long {
        // With no stored config this falls back to 12L * 60L, which is 720.
        return remoteConfigRepositoryDb.getRemoteConfig()?.downgradeValidationInterval ?: 12L * 60L
    }

    override suspend fun useYouborainit(): Boolean {
        return remoteConfigRepositoryDb.getRemoteConfig()?.youboraInit?.enable ?: false
    }
}
