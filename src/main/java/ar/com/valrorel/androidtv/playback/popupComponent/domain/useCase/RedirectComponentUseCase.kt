/*
 * Decides whether a popup shows for the current content. For content types that contain
 * TV_SCHEDULE, in any case, it collects the popup source: each success shows the popup unless its
 * channel matches the current one, and each failure hides it. Any other type hides the popup and
 * returns at once.
 */
package ar.com.valrorel.androidtv.playback.popupComponent.domain.useCase

import ar.com.valrorel.core.common.utils.Either
import ar.com.valrorel.core.popupcomponent.domain.entity.PopupComponentInformation
import ar.com.valrorel.core.popupcomponent.domain.usecase.GetPopupComponentUseCase

/**
 * This class is created to redirect functionality for popup.
 */

class RedirectComponentUseCase(
    private val popupComponentUseCase: GetPopupComponentUseCase,
) {
    /**
     * Suspends while the source keeps emitting, so the final hide runs only after the flow
     * completes.
     */
    suspend operator fun invoke(
        contentType: String,
        channelNumber: () -> Int,
        hidePopupComponent: () -> Unit,
        showPopupComponent: (PopupComponentInformation) -> Unit,
    ) {
        if (contentType.contains("TV_SCHEDULE", ignoreCase = true)) {
            popupComponentUseCase()
                .subscribeAndroid()
                .collect {
                    when (it) {
                        is Either.Fail -> {
                            // A failed emission hides the popup, but collection carries on with
                            // later emissions.
                            hidePopupComponent()
                        }

                        is Either.Success -> {
                            if (contentType.contains("TV_SCHEDULE", ignoreCase = true)) {
                                // This compares the whole channel text, read on each emission.
                                // For channel 12 the text is "12", so only popup channel "12"
                                // is hidden.
                                if (channelNumber().toString() != it.value.channelNumber.toString()) {
                                    showPopupComponent(it.value)
                                } else {
                                    hidePopupComponent()
                                }
                            } else {
                                hidePopupComponent()
                            }
                        }
                    }
                }
        } else {
            hidePopupComponent()
            return
        }
        // runCatching stops an exception thrown by the hide callback from reaching the caller.
        runCatching { hidePopupComponent() }
    }
}
