/*
 * Builds a suspend step that ignores its Unit input and calls setSourceData.
 */
package ar.com.valrorel.playback.player.presentation

fun loadNewContentToPlayStep(model: NewPlayerViewModel): suspend (Unit) -> Unit = { model.setSourceData() }
