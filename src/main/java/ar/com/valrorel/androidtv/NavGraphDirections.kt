/*
 * Builds the NavDirections objects for the app's global navigation actions. Each companion factory
 * takes typed arguments, fills in defaults for any that are left out, and returns an action that
 * pairs a fixed resource action ID with a Bundle. Actions that carry arguments are private data
 * classes whose arguments getter writes every field under a string key on each read, so the
 * destination finds a key for each field whether or not the caller set it. Actions with no
 * arguments use ActionOnlyNavDirections. Object arguments are stored as Parcelable or
 * Serializable, chosen by a runtime check of their declared class.
 */
package ar.com.valrorel.androidtv

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ar.com.valrorel.androidtv.communicationTool.CommunicationToolView
import ar.com.valrorel.androidtv.core.features.auth.models.ErrorModelV2
import ar.com.valrorel.androidtv.core.features.content.models.ContentModel
import ar.com.valrorel.androidtv.profiles.TypeToastProfile
import java.io.Serializable

/**
 * The private constructor leaves the companion factories as the only entry point, and the shown
 * code never creates an instance of the outer class.
 */
class NavGraphDirections private constructor() {
    /**
     * id and type have no default, so every caller must supply them, while the other five fall
     * back to an empty string, false or 0L. As a data class, two instances holding the same seven
     * values compare equal.
     */
    private data class ActionGlobalDetailFragment(
        val id: String,
        val type: String,
        val uri: String = "",
        val isContinueWatchingSection: Boolean = false,
        val isRecording: Boolean = false,
        val schudeledRecordingNvdrID: String = "",
        val startDelayMillis: Long = 0L
    ) : NavDirections {
        /**
         * Fixed per class, so every instance of this type resolves to the same action no matter
         * what its arguments are.
         */
        override val actionId: Int = R.id.action_global_detailFragment

        /**
         * A getter, not a stored value: each read builds a fresh Bundle from the fields, so
         * changes a caller makes to one returned Bundle do not carry into the next read.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("id", this.id)
                result.putString("type", this.type)
                // uri is written even when it holds the empty default, so the receiver sees an
                // empty string rather than a missing key.
                result.putString("uri", this.uri)
                result.putBoolean("isContinueWatchingSection", this.isContinueWatchingSection)
                result.putBoolean("isRecording", this.isRecording)
                result.putString("schudeledRecordingNvdrID", this.schudeledRecordingNvdrID)
                // Stored with putLong to match the Long field, so the receiver must read it as a
                // Long and not as an Int.
                result.putLong("startDelayMillis", this.startDelayMillis)
                return result
            }
    }

    /**
     * With no arguments, both keys are still sent, holding the strings "0" and "S".
     */
    private data class ActionGlobalEditProfileFragment(
        val accountId: String = "0",
        val loggedAccountType: String = "S"
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_editProfileFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("accountId", this.accountId)
                result.putString("loggedAccountType", this.loggedAccountType)
                return result
            }
    }

