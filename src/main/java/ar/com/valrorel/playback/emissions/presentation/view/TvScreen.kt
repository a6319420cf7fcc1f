/*
 * Declares a marker annotation kept at runtime and visible only inside this module.
 */
package ar.com.valrorel.playback.emissions.presentation.view

@Retention(AnnotationRetention.RUNTIME)
internal annotation class TvScreen
