/*
 * Lists the navigation actions that can be taken from the QR message screen. Each one delegates in
 * a single line to the app-wide NavGraphDirections and returns a NavDirections that carries the
 * global destination and its arguments. Every argument is forwarded by position, not by name. So
 * each parameter list here must keep the same order as the function it calls, or values of the
 * same type would silently land in the wrong argument.
 */
package ar.com.valrorel.androidtv.subscriptions.presentation.fragment.bundles

import androidx.navigation.NavDirections
import ar.com.valrorel.androidtv.NavGraphDirections
import ar.com.valrorel.androidtv.communicationTool.CommunicationToolView
import ar.com.valrorel.androidtv.core.features.auth.models.ErrorModelV2
import ar.com.valrorel.androidtv.core.features.content.models.ContentModel
import ar.com.valrorel.androidtv.profiles.TypeToastProfile

/**
 * The private constructor means the class is never instantiated, so callers reach the actions only
 * through the companion.
 */
class MessageWithQrSubscriptionsFragmentDirections private constructor() {
    companion object {
        /**
         * id and type have no default and must always be supplied. isContinueWatchingSection and
         * isRecording are adjacent Booleans, so swapping them here would compile and still pass
         * the wrong flags.
         */
        fun actionGlobalDetailFragment(
            id: String,
            type: String,
            uri: String = "",
            isContinueWatchingSection: Boolean = false,
            isRecording: Boolean = false,
            schudeledRecordingNvdrID: String = "",
            startDelayMillis: Long = 0L
        ): NavDirections =
            NavGraphDirections.actionGlobalDetailFragment(
                id, type, uri, isContinueWatchingSection, isRecording, schudeledRecordingNvdrID, startDelayMillis
            )

        /**
         * Every parameter has a default, so a bare call forwards empty strings, false and zeros.
         * stripeId and stripeIdSdk are adjacent Ints and depend on positional order.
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
        ): NavDirections =
            NavGraphDirections.actionGlobalGridOfPosters(
                filters, uri, menuSelected, title, stripeId, stripeIdSdk, stripeIdStr, pageId
            )

        /**
         * Has the same parameter list and defaults as actionGlobalDetailFragment but resolves to a
         * different global action of NavGraphDirections.
         */
        fun actionGlobalNavFragmentDetail(
            id: String,
            type: String,
            uri: String = "",
            isContinueWatchingSection: Boolean = false,
            isRecording: Boolean = false,
            schudeledRecordingNvdrID: String = "",
            startDelayMillis: Long = 0L
        ): NavDirections =
            NavGraphDirections.actionGlobalNavFragmentDetail(
                id, type, uri, isContinueWatchingSection, isRecording, schudeledRecordingNvdrID, startDelayMillis
            )

        /**
         * Also mirrors the detail parameter list. Only the action it delegates to differs.
         */
        fun actionGlobalNavFragmentMoreInfoToDetail(
            id: String,
            type: String,
            uri: String = "",
            isContinueWatchingSection: Boolean = false,
            isRecording: Boolean = false,
            schudeledRecordingNvdrID: String = "",
            startDelayMillis: Long = 0L
        ): NavDirections =
            NavGraphDirections.actionGlobalNavFragmentMoreInfoToDetail(
                id, type, uri, isContinueWatchingSection, isRecording, schudeledRecordingNvdrID, startDelayMillis
            )

        /**
         * With no arguments it forwards showEditionButtons = true, deleteProfileError = false and
         * TOAST_NONE.
         */
        fun actionGlobalNavFragmentProfiles(
            showEditionButtons: Boolean = true,
            deleteProfileError: Boolean = false,
            typeToast: TypeToastProfile = TypeToastProfile.TOAST_NONE
        ): NavDirections =
            NavGraphDirections.actionGlobalNavFragmentProfiles(
                showEditionButtons, deleteProfileError, typeToast
            )

        /**
         * All three arguments are nullable and default to null, so a bare call forwards three
         * nulls.
         */
        fun actionGlobalNavFragmentPreLogin(
            typeLogin: String? = null,
            event: String? = null,
            error: ErrorModelV2? = null
        ): NavDirections =
            NavGraphDirections.actionGlobalNavFragmentPreLogin(typeLogin, event, error)

        /**
         * Takes no arguments and simply returns the delegated directions.
         */
        fun actionGlobalNavFragmentSplash(): NavDirections =
            NavGraphDirections.actionGlobalNavFragmentSplash()

        /**
         * Has the same parameters and defaults as actionGlobalNavFragmentProfiles but a distinct
         * action.
         */
        fun actionGlobalNavFragmentLoginToProfile(
            showEditionButtons: Boolean = true,
            deleteProfileError: Boolean = false,
            typeToast: TypeToastProfile = TypeToastProfile.TOAST_NONE
        ): NavDirections =
            NavGraphDirections.actionGlobalNavFragmentLoginToProfile(
                showEditionButtons, deleteProfileError, typeToast
            )

        /**
         * search may be null. focusOnFilter defaults to false.
         */
        fun actionGlobalSearchFragment(
            search: String? = null,
            focusOnFilter: Boolean = false
        ): NavDirections =
            NavGraphDirections.actionGlobalSearchFragment(search, focusOnFilter)

        /**
         * searchPillText defaults to an empty string rather than null, unlike search in
         * actionGlobalSearchFragment.
         */
        fun actionGlobalNewSearchFragment(
            searchPillText: String = "",
        ): NavDirections = NavGraphDirections.actionGlobalNewSearchFragment(
            searchPillText
        )

        fun actionGlobalRecordingsFragment(): NavDirections =
            NavGraphDirections.actionGlobalRecordingsFragment()

        /**
         * contentModel is the only required argument. The other five values, including
         * channelNumber, are forwarded unchanged when the caller omits them.
         */
        fun actionGlobalPlayer(
            contentModel: ContentModel,
            startWithBookmark: Boolean = false,
            getDeepLinkOnly: Boolean = false,
            startWithLastChannel: Boolean = false,
            channelID: String = "",
            channelNumber: Long = -1L
        ): NavDirections =
            NavGraphDirections.actionGlobalPlayer(
                contentModel, startWithBookmark, getDeepLinkOnly, startWithLastChannel, channelID, channelNumber
            )

        /**
         * pageId is a String whose default is "0". focusOnLoad is the only flag that defaults to
         * true.
         */
        fun actionGlobalNavFragmentHome(
            pageId: String = "0",
            menuSelected: Boolean = false,
            isPage: Boolean = false,
            focusOnLoad: Boolean = true,
            fromSubscriptions: Boolean = false
        ): NavDirections =
            NavGraphDirections.actionGlobalNavFragmentHome(
                pageId, menuSelected, isPage, focusOnLoad, fromSubscriptions
            )

        /**
         * Mirrors actionGlobalNavFragmentHome parameter for parameter but delegates to the page
         * action.
         */
        fun actionGlobalNavFragmentPage(
            pageId: String = "0",
            menuSelected: Boolean = false,
            isPage: Boolean = false,
            focusOnLoad: Boolean = true,
            fromSubscriptions: Boolean = false
        ): NavDirections =
            NavGraphDirections.actionGlobalNavFragmentPage(
                pageId, menuSelected, isPage, focusOnLoad, fromSubscriptions
            )

        /**
         * The three subscription actions that follow take no arguments.
         */
        fun actionGlobalSubscriptionsFragment(): NavDirections =
            NavGraphDirections.actionGlobalSubscriptionsFragment()

        fun actionGlobalSubscriptionsBundlesFragment(): NavDirections =
            NavGraphDirections.actionGlobalSubscriptionsBundlesFragment()

        fun actionGlobalSalesOnTvSubscriptionsFragment(): NavDirections =
            NavGraphDirections.actionGlobalSalesOnTvSubscriptionsFragment()

        /**
         * The default of 0 here matches the default in MessageWithQrSubscriptionsFragmentArgs, so
         * omitting the value on either side gives the same showQrType.
         */
        fun actionGlobalMessageWithQrFragment(showQrType: Int = 0): NavDirections =
            NavGraphDirections.actionGlobalMessageWithQrFragment(showQrType)

        fun actionGlobalNewQrSubscriptionsFragment(): NavDirections = NavGraphDirections.actionGlobalNewQrSubscriptionsFragment()

        fun actionGlobalTvGuideFragment(): NavDirections = NavGraphDirections.actionGlobalTvGuideFragment()

        /**
         * The string defaults "0" and "S" are forwarded as they are.
         */
        fun actionGlobalEditProfileFragment(accountId: String = "0", loggedAccountType: String = "S"): NavDirections =
            NavGraphDirections.actionGlobalEditProfileFragment(accountId, loggedAccountType)

        /**
         * isStaticPage defaults to true here and in the dynamic-page variant below, so the caller
         * has to pass false explicitly.
         */
        fun actionGlobalNavFragmentSection(pageId: String = "0", isStaticPage: Boolean = true): NavDirections =
            NavGraphDirections.actionGlobalNavFragmentSection(pageId, isStaticPage)

        fun actionGlobalNavFragmentSectionDynamicPage(pageId: String = "0", isStaticPage: Boolean = true): NavDirections =
            NavGraphDirections.actionGlobalNavFragmentSectionDynamicPage(pageId, isStaticPage)

        /**
         * This is the only action without a default value, so a CommunicationToolView is always
         * required.
         */
        fun goToInterstitialDialogFragment(communicationTool: CommunicationToolView): NavDirections {
            return NavGraphDirections.goToInterstitialDialogFragment(communicationTool)
        }

        /**
         * statusCode is nullable but has no default, so callers must pass it, even if only as
         * null.
         */
        fun actionGlobalNewPlayer(statusCode: String?, isConcurrencyError: Boolean = false): NavDirections =
            NavGraphDirections.actionGlobalNewPlayer(statusCode, isConcurrencyError)
    }
}
