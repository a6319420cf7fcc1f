/*
 * Declares a marker annotation with no parameters and no body of its own.
 */
package ar.com.valrorel.playback.common.presentation

annotation class DevicePreview
