/*
 * Builds the navigation requests that leave the splash destination. Each factory returns a
 * NavDirections whose actionId names a navigation action resource and whose arguments Bundle
 * carries the caller's values under fixed string keys. The splash-specific actions are private
 * data classes that build a new Bundle every time arguments is read, so equal inputs give equal
 * directions. The global actions hold no logic of their own: each passes all of its arguments, in
 * the same order, to the function of the same name in NavGraphDirections. Nothing here keeps state
 * between calls.
 */
package ar.com.valrorel.androidtv.splash

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ar.com.valrorel.androidtv.NavGraphDirections
import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.communicationTool.CommunicationToolView
import ar.com.valrorel.androidtv.core.features.auth.models.ErrorModelV2
import ar.com.valrorel.androidtv.core.features.content.models.ContentModel
import ar.com.valrorel.androidtv.profiles.TypeToastProfile
import java.io.Serializable

/**
 * The private constructor means the class is never instantiated, so all access goes through the
 * companion object's functions.
 */
class SplashFragmentDirections private constructor() {
  /**
   * Carries three profile-screen arguments. Its defaults match the companion factory, so building
   * it with no arguments gives showEditionButtons true, deleteProfileError false and TOAST_NONE.
   */
  private data class ActionNavFragmentSplashToNavFragmentProfiles(
    public val showEditionButtons: Boolean = true,
    public val deleteProfileError: Boolean = false,
    public val typeToast: TypeToastProfile = TypeToastProfile.TOAST_NONE
  ) : NavDirections {
    /**
     * Fixed for each class and independent of the argument values; this resource id alone selects
     * the destination.
     */
    override public val actionId: Int = R.id.action_nav_fragment_splash_to_nav_fragment_profiles

    override public val arguments: Bundle
      get() {
        // A new Bundle is built on each access, so changes a caller makes to one returned Bundle
        // do not carry into the next read.
        val result = Bundle()
        result.putBoolean("showEditionButtons", this.showEditionButtons)
        result.putBoolean("deleteProfileError", this.deleteProfileError)
        // The storage method is chosen by checking the class at runtime. A Parcelable type is
        // written with putParcelable; otherwise a Serializable one is written with
        // putSerializable. If TypeToastProfile is neither, the "typeToast" key is left out of the
        // Bundle without any error.
        if (Parcelable::class.java.isAssignableFrom(TypeToastProfile::class.java)) {
          result.putParcelable("typeToast", this.typeToast as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TypeToastProfile::class.java)) {
          result.putSerializable("typeToast", this.typeToast as Serializable)
        }
        return result
      }
  }

  /**
   * Five home-screen arguments, all of them always written. pageId defaults to the string "0", not
   * to an empty string.
   */
  private data class ActionNavFragmentSplashToNavFragmentHome(
    public val pageId: String = "0",
    public val menuSelected: Boolean = false,
    public val isPage: Boolean = false,
    public val focusOnLoad: Boolean = true,
    public val fromSubscriptions: Boolean = false
  ) : NavDirections {
    override public val actionId: Int = R.id.action_nav_fragment_splash_to_nav_fragment_home

    override public val arguments: Bundle
      get() {
        val result = Bundle()
        // The keys are the literal property names. A reader of this Bundle must use exactly these
        // strings, and renaming a property without its key would break the lookup.
        result.putString("pageId", this.pageId)
        result.putBoolean("menuSelected", this.menuSelected)
        result.putBoolean("isPage", this.isPage)
        result.putBoolean("focusOnLoad", this.focusOnLoad)
        result.putBoolean("fromSubscriptions", this.fromSubscriptions)
        return result
      }
  }

