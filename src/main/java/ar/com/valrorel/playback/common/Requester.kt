/*
 * Identifies focusable player controls. FocusHandler's map order, not this declaration order, sets
 * navigation.
 */
package ar.com.valrorel.playback.common

enum class Requester {
    PLAY_PAUSE, AUDIO_SUBS, INFO,RESTART_CONTENT,EMISSIONS,GO_LIVE,NEXT_EPISODE, SEEKBAR, SKIP_INTRO, SPECIAL_TRANSMISSIONS, EMERGENT_COMPONENT
}
