/*
 * Gives use cases a single yes/no query without tying them to its source.
 */
package ar.com.valrorel.androidtv.playback.domain

interface IDrmMutexRepository {
    fun isEnabled() : Boolean
}
