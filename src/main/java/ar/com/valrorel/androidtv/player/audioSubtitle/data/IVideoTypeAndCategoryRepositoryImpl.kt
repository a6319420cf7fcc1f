/*
 * Turns a raw type string into a ContentType and stores it, with a category string, in a shared
 * VideoTypeAndCategory holder that callers read back as a pair. The setters change the holder's
 * fields in place, so anyone holding the same instance sees the new values.
 */
package ar.com.valrorel.androidtv.player.audioSubtitle.data

import ar.com.valrorel.androidtv.player.audioSubtitle.data.local.VideoTypeAndCategory
import ar.com.valrorel.androidtv.player.audioSubtitle.domain.IVideoTypeAndCategoryRepository
import ar.com.valrorel.audiosubs.domain.entity.ContentType

class IVideoTypeAndCategoryRepositoryImpl(
    private val videoTypeAndCategory: VideoTypeAndCategory,
) : IVideoTypeAndCategoryRepository {

    companion object {
        const val VOD_TYPE = "vod"
        const val LIVE_TYPE = "live"
        const val TV_SCHEDULE_TYPE = "tv_schedule"
        const val RECORDING_TYPE = "/nPVR/"
    }

    override fun setVideoType(type: String) {
        // The first matching branch wins, so a string holding both "vod" and "live" gives Vod.
        // Only the recording check ignores case. Every other branch, including else, gives Live:
        // for example, "tv_schedule" and "" both become Live.
        videoTypeAndCategory.videType = when {
            type.contains(VOD_TYPE) -> ContentType.Vod
            type.contains(LIVE_TYPE) -> ContentType.Live
            type.contains(TV_SCHEDULE_TYPE) -> ContentType.Live
            type.contains(RECORDING_TYPE, ignoreCase = true) -> ContentType.Live
            else -> ContentType.Live
        }
    }

    override fun setVideoCategory(category: String) {
        videoTypeAndCategory.category = category
    }

    /**
     * Gives the holder's current values, which are Vod and an empty category until a setter runs.
     */
    override fun getVideoTypeAndCategory() = videoTypeAndCategory.videType to videoTypeAndCategory.category
}
