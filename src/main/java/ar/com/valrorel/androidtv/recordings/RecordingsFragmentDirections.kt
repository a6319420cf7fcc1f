/*
 * Gives the recordings screen a fixed set of navigation actions, each returning whatever the
 * same-named NavGraphDirections function builds from the arguments handed straight to it. The
 * class has a private constructor, so it is never instantiated and callers use only the companion
 * functions. The defaults declared here are what a caller gets when it omits an argument, because
 * every call forwards all of its parameters rather than leaving any out. Some functions pass
 * arguments by name and others by position, and the positional ones depend on NavGraphDirections
 * declaring its parameters in the same order.
 */
package ar.com.valrorel.androidtv.recordings

import androidx.navigation.NavDirections

import ar.com.valrorel.androidtv.NavGraphDirections
import ar.com.valrorel.androidtv.communicationTool.CommunicationToolView
import ar.com.valrorel.androidtv.core.features.auth.models.ErrorModelV2
import ar.com.valrorel.androidtv.core.features.content.models.ContentModel
import ar.com.valrorel.androidtv.profiles.TypeToastProfile

class RecordingsFragmentDirections private constructor() {
    companion object {
        /**
         * Only id and type are required; the rest default to empty strings, false and 0L, so a
         * plain content open needs just those two values.
         */
        fun actionGlobalDetailFragment(
            id: String,
            type: String,
            uri: String = "",
            isContinueWatchingSection: Boolean = false,
            isRecording: Boolean = false,
            schudeledRecordingNvdrID: String = "",
            startDelayMillis: Long = 0L
        ) = NavGraphDirections.actionGlobalDetailFragment(id = id,type = type, uri = uri, isContinueWatchingSection = isContinueWatchingSection, isRecording = isRecording,schudeledRecordingNvdrID = schudeledRecordingNvdrID,startDelayMillis = startDelayMillis)

        /**
         * Forwards all eight arguments by position, so reordering parameters here or in
         * NavGraphDirections would swap values of the same type, for example title and filters,
         * with no compile error.
         */
        fun actionGlobalGridOfPosters(filters: String = "", uri: String = "", menuSelected: Boolean = false, title: String = "", stripeId: Int = 0, stripeIdSdk: Int = 0, stripeIdStr: String = "", pageId: String = "") : NavDirections = NavGraphDirections.actionGlobalGridOfPosters(filters, uri, menuSelected, title, stripeId, stripeIdSdk, stripeIdStr, pageId)

        /**
         * Has the same parameter list and defaults as actionGlobalDetailFragment but goes through
         * the NavFragmentDetail action.
         */
        fun actionGlobalNavFragmentDetail(
            id: String,
            type: String,
            uri: String = "",
            isContinueWatchingSection: Boolean = false,
            isRecording: Boolean = false,
            schudeledRecordingNvdrID: String = "",
            startDelayMillis: Long = 0L
        ) = NavGraphDirections.actionGlobalNavFragmentDetail(id = id,type = type, uri = uri, isContinueWatchingSection=isContinueWatchingSection, isRecording = isRecording,schudeledRecordingNvdrID = schudeledRecordingNvdrID, startDelayMillis = startDelayMillis)

        /**
         * Passes uri before type, which changes nothing because every argument here goes by name.
         */
        fun actionGlobalNavFragmentMoreInfoToDetail(
            id: String,
            type: String,
            uri: String = "",
            isContinueWatchingSection: Boolean = false,
            isRecording: Boolean = false,
            schudeledRecordingNvdrID: String = "",
            startDelayMillis: Long = 0L
        ) = NavGraphDirections.actionGlobalNavFragmentMoreInfoToDetail(id = id, uri = uri, type = type, isContinueWatchingSection = isContinueWatchingSection, isRecording = isRecording, schudeledRecordingNvdrID = schudeledRecordingNvdrID, startDelayMillis = startDelayMillis)

        /**
         * The declared NavDirections return type hides the concrete type from callers; the
         * defaults keep edition buttons on, flag no delete error and use TOAST_NONE.
         */
        fun actionGlobalNavFragmentProfiles(showEditionButtons: Boolean = true, deleteProfileError: Boolean = false,
                                            typeToast: TypeToastProfile = TypeToastProfile.TOAST_NONE
        ): NavDirections {
            return NavGraphDirections.actionGlobalNavFragmentProfiles(
                    showEditionButtons = showEditionButtons,
                    deleteProfileError = deleteProfileError,
                    typeToast = typeToast
                )
        }

        /**
         * All three values are nullable, default to null and are passed by position in the order
         * typeLogin, event, error.
         */
        fun actionGlobalNavFragmentPreLogin(
            typeLogin: String? = null,
            event: String? = null,
            error: ErrorModelV2? = null,
        ): NavDirections {
            return NavGraphDirections.actionGlobalNavFragmentPreLogin(typeLogin, event, error)
        }

        fun actionGlobalNavFragmentSplash() = NavGraphDirections.actionGlobalNavFragmentSplash()

        /**
         * Takes the same arguments and defaults as actionGlobalNavFragmentProfiles but sends them
         * to the login-to-profile action.
         */
        fun actionGlobalNavFragmentLoginToProfile(showEditionButtons: Boolean = true, deleteProfileError: Boolean = false,typeToast: TypeToastProfile = TypeToastProfile.TOAST_NONE) =
                NavGraphDirections.actionGlobalNavFragmentLoginToProfile(showEditionButtons = showEditionButtons, deleteProfileError = deleteProfileError, typeToast = typeToast)

        fun actionGlobalSearchFragment(
            search: String? = null,
            focusOnFilter: Boolean = false
        ): NavDirections = NavGraphDirections.actionGlobalSearchFragment(search, focusOnFilter)

        /**
         * searchPillText is nullable but defaults to an empty string, so omitting it passes ""
         * rather than null.
         */
        fun actionGlobalNewSearchFragment(
            searchPillText:String? = ""
        ): NavDirections = NavGraphDirections.actionGlobalNewSearchFragment(searchPillText)

        fun actionGlobalRecordingsFragment() = NavGraphDirections.actionGlobalRecordingsFragment()

        /**
         * Only contentModel is required; channelID defaults to an empty string and channelNumber
         * to -1L, and all six values go by position.
         */
        fun actionGlobalPlayer(
            contentModel: ContentModel,
            startWithBookmark: Boolean = false,
            getDeepLinkOnly: Boolean = false,
            startWithLastChannel: Boolean = false,
            channelID: String = "",
            channelNumber: Long = -1L
        ) = NavGraphDirections.actionGlobalPlayer(
            contentModel,
            startWithBookmark,
            getDeepLinkOnly,
            startWithLastChannel,
            channelID,
            channelNumber,
        )
        /**
         * The home and page actions share identical parameters and defaults, with pageId given as
         * the string "0" and focusOnLoad true.
         */
        fun actionGlobalNavFragmentHome(
            pageId: String = "0",
            menuSelected: Boolean = false,
            isPage: Boolean = false,
            focusOnLoad: Boolean = true,
            fromSubscriptions: Boolean = false
        ) = NavGraphDirections.actionGlobalNavFragmentHome(pageId = pageId, menuSelected = menuSelected, isPage = isPage, focusOnLoad=focusOnLoad, fromSubscriptions = fromSubscriptions)

        fun actionGlobalNavFragmentPage(
            pageId: String = "0",
            menuSelected: Boolean = false,
            isPage: Boolean = false,
            focusOnLoad: Boolean = true,
            fromSubscriptions: Boolean = false
        ) = NavGraphDirections.actionGlobalNavFragmentPage(pageId = pageId, menuSelected = menuSelected, isPage = isPage, focusOnLoad=focusOnLoad, fromSubscriptions = fromSubscriptions)

        fun actionGlobalSubscriptionsFragment() = NavGraphDirections.actionGlobalSubscriptionsFragment()

        fun actionGlobalSubscriptionsBundlesFragment(
        ): NavDirections = NavGraphDirections.actionGlobalSubscriptionsBundlesFragment()

        fun actionGlobalSalesOnTvSubscriptionsFragment(
        ): NavDirections = NavGraphDirections.actionGlobalSalesOnTvSubscriptionsFragment()

        fun actionGlobalMessageWithQrFragment(showQrType: Int = 0): NavDirections = NavGraphDirections.actionGlobalMessageWithQrFragment(showQrType)

        fun actionGlobalNewQrSubscriptionsFragment() = NavGraphDirections.actionGlobalNewQrSubscriptionsFragment()

        fun actionGlobalTvGuideFragment() = NavGraphDirections.actionGlobalTvGuideFragment()

        /**
         * accountId defaults to "0" and loggedAccountType to "S", and both are passed by position
         * in that order.
         */
        fun actionGlobalEditProfileFragment(
            accountId: String = "0",
            loggedAccountType: String = "S"
        ): NavDirections = NavGraphDirections.actionGlobalEditProfileFragment(accountId,loggedAccountType)

        /**
         * Both section variants, static and dynamic page, default isStaticPage to true and pass
         * pageId first.
         */
        fun actionGlobalNavFragmentSection(
            pageId: String = "0",
            isStaticPage: Boolean = true,
        ): NavDirections = NavGraphDirections.actionGlobalNavFragmentSection(pageId, isStaticPage)

        fun actionGlobalNavFragmentSectionDynamicPage(
            pageId: String = "0",
            isStaticPage: Boolean = true,
        ): NavDirections = NavGraphDirections.actionGlobalNavFragmentSectionDynamicPage(pageId, isStaticPage)

        fun goToInterstitialDialogFragment(communicationTool: CommunicationToolView) = NavGraphDirections.goToInterstitialDialogFragment(communicationTool)

        /**
         * statusCode has no default, so every caller must supply it explicitly, even when the
         * value is null.
         */
        fun actionGlobalNewPlayer(
            statusCode: String?,
            isConcurrencyError: Boolean = false,
        ): NavDirections = NavGraphDirections.actionGlobalNewPlayer(statusCode, isConcurrencyError)


    }
}
