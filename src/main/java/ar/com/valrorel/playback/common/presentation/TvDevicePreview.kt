/*
 * Declares another marker annotation with no parameters, separate from DevicePreview.
 */
package ar.com.valrorel.playback.common.presentation

annotation class TvDevicePreview
