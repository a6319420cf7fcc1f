/*
 * Builds the NavDirections objects used to navigate away from the home screen, each pairing an
 * action id with an argument Bundle for a NavController. One private data class packs the
 * home-to-detail arguments itself. The companion functions are the only entry points. One of them
 * wraps an action id with no arguments, one builds the private class, and the rest forward their
 * arguments unchanged to the matching NavGraphDirections global action.
 */
package ar.com.valrorel.androidtv.home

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
 * The private constructor blocks instances, so callers reach every direction through the companion
 * functions.
 */
class HomeFragmentDirections private constructor() {
    /**
     * As a data class it gets equals and hashCode over all seven values, so two directions built
     * with the same arguments compare equal.
     */
    private data class ActionNavFragmentHomeToNavFragmentDetail(
        val id: String,
        val type: String,
        val uri: String = "",
        val isContinueWatchingSection: Boolean = false,
        val isRecording: Boolean = false,
        val schudeledRecordingNvdrID: String = "",
        val startDelayMillis: Long = 0
    ) : NavDirections {
        /**
         * This resource id selects the action in the navigation graph, and arguments supplies its
         * values.
         */
        override val actionId: Int = R.id.action_nav_fragment_home_to_nav_fragment_detail

        /**
         * The getter builds a new Bundle on every read, so changing one returned Bundle never
         * affects a later read. Each key is the property name spelled exactly as it stands,
         * including schudeledRecordingNvdrID, and any reader of the Bundle must use the same
         * strings.
         */
        override val arguments: Bundle
            /**
             * The CPD-START and CPD-END suppressions mark the start and end of the put calls so a
             * duplicate-code check can skip that span; they do not change what runs.
             */
            @Suppress("CPD-START")
            get() {
                val result = Bundle()
                // Every value is written even when it equals its default, so the Bundle always
                // holds all seven keys. For example, id "a" and type "b" alone give uri "", both
                // booleans false, schudeledRecordingNvdrID "" and startDelayMillis 0L.
                result.putString("id", this.id)
                result.putString("type", this.type)
                result.putString("uri", this.uri)
                result.putBoolean(
                    "isContinueWatchingSection",
                    this.isContinueWatchingSection
                )
                result.putBoolean("isRecording", this.isRecording)
                result.putString(
                    "schudeledRecordingNvdrID",
                    this.schudeledRecordingNvdrID
                )
                // This annotation sits on the putLong expression only to close the suppressed
                // span, and the put still executes.
                @Suppress("CPD-END")
                result.putLong("startDelayMillis", this.startDelayMillis)
                return result
            }
    }

    companion object {
        /**
         * ActionOnlyNavDirections carries just the action id with an empty argument Bundle, so
         * this move passes nothing to its target.
         */
        fun actionNavFragmentHomeToTvGuideFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_nav_fragment_home_to_tvGuideFragment)

        /**
         * This is the only code that constructs the private class. Its defaults repeat the class
         * defaults, so omitting an argument here gives the same value as omitting it in the
         * constructor.
         */
        fun actionNavFragmentHomeToNavFragmentDetail(
            id: String,
            type: String,
            uri: String = "",
            isContinueWatchingSection: Boolean = false,
            isRecording: Boolean = false,
            schudeledRecordingNvdrID: String = "",
            startDelayMillis: Long = 0
        ): NavDirections =
            ActionNavFragmentHomeToNavFragmentDetail(
                id,
                type,
                uri,
                isContinueWatchingSection,
                isRecording,
                schudeledRecordingNvdrID,
                startDelayMillis
            )

