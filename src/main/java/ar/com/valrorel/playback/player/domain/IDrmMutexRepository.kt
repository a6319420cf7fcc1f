/*
 * Contract to query, acquire and release a DRM availability flag.
 */
package ar.com.valrorel.playback.player.domain

interface IDrmMutexRepository {
    fun isEnabled(): Boolean
    fun releaseDrm()
    fun acquireDrm()
}
