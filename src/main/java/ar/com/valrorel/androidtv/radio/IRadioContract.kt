/*
 * Declares what a radio host must offer: query, play or pause a given radio, and hide its UI,
 * keeping or stopping playback.
 */
package ar.com.valrorel.androidtv.radio

import ar.com.valrorel.core.content.domain.models.contentSlot.Radio

interface IRadioContract {

    fun isPlayingThisRadio(radio: Radio): Boolean

    fun playRadio(radio: Radio)

    fun pauseRadio(radio: Radio)

    fun hideUIAndContinuePlayingRadio()

    fun hideUIAndStopPlayingRadio()
}
