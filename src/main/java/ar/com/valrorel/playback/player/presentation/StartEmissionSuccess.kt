/*
 * On a successful start, loads the view model's source data through setSourceData.
 */
package ar.com.valrorel.playback.player.presentation

internal suspend fun NewPlayerViewModel.startEmissionSuccess(unit: Unit) {
    this.setSourceData()
}
