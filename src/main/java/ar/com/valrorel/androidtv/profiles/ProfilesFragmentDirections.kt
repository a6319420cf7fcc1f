/*
 * Builds the NavDirections values used to leave the profiles screen. Five private data classes
 * each pair one fixed action id from the generated R.id with a Bundle of arguments, and the
 * companion's factory functions are the only way to create them. The remaining companion functions
 * pass every parameter straight to NavGraphDirections. Because those calls always pass every
 * argument, the defaults declared here are the ones that apply, not any defaults declared there.
 * Every NavDirections built here holds only plain values, so it can be created ahead of time and
 * read more than once.
 */
package ar.com.valrorel.androidtv.profiles

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import ar.com.valrorel.androidtv.NavGraphDirections
import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.communicationTool.CommunicationToolView
import ar.com.valrorel.androidtv.core.features.auth.models.ErrorModelV2
import ar.com.valrorel.androidtv.core.features.content.models.ContentModel
import java.io.Serializable

/**
 * The private constructor means no instance of the outer class is ever made; callers use the
 * companion functions only.
 */
class ProfilesFragmentDirections private constructor() {
    /**
     * Being a data class, two home directions built with the same five values compare equal and
     * share a hash code.
     */
    private data class ActionNavFragmentProfilesToNavFragmentHome(
        val pageId: String = "0",
        val menuSelected: Boolean = false,
        val isPage: Boolean = false,
        val focusOnLoad: Boolean = true,
        val fromSubscriptions: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_nav_fragment_profiles_to_nav_fragment_home

        /**
         * A new Bundle is built on every read, so changes a caller makes to one returned Bundle
         * never reach the fields or later reads. The keys must match the argument names the
         * destination reads; renaming one side alone drops that value. With all defaults the
         * Bundle holds pageId "0", menuSelected false, isPage false, focusOnLoad true and
         * fromSubscriptions false.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("pageId", this.pageId)
            result.putBoolean("menuSelected", this.menuSelected)
            result.putBoolean("isPage", this.isPage)
            result.putBoolean("focusOnLoad", this.focusOnLoad)
            result.putBoolean("fromSubscriptions", this.fromSubscriptions)
            return result
        }
    }

    /**
     * Leads from profiles to the section screen. isStaticPage defaults to true, unlike the Boolean
     * flags of the home action.
     */
    private data class ActionNavFragmentProfilesToNavFragmentSection(
        val pageId: String = "0",
        val isStaticPage: Boolean = true
    ) : NavDirections {
        override val actionId: Int = R.id.action_nav_fragment_profiles_to_nav_fragment_section

        /**
         * Always writes both keys, so the reader finds pageId and isStaticPage even when the
         * defaults were used.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("pageId", this.pageId)
            result.putBoolean("isStaticPage", this.isStaticPage)
            return result
        }
    }

    /**
     * All three arguments are nullable and default to null, so an empty call still gives a usable
     * direction.
     */
    private data class ActionNavFragmentProfilesToNavFragmentPreLogin(
        val typeLogin: String? = null,
        val event: String? = null,
        val error: ErrorModelV2? = null
    ) : NavDirections {
        override val actionId: Int = R.id.action_nav_fragment_profiles_to_nav_fragment_Pre_Login

        override val arguments: Bundle get() {
            val result = Bundle()
            // Bundle.putString accepts null, so a missing typeLogin or event is stored as a null
            // value under its key rather than left out.
            result.putString("typeLogin", this.typeLogin)
            result.putString("event", this.event)
            // The test is on the ErrorModelV2 class, not on the error value, so it gives the same
            // result on every read. If the class implements Parcelable, the value is stored with
            // putParcelable; otherwise, if it is Serializable, it is stored with putSerializable.
            // If it is neither, the "error" key is never written. A null error still passes the
            // cast and is stored as null under "error".
            if (Parcelable::class.java.isAssignableFrom(ErrorModelV2::class.java)) {
                result.putParcelable("error", this.error as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(ErrorModelV2::class.java)) {
                result.putSerializable("error", this.error as Serializable?)
            }
            return result
        }
    }

    /**
     * Carries four values to the profile form. With defaults these are editMode false, accountId
     * "0", loggedAccountType "S" and nameProfile "name".
     */
    private data class ActionNavFragmentProfilesToProfileFormFragment(
        val editMode: Boolean = false,
        val accountId: String = "0",
        val loggedAccountType: String = "S",
        val nameProfile: String = "name"
    ) : NavDirections {
        override val actionId: Int = R.id.action_nav_fragment_profiles_to_profileFormFragment

        /**
         * Keys are written in declaration order. The Bundle is keyed by name, so the order has no
         * effect on what the destination reads.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putBoolean("editMode", this.editMode)
            result.putString("accountId", this.accountId)
            result.putString("loggedAccountType", this.loggedAccountType)
            result.putString("nameProfile", this.nameProfile)
            return result
        }
    }

    /**
     * Carries only the account id and the logged account type. The defaults match those of the
     * profile form action.
     */
    private data class ActionNavFragmentProfilesToMenuProfileFragment(
        val accountId: String = "0",
        val loggedAccountType: String = "S"
    ) : NavDirections {
        override val actionId: Int = R.id.action_nav_fragment_profiles_to_menuProfileFragment

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("accountId", this.accountId)
            result.putString("loggedAccountType", this.loggedAccountType)
            return result
        }
    }

    /**
     * Two kinds of factory live here. Some build one of the private classes above and so use an
     * action id defined for the profiles screen. The others return whatever NavGraphDirections
     * builds for a global action.
     */
    companion object {
        /**
         * Returns the NavDirections interface, so callers never see the private class type.
         */
        fun actionNavFragmentProfilesToNavFragmentHome(
            pageId: String = "0",
            menuSelected: Boolean = false,
            isPage: Boolean = false,
            focusOnLoad: Boolean = true,
            fromSubscriptions: Boolean = false
        ): NavDirections =
            ActionNavFragmentProfilesToNavFragmentHome(pageId, menuSelected, isPage,
            focusOnLoad, fromSubscriptions)

        fun actionNavFragmentProfilesToNavFragmentSection(
            pageId: String = "0",
            isStaticPage: Boolean = true
        ): NavDirections =
            ActionNavFragmentProfilesToNavFragmentSection(pageId, isStaticPage)

        /**
         * id and type have no default and must always be supplied. The other five values are
         * forwarded in the same order NavGraphDirections expects them.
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
            NavGraphDirections.actionGlobalDetailFragment(id, type, uri,
            isContinueWatchingSection, isRecording, schudeledRecordingNvdrID, startDelayMillis)

        /**
         * stripeId, stripeIdSdk and stripeIdStr are separate parameters forwarded as given. No
         * value is derived from another here.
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
            NavGraphDirections.actionGlobalGridOfPosters(filters, uri, menuSelected,
            title, stripeId, stripeIdSdk, stripeIdStr, pageId)

        /**
         * Gives the same arguments as actionGlobalNavFragmentPreLogin below. This one uses the
         * profiles-specific action id and the Bundle logic of the private class above.
         */
        fun actionNavFragmentProfilesToNavFragmentPreLogin(
            typeLogin: String? = null,
            event: String? = null,
            error: ErrorModelV2? = null
        ): NavDirections =
            ActionNavFragmentProfilesToNavFragmentPreLogin(typeLogin, event, error)

        /**
         * Its signature is the same as actionGlobalDetailFragment and
         * actionGlobalNavFragmentMoreInfoToDetail; they differ only in which NavGraphDirections
         * function they call.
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
            NavGraphDirections.actionGlobalNavFragmentDetail(id, type, uri,
            isContinueWatchingSection, isRecording, schudeledRecordingNvdrID, startDelayMillis)

        fun actionGlobalNavFragmentMoreInfoToDetail(
            id: String,
            type: String,
            uri: String = "",
            isContinueWatchingSection: Boolean = false,
            isRecording: Boolean = false,
            schudeledRecordingNvdrID: String = "",
            startDelayMillis: Long = 0
        ): NavDirections =
            NavGraphDirections.actionGlobalNavFragmentMoreInfoToDetail(id, type, uri,
            isContinueWatchingSection, isRecording, schudeledRecordingNvdrID, startDelayMillis)

        /**
         * typeToast defaults to TypeToastProfile.TOAST_NONE, and showEditionButtons defaults to
         * true.
         */
        fun actionGlobalNavFragmentProfiles(
            showEditionButtons: Boolean = true,
            deleteProfileError: Boolean = false,
            typeToast: TypeToastProfile = TypeToastProfile.TOAST_NONE
        ): NavDirections =
            NavGraphDirections.actionGlobalNavFragmentProfiles(showEditionButtons,
            deleteProfileError, typeToast)

        fun actionGlobalNavFragmentPreLogin(
            typeLogin: String? = null,
            event: String? = null,
            error: ErrorModelV2? = null
        ): NavDirections =
            NavGraphDirections.actionGlobalNavFragmentPreLogin(typeLogin, event, error)

        /**
         * Takes no arguments, so it carries no values of its own.
         */
        fun actionGlobalNavFragmentSplash(): NavDirections =
            NavGraphDirections.actionGlobalNavFragmentSplash()

        fun actionGlobalNavFragmentLoginToProfile(
            showEditionButtons: Boolean = true,
            deleteProfileError: Boolean = false,
            typeToast: TypeToastProfile = TypeToastProfile.TOAST_NONE
        ): NavDirections =
            NavGraphDirections.actionGlobalNavFragmentLoginToProfile(showEditionButtons,
            deleteProfileError, typeToast)

        /**
         * Defaults repeat those of the private class, so a call with no arguments gives the same
         * values either way.
         */
        fun actionNavFragmentProfilesToProfileFormFragment(
            editMode: Boolean = false,
            accountId: String = "0",
            loggedAccountType: String = "S",
            nameProfile: String = "name"
        ): NavDirections =
            ActionNavFragmentProfilesToProfileFormFragment(editMode, accountId,
            loggedAccountType, nameProfile)

        /**
         * search may be null and defaults to null. focusOnFilter defaults to false.
         */
        fun actionGlobalSearchFragment(search: String? = null, focusOnFilter: Boolean = false):
                NavDirections =
            NavGraphDirections.actionGlobalSearchFragment(search, focusOnFilter)

        fun actionGlobalNewSearchFragment(searchPillText: String? = ""): NavDirections =
            NavGraphDirections.actionGlobalNewSearchFragment(searchPillText)

        fun actionGlobalRecordingsFragment(): NavDirections =
            NavGraphDirections.actionGlobalRecordingsFragment()

        /**
         * Uses the profiles-specific menu action, while actionGlobalEditProfileFragment takes the
         * same two values through the global graph.
         */
        fun actionNavFragmentProfilesToMenuProfileFragment(
            accountId: String = "0",
            loggedAccountType: String = "S"
        ): NavDirections =
            ActionNavFragmentProfilesToMenuProfileFragment(accountId, loggedAccountType)

        /**
         * contentModel is required and is forwarded as the same reference. channelNumber defaults
         * to -1, and channelID defaults to its given value; both are passed on unchanged.
         */
        fun actionGlobalPlayer(
            contentModel: ContentModel,
            startWithBookmark: Boolean = false,
            getDeepLinkOnly: Boolean = false,
            startWithLastChannel: Boolean = false,
            channelID: String = "",
            channelNumber: Long = -1
        ): NavDirections =
            NavGraphDirections.actionGlobalPlayer(contentModel, startWithBookmark,
            getDeepLinkOnly, startWithLastChannel, channelID, channelNumber)

        /**
         * Parameters and defaults are identical to actionNavFragmentProfilesToNavFragmentHome, but
         * the action id comes from NavGraphDirections instead of
         * R.id.action_nav_fragment_profiles_to_nav_fragment_home.
         */
        fun actionGlobalNavFragmentHome(
            pageId: String = "0",
            menuSelected: Boolean = false,
            isPage: Boolean = false,
            focusOnLoad: Boolean = true,
            fromSubscriptions: Boolean = false
        ): NavDirections =
            NavGraphDirections.actionGlobalNavFragmentHome(pageId, menuSelected, isPage,
            focusOnLoad, fromSubscriptions)

        /**
         * Forwards the same five home-style values to the page action of the global graph.
         */
        fun actionGlobalNavFragmentPage(
            pageId: String = "0",
            menuSelected: Boolean = false,
            isPage: Boolean = false,
            focusOnLoad: Boolean = true,
            fromSubscriptions: Boolean = false
        ): NavDirections =
            NavGraphDirections.actionGlobalNavFragmentPage(pageId, menuSelected, isPage,
            focusOnLoad, fromSubscriptions)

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

        fun actionGlobalEditProfileFragment(accountId: String = "0", loggedAccountType: String
            = "S"): NavDirections =
            NavGraphDirections.actionGlobalEditProfileFragment(accountId, loggedAccountType)

        fun actionGlobalNavFragmentSection(
            pageId: String = "0",
            isStaticPage: Boolean = true
        ): NavDirections =
            NavGraphDirections.actionGlobalNavFragmentSection(pageId, isStaticPage)

        /**
         * Takes the same two values as actionGlobalNavFragmentSection but calls the dynamic-page
         * variant of NavGraphDirections.
         */
        fun actionGlobalNavFragmentSectionDynamicPage(pageId: String = "0", isStaticPage: Boolean =
            true): NavDirections =
            NavGraphDirections.actionGlobalNavFragmentSectionDynamicPage(pageId, isStaticPage)

        /**
         * communicationTool is required and is forwarded as the same object reference.
         */
        fun goToInterstitialDialogFragment(communicationTool: CommunicationToolView):
                NavDirections =
            NavGraphDirections.goToInterstitialDialogFragment(communicationTool)

        /**
         * statusCode is nullable but has no default, so every caller must pass it, even if only as
         * null.
         */
        fun actionGlobalNewPlayer(statusCode: String?, isConcurrencyError: Boolean = false):
                NavDirections =
            NavGraphDirections.actionGlobalNewPlayer(statusCode, isConcurrencyError)
    }
}
