/*
 * Builds the NavDirections that the episodes-and-emissions screen uses to leave or reload itself.
 * A private data class holds the arguments for the recreate_episodes_and_emissions action and
 * writes them into a Bundle under fixed string keys. The companion factory hands that class back
 * typed only as NavDirections. Every other companion function passes its parameters, in the same
 * order, to the matching NavGraphDirections function, so callers reach the global actions through
 * this one object.
 */
package ar.com.valrorel.androidtv.episodesAndEmissions

import android.os.Bundle
import androidx.navigation.NavDirections
import ar.com.valrorel.androidtv.NavGraphDirections
import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.communicationTool.CommunicationToolView
import ar.com.valrorel.androidtv.core.features.auth.models.ErrorModelV2
import ar.com.valrorel.androidtv.core.features.content.models.ContentModel
import ar.com.valrorel.androidtv.profiles.TypeToastProfile

/**
 * The private constructor means no instance is ever created, so every member is reached through
 * the companion object.
 */
class EpisodesAndEmissionsFragmentDirections private constructor() {
    /**
     * As a data class, two instances are equal when all ten fields match. The defaults let callers
     * give only the first five values.
     */
    private data class RecreateEpisodesAndEmissions(
        val id: String,
        val seriesTitle: String,
        val scenicImgUrl: String,
        val isTvChannel: Boolean,
        val coverImgUrl: String,
        val channelLogoUrl: String = "",
        val isSeries: Boolean = false,
        val recordingID: String = "",
        val SKDSeriesUri: String = "",
        val startDelayMillis: Long = 0L
    ) : NavDirections {
        /**
         * The destination bound to this action id must declare arguments whose names match the
         * Bundle keys written below, or it will not find them.
         */
        override val actionId = R.id.recreate_episodes_and_emissions

        override val arguments: Bundle
            /**
             * Each time this getter is read, it builds a new Bundle from the current fields. The
             * keys are case-sensitive and must stay exactly as written, for example "SKDSeriesUri"
             * and "recordingID". The order of the puts does not matter, because a Bundle is looked
             * up by key.
             */
            @SuppressWarnings("CyclomaticComplexMethod") get() {
                val result = Bundle()
                result.putString("id", this.id)
                result.putString("seriesTitle", this.seriesTitle)
                result.putString("scenicImgUrl", this.scenicImgUrl)
                result.putBoolean("isTvChannel", this.isTvChannel)
                // Default values are still written into the Bundle, so an omitted channel logo
                // arrives as an empty string, not as a missing key.
                result.putString("channelLogoUrl", this.channelLogoUrl)
                result.putBoolean("isSeries", this.isSeries)
                result.putString("coverImgUrl", this.coverImgUrl)
                result.putString("recordingID", this.recordingID)
                result.putString("SKDSeriesUri", this.SKDSeriesUri)
                // This value is stored with putLong, so the receiver must read it as a Long, not
                // an Int.
                result.putLong("startDelayMillis", this.startDelayMillis)
                return result
            }
    }

