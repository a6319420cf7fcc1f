/*
 * An immutable value holding a popup's poster, texts, channel number, and its visibility and focus
 * flags.
 */
package ar.com.valrorel.androidtv.playback.popupComponent.domain

data class PopupComponent(
    val poster: String,
    val title: String,
    val subtitle: String,
    val channelNumber: String,
    val visibility: Boolean,
    val focus: Boolean
) {
}