  /**
   * Same pageId and isStaticPage shape as the section action below. Only actionId differs, so the
   * two send identical arguments to different destinations.
   */
  private data class ActionNavFragmentSplashToNavFragmentNewHome(
    public val pageId: String = "0",
    public val isStaticPage: Boolean = true
  ) : NavDirections {
    override public val actionId: Int = R.id.action_nav_fragment_splash_to_nav_fragment_new_home

    override public val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("pageId", this.pageId)
        result.putBoolean("isStaticPage", this.isStaticPage)
        return result
      }
  }

  private data class ActionNavFragmentSplashToNavFragmentSection(
    public val pageId: String = "0",
    public val isStaticPage: Boolean = true
  ) : NavDirections {
    override public val actionId: Int = R.id.action_nav_fragment_splash_to_nav_fragment_section

    override public val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("pageId", this.pageId)
        result.putBoolean("isStaticPage", this.isStaticPage)
        return result
      }
  }

  /**
   * nextNavigation is an Int passed through with default 0; this class does not interpret its
   * value.
   */
  private data class ActionNavFragmentSplashToNavFragmentLowRssi(
    public val nextNavigation: Int = 0
  ) : NavDirections {
    override public val actionId: Int = R.id.action_nav_fragment_splash_to_nav_fragment_low_rssi

    override public val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("nextNavigation", this.nextNavigation)
        return result
      }
  }

  /**
   * All three fields are nullable and default to null. With no arguments the Bundle still holds
   * the keys typeLogin and event mapped to null, plus error when ErrorModelV2 is Parcelable or
   * Serializable.
   */
  private data class ActionNavFragmentSplashToNavFragmentPreLogin(
    public val typeLogin: String? = null,
    public val event: String? = null,
    public val error: ErrorModelV2? = null
  ) : NavDirections {
    override public val actionId: Int = R.id.action_nav_fragment_splash_to_nav_fragment_pre_login

    override public val arguments: Bundle
      get() {
        val result = Bundle()
        // putString accepts null, so a null typeLogin or event is stored as a present key with a
        // null value rather than omitted.
        result.putString("typeLogin", this.typeLogin)
        result.putString("event", this.event)
        if (Parcelable::class.java.isAssignableFrom(ErrorModelV2::class.java)) {
          // The nullable cast lets a null error pass through as null instead of throwing.
          result.putParcelable("error", this.error as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ErrorModelV2::class.java)) {
          result.putSerializable("error", this.error as Serializable?)
        }
        return result
      }
  }

  /**
   * Public entry points. The seven functions before actionGlobalDetailFragment build
   * splash-specific actions, and every function after it delegates to NavGraphDirections.
   */
  companion object {
    public fun actionNavFragmentSplashToNavFragmentProfiles(showEditionButtons: Boolean = true,
        deleteProfileError: Boolean = false, typeToast: TypeToastProfile =
        TypeToastProfile.TOAST_NONE): NavDirections =
        ActionNavFragmentSplashToNavFragmentProfiles(showEditionButtons, deleteProfileError,
        typeToast)

    public fun actionNavFragmentSplashToNavFragmentHome(pageId: String = "0", menuSelected: Boolean =
        false, isPage: Boolean = false, focusOnLoad: Boolean = true, fromSubscriptions: Boolean =
        false): NavDirections = ActionNavFragmentSplashToNavFragmentHome(pageId, menuSelected,
        isPage, focusOnLoad, fromSubscriptions)

    public fun actionNavFragmentSplashToNavFragmentNewHome(pageId: String = "0", isStaticPage: Boolean
        = true): NavDirections = ActionNavFragmentSplashToNavFragmentNewHome(pageId, isStaticPage)

    /**
     * The self action carries no arguments, so ActionOnlyNavDirections with only the action id is
     * enough.
     */
    public fun actionNavFragmentSplashSelf(): NavDirections = ActionOnlyNavDirections(R.id.action_nav_fragment_splash_self)

    public fun actionNavFragmentSplashToNavFragmentSection(pageId: String = "0", isStaticPage:
        Boolean = true): NavDirections = ActionNavFragmentSplashToNavFragmentSection(pageId,
        isStaticPage)

    public fun actionNavFragmentSplashToNavFragmentLowRssi(nextNavigation: Int = 0): NavDirections =
        ActionNavFragmentSplashToNavFragmentLowRssi(nextNavigation)

    public fun actionNavFragmentSplashToNavFragmentPreLogin(typeLogin: String? = null, event: String?
        = null, error: ErrorModelV2? = null): NavDirections =
        ActionNavFragmentSplashToNavFragmentPreLogin(typeLogin, event, error)

    /**
     * Every argument is passed explicitly to NavGraphDirections. When a caller omits one, the
     * default declared here is the one used, not any default on the delegate, so changing a
     * default means changing it here. id and type have no default and must be supplied.
     */
    public fun actionGlobalDetailFragment(
      id: String,
      type: String,
      uri: String = "",
      isContinueWatchingSection: Boolean = false,
      isRecording: Boolean = false,
      schudeledRecordingNvdrID: String = "",
      startDelayMillis: Long = 0
    ): NavDirections =
        NavGraphDirections.actionGlobalDetailFragment(id, type, uri, isContinueWatchingSection,
        isRecording, schudeledRecordingNvdrID, startDelayMillis)

    /**
     * The three stripe identifiers (Int, Int, String) are forwarded independently. Their defaults
     * of 0 and "" are passed on as they are, with no selection between them here.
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
    ): NavDirections = NavGraphDirections.actionGlobalGridOfPosters(filters, uri, menuSelected,
        title, stripeId, stripeIdSdk, stripeIdStr, pageId)

    /**
     * Same parameters and defaults as actionGlobalDetailFragment, but it forwards to a different
     * NavGraphDirections function and so to a different global action.
     */
    public fun actionGlobalNavFragmentDetail(
      id: String,
      type: String,
      uri: String = "",
      isContinueWatchingSection: Boolean = false,
      isRecording: Boolean = false,
      schudeledRecordingNvdrID: String = "",
      startDelayMillis: Long = 0
    ): NavDirections = NavGraphDirections.actionGlobalNavFragmentDetail(id, type, uri,
        isContinueWatchingSection, isRecording, schudeledRecordingNvdrID, startDelayMillis)

    /**
     * Same parameter list again; only the delegate function differs, so the choice between these
     * three detail factories decides which action id is used.
     */
    public fun actionGlobalNavFragmentMoreInfoToDetail(
      id: String,
      type: String,
      uri: String = "",
      isContinueWatchingSection: Boolean = false,
      isRecording: Boolean = false,
      schudeledRecordingNvdrID: String = "",
      startDelayMillis: Long = 0
    ): NavDirections = NavGraphDirections.actionGlobalNavFragmentMoreInfoToDetail(id, type, uri,
        isContinueWatchingSection, isRecording, schudeledRecordingNvdrID, startDelayMillis)

    /**
     * Same parameters and defaults as the splash-specific profiles action at the top, but it
     * resolves through the global action in NavGraphDirections instead of the splash action id.
     */
    public fun actionGlobalNavFragmentProfiles(showEditionButtons: Boolean = true,
        deleteProfileError: Boolean = false, typeToast: TypeToastProfile =
        TypeToastProfile.TOAST_NONE): NavDirections =
        NavGraphDirections.actionGlobalNavFragmentProfiles(showEditionButtons, deleteProfileError,
        typeToast)

    public fun actionGlobalNavFragmentPreLogin(
      typeLogin: String? = null,
      event: String? = null,
      error: ErrorModelV2? = null
    ): NavDirections = NavGraphDirections.actionGlobalNavFragmentPreLogin(typeLogin, event, error)

    public fun actionGlobalNavFragmentSplash(): NavDirections =
        NavGraphDirections.actionGlobalNavFragmentSplash()

    /**
     * Shares the profiles parameter set and defaults with the two profile factories above; only
     * the delegate differs.
     */
    public fun actionGlobalNavFragmentLoginToProfile(showEditionButtons: Boolean = true,
        deleteProfileError: Boolean = false, typeToast: TypeToastProfile =
        TypeToastProfile.TOAST_NONE): NavDirections =
        NavGraphDirections.actionGlobalNavFragmentLoginToProfile(showEditionButtons,
        deleteProfileError, typeToast)

    /**
     * search defaults to null while focusOnFilter defaults to false; both are forwarded as they
     * are.
     */
    public fun actionGlobalSearchFragment(search: String? = null, focusOnFilter: Boolean = false):
        NavDirections = NavGraphDirections.actionGlobalSearchFragment(search, focusOnFilter)

    /**
     * Although nullable, searchPillText defaults to an empty string, so omitting it forwards ""
     * rather than null.
     */
    public fun actionGlobalNewSearchFragment(searchPillText: String? = ""): NavDirections =
        NavGraphDirections.actionGlobalNewSearchFragment(searchPillText)

    public fun actionGlobalRecordingsFragment(): NavDirections =
        NavGraphDirections.actionGlobalRecordingsFragment()

    /**
     * contentModel has no default and must be supplied. channelNumber defaults to -1 and channelID
     * to "", and both are forwarded as they are.
     */
    public fun actionGlobalPlayer(
      contentModel: ContentModel,
      startWithBookmark: Boolean = false,
      getDeepLinkOnly: Boolean = false,
      startWithLastChannel: Boolean = false,
      channelID: String = "",
      channelNumber: Long = -1
    ): NavDirections = NavGraphDirections.actionGlobalPlayer(contentModel, startWithBookmark,
        getDeepLinkOnly, startWithLastChannel, channelID, channelNumber)

    /**
     * Identical parameters and defaults to actionGlobalNavFragmentPage below; the two differ only
     * in the delegate they call.
     */
    public fun actionGlobalNavFragmentHome(
      pageId: String = "0",
      menuSelected: Boolean = false,
      isPage: Boolean = false,
      focusOnLoad: Boolean = true,
      fromSubscriptions: Boolean = false
    ): NavDirections = NavGraphDirections.actionGlobalNavFragmentHome(pageId, menuSelected, isPage,
        focusOnLoad, fromSubscriptions)

    public fun actionGlobalNavFragmentPage(
      pageId: String = "0",
      menuSelected: Boolean = false,
      isPage: Boolean = false,
      focusOnLoad: Boolean = true,
      fromSubscriptions: Boolean = false
    ): NavDirections = NavGraphDirections.actionGlobalNavFragmentPage(pageId, menuSelected, isPage,
        focusOnLoad, fromSubscriptions)

    public fun actionGlobalSubscriptionsFragment(): NavDirections =
        NavGraphDirections.actionGlobalSubscriptionsFragment()

    public fun actionGlobalSubscriptionsBundlesFragment(): NavDirections =
        NavGraphDirections.actionGlobalSubscriptionsBundlesFragment()

    public fun actionGlobalSalesOnTvSubscriptionsFragment(): NavDirections =
        NavGraphDirections.actionGlobalSalesOnTvSubscriptionsFragment()

    /**
     * showQrType is an Int defaulting to 0, forwarded without interpretation.
     */
    public fun actionGlobalMessageWithQrFragment(showQrType: Int = 0): NavDirections =
        NavGraphDirections.actionGlobalMessageWithQrFragment(showQrType)

    public fun actionGlobalNewQrSubscriptionsFragment(): NavDirections =
        NavGraphDirections.actionGlobalNewQrSubscriptionsFragment()

    public fun actionGlobalTvGuideFragment(): NavDirections =
        NavGraphDirections.actionGlobalTvGuideFragment()

    /**
     * accountId defaults to "0" and loggedAccountType to "S", both forwarded as plain strings.
     */
    public fun actionGlobalEditProfileFragment(accountId: String = "0", loggedAccountType: String =
        "S"): NavDirections = NavGraphDirections.actionGlobalEditProfileFragment(accountId,
        loggedAccountType)

    /**
     * Same pageId and isStaticPage defaults as the splash section action, routed through the
     * global action instead.
     */
    public fun actionGlobalNavFragmentSection(pageId: String = "0", isStaticPage: Boolean = true):
        NavDirections = NavGraphDirections.actionGlobalNavFragmentSection(pageId, isStaticPage)

    public fun actionGlobalNavFragmentSectionDynamicPage(pageId: String = "0", isStaticPage: Boolean
        = true): NavDirections = NavGraphDirections.actionGlobalNavFragmentSectionDynamicPage(pageId,
        isStaticPage)

    /**
     * Has no defaults, so a CommunicationToolView must always be supplied.
     */
    public fun goToInterstitialDialogFragment(communicationTool: CommunicationToolView):
        NavDirections = NavGraphDirections.goToInterstitialDialogFragment(communicationTool)

    /**
     * statusCode has no default despite being nullable, so callers must pass it explicitly, even
     * when it is null.
     */
    public fun actionGlobalNewPlayer(statusCode: String?, isConcurrencyError: Boolean = false):
        NavDirections = NavGraphDirections.actionGlobalNewPlayer(statusCode, isConcurrencyError)
  }
}
