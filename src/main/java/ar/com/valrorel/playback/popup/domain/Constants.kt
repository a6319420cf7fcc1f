/*
 * Declares one compile-time integer constant, MINIMUM_DETECTABLE_SWIPE, with value 10.
 */
package ar.com.valrorel.playback.popup.domain

const val MINIMUM_DETECTABLE_SWIPE = 10
