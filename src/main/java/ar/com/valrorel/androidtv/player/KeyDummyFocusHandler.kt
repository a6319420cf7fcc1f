/*
 * Handles a remote key press for the player, acting on key-down events only. A visible opening
 * overlay takes any key and is hidden. Otherwise back stops the trick-mode hide timer and drops
 * dummy focus, and center shows metadata. Up and down change channel on live TV and show metadata
 * for other content.
 */
package ar.com.valrorel.androidtv.player

import android.view.KeyEvent

import ar.com.valrorel.androidtv.core.features.content.models.ContentModel

internal class KeyDummyFocusHandler(
    private val keyEvent: KeyEvent?,
    private val viewModel: PlayerViewModel,
    private val keyCode: Int
) {
    suspend fun invoke() {
        if (keyEvent?.action == KeyEvent.ACTION_DOWN) {
            // The non-null assertion throws if the metadata visibility state has not been set yet.
            val itemMetadataVisibilityModel = viewModel.playerMetadataVisibilityModel.value!!
            if (itemMetadataVisibilityModel.isOpeningOverlayVisible) {
                viewModel.hideOverlay()
            } else {
                when {
                    // Back and center act only when zapping is inactive; during zapping they fall
                    // into the else branch, which ignores them.
                    keyCode == KeyEvent.KEYCODE_BACK && !viewModel.isZappingActive.value!! -> {
                        viewModel.eventsChannel.send(PlayerEvents.StopHideTrickModesTimer)
                        viewModel.setDummyFocusable(false)
                        return
                    }
                    keyCode == KeyEvent.KEYCODE_DPAD_CENTER && !viewModel.isZappingActive.value!! -> {
                        viewModel.showMetadataAndSetEvent()
                        return
                    }
                    else -> {
                        if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                            val contentToPlay: ContentModel? = viewModel.currentContentPlaying.value
                            if (contentToPlay != null) {
                                // Up moves one channel forward on live TV; down, below, moves one
                                // back with -1.
                                if (contentToPlay.isLiveTV) viewModel.changeChannelTo(1) else viewModel.showMetadataAndSetEvent()
                            }
                        } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                            val contentToPlay: ContentModel? = viewModel.currentContentPlaying.value
                            if (contentToPlay != null) {
                                if (contentToPlay.isLiveTV) viewModel.changeChannelTo(-1) else viewModel.showMetadataAndSetEvent()
                            }
                        }
                    }
                }
            }
        }
    }
}
