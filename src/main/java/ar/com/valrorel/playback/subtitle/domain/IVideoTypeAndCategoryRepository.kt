/*
 * Contract for storing a video's type and category and reading both back as one pair.
 */
package ar.com.valrorel.playback.subtitle.domain

import ar.com.valrorel.audiosubs.domain.entity.ContentType

interface IVideoTypeAndCategoryRepository {
    fun setVideotype(type: String)
    fun setVideoCategory(category: String)
    fun getVideoTypeAndCategory(): Pair<ContentType, String>
}
