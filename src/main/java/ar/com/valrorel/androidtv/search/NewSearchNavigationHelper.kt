/*
 * Turns a click on a search result or stripe into a navigation action for the search screen.
 * setNavigation is the entry point. Show-all and stripe-item targets go to a page, the EPG or a
 * grid of posters. Ordinary slots go to a detail screen or to playback, after a PIN dialog when
 * the slot is restricted. Screens open through the fragment's NavController or the optional
 * nav-panel contract, while movies, series and live TV are handed to the view model, which picks
 * the destination and navigates itself.
 */
package ar.com.valrorel.androidtv.search

import androidx.navigation.fragment.findNavController

import ar.com.valrorel.androidtv.NavGraphDirections
import ar.com.valrorel.androidtv.core.features.content.models.ContentModel
import ar.com.valrorel.androidtv.gop.GridOfPostersViewModel
import ar.com.valrorel.androidtv.navPanel.INavPanelsContract
import ar.com.valrorel.androidtv.profiles.editProfile.pin.PinProfileFragmentDialog
import ar.com.valrorel.androidtv.section.OnClickStripeSection
import ar.com.valrorel.core.content.domain.models.contentSlot.Channel
import ar.com.valrorel.core.content.domain.models.contentSlot.ISlot
import ar.com.valrorel.core.content.domain.models.contentSlot.LiveTv
import ar.com.valrorel.core.content.domain.models.contentSlot.Movie
import ar.com.valrorel.core.content.domain.models.contentSlot.Series
import ar.com.valrorel.core.content.domain.models.contentSlot.StripeItem
import ar.com.valrorel.core.content.domain.models.contentSlot.StripeItemTarget
import ar.com.valrorel.core.pages.domain.models.OnClick
import ar.com.valrorel.core.pages.domain.models.ShowAll
import ar.com.valrorel.core.pages.domain.models.ViewMore

/**
 * navPanelsContract is optional; while it is null, page and EPG targets do nothing, because both
 * calls go through a safe call.
 */
