/*
 * Renders popup information inside the app theme as a PopupComponentView and wires its three
 * callbacks to the fragment. One clears the restart button's focus and hides the trick-modes
 * pointer, one stores the focus requester on the fragment, and the button click tunes the popup's
 * channel.
 */
package ar.com.valrorel.androidtv.player

import android.text.TextUtils
import androidx.compose.runtime.Composable
import ar.com.valrorel.androidtv.base.view.extensions.gone
import ar.com.valrorel.androidtv.playback.popupComponent.domain.PopupComponent
import ar.com.valrorel.androidtv.playback.popupComponent.presentation.PopupComponentView
import ar.com.valrorel.androidtv.playback.presentation.FlowandroidtvTheme
import ar.com.valrorel.core.popupcomponent.domain.entity.PopupComponentInformation

/**
 * The popup over the player; its clicks tune a channel or move focus through the fragment.
 */
@Composable
internal fun PlayerFragment.ComposeContent(popupComponentInformation: PopupComponentInformation) {
    val popup = popupComponentInformation
    val fragment = this
    FlowandroidtvTheme {
        PopupComponentView(
            PopupComponent(
                poster = popup.image,
                title = popup.title,
                subtitle = popup.subtitle,
                channelNumber = popup.channelNumber,
                visibility = popup.isForeground,
                focus = popup.isFocus
            ),
            trickModesPointer = {
                fragment.playerOverlayBinding?.restartPlayer?.clearFocus()
                fragment.playerOverlayBinding?.trickModesPointer?.gone()
            },
            focusRequester = {
                fragment.focusRequester = it
            },
            buttonOnClick = {
                if (TextUtils.isDigitsOnly(popup.channelNumber) && popup.channelNumber.isNotEmpty()){
                    // Reached only when channelNumber is non-empty and all digits, because
                    // isDigitsOnly alone accepts an empty string. So "105" tunes channel 105,
                    // while "" or "10A" leave the click with no effect.
                    fragment.viewModel.tuneInChannel(popup.channelNumber.toLong())
                    fragment.viewModel.hidePopupComponent()
                    // Logs the click with a fixed action label and the popup's name, after the
                    // tune and hide requests.
                    fragment.viewModel.sendAnalyticsPopupComponentEvent("Ver en vivo", popup.popupName)
                }

            }
        )
    }
}
