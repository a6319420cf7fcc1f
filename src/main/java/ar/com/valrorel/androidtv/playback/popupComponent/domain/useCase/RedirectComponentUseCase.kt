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
     * Only content types containing "TV_SCHEDULE" (any case) collect popup data. Every other type
     * hides the popup and returns at once.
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
                            hidePopupComponent()
                        }

                        is Either.Success -> {
                            if (contentType.contains("TV_SCHEDULE", ignoreCase = true)) {
                                // This is a substring test that reads the current channel on each
                                // emission. For channel 12 the text is "12", so popup channels
                                // "1", "2" or "12" are hidden.
                                if (!channelNumber().toString().contains(it.value.channelNumber)) {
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
        // This runs after collection ends and hides the popup. runCatching swallows any exception
        // that hidePopupComponent throws.
        runCatching { hidePopupComponent() }
    }
}
