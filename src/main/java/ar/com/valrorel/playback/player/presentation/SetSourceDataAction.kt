/*
 * Forwards an init-view callback to the view model's content-source update.
 */
package ar.com.valrorel.playback.player.presentation

internal suspend fun NewPlayerViewModel.setSourceDataAction(
    initView: () -> Unit,
) {
    updateContentSource(
        initView = initView,
    )
}
