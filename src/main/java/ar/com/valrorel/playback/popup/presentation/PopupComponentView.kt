package ar.com.valrorel.playback.popup.presentation

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import ar.com.valrorel.core.popupcomponent.domain.entity.PopupComponentInformation

/**
 * The popup over live TV: its title with the button that goes to the announced channel. Back
 * cancels it.
 */
@Composable
fun PopupComponentView(
    popupComponent: PopupComponentInformation,
    onActionButton: () -> Unit,
    onCancel: () -> Unit,
) {
    BackHandler(enabled = popupComponent.isFocus, onBack = onCancel)
    PopupTitleView(
        title = popupComponent.title,
        subtitle = popupComponent.subtitle,
        buttonOnClick = onActionButton,
    )
}
