/*
 * Empty marker annotation with no members, targets or retention declared.
 */
package ar.com.valrorel.playback.player.presentation.ui

annotation class TvDevicePreview
