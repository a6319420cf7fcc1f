/*
 * NO_ERROR, then coded error states, a concurrency variant of A2005, and PACKS_UPDATE.
 */
package ar.com.valrorel.playback.player.domain

enum class PlayErrorState {
    NO_ERROR,
    A2000_ERROR,
    A2001_ERROR,
    A2002_ERROR,
    A2003_ERROR,
    A2004_ERROR,
    A2005_ERROR,
    A2006_ERROR,
    A2026_ERROR,
    A2005_ERROR_CONCURRENCY,
    A404_ERROR_MUSIC_LIVE_TRANSMITION,
    PACKS_UPDATE,
}
