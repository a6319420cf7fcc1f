/*
 * A contract for storing a content type parsed from a string and a category, then reading both
 * back as a pair.
 */
package ar.com.valrorel.androidtv.player.audioSubtitle.domain

import ar.com.valrorel.audiosubs.domain.entity.ContentType

interface IVideoTypeAndCategoryRepository {
    fun setVideoType(type: String)
    fun setVideoCategory(category: String)
    fun getVideoTypeAndCategory(): Pair<ContentType, String>
}
