/*
 * Dispatches every event from the detail view model's events flow to a DetailFragment action.
 * Recording checks go to the recordings view model, focus events move the bottom sheet, navigation
 * events open episodes, the player, search, subscription landings or a live channel, and error
 * events show dialogs or toasts. As a suspending extension it keeps collecting until the flow
 * completes or the calling coroutine is cancelled, so the caller chooses the lifecycle scope.
 * Events are handled one at a time, in the order they are emitted.
 */
package ar.com.valrorel.androidtv.detail

import androidx.navigation.fragment.findNavController

import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.base.view.BaseActivity
import ar.com.valrorel.androidtv.base.view.Priority
import ar.com.valrorel.androidtv.core.utils.DialogUtils
import ar.com.valrorel.androidtv.detail.utils.DetailUtils
import ar.com.valrorel.playback.player.domain.PlayErrorState

suspend fun DetailFragment.observeEvents() =
    viewModel.events.collect {
        when (it) {
            is DetailUtils.DetailEvents.CheckRecState -> {
                viewModelRecordings.getRecording(it.contentModel, false)
            }

            is DetailUtils.DetailEvents.SetRecStateSchudeled -> {
                viewModelRecordings.setStateForSchudeler(it.nvdrId)
            }

            // Focusing a credits item expands the bottom sheet and focusing a button collapses it,
            // so moving focus between the two areas toggles the sheet.
            DetailUtils.DetailEvents.OnFocusCreditsItem -> {
                expandedBottomSheetAnimation()
            }

            DetailUtils.DetailEvents.OnFocusButton -> {
                collapsedBottomSheetAnimation()
            }

            DetailUtils.DetailEvents.SetInitialFocus -> {
                setInitialFocus()
            }

            is DetailUtils.DetailEvents.NavigateToEpisodes -> {
                navigateToEpisodes(it.detailModel)
            }

            is DetailUtils.DetailEvents.NavigateToPlayer -> {
                navigateToPlayer(it.contentModel, it.startWithBookmark, it.getDeepLinkOnly)
            }

            is DetailUtils.DetailEvents.NavigateToSearchScreen -> {
                navigateToSearch(it.creditName)
            }

            DetailUtils.DetailEvents.ShowRentalsModal -> {
                // The screen is chosen when the event arrives, not when it was emitted. With
                // purchase control on in the view model, the PIN-protected rentals screen is
                // shown; otherwise the screen without a PIN is shown.
                if(viewModel.hasPurchaseControl()){
                    showRentalsPinScreen()
                }else{
                    showRentalsNoPinScreen()
                }
            }

            is DetailUtils.DetailEvents.OnClickRecording -> {
                showRecordingDialog()
            }

            is DetailUtils.DetailEvents.ShowRentalErrorModal -> {
                showErrorRenting(it.code)
            }

            is DetailUtils.DetailEvents.SetPlayerButtonState -> {
                changeToPlayContent()
            }
            is DetailUtils.DetailEvents.UpdateExternalContentMessage -> {
                updateExternalContentMessage(it.url)
            }
            is DetailUtils.DetailEvents.OpenExternalAppInstall -> {
                openExternalApp(it.url)
            }
            is DetailUtils.DetailEvents.OpenMessageToast -> {
                openMessageToast(it.isAdd)
            }
            is DetailUtils.DetailEvents.OpenMessageDelete -> {
                openMessageDelete(it.contentId, it.contentType)
            }
            is DetailUtils.DetailEvents.IsSuccessDeleteWatching -> {
                isSuccessDeleteWatching(it.isSuccess)
            }
            is DetailUtils.DetailEvents.UpdateMyListButton -> {
                updateMyListButton(it.isFav, it.isDeepLink)
            }
            is DetailUtils.DetailEvents.RefreshMyListStripe -> {
                refreshMyListStripe()
            }
            is DetailUtils.DetailEvents.OnHideShimmer -> {
                hideShimmer()
            }
            is DetailUtils.DetailEvents.ErrorGetPacksOtt -> {
                showErrorGetOttPackages()
            }
            // Matched without is, so this is a singleton event; it shares the packages error
            // screen with the OTT case above.
            DetailUtils.DetailEvents.ErrorGetPacksBundle -> {
                showErrorGetOttPackages()
            }
            is DetailUtils.DetailEvents.ShowLandingSubscriptions -> {
                // A null pack is dropped: nothing is navigated to and no error is shown.
                it.pack?.let { pack ->
                    navigateToLandingSubscriptions(pack)
                }
            }
            is DetailUtils.DetailEvents.ShowLandingSubscriptionsBundle -> {
                navigateToLandingSubscriptionsBundle(it.packAdditional, it.refreshData)
            }

            is DetailUtils.DetailEvents.FetchContentError ->
                (requireActivity() as? BaseActivity)?.showErrorDialog(
                    priority = Priority.NORMAL,
                    title = getString(R.string.fetch_content_title_dialog_error),
                    message = getString(R.string.fetch_content_description_dialog_error),
                    positiveButtonText = getString(R.string.fetch_content_positive_btn_dialog_error),
                    negativeButtonText = getString(R.string.fetch_content_negative_btn_dialog_error),
                    retryAction = {
                        findNavController().popBackStack()
                    },
                    okAction = it.retryAction,
                    codeError = it.errorCode
                )

            is DetailUtils.DetailEvents.NoInternet -> {
                // Hands the fragment and the event's retry callback to the shared no-internet
                // dialog.
                DialogUtils.showNoInternetError(this, it.retryAction)
            }

            is DetailUtils.DetailEvents.PurchaseError -> (activity as? BaseActivity)?.let { baseActivity ->
                if (viewModel.getPlayerError() == PlayErrorState.PACKS_UPDATE) {
                    // Only a PACKS_UPDATE player error gets the downgrade dialog, which the view
                    // model builds against the host activity; any other purchase error falls to
                    // the generic dialog. If the fragment is not hosted by a BaseActivity, the let
                    // skips both and nothing is shown.
                    viewModel.playerShowDowngradeError(baseActivity)
                } else {
                    // Empty negative text and empty lambdas mean that no action runs from this
                    // dialog's buttons beyond what showErrorDialog does itself.
                    baseActivity.showErrorDialog(
                        priority = Priority.NORMAL,
                        title = getString(R.string.generic_error_title),
                        message = getString(R.string.generic_error_subtitle),
                        positiveButtonText = getString(R.string.understood),
                        negativeButtonText = "",
                        retryAction = { },
                        okAction = { }
                    )
                }
            }

            is DetailUtils.DetailEvents.OnMyListChangeErrorEvent -> openErrorMessageToast()

            is DetailUtils.DetailEvents.NavigateToLiveChannel -> navigateToPlayerLiveChannel(
                channelId = it.channelId
            )
        }
    }
