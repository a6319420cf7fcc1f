/*
 * Builds the navigation actions reachable from the new player screen, each returned as
 * NavDirections. Every function passes its arguments in the same order to the function of the same
 * name on NavGraphDirections and returns that result unchanged. Callers therefore get the same
 * directions as if they called NavGraphDirections directly. The only logic added here is the
 * default value of each optional parameter, used when a Kotlin caller leaves it out.
 */
package ar.com.valrorel.playback.player.presentation

import androidx.navigation.NavDirections
import ar.com.valrorel.androidtv.NavGraphDirections
import ar.com.valrorel.androidtv.communicationTool.CommunicationToolView
import ar.com.valrorel.androidtv.core.features.auth.models.ErrorModelV2
import ar.com.valrorel.androidtv.core.features.content.models.ContentModel
import ar.com.valrorel.androidtv.profiles.TypeToastProfile

class NewPlayerFragmentDirections private constructor() {
    companion object {
        /**
         * Only id and type are required. For example, actionGlobalDetailFragment("42", "x")
         * forwards an empty uri, false for both flags, an empty schudeledRecordingNvdrID and a
         * startDelayMillis of 0.
         */
        fun actionGlobalDetailFragment(
            id: String,
            type: String,
            uri: String = "",
            isContinueWatchingSection: Boolean = false,
            isRecording: Boolean = false,
            schudeledRecordingNvdrID: String = "",
            startDelayMillis: Long = 0L,
        ): NavDirections =
            NavGraphDirections.actionGlobalDetailFragment(
                id,
                type,
                uri,
                isContinueWatchingSection,
                isRecording,
                schudeledRecordingNvdrID,
                startDelayMillis
            )

        /**
         * Every parameter has a default, so a call with no arguments forwards empty strings, false
         * and zeros for all eight.
         */
        fun actionGlobalGridOfPosters(
            filters: String = "",
            uri: String = "",
            menuSelected: Boolean = false,
            title: String = "",
            stripeId: Int = 0,
            stripeIdSdk: Int = 0,
            stripeIdStr: String = "",
            pageId: String = "",
        ): NavDirections =
            NavGraphDirections.actionGlobalGridOfPosters(
                filters,
                uri,
                menuSelected,
                title,
                stripeId,
                stripeIdSdk,
                stripeIdStr,
                pageId
            )

        /**
         * Same parameter list and defaults as actionGlobalDetailFragment, but forwarded to a
         * different NavGraphDirections function.
         */
        fun actionGlobalNavFragmentDetail(
            id: String,
            type: String,
            uri: String = "",
            isContinueWatchingSection: Boolean = false,
            isRecording: Boolean = false,
            schudeledRecordingNvdrID: String = "",
            startDelayMillis: Long = 0L,
        ): NavDirections =
            NavGraphDirections.actionGlobalNavFragmentDetail(
                id,
                type,
                uri,
                isContinueWatchingSection,
                isRecording,
                schudeledRecordingNvdrID,
                startDelayMillis
            )

        /**
         * Same parameter list and defaults as actionGlobalDetailFragment as well.
         */
        fun actionGlobalNavFragmentMoreInfoToDetail(
            id: String,
            type: String,
            uri: String = "",
            isContinueWatchingSection: Boolean = false,
            isRecording: Boolean = false,
            schudeledRecordingNvdrID: String = "",
            startDelayMillis: Long = 0L,
        ): NavDirections =
            NavGraphDirections.actionGlobalNavFragmentMoreInfoToDetail(
                id,
                type,
                uri,
                isContinueWatchingSection,
                isRecording,
                schudeledRecordingNvdrID,
                startDelayMillis
            )

        /**
         * When omitted, the defaults forward true for showEditionButtons, false for
         * deleteProfileError and TOAST_NONE for typeToast.
         */
        fun actionGlobalNavFragmentProfiles(
            showEditionButtons: Boolean = true,
            deleteProfileError: Boolean = false,
            typeToast: TypeToastProfile = TypeToastProfile.TOAST_NONE,
        ): NavDirections =
            NavGraphDirections.actionGlobalNavFragmentProfiles(
                showEditionButtons,
                deleteProfileError,
                typeToast
            )

        /**
         * All three parameters default to null and are forwarded as null.
         */
        fun actionGlobalNavFragmentPreLogin(
            typeLogin: String? = null,
            event: String? = null,
            error: ErrorModelV2? = null,
        ): NavDirections =
            NavGraphDirections.actionGlobalNavFragmentPreLogin(typeLogin, event, error)

        /**
         * Parameterless actions like this one just return the NavGraphDirections result.
         */
        fun actionGlobalNavFragmentSplash(): NavDirections =
            NavGraphDirections.actionGlobalNavFragmentSplash()

        /**
         * Same defaults as actionGlobalNavFragmentProfiles.
         */
        fun actionGlobalNavFragmentLoginToProfile(
            showEditionButtons: Boolean = true,
            deleteProfileError: Boolean = false,
            typeToast: TypeToastProfile = TypeToastProfile.TOAST_NONE,
        ): NavDirections =
            NavGraphDirections.actionGlobalNavFragmentLoginToProfile(
                showEditionButtons,
                deleteProfileError,
                typeToast
            )

        /**
         * search defaults to null and focusOnFilter to false.
         */
        fun actionGlobalSearchFragment(
            search: String? = null,
            focusOnFilter: Boolean = false,
        ): NavDirections =
            NavGraphDirections.actionGlobalSearchFragment(search, focusOnFilter)

        /**
         * searchPillText is nullable but defaults to an empty string. Omitting it forwards "", and
         * null reaches the graph only when passed explicitly.
         */
        fun actionGlobalNewSearchFragment(
            searchPillText: String? = "",
        ): NavDirections =
            NavGraphDirections.actionGlobalNewSearchFragment(searchPillText)

        fun actionGlobalRecordingsFragment(): NavDirections =
            NavGraphDirections.actionGlobalRecordingsFragment()

        /**
         * contentModel is required. When omitted, channelID forwards as empty and channelNumber as
         * -1, alongside three false flags.
         */
        fun actionGlobalPlayer(
            contentModel: ContentModel,
            startWithBookmark: Boolean = false,
            getDeepLinkOnly: Boolean = false,
            startWithLastChannel: Boolean = false,
            channelID: String = "",
            channelNumber: Long = -1L,
        ): NavDirections =
            NavGraphDirections.actionGlobalPlayer(
                contentModel,
                startWithBookmark,
                getDeepLinkOnly,
                startWithLastChannel,
                channelID,
                channelNumber
            )

        /**
         * pageId defaults to the string "0", not a number. focusOnLoad is the only flag here that
         * defaults to true.
         */
        fun actionGlobalNavFragmentHome(
            pageId: String = "0",
            menuSelected: Boolean = false,
            isPage: Boolean = false,
            focusOnLoad: Boolean = true,
            fromSubscriptions: Boolean = false,
        ): NavDirections =
            NavGraphDirections.actionGlobalNavFragmentHome(
                pageId,
                menuSelected,
                isPage,
                focusOnLoad,
                fromSubscriptions
            )

        /**
         * Same parameters and defaults as actionGlobalNavFragmentHome.
         */
        fun actionGlobalNavFragmentPage(
            pageId: String = "0",
            menuSelected: Boolean = false,
            isPage: Boolean = false,
            focusOnLoad: Boolean = true,
            fromSubscriptions: Boolean = false,
        ): NavDirections =
            NavGraphDirections.actionGlobalNavFragmentPage(
                pageId,
                menuSelected,
                isPage,
                focusOnLoad,
                fromSubscriptions
            )

        fun actionGlobalSubscriptionsFragment(): NavDirections =
            NavGraphDirections.actionGlobalSubscriptionsFragment()

        fun actionGlobalSubscriptionsBundlesFragment(): NavDirections =
            NavGraphDirections.actionGlobalSubscriptionsBundlesFragment()

        fun actionGlobalSalesOnTvSubscriptionsFragment(): NavDirections =
            NavGraphDirections.actionGlobalSalesOnTvSubscriptionsFragment()

        /**
         * showQrType forwards 0 when the caller leaves it out.
         */
        fun actionGlobalMessageWithQrFragment(showQrType: Int = 0): NavDirections =
            NavGraphDirections.actionGlobalMessageWithQrFragment(showQrType)

        fun actionGlobalNewQrSubscriptionsFragment(): NavDirections =
            NavGraphDirections.actionGlobalNewQrSubscriptionsFragment()

        fun actionGlobalTvGuideFragment(): NavDirections =
            NavGraphDirections.actionGlobalTvGuideFragment()

        /**
         * Both parameters are strings, defaulting to "0" and "S".
         */
        fun actionGlobalEditProfileFragment(
            accountId: String = "0",
            loggedAccountType: String = "S",
        ): NavDirections =
            NavGraphDirections.actionGlobalEditProfileFragment(accountId, loggedAccountType)

        /**
         * isStaticPage defaults to true, and so does the dynamic-page variant below. Either one
         * forwards false only when a caller passes it.
         */
        fun actionGlobalNavFragmentSection(
            pageId: String = "0",
            isStaticPage: Boolean = true,
        ): NavDirections =
            NavGraphDirections.actionGlobalNavFragmentSection(pageId, isStaticPage)

        fun actionGlobalNavFragmentSectionDynamicPage(
            pageId: String = "0",
            isStaticPage: Boolean = true,
        ): NavDirections =
            NavGraphDirections.actionGlobalNavFragmentSectionDynamicPage(pageId, isStaticPage)

        /**
         * communicationTool has no default, so every caller must supply the view.
         */
        fun goToInterstitialDialogFragment(
            communicationTool: CommunicationToolView,
        ): NavDirections =
            NavGraphDirections.goToInterstitialDialogFragment(communicationTool)

        /**
         * statusCode is nullable with no default, which matches the required but nullable
         * statusCode in NewPlayerFragmentArgs. isConcurrencyError defaults to false there too.
         */
        fun actionGlobalNewPlayer(
            statusCode: String?,
            isConcurrencyError: Boolean = false,
        ): NavDirections =
            NavGraphDirections.actionGlobalNewPlayer(statusCode, isConcurrencyError)
    }
}
