/*
 * Builds NavDirections for the app's global navigation actions so the parental control profile
 * screen can reach destinations declared at the graph level. Each companion function passes its
 * arguments unchanged, in the same order, to the function of the same name on NavGraphDirections.
 * The class keeps no state and has no ordering requirements. The defaults are repeated here, so a
 * caller that omits an argument sends this file's default value, not NavGraphDirections' own.
 */
package ar.com.valrorel.androidtv.profiles.editProfile.parentalControl

import androidx.navigation.NavDirections

import ar.com.valrorel.androidtv.NavGraphDirections
import ar.com.valrorel.androidtv.communicationTool.CommunicationToolView
import ar.com.valrorel.androidtv.core.features.auth.models.ErrorModelV2
import ar.com.valrorel.androidtv.core.features.content.models.ContentModel
import ar.com.valrorel.androidtv.profiles.TypeToastProfile

/**
 * The private constructor stops instances from being created, so the companion functions are the
 * only way in.
 */
class ParentalControlProfileFragmentDirections private constructor() {
    companion object {
        /**
         * Only id and type are required; the other five parameters default to empty strings, false
         * or 0 and are still passed explicitly. The same parameter list is used for the other two
         * detail actions below.
         */
        fun actionGlobalDetailFragment(id: String, type: String, uri: String="", isContinueWatchingSection: Boolean = false, isRecording: Boolean = false, schudeledRecordingNvdrID: String = "", startDelayMillis: Long= 0): NavDirections = NavGraphDirections.actionGlobalDetailFragment(id, type, uri, isContinueWatchingSection, isRecording, schudeledRecordingNvdrID, startDelayMillis)
        /**
         * All eight parameters are optional, so calling actionGlobalGridOfPosters() with no
         * arguments forwards empty strings, false and zeros for every one.
         */
        fun actionGlobalGridOfPosters(filters: String="", uri: String="", menuSelected: Boolean=false, title: String="", stripeId: Int=0, stripeIdSdk: Int=0, stripeIdStr: String="", pageId: String=""): NavDirections = NavGraphDirections.actionGlobalGridOfPosters(filters, uri, menuSelected, title, stripeId, stripeIdSdk, stripeIdStr, pageId)
        fun actionGlobalNavFragmentDetail(id: String, type: String, uri: String="", isContinueWatchingSection: Boolean = false, isRecording: Boolean = false, schudeledRecordingNvdrID: String = "", startDelayMillis: Long= 0): NavDirections = NavGraphDirections.actionGlobalNavFragmentDetail(id, type, uri, isContinueWatchingSection, isRecording, schudeledRecordingNvdrID, startDelayMillis)
        fun actionGlobalNavFragmentMoreInfoToDetail(id: String, type: String, uri: String="", isContinueWatchingSection: Boolean = false, isRecording: Boolean = false, schudeledRecordingNvdrID: String = "", startDelayMillis: Long= 0): NavDirections = NavGraphDirections.actionGlobalNavFragmentMoreInfoToDetail(id, type, uri, isContinueWatchingSection, isRecording, schudeledRecordingNvdrID, startDelayMillis)
        /**
         * The login-to-profile action below takes this same set of parameters and defaults, with
         * edition buttons shown and no toast unless the caller overrides them.
         */
        fun actionGlobalNavFragmentProfiles(showEditionButtons: Boolean=true, deleteProfileError: Boolean=false, typeToast: TypeToastProfile=TypeToastProfile.TOAST_NONE): NavDirections = NavGraphDirections.actionGlobalNavFragmentProfiles(showEditionButtons, deleteProfileError, typeToast)
        /**
         * All three parameters are nullable and default to null, and the nulls are passed on to
         * NavGraphDirections unchanged.
         */
        fun actionGlobalNavFragmentPreLogin(typeLogin: String?=null, event: String?=null, error: ErrorModelV2?=null): NavDirections = NavGraphDirections.actionGlobalNavFragmentPreLogin(typeLogin, event, error)
        fun actionGlobalNavFragmentSplash(): NavDirections = NavGraphDirections.actionGlobalNavFragmentSplash()
        fun actionGlobalNavFragmentLoginToProfile(showEditionButtons: Boolean=true, deleteProfileError: Boolean=false, typeToast: TypeToastProfile=TypeToastProfile.TOAST_NONE): NavDirections = NavGraphDirections.actionGlobalNavFragmentLoginToProfile(showEditionButtons, deleteProfileError, typeToast)
        fun actionGlobalSearchFragment(search: String?=null, focusOnFilter: Boolean=false): NavDirections = NavGraphDirections.actionGlobalSearchFragment(search, focusOnFilter)
        /**
         * searchPillText is nullable, but it defaults to an empty string rather than null, so null
         * arrives only when a caller passes it explicitly.
         */
        fun actionGlobalNewSearchFragment(searchPillText: String?=""): NavDirections = NavGraphDirections.actionGlobalNewSearchFragment(searchPillText)
        fun actionGlobalRecordingsFragment(): NavDirections = NavGraphDirections.actionGlobalRecordingsFragment()
        /**
         * contentModel is the only required argument, and channelNumber defaults to -1, which is
         * forwarded as given.
         */
        fun actionGlobalPlayer(contentModel: ContentModel, startWithBookmark: Boolean=false, getDeepLinkOnly: Boolean=false, startWithLastChannel: Boolean=false, channelID: String="", channelNumber: Long=-1): NavDirections = NavGraphDirections.actionGlobalPlayer(contentModel, startWithBookmark, getDeepLinkOnly, startWithLastChannel, channelID, channelNumber)
        /**
         * pageId is a String that defaults to "0", and focusOnLoad is the only flag that defaults
         * to true. The page action on the next line uses identical defaults.
         */
        fun actionGlobalNavFragmentHome(pageId: String="0", menuSelected: Boolean=false, isPage: Boolean=false, focusOnLoad: Boolean=true, fromSubscriptions: Boolean=false): NavDirections = NavGraphDirections.actionGlobalNavFragmentHome(pageId, menuSelected, isPage, focusOnLoad, fromSubscriptions)
        fun actionGlobalNavFragmentPage(pageId: String="0", menuSelected: Boolean=false, isPage: Boolean=false, focusOnLoad: Boolean=true, fromSubscriptions: Boolean=false): NavDirections = NavGraphDirections.actionGlobalNavFragmentPage(pageId, menuSelected, isPage, focusOnLoad, fromSubscriptions)
        fun actionGlobalSubscriptionsFragment(): NavDirections = NavGraphDirections.actionGlobalSubscriptionsFragment()
        fun actionGlobalSubscriptionsBundlesFragment(): NavDirections = NavGraphDirections.actionGlobalSubscriptionsBundlesFragment()
        fun actionGlobalSalesOnTvSubscriptionsFragment(): NavDirections = NavGraphDirections.actionGlobalSalesOnTvSubscriptionsFragment()
        fun actionGlobalMessageWithQrFragment(showQrType: Int=0): NavDirections = NavGraphDirections.actionGlobalMessageWithQrFragment(showQrType)
        fun actionGlobalNewQrSubscriptionsFragment(): NavDirections = NavGraphDirections.actionGlobalNewQrSubscriptionsFragment()
        fun actionGlobalTvGuideFragment(): NavDirections = NavGraphDirections.actionGlobalTvGuideFragment()
        /**
         * Both arguments are optional Strings, defaulting to "0" and "S", which are forwarded
         * unchanged.
         */
        fun actionGlobalEditProfileFragment(accountId: String="0", loggedAccountType: String="S"): NavDirections = NavGraphDirections.actionGlobalEditProfileFragment(accountId, loggedAccountType)
        /**
         * isStaticPage defaults to true even for the dynamic-page variant on the next line.
         */
        fun actionGlobalNavFragmentSection(pageId: String="0", isStaticPage: Boolean=true): NavDirections = NavGraphDirections.actionGlobalNavFragmentSection(pageId, isStaticPage)
        fun actionGlobalNavFragmentSectionDynamicPage(pageId: String="0", isStaticPage: Boolean=true): NavDirections = NavGraphDirections.actionGlobalNavFragmentSectionDynamicPage(pageId, isStaticPage)
        /**
         * The action has no defaults, so a CommunicationToolView must always be supplied.
         */
        fun goToInterstitialDialogFragment(communicationTool: CommunicationToolView): NavDirections = NavGraphDirections.goToInterstitialDialogFragment(communicationTool)
        /**
         * statusCode is nullable but has no default, so callers must pass a value, even if it is
         * null.
         */
        fun actionGlobalNewPlayer(statusCode: String?, isConcurrencyError: Boolean=false): NavDirections = NavGraphDirections.actionGlobalNewPlayer(statusCode, isConcurrencyError)
    }
}
