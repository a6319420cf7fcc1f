/*
 * Builds the navigation actions that can be taken from the search screen, each returned as a
 * NavDirections value that pairs an action id with an argument Bundle. Two actions are resolved
 * here: the search-with-text action, which carries its own arguments, and the move to filters,
 * which carries none. Every other function forwards its parameters unchanged, in the same order,
 * to the matching NavGraphDirections function. Callers only use the companion functions and pass
 * the result to a NavController.
 */
package ar.com.valrorel.androidtv.search

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ar.com.valrorel.androidtv.NavGraphDirections
import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.communicationTool.CommunicationToolView
import ar.com.valrorel.androidtv.core.features.auth.models.ErrorModelV2
import ar.com.valrorel.androidtv.core.features.content.models.ContentModel
import ar.com.valrorel.androidtv.profiles.TypeToastProfile

/**
 * The private constructor blocks instances, so the companion functions are the only entry points.
 */
class SearchFragmentDirections private constructor() {
    /**
     * Being a data class, two instances with the same search and focusOnFilter are equal. It is
     * private, so callers see it only through the NavDirections interface.
     */
    private data class ActionSearchFragmentWithText(
        val search: String? = null,
        val focusOnFilter: Boolean = false
    ) : NavDirections {
        /**
         * The NavController resolves this id against the current destination's actions, so the
         * action must be declared where navigation starts from.
         */
        override val actionId: Int = R.id.action_searchFragment_with_text

        /**
         * A new Bundle is built on every read, so changing one returned Bundle does not affect
         * later reads. The keys "search" and "focusOnFilter" must match the argument names the
         * destination reads. For example, actionSearchFragmentWithText("news") yields
         * search="news" and focusOnFilter=false. With no text, search is stored as a null String
         * under its key rather than being left out.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("search", this.search)
                result.putBoolean("focusOnFilter", this.focusOnFilter)
                return result
            }
    }

    companion object {
        /**
         * The declared return type is NavDirections, which keeps the private class out of callers'
         * view.
         */
        fun actionSearchFragmentWithText(search: String? = null, focusOnFilter: Boolean = false):
                NavDirections = ActionSearchFragmentWithText(search, focusOnFilter)

        /**
         * ActionOnlyNavDirections supplies only the action id, so the filters destination receives
         * an empty argument Bundle.
         */
        fun actionNavFragmentSearchToNavFragmentFilters(): NavDirections =
            ActionOnlyNavDirections(R.id.action_nav_fragment_search_to_nav_fragment_filters)

        /**
         * Every default is passed explicitly to NavGraphDirections, so the defaults written here
         * are the ones that apply to callers, even if NavGraphDirections declares different ones.
         * Only id and type must be given.
         */
        fun actionGlobalDetailFragment(
            id: String,
            type: String,
            uri: String = "",
            isContinueWatchingSection: Boolean = false,
            isRecording: Boolean = false,
            schudeledRecordingNvdrID: String = "",
            startDelayMillis: Long = 0
        ):
                NavDirections = NavGraphDirections.actionGlobalDetailFragment(id, type, uri,
            isContinueWatchingSection, isRecording, schudeledRecordingNvdrID, startDelayMillis)

        /**
         * With all defaults, this forwards empty strings and zeros for the filter, uri, title and
         * stripe identifiers.
         */
        fun actionGlobalGridOfPosters(
            filters: String = "",
            uri: String = "",
            menuSelected: Boolean = false,
            title: String = "",
            stripeId: Int = 0,
            stripeIdSdk: Int = 0,
            stripeIdStr: String = "",
            pageId: String = ""
        ):
                NavDirections = NavGraphDirections.actionGlobalGridOfPosters(filters, uri,
            menuSelected, title, stripeId, stripeIdSdk, stripeIdStr, pageId)

        /**
         * This takes the same parameter list as actionGlobalDetailFragment but leads to a
         * different global action id.
         */
        fun actionGlobalNavFragmentDetail(
            id: String,
            type: String,
            uri: String = "",
            isContinueWatchingSection: Boolean = false,
            isRecording: Boolean = false,
            schudeledRecordingNvdrID: String = "",
            startDelayMillis: Long = 0
        ):
                NavDirections = NavGraphDirections.actionGlobalNavFragmentDetail(id, type, uri,
            isContinueWatchingSection, isRecording, schudeledRecordingNvdrID, startDelayMillis)

        /**
         * This also shares the detail parameter list. startDelayMillis defaults to 0 and is passed
         * on as given.
         */
        fun actionGlobalNavFragmentMoreInfoToDetail(
            id: String,
            type: String,
            uri: String = "",
            isContinueWatchingSection: Boolean = false,
            isRecording: Boolean = false,
            schudeledRecordingNvdrID: String = "",
            startDelayMillis: Long = 0
        ):
                NavDirections = NavGraphDirections.actionGlobalNavFragmentMoreInfoToDetail(id,
            type, uri, isContinueWatchingSection, isRecording, schudeledRecordingNvdrID,
            startDelayMillis)

        /**
         * showEditionButtons defaults to true here, while the flags that follow default to false
         * and TOAST_NONE.
         */
        fun actionGlobalNavFragmentProfiles(
            showEditionButtons: Boolean = true,
            deleteProfileError: Boolean = false,
            typeToast: TypeToastProfile = TypeToastProfile.TOAST_NONE
        ):
                NavDirections = NavGraphDirections.actionGlobalNavFragmentProfiles(showEditionButtons, deleteProfileError, typeToast)

        /**
         * All three arguments are nullable and default to null, so this can be called with no
         * arguments.
         */
        fun actionGlobalNavFragmentPreLogin(
            typeLogin: String? = null,
            event: String? = null,
            error: ErrorModelV2? = null
        ):
                NavDirections = NavGraphDirections.actionGlobalNavFragmentPreLogin(typeLogin, event,
            error)

        fun actionGlobalNavFragmentSplash(): NavDirections =
            NavGraphDirections.actionGlobalNavFragmentSplash()

        fun actionGlobalNavFragmentLoginToProfile(
            showEditionButtons: Boolean = true,
            deleteProfileError: Boolean = false,
            typeToast: TypeToastProfile = TypeToastProfile.TOAST_NONE
        ):
                NavDirections = NavGraphDirections.actionGlobalNavFragmentLoginToProfile(showEditionButtons, deleteProfileError, typeToast)

        fun actionGlobalSearchFragment(search: String? = null, focusOnFilter: Boolean = false):
                NavDirections = NavGraphDirections.actionGlobalSearchFragment(search, focusOnFilter)

        fun actionGlobalNewSearchFragment(searchPillText: String = ""): NavDirections =
            NavGraphDirections.actionGlobalNewSearchFragment(searchPillText)

        fun actionGlobalRecordingsFragment(): NavDirections =
            NavGraphDirections.actionGlobalRecordingsFragment()

        /**
         * contentModel has no default and must always be supplied. channelNumber defaults to -1
         * rather than 0.
         */
        fun actionGlobalPlayer(
            contentModel: ContentModel,
            startWithBookmark: Boolean = false,
            getDeepLinkOnly: Boolean = false,
            startWithLastChannel: Boolean = false,
            channelID: String = "",
            channelNumber: Long = -1
        ):
                NavDirections = NavGraphDirections.actionGlobalPlayer(contentModel,
            startWithBookmark, getDeepLinkOnly, startWithLastChannel, channelID, channelNumber)

        /**
         * pageId is a String that defaults to "0", and focusOnLoad defaults to true.
         */
        fun actionGlobalNavFragmentHome(
            pageId: String = "0",
            menuSelected: Boolean = false,
            isPage: Boolean = false,
            focusOnLoad: Boolean = true,
            fromSubscriptions: Boolean = false
        ):
                NavDirections = NavGraphDirections.actionGlobalNavFragmentHome(pageId, menuSelected,
            isPage, focusOnLoad, fromSubscriptions)

        /**
         * This has the same parameters and defaults as actionGlobalNavFragmentHome but uses a
         * separate global action.
         */
        fun actionGlobalNavFragmentPage(
            pageId: String = "0",
            menuSelected: Boolean = false,
            isPage: Boolean = false,
            focusOnLoad: Boolean = true,
            fromSubscriptions: Boolean = false
        ):
                NavDirections = NavGraphDirections.actionGlobalNavFragmentPage(pageId, menuSelected,
            isPage, focusOnLoad, fromSubscriptions)

        fun actionGlobalSubscriptionsFragment(): NavDirections =
            NavGraphDirections.actionGlobalSubscriptionsFragment()

        fun actionGlobalSubscriptionsBundlesFragment(): NavDirections =
            NavGraphDirections.actionGlobalSubscriptionsBundlesFragment()

        fun actionGlobalSalesOnTvSubscriptionsFragment(): NavDirections =
            NavGraphDirections.actionGlobalSalesOnTvSubscriptionsFragment()

        /**
         * showQrType defaults to 0 and is forwarded as is.
         */
        fun actionGlobalMessageWithQrFragment(showQrType: Int = 0): NavDirections =
            NavGraphDirections.actionGlobalMessageWithQrFragment(showQrType)

        fun actionGlobalNewQrSubscriptionsFragment(): NavDirections =
            NavGraphDirections.actionGlobalNewQrSubscriptionsFragment()

        fun actionGlobalTvGuideFragment(): NavDirections =
            NavGraphDirections.actionGlobalTvGuideFragment()

        /**
         * Both defaults are strings and are forwarded unchanged.
         */
        fun actionGlobalEditProfileFragment(
            accountId: String = "0",
            loggedAccountType: String = "S"
        ): NavDirections = NavGraphDirections.actionGlobalEditProfileFragment(accountId,
            loggedAccountType)

        /**
         * isStaticPage defaults to true, the same as in the dynamic-page variant below.
         */
        fun actionGlobalNavFragmentSection(pageId: String = "0", isStaticPage: Boolean = true):
                NavDirections = NavGraphDirections.actionGlobalNavFragmentSection(pageId,
            isStaticPage)

        fun actionGlobalNavFragmentSectionDynamicPage(
            pageId: String = "0",
            isStaticPage: Boolean = true
        ):
                NavDirections = NavGraphDirections.actionGlobalNavFragmentSectionDynamicPage(pageId, isStaticPage)

        /**
         * communicationTool has no default, so a CommunicationToolView must be supplied for this
         * action.
         */
        fun goToInterstitialDialogFragment(communicationTool: CommunicationToolView):
                NavDirections = NavGraphDirections.goToInterstitialDialogFragment(communicationTool)

        /**
         * statusCode has no default, so callers must pass it explicitly, even when the value is
         * null.
         */
        fun actionGlobalNewPlayer(statusCode: String?, isConcurrencyError: Boolean = false):
                NavDirections = NavGraphDirections.actionGlobalNewPlayer(statusCode,
            isConcurrencyError)
    }
}
