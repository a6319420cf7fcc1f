/*
 * Builds the navigation actions that lead away from the low-RSSI screen. Each factory in the
 * companion object returns a NavDirections whose action id and argument Bundle a NavController can
 * navigate with. Four actions carry arguments; private data classes handle them by copying their
 * fields into a fresh Bundle under fixed keys. The tips action has no arguments and uses
 * ActionOnlyNavDirections. The actionGlobal and goTo factories add no logic and pass their
 * parameters, in the same order, to the matching NavGraphDirections function, so callers only ever
 * see the NavDirections interface.
 */
package ar.com.valrorel.androidtv.splash

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.communicationTool.CommunicationToolView
import ar.com.valrorel.androidtv.core.features.auth.models.ErrorModelV2
import ar.com.valrorel.androidtv.core.features.content.models.ContentModel
import ar.com.valrorel.androidtv.profiles.TypeToastProfile
import java.io.Serializable

/**
 * The private constructor keeps the class from being instantiated, so all use goes through the
 * companion object's functions.
 */
class LowRssiFragmentDirections private constructor() {
  /**
   * Action to the pre-login destination, where all three arguments are nullable and default to
   * null. Being a data class, two instances holding the same values compare equal and share a hash
   * code.
   */
  private data class ActionNavFragmentLowRssiToNavFragmentPreLogin(
    val typeLogin: String? = null,
    val event: String? = null,
    val error: ErrorModelV2? = null
  ) : NavDirections {
    /**
     * The navigator resolves this id against the actions of the current destination, so the action
     * must be declared where the low-RSSI destination lives.
     */
    override val actionId: Int = R.id.action_nav_fragment_low_rssi_to_nav_fragment_pre_login

    override val arguments: Bundle
      /**
       * The cast warning is suppressed because each cast below runs only after isAssignableFrom
       * has confirmed at runtime that ErrorModelV2 implements that interface.
       */
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        // A new Bundle is created on every read of arguments, so changing one returned Bundle does
        // not affect later reads.
        val result = Bundle()
        // Keys must match the argument names the receiving destination reads, and renaming one
        // here breaks that lookup. A null typeLogin or event is stored as a null entry under its
        // key rather than left out.
        result.putString("typeLogin", this.typeLogin)
        result.putString("event", this.event)
        // Parcelable is tested first, so a type implementing both interfaces goes through
        // putParcelable. A null error is cast to Parcelable? and stored as null. If ErrorModelV2
        // implements neither interface, no "error" key is written at all.
        if (Parcelable::class.java.isAssignableFrom(ErrorModelV2::class.java)) {
          result.putParcelable("error", this.error as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ErrorModelV2::class.java)) {
          result.putSerializable("error", this.error as Serializable?)
        }
        return result
      }
  }

  /**
   * Action to the profiles destination. With the defaults, its Bundle holds showEditionButtons
   * true, deleteProfileError false and typeToast TOAST_NONE.
   */
  private data class ActionNavFragmentLowRssiToNavFragmentProfiles(
    val showEditionButtons: Boolean = true,
    val deleteProfileError: Boolean = false,
    val typeToast: TypeToastProfile = TypeToastProfile.TOAST_NONE
  ) : NavDirections {
    override val actionId: Int = R.id.action_nav_fragment_low_rssi_to_nav_fragment_profiles

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        result.putBoolean("showEditionButtons", this.showEditionButtons)
        result.putBoolean("deleteProfileError", this.deleteProfileError)
        // typeToast can never be null, so these casts use non-null types. As with the error
        // argument, the Parcelable branch wins over the Serializable one, and if neither matches
        // the "typeToast" key is omitted.
        if (Parcelable::class.java.isAssignableFrom(TypeToastProfile::class.java)) {
          result.putParcelable("typeToast", this.typeToast as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TypeToastProfile::class.java)) {
          result.putSerializable("typeToast", this.typeToast as Serializable)
        }
        return result
      }
  }

  /**
   * Action to the section destination. It has only String and Boolean arguments, so no type test
   * is needed. With no arguments it stores pageId "0" and isStaticPage true.
   */
  private data class ActionNavFragmentLowRssiToNavFragmentSection(
    val pageId: String = "0",
    val isStaticPage: Boolean = true
  ) : NavDirections {
    override val actionId: Int = R.id.action_nav_fragment_low_rssi_to_nav_fragment_section

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        result.putString("pageId", this.pageId)
        result.putBoolean("isStaticPage", this.isStaticPage)
        return result
      }
  }

  /**
   * Action to the home destination. For example, passing pageId "5" alone yields pageId "5",
   * menuSelected false, isPage false, focusOnLoad true and fromSubscriptions false.
   */
  private data class ActionNavFragmentLowRssiToNavFragmentHome(
    val pageId: String = "0",
    val menuSelected: Boolean = false,
    val isPage: Boolean = false,
    val focusOnLoad: Boolean = true,
    val fromSubscriptions: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_nav_fragment_low_rssi_to_nav_fragment_home

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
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
   * Every factory returns the NavDirections interface, which keeps the private classes hidden. The
   * defaults here mirror those of the data classes, so leaving out an argument gives the same
   * Bundle either way.
   */
  companion object {
    public fun actionNavFragmentLowRssiToNavFragmentPreLogin(
      typeLogin: String? = null,
      event: String? = null,
      error: ErrorModelV2? = null
    ): NavDirections =
        ActionNavFragmentLowRssiToNavFragmentPreLogin(typeLogin, event, error)

    public fun actionNavFragmentLowRssiToNavFragmentProfiles(
      showEditionButtons: Boolean = true,
      deleteProfileError: Boolean = false,
      typeToast: TypeToastProfile = TypeToastProfile.TOAST_NONE
    ): NavDirections = ActionNavFragmentLowRssiToNavFragmentProfiles(showEditionButtons,
        deleteProfileError, typeToast)

    public fun actionNavFragmentLowRssiToNavFragmentSection(`pageId`: String = "0", `isStaticPage`:
        Boolean = true): NavDirections = ActionNavFragmentLowRssiToNavFragmentSection(pageId,
        isStaticPage)

    public fun actionNavFragmentLowRssiToNavFragmentHome(
      `pageId`: String = "0",
      `menuSelected`: Boolean = false,
      `isPage`: Boolean = false,
      `focusOnLoad`: Boolean = true,
      `fromSubscriptions`: Boolean = false
    ): NavDirections = ActionNavFragmentLowRssiToNavFragmentHome(pageId, menuSelected, isPage,
        focusOnLoad, fromSubscriptions)

    /**
     * The tips action carries no arguments, so ActionOnlyNavDirections supplies just the action id
     * with an empty arguments Bundle.
     */
    public fun actionNavFragmentLowRssiToNavFragmentTipsLowRssiFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_nav_fragment_low_rssi_to_nav_fragment_tips_Low_Rssi_Fragment)

    /**
     * From here on each function forwards its arguments unchanged to NavGraphDirections. id and
     * type have no default, so the caller must always supply them.
     */
    public fun actionGlobalDetailFragment(
      id: String,
      type: String,
      uri: String = "",
      isContinueWatchingSection: Boolean = false,
      isRecording: Boolean = false,
      schudeledRecordingNvdrID: String = "",
      startDelayMillis: Long = 0L
    ): NavDirections = ar.com.valrorel.androidtv.NavGraphDirections.actionGlobalDetailFragment(id,
        type, uri, isContinueWatchingSection, isRecording, schudeledRecordingNvdrID, startDelayMillis)

    /**
     * All eight parameters have defaults, so calling with none forwards empty strings, false and
     * zeros.
     */
    public fun actionGlobalGridOfPosters(
      filters: String = "",
      uri: String = "",
      menuSelected: Boolean = false,
      title: String = "",
      stripeId: Int = 0,
      stripeIdSdk: Int = 0,
      stripeIdStr: String = "",
      pageId: String = ""
    ): NavDirections = ar.com.valrorel.androidtv.NavGraphDirections.actionGlobalGridOfPosters(filters,
        uri, menuSelected, title, stripeId, stripeIdSdk, stripeIdStr, pageId)

    public fun actionGlobalNavFragmentDetail(
      id: String,
      type: String,
      uri: String = "",
      isContinueWatchingSection: Boolean = false,
      isRecording: Boolean = false,
      schudeledRecordingNvdrID: String = "",
      startDelayMillis: Long = 0L
    ): NavDirections = ar.com.valrorel.androidtv.NavGraphDirections.actionGlobalNavFragmentDetail(id,
        type, uri, isContinueWatchingSection, isRecording, schudeledRecordingNvdrID, startDelayMillis)

    public fun actionGlobalNavFragmentMoreInfoToDetail(
      id: String,
      type: String,
      uri: String = "",
      isContinueWatchingSection: Boolean = false,
      isRecording: Boolean = false,
      schudeledRecordingNvdrID: String = "",
      startDelayMillis: Long = 0L
    ): NavDirections =
        ar.com.valrorel.androidtv.NavGraphDirections.actionGlobalNavFragmentMoreInfoToDetail(id, type,
        uri, isContinueWatchingSection, isRecording, schudeledRecordingNvdrID, startDelayMillis)

    /**
     * Takes the same parameters and defaults as the local profiles action. It forwards to the
     * global action in NavGraphDirections instead of building
     * ActionNavFragmentLowRssiToNavFragmentProfiles.
     */
    public fun actionGlobalNavFragmentProfiles(
      showEditionButtons: Boolean = true,
      deleteProfileError: Boolean = false,
      typeToast: TypeToastProfile = TypeToastProfile.TOAST_NONE
    ): NavDirections = ar.com.valrorel.androidtv.NavGraphDirections.actionGlobalNavFragmentProfiles(
        showEditionButtons, deleteProfileError, typeToast)

    public fun actionGlobalNavFragmentPreLogin(
      typeLogin: String? = null,
      event: String? = null,
      error: ErrorModelV2? = null
    ): NavDirections =
        ar.com.valrorel.androidtv.NavGraphDirections.actionGlobalNavFragmentPreLogin(typeLogin, event,
        error)

    public fun actionGlobalNavFragmentSplash(): NavDirections =
        ar.com.valrorel.androidtv.NavGraphDirections.actionGlobalNavFragmentSplash()

    /**
     * Has the same signature and defaults as actionGlobalNavFragmentProfiles but forwards to a
     * different global action.
     */
    public fun actionGlobalNavFragmentLoginToProfile(
      showEditionButtons: Boolean = true,
      deleteProfileError: Boolean = false,
      typeToast: TypeToastProfile = TypeToastProfile.TOAST_NONE
    ): NavDirections =
        ar.com.valrorel.androidtv.NavGraphDirections.actionGlobalNavFragmentLoginToProfile(showEditionButtons,
        deleteProfileError, typeToast)

    /**
     * search may be null and is passed through as is. focusOnFilter defaults to false.
     */
    public fun actionGlobalSearchFragment(search: String? = null, focusOnFilter: Boolean = false):
        NavDirections = ar.com.valrorel.androidtv.NavGraphDirections.actionGlobalSearchFragment(search,
        focusOnFilter)

    public fun actionGlobalNewSearchFragment(searchPillText: String = ""): NavDirections =
        ar.com.valrorel.androidtv.NavGraphDirections.actionGlobalNewSearchFragment(searchPillText)

    public fun actionGlobalRecordingsFragment(): NavDirections =
        ar.com.valrorel.androidtv.NavGraphDirections.actionGlobalRecordingsFragment()

    /**
     * contentModel is required. The flags default to false, channelID to an empty string and
     * channelNumber to -1L before everything is forwarded.
     */
    public fun actionGlobalPlayer(
      contentModel: ContentModel,
      startWithBookmark: Boolean = false,
      getDeepLinkOnly: Boolean = false,
      startWithLastChannel: Boolean = false,
      channelID: String = "",
      channelNumber: Long = -1L
    ): NavDirections = ar.com.valrorel.androidtv.NavGraphDirections.actionGlobalPlayer(contentModel,
        startWithBookmark, getDeepLinkOnly, startWithLastChannel, channelID, channelNumber)

    /**
     * Home and page below share the local home action's five parameters and defaults, but each
     * forwards to its own global action.
     */
    public fun actionGlobalNavFragmentHome(
      pageId: String = "0",
      menuSelected: Boolean = false,
      isPage: Boolean = false,
      focusOnLoad: Boolean = true,
      fromSubscriptions: Boolean = false
    ): NavDirections = ar.com.valrorel.androidtv.NavGraphDirections.actionGlobalNavFragmentHome(pageId,
        menuSelected, isPage, focusOnLoad, fromSubscriptions)

    public fun actionGlobalNavFragmentPage(
      pageId: String = "0",
      menuSelected: Boolean = false,
      isPage: Boolean = false,
      focusOnLoad: Boolean = true,
      fromSubscriptions: Boolean = false
    ): NavDirections = ar.com.valrorel.androidtv.NavGraphDirections.actionGlobalNavFragmentPage(pageId,
        menuSelected, isPage, focusOnLoad, fromSubscriptions)

    public fun actionGlobalSubscriptionsFragment(): NavDirections =
        ar.com.valrorel.androidtv.NavGraphDirections.actionGlobalSubscriptionsFragment()

    public fun actionGlobalSubscriptionsBundlesFragment(): NavDirections =
        ar.com.valrorel.androidtv.NavGraphDirections.actionGlobalSubscriptionsBundlesFragment()

    public fun actionGlobalSalesOnTvSubscriptionsFragment(): NavDirections =
        ar.com.valrorel.androidtv.NavGraphDirections.actionGlobalSalesOnTvSubscriptionsFragment()

    /**
     * showQrType defaults to 0 and is forwarded as given.
     */
    public fun actionGlobalMessageWithQrFragment(showQrType: Int = 0): NavDirections =
        ar.com.valrorel.androidtv.NavGraphDirections.actionGlobalMessageWithQrFragment(showQrType)

    public fun actionGlobalNewQrSubscriptionsFragment(): NavDirections =
        ar.com.valrorel.androidtv.NavGraphDirections.actionGlobalNewQrSubscriptionsFragment()

    public fun actionGlobalTvGuideFragment(): NavDirections =
        ar.com.valrorel.androidtv.NavGraphDirections.actionGlobalTvGuideFragment()

    /**
     * accountId defaults to "0" and loggedAccountType to "S", and both are passed through
     * untouched.
     */
    public fun actionGlobalEditProfileFragment(`accountId`: String = "0", `loggedAccountType`:
        String = "S"): NavDirections =
        ar.com.valrorel.androidtv.NavGraphDirections.actionGlobalEditProfileFragment(accountId,
        loggedAccountType)

    /**
     * Section and dynamic-page section share the local section action's parameters and defaults,
     * but each forwards to its own global action.
     */
    public fun actionGlobalNavFragmentSection(`pageId`: String = "0", `isStaticPage`: Boolean =
        true): NavDirections =
        ar.com.valrorel.androidtv.NavGraphDirections.actionGlobalNavFragmentSection(pageId, isStaticPage)

    public fun actionGlobalNavFragmentSectionDynamicPage(`pageId`: String = "0", `isStaticPage`:
        Boolean = true): NavDirections =
        ar.com.valrorel.androidtv.NavGraphDirections.actionGlobalNavFragmentSectionDynamicPage(pageId,
        isStaticPage)

    /**
     * communicationTool has no default, so every caller must provide a CommunicationToolView.
     */
    public fun goToInterstitialDialogFragment(communicationTool: CommunicationToolView):
        NavDirections =
        ar.com.valrorel.androidtv.NavGraphDirections.goToInterstitialDialogFragment(communicationTool)

    /**
     * statusCode is nullable but has no default, so callers must pass it explicitly, even when the
     * value is null.
     */
    public fun actionGlobalNewPlayer(statusCode: String?, isConcurrencyError: Boolean = false):
        NavDirections =
        ar.com.valrorel.androidtv.NavGraphDirections.actionGlobalNewPlayer(statusCode,
        isConcurrencyError)
  }
}
