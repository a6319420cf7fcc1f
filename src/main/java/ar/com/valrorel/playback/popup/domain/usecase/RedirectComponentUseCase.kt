/*
 * Shows or hides a popup for the current playback content, and lets the caller cancel that work.
 * invoke starts one background job on the IO dispatcher. For content whose type does not contain
 * TV_SCHEDULE, the job hides the popup and stops. Otherwise it collects popup results and, for
 * each one, compares the popup's channel with the channel currently playing. cancelPopup stops the
 * job and uses the shared isJobStarted flag to decide whether to report the cancellation.
 */
package ar.com.valrorel.playback.popup.domain.usecase

import ar.com.valrorel.core.common.utils.Either
import ar.com.valrorel.core.popupcomponent.domain.entity.PopupComponentInformation
import ar.com.valrorel.core.popupcomponent.domain.usecase.GetPopupComponentUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class RedirectComponentUseCase(private val popupComponentUseCase: GetPopupComponentUseCase) {
    private var flowJob: Job? = null

    private var isJobStarted: Boolean = false

    suspend operator fun invoke(
        contentType: String,
        channelNumber: () -> Int,
        hidePopupComponent: () -> Unit,
        showPopupComponent: (popupComponentInformation: PopupComponentInformation) -> Unit
    ) = coroutineScope {
        // Only the first call launches the job. Nothing in this class sets flowJob back to null,
        // so later calls return without collecting.
        if (flowJob == null) {
            flowJob = launch(Dispatchers.IO) {
                // This is set from inside the job, so cancelPopup fires cancelEvent only once this
                // body has actually begun running.
                isJobStarted = true
                if (contentType.contains("TV_SCHEDULE", true).not()) {
                    hidePopupComponent.invoke()
                    return@launch
                }

                // channelNumber is read again for every emission, so a channel change between
                // results is picked up.
                popupComponentUseCase.invoke().subscribeAndroid().collect { result ->
                    when (result) {
                        is Either.Success<PopupComponentInformation> -> {
                            if (contentType.contains("TV_SCHEDULE", true)) {
                                val currentChannelNumber = channelNumber.invoke()

                                // This is an exact match on the number's text: the popup is hidden
                                // only when its channelNumber equals the current channel.
                                if (currentChannelNumber.toString() != result.value.channelNumber
                                ) {
                                    // If the current channel is 7 and the popup's channelNumber is
                                    // "07", the strings differ and the popup is shown.
                                    showPopupComponent.invoke(result.value)
                                } else {
                                    hidePopupComponent.invoke()
                                }
                            } else {
                                hidePopupComponent.invoke()
                            }
                        }

                        is Either.Fail -> {
                            hidePopupComponent.invoke()
                        }
                    }
                }
                // This runs only after the collection ends normally, and any exception thrown by
                // hidePopupComponent here is swallowed.
                runCatching {
                    hidePopupComponent.invoke()
                }
            }
        }
    }

    fun cancelPopup(cancelEvent: () -> Unit) {

        // Resetting isJobStarted means repeated cancelPopup calls fire cancelEvent at most once
        // per started job.
        flowJob?.let {
            it.cancel()
            if (isJobStarted) {
                cancelEvent.invoke()
                isJobStarted = false
            }
        }
    }
}
