/*
 * Exposes the navigation-graph-wide actions to the search screen as NavDirections factories,
 * reachable only through the companion because the constructor is private. Every function passes
 * its arguments, in the same order, to the function of the same name on
 * NavGraphDirections.Companion and returns that result, so destinations and argument bundling are
 * decided there. A caller that omits an argument gets the default written here, which is then
 * passed on explicitly, not any default NavGraphDirections might declare.
 */
package ar.com.valrorel.androidtv.search

import androidx.navigation.NavDirections
import ar.com.valrorel.androidtv.NavGraphDirections
import ar.com.valrorel.androidtv.communicationTool.CommunicationToolView
import ar.com.valrorel.androidtv.core.features.auth.models.ErrorModelV2
import ar.com.valrorel.androidtv.core.features.content.models.ContentModel
import ar.com.valrorel.androidtv.profiles.TypeToastProfile

class NewSearchFragmentDirections private constructor() {
    companion object {
        /**
         * Only id and type are required; omitting the rest forwards uri "", both flags false,
         * schudeledRecordingNvdrID "" and startDelayMillis 0.
         */
        fun actionGlobalDetailFragment(
            id: String,
            type: String,
            uri: String = "",
            isContinueWatchingSection: Boolean = false,
            isRecording: Boolean = false,
            schudeledRecordingNvdrID: String = "",
            startDelayMillis: Long = 0L
        ): NavDirections = NavGraphDirections.Companion.actionGlobalDetailFragment(id, type, uri,
            isContinueWatchingSection, isRecording, schudeledRecordingNvdrID, startDelayMillis)

        /**
         * Every argument is optional, so actionGlobalGridOfPosters(title = "X") forwards "", "",
         * false, "X", 0, 0, "", "" in declaration order.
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
        ): NavDirections = NavGraphDirections.Companion.actionGlobalGridOfPosters(filters, uri,
            menuSelected, title, stripeId, stripeIdSdk, stripeIdStr, pageId)

        /**
         * Takes the same seven parameters with the same defaults as actionGlobalDetailFragment;
         * only the NavGraphDirections action called differs.
         */
        fun actionGlobalNavFragmentDetail(
            id: String,
            type: String,
            uri: String = "",
            isContinueWatchingSection: Boolean = false,
            isRecording: Boolean = false,
            schudeledRecordingNvdrID: String = "",
            startDelayMillis: Long = 0L
        ): NavDirections = NavGraphDirections.Companion.actionGlobalNavFragmentDetail(id, type, uri,
            isContinueWatchingSection, isRecording, schudeledRecordingNvdrID, startDelayMillis)

        /**
         * Same parameter list and defaults as actionGlobalDetailFragment, forwarded to its own
         * graph action.
         */
        fun actionGlobalNavFragmentMoreInfoToDetail(
            id: String,
            type: String,
            uri: String = "",
            isContinueWatchingSection: Boolean = false,
            isRecording: Boolean = false,
            schudeledRecordingNvdrID: String = "",
            startDelayMillis: Long = 0L
        ): NavDirections = NavGraphDirections.Companion.actionGlobalNavFragmentMoreInfoToDetail(id,
            type, uri, isContinueWatchingSection, isRecording, schudeledRecordingNvdrID,
            startDelayMillis)

        /**
         * With no arguments this forwards showEditionButtons true, deleteProfileError false and
         * TypeToastProfile.TOAST_NONE.
         */
        fun actionGlobalNavFragmentProfiles(
            showEditionButtons: Boolean = true,
            deleteProfileError: Boolean = false,
            typeToast: TypeToastProfile = TypeToastProfile.TOAST_NONE
        ): NavDirections = NavGraphDirections.Companion.actionGlobalNavFragmentProfiles(showEditionButtons,
            deleteProfileError, typeToast)

        /**
         * All three arguments are nullable and default to null, so a bare call forwards three
         * nulls.
         */
        fun actionGlobalNavFragmentPreLogin(
            typeLogin: String? = null,
            event: String? = null,
            error: ErrorModelV2? = null
        ): NavDirections = NavGraphDirections.Companion.actionGlobalNavFragmentPreLogin(typeLogin,
            event, error)

        /**
         * Parameterless actions such as this one carry no arguments and just return the graph's
         * NavDirections.
         */
        fun actionGlobalNavFragmentSplash(): NavDirections =
            NavGraphDirections.Companion.actionGlobalNavFragmentSplash()

        /**
         * Same parameters and defaults as actionGlobalNavFragmentProfiles, routed through a
         * different graph action.
         */
        fun actionGlobalNavFragmentLoginToProfile(
            showEditionButtons: Boolean = true,
            deleteProfileError: Boolean = false,
            typeToast: TypeToastProfile = TypeToastProfile.TOAST_NONE
        ): NavDirections = NavGraphDirections.Companion.actionGlobalNavFragmentLoginToProfile(showEditionButtons,
            deleteProfileError, typeToast)

        /**
         * search defaults to null here, while actionGlobalNewSearchFragment below defaults its
         * text to the empty string.
         */
        fun actionGlobalSearchFragment(search: String? = null, focusOnFilter: Boolean = false):
                NavDirections = NavGraphDirections.Companion.actionGlobalSearchFragment(search,
            focusOnFilter)

        /**
         * The "" default matches the default in NewSearchFragmentArgs; an explicit null is
         * forwarded as null.
         */
        fun actionGlobalNewSearchFragment(searchPillText: String? = ""): NavDirections =
            NavGraphDirections.Companion.actionGlobalNewSearchFragment(searchPillText)

        fun actionGlobalRecordingsFragment(): NavDirections =
            NavGraphDirections.Companion.actionGlobalRecordingsFragment()

        /**
         * contentModel is the only required argument; channelNumber defaults to -1L and channelID
         * to "".
         */
        fun actionGlobalPlayer(
            contentModel: ContentModel,
            startWithBookmark: Boolean = false,
            getDeepLinkOnly: Boolean = false,
            startWithLastChannel: Boolean = false,
            channelID: String = "",
            channelNumber: Long = -1L
        ): NavDirections = NavGraphDirections.Companion.actionGlobalPlayer(contentModel,
            startWithBookmark, getDeepLinkOnly, startWithLastChannel, channelID, channelNumber)

        /**
         * pageId is a String defaulting to "0", and focusOnLoad is the only flag that defaults to
         * true.
         */
        fun actionGlobalNavFragmentHome(
            pageId: String = "0",
            menuSelected: Boolean = false,
            isPage: Boolean = false,
            focusOnLoad: Boolean = true,
            fromSubscriptions: Boolean = false
        ): NavDirections = NavGraphDirections.Companion.actionGlobalNavFragmentHome(pageId,
            menuSelected, isPage, focusOnLoad, fromSubscriptions)

        /**
         * Same parameters and defaults as actionGlobalNavFragmentHome, forwarded to the page
         * action.
         */
        fun actionGlobalNavFragmentPage(
            pageId: String = "0",
            menuSelected: Boolean = false,
            isPage: Boolean = false,
            focusOnLoad: Boolean = true,
            fromSubscriptions: Boolean = false
        ): NavDirections = NavGraphDirections.Companion.actionGlobalNavFragmentPage(pageId,
            menuSelected, isPage, focusOnLoad, fromSubscriptions)

        fun actionGlobalSubscriptionsFragment(): NavDirections =
            NavGraphDirections.Companion.actionGlobalSubscriptionsFragment()

        fun actionGlobalSubscriptionsBundlesFragment(): NavDirections =
            NavGraphDirections.Companion.actionGlobalSubscriptionsBundlesFragment()

        fun actionGlobalSalesOnTvSubscriptionsFragment(): NavDirections =
            NavGraphDirections.Companion.actionGlobalSalesOnTvSubscriptionsFragment()

        fun actionGlobalMessageWithQrFragment(showQrType: Int = 0): NavDirections =
            NavGraphDirections.Companion.actionGlobalMessageWithQrFragment(showQrType)

        fun actionGlobalNewQrSubscriptionsFragment(): NavDirections =
            NavGraphDirections.Companion.actionGlobalNewQrSubscriptionsFragment()

        fun actionGlobalTvGuideFragment(): NavDirections =
            NavGraphDirections.Companion.actionGlobalTvGuideFragment()

        /**
         * A bare call forwards accountId "0" and loggedAccountType "S".
         */
        fun actionGlobalEditProfileFragment(accountId: String = "0", loggedAccountType: String =
                "S"): NavDirections = NavGraphDirections.Companion.actionGlobalEditProfileFragment(accountId,
            loggedAccountType)

        /**
         * isStaticPage defaults to true here and in actionGlobalNavFragmentSectionDynamicPage
         * below.
         */
        fun actionGlobalNavFragmentSection(pageId: String = "0", isStaticPage: Boolean = true):
                NavDirections = NavGraphDirections.Companion.actionGlobalNavFragmentSection(pageId,
            isStaticPage)

        fun actionGlobalNavFragmentSectionDynamicPage(pageId: String = "0", isStaticPage: Boolean =
                true): NavDirections =
            NavGraphDirections.Companion.actionGlobalNavFragmentSectionDynamicPage(pageId,
                isStaticPage)

        /**
         * No defaults: a CommunicationToolView must always be supplied.
         */
        fun goToInterstitialDialogFragment(communicationTool: CommunicationToolView): NavDirections
                = NavGraphDirections.Companion.goToInterstitialDialogFragment(communicationTool)

        /**
         * statusCode has no default, so callers must pass it explicitly even when it is null.
         */
        fun actionGlobalNewPlayer(statusCode: String?, isConcurrencyError: Boolean = false):
                NavDirections = NavGraphDirections.Companion.actionGlobalNewPlayer(statusCode,
            isConcurrencyError)
    }
}
