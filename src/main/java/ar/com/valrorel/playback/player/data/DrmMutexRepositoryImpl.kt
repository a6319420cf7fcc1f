/*
 * Wraps a DrmMutex and forwards each call to it. isEnabled returns true until acquireDrm is
 * called, and true again after releaseDrm.
 */
package ar.com.valrorel.playback.player.data

import ar.com.valrorel.playback.player.data.local.DrmMutex
import ar.com.valrorel.playback.player.domain.IDrmMutexRepository

class DrmMutexRepositoryImpl(
    private val drmMutex: DrmMutex
) : IDrmMutexRepository {
    override fun isEnabled(): Boolean {
        return drmMutex.enabled()
    }

    override fun releaseDrm() {
        drmMutex.release()
    }

    override fun acquireDrm() {
        drmMutex.acquire()
    }
}