        /**
         * Forwards its arguments unchanged to the graph-wide action. The arguments are passed by
         * position, so their order here must match the order of the NavGraphDirections parameters.
         */
        fun actionGlobalDetailFragment(
            id: String,
            type: String,
            uri: String = "",
            isContinueWatchingSection: Boolean = false,
            isRecording: Boolean = false,
            schudeledRecordingNvdrID: String = "",
            startDelayMillis: Long = 0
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
         * stripeId and stripeIdSdk are both Int, and the title, stripeIdStr and pageId strings
         * share a type too. Swapping any of them in this positional call would still compile but
         * deliver the wrong values.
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
         * Takes the same seven parameters as the home-to-detail action, but routes through the
         * graph-wide action instead of R.id.action_nav_fragment_home_to_nav_fragment_detail.
         */
        fun actionGlobalNavFragmentDetail(
            id: String,
            type: String,
            uri: String = "",
            isContinueWatchingSection: Boolean = false,
            isRecording: Boolean = false,
            schudeledRecordingNvdrID: String = "",
            startDelayMillis: Long = 0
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

        fun actionGlobalNavFragmentMoreInfoToDetail(
            id: String,
            type: String,
            uri: String = "",
            isContinueWatchingSection: Boolean = false,
            isRecording: Boolean = false,
            schudeledRecordingNvdrID: String = "",
            startDelayMillis: Long = 0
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
         * With no arguments the defaults are: edition buttons shown, no delete error, and
         * TypeToastProfile.TOAST_NONE.
         */
        fun actionGlobalNavFragmentProfiles(
            showEditionButtons: Boolean = true,
            deleteProfileError: Boolean = false,
            typeToast: TypeToastProfile = TypeToastProfile.TOAST_NONE
        ): NavDirections =
            NavGraphDirections.actionGlobalNavFragmentProfiles(
                showEditionButtons,
                deleteProfileError,
                typeToast
            )

        /**
         * All three parameters are nullable and default to null, so a bare call forwards three
         * nulls.
         */
        fun actionGlobalNavFragmentPreLogin(
            typeLogin: String? = null,
            event: String? = null,
            error: ErrorModelV2? = null
        ): NavDirections =
            NavGraphDirections.actionGlobalNavFragmentPreLogin(
                typeLogin,
                event,
                error
            )

        fun actionGlobalNavFragmentSplash(): NavDirections =
            NavGraphDirections.actionGlobalNavFragmentSplash()

        fun actionGlobalNavFragmentLoginToProfile(
            showEditionButtons: Boolean = true,
            deleteProfileError: Boolean = false,
            typeToast: TypeToastProfile = TypeToastProfile.TOAST_NONE
        ): NavDirections =
            NavGraphDirections.actionGlobalNavFragmentLoginToProfile(
                showEditionButtons,
                deleteProfileError,
                typeToast
            )

        fun actionGlobalSearchFragment(
            search: String? = null,
            focusOnFilter: Boolean = false
        ): NavDirections = NavGraphDirections.actionGlobalSearchFragment(
            search,
            focusOnFilter
        )

        /**
         * searchPillText is nullable but defaults to "" rather than null. Omitting it therefore
         * sends an empty string, while an explicit null is still accepted and forwarded.
         */
        fun actionGlobalNewSearchFragment(searchPillText: String? = ""): NavDirections =
            NavGraphDirections.actionGlobalNewSearchFragment(searchPillText)

        fun actionGlobalRecordingsFragment(): NavDirections =
            NavGraphDirections.actionGlobalRecordingsFragment()

        /**
         * contentModel has no default and must always be supplied. channelNumber defaults to -1
         * and channelID to "".
         */
        fun actionGlobalPlayer(
            contentModel: ContentModel,
            startWithBookmark: Boolean = false,
            getDeepLinkOnly: Boolean = false,
            startWithLastChannel: Boolean = false,
            channelID: String = "",
            channelNumber: Long = -1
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
         * pageId is a String defaulting to "0", not a number, and focusOnLoad is the only flag
         * here that defaults to true.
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

        fun actionGlobalSalesOnTvSubscriptionsFragment(): NavDirections =
            NavGraphDirections.actionGlobalSalesOnTvSubscriptionsFragment()

        /**
         * showQrType defaults to 0 when the caller gives no value.
         */
        fun actionGlobalMessageWithQrFragment(showQrType: Int = 0):
            NavDirections = NavGraphDirections.actionGlobalMessageWithQrFragment(
            showQrType
        )

        fun actionGlobalNewQrSubscriptionsFragment(): NavDirections =
            NavGraphDirections.actionGlobalNewQrSubscriptionsFragment()

        fun actionGlobalTvGuideFragment(): NavDirections =
            NavGraphDirections.actionGlobalTvGuideFragment()

        /**
         * A bare call forwards accountId "0" and loggedAccountType "S".
         */
        fun actionGlobalEditProfileFragment(
            accountId: String = "0",
            loggedAccountType: String = "S"
        ): NavDirections = NavGraphDirections.actionGlobalEditProfileFragment(accountId, loggedAccountType)

        /**
         * Both section builders share these defaults, pageId "0" and isStaticPage true, but they
         * forward to different global actions.
         */
        fun actionGlobalNavFragmentSection(
            pageId: String = "0",
            isStaticPage: Boolean = true
        ): NavDirections =
            NavGraphDirections.actionGlobalNavFragmentSection(pageId, isStaticPage)

        fun actionGlobalNavFragmentSectionDynamicPage(
            pageId: String = "0",
            isStaticPage: Boolean = true
        ): NavDirections =
            NavGraphDirections.actionGlobalNavFragmentSectionDynamicPage(
                pageId,
                isStaticPage
            )

        /**
         * The CommunicationToolView argument is required and passed through as given.
         */
        fun goToInterstitialDialogFragment(communicationTool: CommunicationToolView): NavDirections =
            NavGraphDirections.goToInterstitialDialogFragment(communicationTool)

        /**
         * statusCode is nullable but has no default, so every caller must pass it explicitly, even
         * when passing null. isConcurrencyError defaults to false.
         */
        fun actionGlobalNewPlayer(statusCode: String?, isConcurrencyError: Boolean = false):
            NavDirections = NavGraphDirections.actionGlobalNewPlayer(statusCode, isConcurrencyError)
    }
}
