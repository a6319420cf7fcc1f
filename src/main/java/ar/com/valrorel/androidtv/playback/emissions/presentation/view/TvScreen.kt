/*
 * Marker annotation with runtime retention, so reflection can read it from annotated elements.
 */
package ar.com.valrorel.androidtv.playback.emissions.presentation.view

@Retention(AnnotationRetention.RUNTIME)
annotation class TvScreen
