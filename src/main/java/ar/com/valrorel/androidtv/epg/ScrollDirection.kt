package ar.com.valrorel.androidtv.epg

/**
 * NONE covers any input that is not a D-pad arrow.
 */
enum class ScrollDirection {
    UP, DOWN, LEFT, RIGHT, NONE
}
