@file:JvmName("RadioEventKt")

package ar.com.valrorel.androidtv.radio

import ar.com.valrorel.core.content.domain.models.contentSlot.Radio
import kotlinx.datetime.Clock

/**
 * Stamped with the current epoch milliseconds, so each call yields a distinct event even for an
 * unchanged radio.
 */
fun Radio.toRadioEvent(isPlay: Boolean) = RadioEvent(
    name = title,
    imageUrl = imageUrl,
    url = uri,
    isPlay = isPlay,
    time = Clock.System.now().toEpochMilliseconds()
)
