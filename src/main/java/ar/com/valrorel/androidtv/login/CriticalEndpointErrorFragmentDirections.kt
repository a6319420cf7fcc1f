/*
 * Exposes global navigation actions for the critical endpoint error screen by forwarding each call
 * to the matching NavGraphDirections factory, with the same arguments in the same order. No method
 * adds logic; each only repeats the parameter list with default values, so optional arguments a
 * caller omits take the defaults declared here. Arguments are passed by position, so when a global
 * action gains, drops or reorders an argument, the matching method here must change with it.
 */
package ar.com.valrorel.androidtv.login

import androidx.navigation.NavDirections
import ar.com.valrorel.androidtv.NavGraphDirections
import ar.com.valrorel.androidtv.core.features.auth.models.ErrorModelV2
import ar.com.valrorel.androidtv.core.features.content.models.ContentModel
import ar.com.valrorel.androidtv.profiles.TypeToastProfile

/**
 * The private constructor blocks instances, so every action is reached through the companion
 * object.
 */
class CriticalEndpointErrorFragmentDirections private constructor() {

    companion object {
        
        /**
         * Only id and type are required; with the defaults, the action gets an empty uri, both
         * flags false, an empty schudeledRecordingNvdrID and a startDelayMillis of 0.
         */
        fun actionGlobalDetailFragment(
            id: String,
            type: String,
            uri: String = "",
            isContinueWatchingSection: Boolean = false,
            isRecording: Boolean = false,
            schudeledRecordingNvdrID: String = "",
            startDelayMillis: Long = 0
        ): NavDirections = NavGraphDirections.actionGlobalDetailFragment(
            id,
            type,
            uri,
            isContinueWatchingSection,
            isRecording,
            schudeledRecordingNvdrID,
            startDelayMillis
        )

        
        /**
         * Every argument is optional: filters, uri and title default to empty strings,
         * menuSelected to false, and both stripe IDs to 0.
         */
        fun actionGlobalGridOfPosters(
            filters: String = "",
            uri: String = "",
            menuSelected: Boolean = false,
            title: String = "",
            stripeId: Int = 0,
            stripeIdSdk: Int = 0
        ): NavDirections = NavGraphDirections.actionGlobalGridOfPosters(
            filters,
            uri,
            menuSelected,
            title,
            stripeId,
            stripeIdSdk
        )

        
        /**
         * Takes the same seven arguments and defaults as actionGlobalDetailFragment but forwards
         * them to a different global action, so the caller picks the destination by method, not by
         * arguments.
         */
        fun actionGlobalNavFragmentDetail(
            id: String,
            type: String,
            uri: String = "",
            isContinueWatchingSection: Boolean = false,
            isRecording: Boolean = false,
            schudeledRecordingNvdrID: String = "",
            startDelayMillis: Long = 0
        ): NavDirections = NavGraphDirections.actionGlobalNavFragmentDetail(
            id,
            type,
            uri,
            isContinueWatchingSection,
            isRecording,
            schudeledRecordingNvdrID,
            startDelayMillis
        )

        
        /**
         * Same seven-argument list again, routed to
         * NavGraphDirections.actionGlobalNavFragmentMoreInfoToDetail; since forwarding is
         * positional, the values must stay in this order.
         */
        fun actionGlobalNavFragmentMoreInfoToDetail(
            id: String,
            type: String,
            uri: String = "",
            isContinueWatchingSection: Boolean = false,
            isRecording: Boolean = false,
            schudeledRecordingNvdrID: String = "",
            startDelayMillis: Long = 0
        ): NavDirections = NavGraphDirections.actionGlobalNavFragmentMoreInfoToDetail(
            id,
            type,
            uri,
            isContinueWatchingSection,
            isRecording,
            schudeledRecordingNvdrID,
            startDelayMillis
        )

        
        /**
         * A bare call forwards showEditionButtons true, deleteProfileError false and TOAST_NONE as
         * the toast type.
         */
        fun actionGlobalNavFragmentProfiles(
            showEditionButtons: Boolean = true,
            deleteProfileError: Boolean = false,
            typeToast: TypeToastProfile = TypeToastProfile.TOAST_NONE
        ): NavDirections = NavGraphDirections.actionGlobalNavFragmentProfiles(
            showEditionButtons,
            deleteProfileError,
            typeToast
        )

        
        /**
         * Takes no arguments, so there is nothing to default; the result is whatever the global
         * login action yields.
         */
        fun actionGlobalNavFragmentLogin(): NavDirections = 
            NavGraphDirections.actionGlobalNavFragmentLogin()

        
        /**
         * All three arguments are nullable and default to null, so callers pass only the login
         * type, event or ErrorModelV2 they have.
         */
        fun actionGlobalNavFragmentPreLogin(
            typeLogin: String? = null,
            event: String? = null,
            error: ErrorModelV2? = null
        ): NavDirections = NavGraphDirections.actionGlobalNavFragmentPreLogin(
            typeLogin,
            event,
            error
        )

        
        fun actionGlobalNavFragmentSplash(): NavDirections = 
            NavGraphDirections.actionGlobalNavFragmentSplash()

        
        /**
         * Same arguments and defaults as actionGlobalNavFragmentProfiles, forwarded to the
         * login-to-profile action instead.
         */
        fun actionGlobalNavFragmentLoginToProfile(
            showEditionButtons: Boolean = true,
            deleteProfileError: Boolean = false,
            typeToast: TypeToastProfile = TypeToastProfile.TOAST_NONE
        ): NavDirections = NavGraphDirections.actionGlobalNavFragmentLoginToProfile(
            showEditionButtons,
            deleteProfileError,
            typeToast
        )

        
        /**
         * search defaults to null rather than an empty string, and focusOnFilter to false.
         */
        fun actionGlobalSearchFragment(
            search: String? = null,
            focusOnFilter: Boolean = false
        ): NavDirections = NavGraphDirections.actionGlobalSearchFragment(
            search,
            focusOnFilter
        )

        
        fun actionGlobalRecordingsFragment(): NavDirections = 
            NavGraphDirections.actionGlobalRecordingsFragment()

        
        /**
         * contentModel is the only required argument; channelNumber defaults to -1 while channelID
         * defaults to an empty string, and the three flags default to false.
         */
        fun actionGlobalPlayer(
            contentModel: ContentModel,
            startWithBookmark: Boolean = false,
            getDeepLinkOnly: Boolean = false,
            startWithLastChannel: Boolean = false,
            channelID: String = "",
            channelNumber: Long = -1
        ): NavDirections = NavGraphDirections.actionGlobalPlayer(
            contentModel,
            startWithBookmark,
            getDeepLinkOnly,
            startWithLastChannel,
            channelID,
            channelNumber
        )

        
        /**
         * focusOnLoad defaults to true; the other flags default to false and pageId to "0".
         */
        fun actionGlobalNavFragmentHome(
            pageId: String = "0",
            menuSelected: Boolean = false,
            isPage: Boolean = false,
            focusOnLoad: Boolean = true,
            fromSubscriptions: Boolean = false
        ): NavDirections = NavGraphDirections.actionGlobalNavFragmentHome(
            pageId,
            menuSelected,
            isPage,
            focusOnLoad,
            fromSubscriptions
        )

        
        /**
         * Mirrors actionGlobalNavFragmentHome argument for argument, including pageId "0" and
         * focusOnLoad true, but targets the page action.
         */
        fun actionGlobalNavFragmentPage(
            pageId: String = "0",
            menuSelected: Boolean = false,
            isPage: Boolean = false,
            focusOnLoad: Boolean = true,
            fromSubscriptions: Boolean = false
        ): NavDirections = NavGraphDirections.actionGlobalNavFragmentPage(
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

        
        /**
         * showQrType defaults to 0 and is forwarded unchanged.
         */
        fun actionGlobalMessageWithQrFragment(
            showQrType: Int = 0
        ): NavDirections = NavGraphDirections.actionGlobalMessageWithQrFragment(
            showQrType
        )

        
        fun actionGlobalTvGuideFragment(): NavDirections = 
            NavGraphDirections.actionGlobalTvGuideFragment()

        
        /**
         * pageId defaults to "0" and isStaticPage to true, forwarded in that order.
         */
        fun actionGlobalNavFragmentSection(
            pageId: String = "0",
            isStaticPage: Boolean = true
        ): NavDirections = NavGraphDirections.actionGlobalNavFragmentSection(
            pageId,
            isStaticPage
        )

        
        /**
         * Despite the dynamic-page name, isStaticPage still defaults to true here, so only an
         * explicit false changes it.
         */
        fun actionGlobalNavFragmentSectionDynamicPage(
            pageId: String = "0",
            isStaticPage: Boolean = true
        ): NavDirections = NavGraphDirections.actionGlobalNavFragmentSectionDynamicPage(
            pageId,
            isStaticPage
        )
    }
}