    companion object {
        /**
         * The return type hides the private class, so callers only see an action id and a Bundle.
         * Positional callers must pass coverImgUrl fifth, before channelLogoUrl. For example,
         * recreateEpisodesAndEmissions("42", "T", "s.jpg", false, "c.jpg") produces a Bundle with
         * channelLogoUrl "", isSeries false, recordingID "", SKDSeriesUri "" and startDelayMillis
         * 0.
         */
        @SuppressWarnings("LongParameterList")
        fun recreateEpisodesAndEmissions(
            id: String,
            seriesTitle: String,
            scenicImgUrl: String,
            isTvChannel: Boolean,
            coverImgUrl: String,
            channelLogoUrl: String = "",
            isSeries: Boolean = false,
            recordingID: String = "",
            SKDSeriesUri: String = "",
            startDelayMillis: Long = 0L
        ): NavDirections = RecreateEpisodesAndEmissions(
            id,
            seriesTitle,
            scenicImgUrl,
            isTvChannel,
            coverImgUrl,
            channelLogoUrl,
            isSeries,
            recordingID,
            SKDSeriesUri,
            startDelayMillis
        )

        /**
         * All seven parameters are forwarded positionally, so their order here must match
         * NavGraphDirections.actionGlobalDetailFragment.
         */
        @SuppressWarnings("LongParameterList")
        fun actionGlobalDetailFragment(
            id: String,
            type: String,
            uri: String = "",
            isContinueWatchingSection: Boolean = false,
            isRecording: Boolean = false,
            schudeledRecordingNvdrID: String = "",
            startDelayMillis: Long = 0L
        ) = NavGraphDirections.actionGlobalDetailFragment(
            id,
            type,
            uri,
            isContinueWatchingSection,
            isRecording,
            schudeledRecordingNvdrID,
            startDelayMillis
        )

        /**
         * All eight parameters have defaults, so calling this with no arguments sends empty
         * strings, false and zeros.
         */
        @SuppressWarnings("LongParameterList")
        fun actionGlobalGridOfPosters(
            filters: String = "",
            uri: String = "",
            menuSelected: Boolean = false,
            title: String = "",
            stripeId: Int = 0,
            stripeIdSdk: Int = 0,
            stripeIdStr: String = "",
            pageId: String = ""
        ) = NavGraphDirections.actionGlobalGridOfPosters(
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
         * This takes the same parameters as actionGlobalDetailFragment but goes to a different
         * global action.
         */
        @SuppressWarnings("LongParameterList")
        fun actionGlobalNavFragmentDetail(
            id: String,
            type: String,
            uri: String = "",
            isContinueWatchingSection: Boolean = false,
            isRecording: Boolean = false,
            schudeledRecordingNvdrID: String = "",
            startDelayMillis: Long = 0L
        ) = NavGraphDirections.actionGlobalNavFragmentDetail(
            id,
            type,
            uri,
            isContinueWatchingSection,
            isRecording,
            schudeledRecordingNvdrID,
            startDelayMillis
        )

        /**
         * This has the same signature again. Only the NavGraphDirections target differs.
         */
        @SuppressWarnings("LongParameterList")
        fun actionGlobalNavFragmentMoreInfoToDetail(
            id: String,
            type: String,
            uri: String = "",
            isContinueWatchingSection: Boolean = false,
            isRecording: Boolean = false,
            schudeledRecordingNvdrID: String = "",
            startDelayMillis: Long = 0L
        ) = NavGraphDirections.actionGlobalNavFragmentMoreInfoToDetail(
            id,
            type,
            uri,
            isContinueWatchingSection,
            isRecording,
            schudeledRecordingNvdrID,
            startDelayMillis
        )

        /**
         * If no arguments are given, edition buttons are shown and the toast type is
         * TypeToastProfile.TOAST_NONE.
         */
        @SuppressWarnings("LongParameterList")
        fun actionGlobalNavFragmentProfiles(
            showEditionButtons: Boolean = true,
            deleteProfileError: Boolean = false,
            typeToast: TypeToastProfile = TypeToastProfile.TOAST_NONE
        ) = NavGraphDirections.actionGlobalNavFragmentProfiles(showEditionButtons, deleteProfileError, typeToast)

        /**
         * All three arguments default to null and are forwarded as they are, nulls included.
         */
        @SuppressWarnings("LongParameterList")
        fun actionGlobalNavFragmentPreLogin(
            typeLogin: String? = null,
            event: String? = null,
            error: ErrorModelV2? = null
        ) = NavGraphDirections.actionGlobalNavFragmentPreLogin(typeLogin, event, error)

        /**
         * This takes no arguments and only delegates.
         */
        @SuppressWarnings("LongParameterList")
        fun actionGlobalNavFragmentSplash() = NavGraphDirections.actionGlobalNavFragmentSplash()

        /**
         * The defaults match actionGlobalNavFragmentProfiles, but the call goes to the
         * login-to-profile action.
         */
        @SuppressWarnings("LongParameterList")
        fun actionGlobalNavFragmentLoginToProfile(
            showEditionButtons: Boolean = true,
            deleteProfileError: Boolean = false,
            typeToast: TypeToastProfile = TypeToastProfile.TOAST_NONE
        ) =
            NavGraphDirections.actionGlobalNavFragmentLoginToProfile(showEditionButtons, deleteProfileError, typeToast)

        /**
         * search defaults to null, not an empty string.
         */
        @SuppressWarnings("LongParameterList")
        fun actionGlobalSearchFragment(
            search: String? = null,
            focusOnFilter: Boolean = false
        ) = NavGraphDirections.actionGlobalSearchFragment(search, focusOnFilter)

        /**
         * The parameter is nullable, but it defaults to an empty string, so null only arrives when
         * a caller passes it explicitly.
         */
        @SuppressWarnings("LongParameterList")
        fun actionGlobalNewSearchFragment(
            searchPillText: String? = ""
        ) = NavGraphDirections.actionGlobalNewSearchFragment(searchPillText)

        /**
         * This takes no arguments and only delegates.
         */
        fun actionGlobalRecordingsFragment() = NavGraphDirections.actionGlobalRecordingsFragment()

        /**
         * contentModel is the only required argument. If the channel is not given, channelID is an
         * empty string and channelNumber is -1L.
         */
        @SuppressWarnings("LongParameterList")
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
            channelNumber
        )

        /**
         * pageId is a String that defaults to "0", and focusOnLoad defaults to true.
         */
        @SuppressWarnings("LongParameterList")
        fun actionGlobalNavFragmentHome(
            pageId: String = "0",
            menuSelected: Boolean = false,
            isPage: Boolean = false,
            focusOnLoad: Boolean = true,
            fromSubscriptions: Boolean = false
        ) = NavGraphDirections.actionGlobalNavFragmentHome(
            pageId,
            menuSelected,
            isPage,
            focusOnLoad,
            fromSubscriptions
        )

        /**
         * This has the same parameters and defaults as actionGlobalNavFragmentHome but goes to the
         * page action.
         */
        @SuppressWarnings("LongParameterList")
        fun actionGlobalNavFragmentPage(
            pageId: String = "0",
            menuSelected: Boolean = false,
            isPage: Boolean = false,
            focusOnLoad: Boolean = true,
            fromSubscriptions: Boolean = false
        ) = NavGraphDirections.actionGlobalNavFragmentPage(
            pageId,
            menuSelected,
            isPage,
            focusOnLoad,
            fromSubscriptions
        )

        /**
         * Each of these three functions takes no arguments and only forwards to its global action.
         */
        fun actionGlobalSubscriptionsFragment() = NavGraphDirections.actionGlobalSubscriptionsFragment()
        fun actionGlobalSubscriptionsBundlesFragment() = NavGraphDirections.actionGlobalSubscriptionsBundlesFragment()
        fun actionGlobalSalesOnTvSubscriptionsFragment() =
            NavGraphDirections.actionGlobalSalesOnTvSubscriptionsFragment()

        /**
         * showQrType defaults to 0 and is forwarded unchanged.
         */
        fun actionGlobalMessageWithQrFragment(
            showQrType: Int = 0
        ) = NavGraphDirections.actionGlobalMessageWithQrFragment(showQrType)

        /**
         * This takes no arguments and only delegates.
         */
        @SuppressWarnings("LongParameterList")
        fun actionGlobalNewQrSubscriptionsFragment() = NavGraphDirections.actionGlobalNewQrSubscriptionsFragment()

        /**
         * This takes no arguments and only delegates.
         */
        @SuppressWarnings("LongParameterList")
        fun actionGlobalTvGuideFragment() = NavGraphDirections.actionGlobalTvGuideFragment()

        /**
         * Both defaults are plain strings passed through as they are.
         */
        @SuppressWarnings("LongParameterList")
        fun actionGlobalEditProfileFragment(
            accountId: String = "0",
            loggedAccountType: String = "S"
        ) = NavGraphDirections.actionGlobalEditProfileFragment(accountId, loggedAccountType)

        /**
         * Both arguments have defaults, so a call with no arguments sends pageId "0" and
         * isStaticPage true.
         */
        fun actionGlobalNavFragmentSection(
            pageId: String = "0",
            isStaticPage: Boolean = true
        ) = NavGraphDirections.actionGlobalNavFragmentSection(pageId, isStaticPage)

        /**
         * This has the same parameters and defaults as actionGlobalNavFragmentSection, but the
         * call goes to the dynamic-page action.
         */
        fun actionGlobalNavFragmentSectionDynamicPage(
            pageId: String = "0",
            isStaticPage: Boolean = true
        ) = NavGraphDirections.actionGlobalNavFragmentSectionDynamicPage(pageId, isStaticPage)

        /**
         * The CommunicationToolView has no default and must always be supplied.
         */
        fun goToInterstitialDialogFragment(
            communicationTool: CommunicationToolView
        ) = NavGraphDirections.goToInterstitialDialogFragment(communicationTool)

        /**
         * statusCode is nullable but has no default, so callers must pass it, even when the value
         * is null.
         */
        fun actionGlobalNewPlayer(
            statusCode: String?, isConcurrencyError: Boolean = false
        ) = NavGraphDirections.actionGlobalNewPlayer(statusCode, isConcurrencyError)
    }
}