class NewSearchNavigationHelper(
    private val viewModel: NewSearchViewModel,
    private val fragment: NewSearchFragment,
    private var navPanelsContract: INavPanelsContract? = null,
) {

    fun setNavigation(onClickStripeSection: OnClickStripeSection) {
        // The slot's type picks the route: ViewMore opens its show-all target, StripeItem opens
        // its own target, and any other slot, including a null one, falls to slotNavigation.
        when (onClickStripeSection.onClickSlot.slot) {
            is ViewMore -> navigateViewMore(onClickStripeSection.onClickSlot.slot.showAll)
            is StripeItem -> navigateStripeItems(onClickStripeSection.onClickSlot.slot)
            else -> slotNavigation(onClickStripeSection)
        }
    }

    private fun slotNavigation(onClickStripeSection: OnClickStripeSection) {
        with(onClickStripeSection.onClickSlot) {
            when {
                // Restriction is checked before the slot type, so a restricted channel also needs
                // the PIN; showPin re-enters this method with the flag cleared.
                isRestrictedContent -> showPin(onClickStripeSection, isAdult)

                slot is Channel -> {
                    // Channels skip the DIP/PLAYER choice and always open the player directly,
                    // after recording in the view model that the user is heading to the player.
                    viewModel.setFromPLayer(true)
                    navigateToChannelPlayer(channelId = slot.id)
                }

                else -> {
                    when (onClickStripeSection.onClick) {
                        OnClick.DIP -> {
                            // In the continue-watching stripe a Series slot opens through its
                            // seriesId and seriesUri instead of the slot's own id and uri; e.g. a
                            // slot with id "e1" and seriesId "s9" opens detail "s9" there and "e1"
                            // in any other stripe.
                            val seriesId =
                                if (slot is Series && onClickStripeSection.isContinueWatchingStripe)
                                    slot.seriesId
                                else
                                    id
                            val seriesUri =
                                if (slot is Series && onClickStripeSection.isContinueWatchingStripe)
                                    slot.seriesUri
                                else
                                    uri
                            // The same id and uri are stored as the current content before the
                            // detail screen opens, so the stored content and the detail screen
                            // point at the same target.
                            viewModel.setCurrentContent(
                                id =
                                if (slot is Series && onClickStripeSection.isContinueWatchingStripe)
                                    slot.seriesId
                                else
                                    id,
                                type = type,
                                uri =
                                if (slot is Series && onClickStripeSection.isContinueWatchingStripe)
                                    slot.seriesUri
                                else
                                    uri
                            )
                            navigateToDetail(
                                id = seriesId,
                                type = type,
                                uri = seriesUri
                            )
                        }

                        // PLAYER with a null slot does nothing.
                        OnClick.PLAYER -> slot?.let { iSlot ->
                            navigateToSlotPlayer(
                                slot = iSlot
                            )
                        }
                    }
                }
            }
        }
    }

    fun navigateToDetail(
        id: String,
        type: String,
        uri: String
    ) {
        fragment.findNavController()
            .navigate(
                NavGraphDirections.actionGlobalNavFragmentDetail(
                    id,
                    type,
                    uri
                )
            )
    }

    fun navigateToChannelPlayer(channelId: String) {
        // The player opens with an empty ContentModel and only the channel id filled in, together
        // with the fixed false flags and 0L shown here.
        fragment.findNavController()
            .navigate(
                NavGraphDirections.actionGlobalPlayer(
                    ContentModel(), false, false,false,
                    channelId, 0L
                ),
            )
    }

    private fun navigateToSlotPlayer(slot: ISlot) {
        // Movies, series and live TV are played through the view model, which needs the host
        // activity; requireActivity throws if the fragment is detached. Any other slot type is
        // ignored.
        when (slot) {
            is Movie -> navigateToMoviePlayer(slot)
            is Series -> navigateToSeriesPlayer(slot)
            is LiveTv -> navigateToLiveTvPlayer(slot)
            is Channel -> navigateToChannelPlayer((slot).id)
        }
    }

    private fun navigateToLiveTvPlayer(liveTv: LiveTv) {
        viewModel.sendContentToPlay(liveTv, fragment.requireActivity())
    }

    private fun navigateToMoviePlayer(movie: Movie) {
        viewModel.sendContentToPlay(movie, fragment.requireActivity())
    }

    private fun navigateToSeriesPlayer(series: Series) {
        viewModel.sendContentToPlay(series, fragment.requireActivity())
    }

    /**
     * Opens the destination behind a "view more" slot.
     */
    private fun navigateViewMore(showAll: ShowAll) {
        // Page and EPG go through the nav-panel contract, while MyListVOD and Stripe open the grid
        // of posters, and any other ShowAll does nothing. For Stripe, toInt throws
        // NumberFormatException when stripeId is not a decimal integer, and filters are joined
        // with ", ", e.g. ["a", "b"] becomes "a, b".
        when (showAll) {
            is ShowAll.Page -> navigateToPage(showAll.pageId)
            is ShowAll.EPG -> navigateToEPG()
            is ShowAll.MyListVOD -> navigateToGoP(
                uri = "/api/user/favorites/labels/5973",
                stripeId = GridOfPostersViewModel.MY_LIST_VOD_STRIPE_ID,
                filters = "[]",
                title = showAll.sectionTitle,
                stripeIdSdk = GridOfPostersViewModel.MY_LIST_VOD_STRIPE_ID
            )

            is ShowAll.Stripe -> navigateToGoP(
                uri = showAll.uri,
                stripeId = showAll.stripeId.toInt(),
                filters =  showAll.filters.joinToString(),
                title = showAll.sectionTitle,
                stripeIdSdk = showAll.stripeId.toInt()
            )

            else -> {}
        }
    }

    private fun navigateStripeItems(stripeItem: StripeItem) {
        // Stripe targets pass IS_STRIPE_ITEM as the grid's stripeId and carry the real stripe id
        // only in stripeIdSdk, with empty filters; a Page target's id is converted with toString
        // for navigateToSection.
        when (val target = stripeItem.target) {
            is StripeItemTarget.Page -> navigateToPage(
                pageId = target.pageId.toString()
            )

            is StripeItemTarget.Stripe -> navigateToGoP(
                uri = target.stripeUri,
                stripeId = GridOfPostersViewModel.IS_STRIPE_ITEM,
                filters = "",
                title = stripeItem.name,
                stripeIdSdk = target.stripeId
            )

            is StripeItemTarget.EPG -> navigateToEPG()
            else -> {}
        }
    }

    /**
     * isAdult is passed through to the dialog, and backing out of it leaves the screen unchanged.
     */
    private fun showPin(
        onClickStripeSection: OnClickStripeSection,
        isAdult: Boolean
    ) {
        // Once the PIN is accepted, retry the navigation with the restriction lifted
        PinProfileFragmentDialog(onSuccess = {
            slotNavigation(onClickStripeSection.copy(onClickSlot = onClickStripeSection.onClickSlot.copy(isRestrictedContent = false)))
        }, onBack = {
        }, isAdult).apply {
            show(fragment.parentFragmentManager, "PIN_DIALOG")
        }
    }

    /**
     * Applies the same PIN gate to a detail target given by id, type and uri: success opens the
     * detail screen and then records it as the current content. isAdultContent defaults to false.
     */
    fun showPinDialogAndNavigateToDetail(id: String, type: String, uri: String, isAdultContent: Boolean = false) {
        PinProfileFragmentDialog(onSuccess = {
            navigateToDetail(id, type, uri)
            viewModel.setCurrentContent(id, type, uri)
        }, onBack = {
        }, isAdultContent).apply {
            show(fragment.parentFragmentManager, "PIN_DIALOG")
        }
    }

    private fun navigateToEPG() = navPanelsContract?.navigateToEPG()

    private fun navigateToPage(pageId: String) = navPanelsContract?.navigateToSection(pageId, false)

    private fun navigateToGoP(
        uri: String,
        stripeIdSdk : Int,
        stripeId: Int,
        filters: String,
        title: String
    ) {
        // navigateToGoP declares stripeIdSdk before stripeId, but the action takes filters, uri, a
        // fixed false, title, stripeId and then stripeIdSdk; callers pass the two ids by name.
        val action = NavGraphDirections.actionGlobalGridOfPosters(filters, uri, false, title, stripeId, stripeIdSdk)
        fragment.findNavController().navigate(action)
    }
}
