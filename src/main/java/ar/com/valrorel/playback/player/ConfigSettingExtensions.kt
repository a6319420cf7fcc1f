package ar.com.valrorel.playback.player

import ar.com.valrorel.playback.common.RESOLUTIONS
import com.valsafen.android.api.player.track.mediatrack.quality.VideoQuality

fun List<VideoQuality>.toFilter(): List<VideoQuality?> {
    // Falls back to all supported resolutions when none pass the aspect ratio filter
    val list = this.filter { RESOLUTIONS.contains(it.height) }
        .filter {
            // 1920x1080 gives 0.5625 and is kept; 640x480 gives 0.75 and is dropped.
            it.height / it.width.toFloat() < 0.6
        }.distinctBy { it.height }.let { videoValues ->
            videoValues.ifEmpty { this.filter { RESOLUTIONS.contains(it.height) }.distinctBy { it.height } }
        }
    // Highest height first, preceded by a null entry
    return listOf<VideoQuality?>(null) +
        if (list.size > 1) {
            // reversed() applies to the whole if-expression, so both branches end highest height
            // first.
            list.sortedBy {
                it.height
            }
        } else {
            list
        }.reversed()
}
