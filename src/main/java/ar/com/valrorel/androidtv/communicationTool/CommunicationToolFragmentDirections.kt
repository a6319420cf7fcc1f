/*
 * Exposes the navigation actions that can be taken from this screen, each passing all of its
 * arguments unchanged and in the same order to the same-named function of NavGraphDirections. Each
 * function returns that NavDirections value, which the androidx Navigation library accepts in
 * NavController.navigate. No state is kept, and the private constructor leaves the companion
 * functions as the only entry points.
 */
package ar.com.valrorel.androidtv.communicationTool

import androidx.navigation.NavDirections
import ar.com.valrorel.androidtv.NavGraphDirections
import ar.com.valrorel.androidtv.core.features.auth.models.ErrorModelV2
import ar.com.valrorel.androidtv.core.features.content.models.ContentModel
import ar.com.valrorel.androidtv.profiles.TypeToastProfile

/**
 * The private constructor stops instances from being made, so callers reach these actions only
 * through the companion.
 */
class CommunicationToolFragmentDirections private constructor() {
    companion object {
        /**
         * Only id and type are required. A call such as actionGlobalDetailFragment("42", "movie")
         * forwards an empty uri, three false or empty values for the flags and
         * schudeledRecordingNvdrID, and a startDelayMillis of 0.
         */
        fun actionGlobalDetailFragment(id: String, type: String, uri: String = "", isContinueWatchingSection: Boolean = false, isRecording: Boolean = false, schudeledRecordingNvdrID: String = "", startDelayMillis: Long = 0L): NavDirections = NavGraphDirections.actionGlobalDetailFragment(id, type, uri, isContinueWatchingSection, isRecording, schudeledRecordingNvdrID, startDelayMillis)
        /**
         * Every parameter has a default, so a call with no arguments forwards empty strings, false
         * and zeros. The three stripe ids have different types and are passed separately, never
         * derived from one another.
         */
        fun actionGlobalGridOfPosters(filters: String = "", uri: String = "", menuSelected: Boolean = false, title: String = "", stripeId: Int = 0, stripeIdSdk: Int = 0, stripeIdStr: String = "", pageId: String = ""): NavDirections = NavGraphDirections.actionGlobalGridOfPosters(filters, uri, menuSelected, title, stripeId, stripeIdSdk, stripeIdStr, pageId)
        /**
         * This has the same signature and defaults as actionGlobalDetailFragment; only the
         * NavGraphDirections action it calls differs.
         */
        fun actionGlobalNavFragmentDetail(id: String, type: String, uri: String = "", isContinueWatchingSection: Boolean = false, isRecording: Boolean = false, schudeledRecordingNvdrID: String = "", startDelayMillis: Long = 0L): NavDirections = NavGraphDirections.actionGlobalNavFragmentDetail(id, type, uri, isContinueWatchingSection, isRecording, schudeledRecordingNvdrID, startDelayMillis)
        fun actionGlobalNavFragmentMoreInfoToDetail(id: String, type: String, uri: String = "", isContinueWatchingSection: Boolean = false, isRecording: Boolean = false, schudeledRecordingNvdrID: String = "", startDelayMillis: Long = 0L): NavDirections = NavGraphDirections.actionGlobalNavFragmentMoreInfoToDetail(id, type, uri, isContinueWatchingSection, isRecording, schudeledRecordingNvdrID, startDelayMillis)
        /**
         * By default, edition buttons are shown, no delete error is flagged and the toast is
         * TOAST_NONE.
         */
        fun actionGlobalNavFragmentProfiles(showEditionButtons: Boolean = true, deleteProfileError: Boolean = false, typeToast: TypeToastProfile = TypeToastProfile.TOAST_NONE): NavDirections = NavGraphDirections.actionGlobalNavFragmentProfiles(showEditionButtons, deleteProfileError, typeToast)
        /**
         * All three arguments are nullable and default to null, so this can be called with none of
         * them.
         */
        fun actionGlobalNavFragmentPreLogin(typeLogin: String? = null, event: String? = null, error: ErrorModelV2? = null): NavDirections = NavGraphDirections.actionGlobalNavFragmentPreLogin(typeLogin, event, error)
        fun actionGlobalNavFragmentSplash(): NavDirections = NavGraphDirections.actionGlobalNavFragmentSplash()
        /**
         * This shares its parameters and defaults with actionGlobalNavFragmentProfiles but calls a
         * different action.
         */
        fun actionGlobalNavFragmentLoginToProfile(showEditionButtons: Boolean = true, deleteProfileError: Boolean = false, typeToast: TypeToastProfile = TypeToastProfile.TOAST_NONE): NavDirections = NavGraphDirections.actionGlobalNavFragmentLoginToProfile(showEditionButtons, deleteProfileError, typeToast)
        fun actionGlobalSearchFragment(search: String? = null, focusOnFilter: Boolean = false): NavDirections = NavGraphDirections.actionGlobalSearchFragment(search, focusOnFilter)
        /**
         * The parameter is nullable, but an omitted argument forwards an empty string rather than
         * null.
         */
        fun actionGlobalNewSearchFragment(searchPillText: String? = ""): NavDirections = NavGraphDirections.actionGlobalNewSearchFragment(searchPillText)
        fun actionGlobalRecordingsFragment(): NavDirections = NavGraphDirections.actionGlobalRecordingsFragment()
        /**
         * Only contentModel is required. If channelNumber is left out it is sent as -1L, and
         * channelID is sent as an empty string.
         */
        fun actionGlobalPlayer(contentModel: ContentModel, startWithBookmark: Boolean = false, getDeepLinkOnly: Boolean = false, startWithLastChannel: Boolean = false, channelID: String = "", channelNumber: Long = -1L): NavDirections = NavGraphDirections.actionGlobalPlayer(contentModel, startWithBookmark, getDeepLinkOnly, startWithLastChannel, channelID, channelNumber)
        /**
         * pageId is a String whose default is "0", not a number, and focusOnLoad defaults to true.
         */
        fun actionGlobalNavFragmentHome(pageId: String = "0", menuSelected: Boolean = false, isPage: Boolean = false, focusOnLoad: Boolean = true, fromSubscriptions: Boolean = false): NavDirections = NavGraphDirections.actionGlobalNavFragmentHome(pageId, menuSelected, isPage, focusOnLoad, fromSubscriptions)
        fun actionGlobalNavFragmentPage(pageId: String = "0", menuSelected: Boolean = false, isPage: Boolean = false, focusOnLoad: Boolean = true, fromSubscriptions: Boolean = false): NavDirections = NavGraphDirections.actionGlobalNavFragmentPage(pageId, menuSelected, isPage, focusOnLoad, fromSubscriptions)
        fun actionGlobalSubscriptionsFragment(): NavDirections = NavGraphDirections.actionGlobalSubscriptionsFragment()
        fun actionGlobalSubscriptionsBundlesFragment(): NavDirections = NavGraphDirections.actionGlobalSubscriptionsBundlesFragment()
        fun actionGlobalSalesOnTvSubscriptionsFragment(): NavDirections = NavGraphDirections.actionGlobalSalesOnTvSubscriptionsFragment()
        fun actionGlobalMessageWithQrFragment(showQrType: Int = 0): NavDirections = NavGraphDirections.actionGlobalMessageWithQrFragment(showQrType)
        fun actionGlobalNewQrSubscriptionsFragment(): NavDirections = NavGraphDirections.actionGlobalNewQrSubscriptionsFragment()
        fun actionGlobalTvGuideFragment(): NavDirections = NavGraphDirections.actionGlobalTvGuideFragment()
        /**
         * When arguments are omitted, the defaults "0" and "S" are forwarded unchanged.
         */
        fun actionGlobalEditProfileFragment(accountId: String = "0", loggedAccountType: String = "S"): NavDirections = NavGraphDirections.actionGlobalEditProfileFragment(accountId, loggedAccountType)
        /**
         * Both section actions default isStaticPage to true, including the dynamic-page one on the
         * next line.
         */
        fun actionGlobalNavFragmentSection(pageId: String = "0", isStaticPage: Boolean = true): NavDirections = NavGraphDirections.actionGlobalNavFragmentSection(pageId, isStaticPage)
        fun actionGlobalNavFragmentSectionDynamicPage(pageId: String = "0", isStaticPage: Boolean = true): NavDirections = NavGraphDirections.actionGlobalNavFragmentSectionDynamicPage(pageId, isStaticPage)
        /**
         * The CommunicationToolView object itself is handed over as the argument.
         */
        fun goToInterstitialDialogFragment(communicationTool: CommunicationToolView): NavDirections = NavGraphDirections.goToInterstitialDialogFragment(communicationTool)
        /**
         * statusCode has no default, so callers must pass it explicitly, though null is allowed.
         */
        fun actionGlobalNewPlayer(statusCode: String?, isConcurrencyError: Boolean = false): NavDirections = NavGraphDirections.actionGlobalNewPlayer(statusCode, isConcurrencyError)
    }
}
