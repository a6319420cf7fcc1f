/*
 * Names the two menu placements that navigation calls receive.
 */
package ar.com.valrorel.androidtv.navPanel

enum class Menu {
    LEFT,
    TOP
}