    /**
     * All eight fields have defaults, so a call with no arguments is valid and sends empty
     * strings, false and zeros. The stripe value travels three ways: stripeId and stripeIdSdk as
     * Int, and stripeIdStr as String, each under its own key.
     */
    private data class ActionGlobalGridOfPosters(
        val filters: String = "",
        val uri: String = "",
        val menuSelected: Boolean = false,
        val title: String = "",
        val stripeId: Int = 0,
        val stripeIdSdk: Int = 0,
        val stripeIdStr: String = "",
        val pageId: String = ""
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_gridOfPosters

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("filters", this.filters)
                result.putString("uri", this.uri)
                result.putBoolean("menuSelected", this.menuSelected)
                result.putString("title", this.title)
                // Both Int stripe values use putInt, and the string form sits under a separate
                // key, so the receiver has to read the key and type it expects.
                result.putInt("stripeId", this.stripeId)
                result.putInt("stripeIdSdk", this.stripeIdSdk)
                result.putString("stripeIdStr", this.stripeIdStr)
                result.putString("pageId", this.pageId)
                return result
            }
    }

    /**
     * Holds a single Int argument; with the default, the destination receives showQrType 0.
     */
    private data class ActionGlobalMessageWithQrFragment(
        val showQrType: Int = 0
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_message_with_qr_fragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("showQrType", this.showQrType)
                return result
            }
    }

    /**
     * Same seven fields, defaults and keys as ActionGlobalDetailFragment, bound to a different
     * action ID, so code that reads these keys works the same on either action's Bundle.
     */
    private data class ActionGlobalNavFragmentDetail(
        val id: String,
        val type: String,
        val uri: String = "",
        val isContinueWatchingSection: Boolean = false,
        val isRecording: Boolean = false,
        val schudeledRecordingNvdrID: String = "",
        val startDelayMillis: Long = 0L
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_nav_fragment_detail

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("id", this.id)
                result.putString("type", this.type)
                result.putString("uri", this.uri)
                result.putBoolean("isContinueWatchingSection", this.isContinueWatchingSection)
                result.putBoolean("isRecording", this.isRecording)
                result.putString("schudeledRecordingNvdrID", this.schudeledRecordingNvdrID)
                result.putLong("startDelayMillis", this.startDelayMillis)
                return result
            }
    }

    /**
     * pageId defaults to the string "0", and focusOnLoad is the only flag here that defaults to
     * true. A call with no arguments yields pageId "0", focusOnLoad true and the other three flags
     * false.
     */
    private data class ActionGlobalNavFragmentHome(
        val pageId: String = "0",
        val menuSelected: Boolean = false,
        val isPage: Boolean = false,
        val focusOnLoad: Boolean = true,
        val fromSubscriptions: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_nav_fragment_home

        override val arguments: Bundle
            get() {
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
     * Same fields and defaults as ActionGlobalNavFragmentProfiles, tied to the login-to-profile
     * action ID instead.
     */
    private data class ActionGlobalNavFragmentLoginToProfile(
        val showEditionButtons: Boolean = true,
        val deleteProfileError: Boolean = false,
        val typeToast: TypeToastProfile = TypeToastProfile.TOAST_NONE
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_nav_fragment_login_to_profile

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("showEditionButtons", this.showEditionButtons)
                result.putBoolean("deleteProfileError", this.deleteProfileError)
                // Chooses how to store typeToast by checking its declared class at run time:
                // Parcelable is used when the class implements it, otherwise Serializable. If
                // TypeToastProfile were neither, no branch runs, the Bundle gets no typeToast key,
                // and nothing is thrown.
                if (Parcelable::class.java.isAssignableFrom(TypeToastProfile::class.java)) {
                    result.putParcelable("typeToast", this.typeToast as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(TypeToastProfile::class.java)) {
                    // This cast holds because the branch is reached only after the class has been
                    // found to be Serializable.
                    result.putSerializable("typeToast", this.typeToast as Serializable)
                }
                return result
            }
    }

    /**
     * A third set of detail arguments, under the more-info action ID, with keys and defaults that
     * match ActionGlobalDetailFragment exactly.
     */
    private data class ActionGlobalNavFragmentMoreInfoToDetail(
        val id: String,
        val type: String,
        val uri: String = "",
        val isContinueWatchingSection: Boolean = false,
        val isRecording: Boolean = false,
        val schudeledRecordingNvdrID: String = "",
        val startDelayMillis: Long = 0L
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_nav_fragment_more_info_to_detail

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("id", this.id)
                result.putString("type", this.type)
                result.putString("uri", this.uri)
                result.putBoolean("isContinueWatchingSection", this.isContinueWatchingSection)
                result.putBoolean("isRecording", this.isRecording)
                result.putString("schudeledRecordingNvdrID", this.schudeledRecordingNvdrID)
                result.putLong("startDelayMillis", this.startDelayMillis)
                return result
            }
    }

    /**
     * Identical fields, defaults and keys to ActionGlobalNavFragmentHome, bound to the page action
     * instead.
     */
    private data class ActionGlobalNavFragmentPage(
        val pageId: String = "0",
        val menuSelected: Boolean = false,
        val isPage: Boolean = false,
        val focusOnLoad: Boolean = true,
        val fromSubscriptions: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_nav_fragment_page

        override val arguments: Bundle
            get() {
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
     * Every field is nullable with a null default, so a call with no arguments still produces
     * typeLogin and event keys, both mapped to null.
     */
    private data class ActionGlobalNavFragmentPreLogin(
        val typeLogin: String? = null,
        val event: String? = null,
        val error: ErrorModelV2? = null
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_nav_fragment_Pre_Login

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // putString accepts null, so a null typeLogin or event is stored as a key mapped
                // to null rather than being skipped.
                result.putString("typeLogin", this.typeLogin)
                result.putString("event", this.event)
                // The nullable casts let a null error through, and the chosen put method then
                // stores the key with a null value. If ErrorModelV2 is neither Parcelable nor
                // Serializable, neither branch runs and the Bundle has no error key.
                if (Parcelable::class.java.isAssignableFrom(ErrorModelV2::class.java)) {
                    result.putParcelable("error", this.error as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(ErrorModelV2::class.java)) {
                    result.putSerializable("error", this.error as Serializable?)
                }
                return result
            }
    }

    /**
     * By default the edition buttons flag is true, deleteProfileError is false and the toast type
     * is TOAST_NONE.
     */
    private data class ActionGlobalNavFragmentProfiles(
        val showEditionButtons: Boolean = true,
        val deleteProfileError: Boolean = false,
        val typeToast: TypeToastProfile = TypeToastProfile.TOAST_NONE
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_nav_fragment_profiles

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("showEditionButtons", this.showEditionButtons)
                result.putBoolean("deleteProfileError", this.deleteProfileError)
                // The same Parcelable-then-Serializable choice as in the login-to-profile action.
                // The non-null cast holds because typeToast is a non-null field.
                if (Parcelable::class.java.isAssignableFrom(TypeToastProfile::class.java)) {
                    result.putParcelable("typeToast", this.typeToast as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(TypeToastProfile::class.java)) {
                    result.putSerializable("typeToast", this.typeToast as Serializable)
                }
                return result
            }
    }

    /**
     * pageId defaults to "0", and callers who leave out isStaticPage send it as true.
     */
    private data class ActionGlobalNavFragmentSection(
        val pageId: String = "0",
        val isStaticPage: Boolean = true
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_nav_fragment_section

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("pageId", this.pageId)
                result.putBoolean("isStaticPage", this.isStaticPage)
                return result
            }
    }

    /**
     * Same two fields and defaults as ActionGlobalNavFragmentSection, so even on this action
     * isStaticPage is true unless the caller passes false.
     */
    private data class ActionGlobalNavFragmentSectionDynamicPage(
        val pageId: String = "0",
        val isStaticPage: Boolean = true
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_nav_fragment_section_dynamic_page

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("pageId", this.pageId)
                result.putBoolean("isStaticPage", this.isStaticPage)
                return result
            }
    }

    /**
     * statusCode is nullable but has no default, so callers must name it even when they have no
     * code to send, and in that case null is stored.
     */
    private data class ActionGlobalNewPlayer(
        val statusCode: String?,
        val isConcurrencyError: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_new_player

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("statusCode", this.statusCode)
                result.putBoolean("isConcurrencyError", this.isConcurrencyError)
                return result
            }
    }

    /**
     * The default is an empty string, not null, so a call with no arguments stores "". An explicit
     * null is still accepted and is stored as null.
     */
    private data class ActionGlobalNewSearchFragment(
        val searchPillText: String? = ""
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_new_searchFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("searchPillText", this.searchPillText)
                return result
            }
    }

    /**
     * contentModel is required and non-null. The other five values default to false, an empty
     * channelID and a channelNumber of -1L.
     */
    private data class ActionGlobalPlayer(
        val contentModel: ContentModel,
        val startWithBookmark: Boolean = false,
        val getDeepLinkOnly: Boolean = false,
        val startWithLastChannel: Boolean = false,
        val channelID: String = "",
        val channelNumber: Long = -1L
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_player

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Unlike the typeToast and error arguments, a ContentModel class that is neither
                // Parcelable nor Serializable makes this getter throw
                // UnsupportedOperationException. The failure therefore shows up when arguments is
                // read, not when the factory is called.
                if (Parcelable::class.java.isAssignableFrom(ContentModel::class.java)) {
                    result.putParcelable("contentModel", this.contentModel as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ContentModel::class.java)) {
                    result.putSerializable("contentModel", this.contentModel as Serializable)
                } else {
                    throw UnsupportedOperationException(ContentModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The flags and channel values are written only after contentModel, so if the type
                // check throws, no partly filled Bundle is returned.
                result.putBoolean("startWithBookmark", this.startWithBookmark)
                result.putBoolean("getDeepLinkOnly", this.getDeepLinkOnly)
                result.putBoolean("startWithLastChannel", this.startWithLastChannel)
                result.putString("channelID", this.channelID)
                // Stored as a Long; with the default, the destination reads -1L.
                result.putLong("channelNumber", this.channelNumber)
                return result
            }
    }

    /**
     * search defaults to null and focusOnFilter to false. A null search is stored as a key mapped
     * to null, which the receiver sees as different from an empty string.
     */
    private data class ActionGlobalSearchFragment(
        val search: String? = null,
        val focusOnFilter: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_searchFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("search", this.search)
                result.putBoolean("focusOnFilter", this.focusOnFilter)
                return result
            }
    }

    /**
     * Wraps a single required CommunicationToolView object for the interstitial dialog action.
     */
    private data class GoToInterstitialDialogFragment(
        val communicationTool: CommunicationToolView
    ) : NavDirections {
        override val actionId: Int = R.id.go_to_interstitialDialogFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Uses the same Parcelable-first check as the player action, and likewise throws
                // UnsupportedOperationException from the getter if the class supports neither
                // form.
                if (Parcelable::class.java.isAssignableFrom(CommunicationToolView::class.java)) {
                    result.putParcelable("communicationTool", this.communicationTool as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(CommunicationToolView::class.java)) {
                    result.putSerializable("communicationTool", this.communicationTool as Serializable)
                } else {
                    throw UnsupportedOperationException(CommunicationToolView::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Public factories, one per global action. Each returns the NavDirections interface, so
     * callers never see the private classes. The parameter defaults repeat the data class
     * defaults, so omitted arguments reach the Bundle with the same values whichever way they are
     * filled.
     */
    companion object {
        /**
         * id and type are required. For example, actionGlobalDetailFragment("42", "movie") yields
         * a Bundle with uri "", both flags false, schudeledRecordingNvdrID "" and startDelayMillis
         * 0L.
         */
        fun actionGlobalDetailFragment(
            id: String,
            type: String,
            uri: String = "",
            isContinueWatchingSection: Boolean = false,
            isRecording: Boolean = false,
            schudeledRecordingNvdrID: String = "",
            startDelayMillis: Long = 0L
        ): NavDirections = ActionGlobalDetailFragment(id, type, uri, isContinueWatchingSection, isRecording,
            schudeledRecordingNvdrID, startDelayMillis)

        /**
         * Arguments are passed by position, so if either this parameter list or the data class is
         * reordered, the other must be reordered to match, or values such as stripeId and
         * stripeIdSdk would swap without any error.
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
        ): NavDirections = ActionGlobalGridOfPosters(filters, uri, menuSelected, title, stripeId, stripeIdSdk,
            stripeIdStr, pageId)

        /**
         * Builds the nav_fragment_detail action; its arguments match actionGlobalDetailFragment
         * one for one.
         */
        fun actionGlobalNavFragmentDetail(
            id: String,
            type: String,
            uri: String = "",
            isContinueWatchingSection: Boolean = false,
            isRecording: Boolean = false,
            schudeledRecordingNvdrID: String = "",
            startDelayMillis: Long = 0L
        ): NavDirections = ActionGlobalNavFragmentDetail(id, type, uri, isContinueWatchingSection, isRecording,
            schudeledRecordingNvdrID, startDelayMillis)

        /**
         * Same required id and type and the same defaults, sent through the more-info-to-detail
         * action ID.
         */
        fun actionGlobalNavFragmentMoreInfoToDetail(
            id: String,
            type: String,
            uri: String = "",
            isContinueWatchingSection: Boolean = false,
            isRecording: Boolean = false,
            schudeledRecordingNvdrID: String = "",
            startDelayMillis: Long = 0L
        ): NavDirections = ActionGlobalNavFragmentMoreInfoToDetail(id, type, uri, isContinueWatchingSection,
            isRecording, schudeledRecordingNvdrID, startDelayMillis)

        /**
         * With no arguments this sends showEditionButtons true, deleteProfileError false and
         * typeToast TOAST_NONE.
         */
        fun actionGlobalNavFragmentProfiles(
            showEditionButtons: Boolean = true,
            deleteProfileError: Boolean = false,
            typeToast: TypeToastProfile = TypeToastProfile.TOAST_NONE
        ): NavDirections = ActionGlobalNavFragmentProfiles(showEditionButtons, deleteProfileError, typeToast)

        /**
         * All three arguments may be left out; the pre-login class shows how null values and the
         * error type are stored.
         */
        fun actionGlobalNavFragmentPreLogin(
            typeLogin: String? = null,
            event: String? = null,
            error: ErrorModelV2? = null
        ): NavDirections = ActionGlobalNavFragmentPreLogin(typeLogin, event, error)

        /**
         * Actions without arguments use ActionOnlyNavDirections, whose arguments Bundle holds no
         * keys.
         */
        fun actionGlobalNavFragmentSplash(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_nav_fragment_Splash)

        fun actionGlobalNavFragmentLogin(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_nav_fragment_Login)

        /**
         * Same defaults as actionGlobalNavFragmentProfiles, sent through the login-to-profile
         * action ID.
         */
        fun actionGlobalNavFragmentLoginToProfile(
            showEditionButtons: Boolean = true,
            deleteProfileError: Boolean = false,
            typeToast: TypeToastProfile = TypeToastProfile.TOAST_NONE
        ): NavDirections = ActionGlobalNavFragmentLoginToProfile(showEditionButtons, deleteProfileError, typeToast)

        fun actionGlobalSearchFragment(
            search: String? = null,
            focusOnFilter: Boolean = false
        ): NavDirections = ActionGlobalSearchFragment(search, focusOnFilter)

        /**
         * Leaving out searchPillText stores an empty string, while passing null stores null.
         */
        fun actionGlobalNewSearchFragment(searchPillText: String? = ""): NavDirections =
            ActionGlobalNewSearchFragment(searchPillText)

        fun actionGlobalRecordingsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_recordingsFragment)

        /**
         * Only contentModel is required. An unsupported ContentModel type is not caught here; it
         * throws later, when arguments is read.
         */
        fun actionGlobalPlayer(
            contentModel: ContentModel,
            startWithBookmark: Boolean = false,
            getDeepLinkOnly: Boolean = false,
            startWithLastChannel: Boolean = false,
            channelID: String = "",
            channelNumber: Long = -1L
        ): NavDirections = ActionGlobalPlayer(contentModel, startWithBookmark, getDeepLinkOnly,
            startWithLastChannel, channelID, channelNumber)

        /**
         * The home and page factories take the same five arguments with the same defaults; only
         * the action they return differs.
         */
        fun actionGlobalNavFragmentHome(
            pageId: String = "0",
            menuSelected: Boolean = false,
            isPage: Boolean = false,
            focusOnLoad: Boolean = true,
            fromSubscriptions: Boolean = false
        ): NavDirections = ActionGlobalNavFragmentHome(pageId, menuSelected, isPage, focusOnLoad, fromSubscriptions)

        fun actionGlobalNavFragmentPage(
            pageId: String = "0",
            menuSelected: Boolean = false,
            isPage: Boolean = false,
            focusOnLoad: Boolean = true,
            fromSubscriptions: Boolean = false
        ): NavDirections = ActionGlobalNavFragmentPage(pageId, menuSelected, isPage, focusOnLoad, fromSubscriptions)

        /**
         * The three subscription-related actions below carry no arguments and differ only by
         * action ID.
         */
        fun actionGlobalSubscriptionsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_subscriptionsFragment)

        fun actionGlobalSubscriptionsBundlesFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_subscriptions_bundles_Fragment)

        fun actionGlobalSalesOnTvSubscriptionsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_sales_on_tv_subscriptions_fragment)

        fun actionGlobalMessageWithQrFragment(showQrType: Int = 0): NavDirections =
            ActionGlobalMessageWithQrFragment(showQrType)

        fun actionGlobalNewQrSubscriptionsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_new_qr_subscriptions_fragment)

        fun actionGlobalTvGuideFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_tvGuideFragment)

        /**
         * With no arguments, accountId is "0" and loggedAccountType is "S".
         */
        fun actionGlobalEditProfileFragment(
            accountId: String = "0",
            loggedAccountType: String = "S"
        ): NavDirections = ActionGlobalEditProfileFragment(accountId, loggedAccountType)

        fun actionGlobalNavFragmentSection(
            pageId: String = "0",
            isStaticPage: Boolean = true
        ): NavDirections = ActionGlobalNavFragmentSection(pageId, isStaticPage)

        /**
         * isStaticPage is still true unless passed, even for the dynamic-page action.
         */
        fun actionGlobalNavFragmentSectionDynamicPage(
            pageId: String = "0",
            isStaticPage: Boolean = true
        ): NavDirections = ActionGlobalNavFragmentSectionDynamicPage(pageId, isStaticPage)

        /**
         * Like the player factory, this does not check the argument type itself; an unsupported
         * class fails only when arguments is read.
         */
        fun goToInterstitialDialogFragment(communicationTool: CommunicationToolView): NavDirections =
            GoToInterstitialDialogFragment(communicationTool)

        /**
         * statusCode has no default even though it may be null, so every call must name it;
         * isConcurrencyError defaults to false.
         */
        fun actionGlobalNewPlayer(statusCode: String?, isConcurrencyError: Boolean = false): NavDirections =
            ActionGlobalNewPlayer(statusCode, isConcurrencyError)
    }
}
