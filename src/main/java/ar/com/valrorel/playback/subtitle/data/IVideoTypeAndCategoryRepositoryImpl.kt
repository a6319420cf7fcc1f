/*
 * Turns a raw video type string into a ContentType and keeps it, along with a category, in a
 * shared VideoTypeAndCategory holder. The use cases read both values back as a pair. The setters
 * must run before getVideoTypeAndCategory, or the pair holds the holder's earlier values.
 */
package ar.com.valrorel.playback.subtitle.data

import ar.com.valrorel.audiosubs.domain.entity.ContentType
import ar.com.valrorel.playback.subtitle.data.local.VideoTypeAndCategory
import ar.com.valrorel.playback.subtitle.domain.IVideoTypeAndCategoryRepository

class IVideoTypeAndCategoryRepositoryImpl(
    private val videoTypeAndCategory: VideoTypeAndCategory
) : IVideoTypeAndCategoryRepository {
    companion object {
        const val LIVE_TYPE = "live"
        const val VOD_TYPE = "vod"
        const val TV_SCHEDULE_TYPE = "tv_schedule"
        const val RECORDING_TYPE = "/nPVR/"
    }

    override fun setVideotype(type: String) {
        // Checks run in order and match substrings, so "vod" wins over any later match. For
        // example, "live_vod" gives Vod. Any other string, matched or not, gives Live, and only
        // the recording check ignores case.
        val typeContent = when {
            type.contains(VOD_TYPE) -> ContentType.Vod
            type.contains(LIVE_TYPE) -> ContentType.Live
            type.contains(TV_SCHEDULE_TYPE) -> ContentType.Live
            type.contains(RECORDING_TYPE, true) -> ContentType.Live
            else -> ContentType.Live
        }
        videoTypeAndCategory.videType = typeContent
    }

    override fun setVideoCategory(category: String) {
        videoTypeAndCategory.category = category
    }

    override fun getVideoTypeAndCategory(): Pair<ContentType, String> {
        return Pair(videoTypeAndCategory.videType, videoTypeAndCategory.category)

    }
}
