/*
 * Implements IDrmMutexRepository by returning whatever the injected DrmMutex's enabled() reports,
 * with no caching.
 */
package ar.com.valrorel.androidtv.playback.data

import ar.com.valrorel.androidtv.playback.domain.IDrmMutexRepository
import ar.com.valrorel.playback.player.data.local.DrmMutex

class DrmMutexRepositoryImpl(private val drmMutex: DrmMutex) : IDrmMutexRepository {

    override fun isEnabled(): Boolean {
        return drmMutex.enabled()
    }

}
