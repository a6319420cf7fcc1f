/*
 * Three placements for an icon: start, end or middle.
 */
package ar.com.valrorel.playback.player.presentation.ui.view.utils

enum class IconPosition {
    Start,
    End,
    Middle,
}
