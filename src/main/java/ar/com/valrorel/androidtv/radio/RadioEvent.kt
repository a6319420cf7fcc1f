/*
 * Bundles a radio's name, image, stream URL and a play-or-pause flag into an event.
 */
package ar.com.valrorel.androidtv.radio

import ar.com.valrorel.core.content.domain.models.contentSlot.Radio
import kotlinx.datetime.Clock

data class RadioEvent(
    val name: String,
    val imageUrl: String,
    val url: String,
    val isPlay: Boolean,
    val time: Long
)

/**
 * time is the current epoch milliseconds, so events built at different moments are unequal even
 * for the same radio and flag.
 */
fun Radio.toRadioEvent(isPlay: Boolean) = RadioEvent(
    name = title,
    imageUrl = imageUrl,
    url = uri,
    isPlay = isPlay,
    time = Clock.System.now().toEpochMilliseconds()
)
