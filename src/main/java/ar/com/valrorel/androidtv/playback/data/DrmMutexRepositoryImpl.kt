package ar.com.valrorel.androidtv.playback.data

import ar.com.valrorel.androidtv.playback.data.local.DrmMutex
import ar.com.valrorel.androidtv.playback.domain.IDrmMutexRepository

class DrmMutexRepositoryImpl(private val drmMutex: DrmMutex) : IDrmMutexRepository {

    override fun isEnabled(): Boolean {
        // True from creation until acquire(), and again after release().
        return drmMutex.enabled()
    }

}
