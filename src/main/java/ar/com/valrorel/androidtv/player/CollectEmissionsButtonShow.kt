/*
 * Collects the view model's emissions-button flag and shows or hides the emissions overlay to
 * match, starting the emission observer only when it becomes visible.
 */
package ar.com.valrorel.androidtv.player

import ar.com.valrorel.androidtv.base.view.extensions.gone
import ar.com.valrorel.androidtv.base.view.extensions.visible

suspend fun PlayerFragment.configEmissionsFlow() {
    viewModel.emissionsButtonShow.collect { show ->
        if (show) {
            playerOverlayBinding?.clPlayerOverlayEmissionsBackground?.visible()
            initEmissionObserver()
        } else {
            // The tooltip is hidden along with the background, so it does not stay on screen
            // without the button.
            playerOverlayBinding?.cvPlayerOverlayEmissionsTooltip?.gone()
            playerOverlayBinding?.clPlayerOverlayEmissionsBackground?.gone()
        }
    }
}
