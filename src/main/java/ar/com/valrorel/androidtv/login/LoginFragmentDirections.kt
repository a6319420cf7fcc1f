/*
 * Builds the navigation requests that leave the login screen, each one an action id paired with a
 * Bundle of arguments for a NavController to follow. Four private data classes hold the local
 * actions and copy their fields into a new Bundle each time `arguments` is read. The companion
 * exposes one factory per action: four return those private classes, and the rest pass their
 * parameters unchanged to NavGraphDirections for actions defined across the whole graph. The
 * private constructor leaves the companion functions as the only entry point, and the data classes
 * make two requests with equal fields compare equal.
 */
package ar.com.valrorel.androidtv.login

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import ar.com.valrorel.androidtv.NavGraphDirections
import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.core.features.auth.models.ErrorModelV2
import ar.com.valrorel.androidtv.core.features.content.models.ContentModel
import ar.com.valrorel.androidtv.profiles.TypeToastProfile
import java.io.Serializable

class LoginFragmentDirections private constructor() {
  /**
   * All three arguments are nullable and default to null, so a call with no arguments still
   * produces a complete request whose Bundle holds null under each key.
   */
  private data class ActionLoginFragmentToNavFragmentPreLogin(
    public val typeLogin: String? = null,
    public val event: String? = null,
    public val error: ErrorModelV2? = null
  ) : NavDirections {
    /**
     * NavController looks this action id up from the current destination, so it must belong to an
     * action the graph defines there.
     */
    public override val actionId: Int = R.id.action_loginFragment_to_nav_fragment_pre_login

    /**
     * The getter runs on every read and returns a fresh Bundle, so editing one returned Bundle
     * does not change later reads or the data-class fields.
     */
    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // putString accepts null, so "typeLogin" and "event" are always present as keys even when
        // their values are null.
        result.putString("typeLogin", this.typeLogin)
        result.putString("event", this.event)
        // The check is made on the declared class ErrorModelV2, not on the value, so a null error
        // still takes a branch and is stored as null under "error". If the class is neither
        // Parcelable nor Serializable, the "error" key is left out of the Bundle.
        if (Parcelable::class.java.isAssignableFrom(ErrorModelV2::class.java)) {
          result.putParcelable("error", this.error as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ErrorModelV2::class.java)) {
          result.putSerializable("error", this.error as Serializable?)
        }
        return result
      }
  }

  /**
   * Here pageId is an Int, while the graph-wide home and page actions below take pageId as a
   * String defaulting to "0".
   */
  private data class ActionNavFragmentLoginToNavFragmentHome(
    public val pageId: Int = 0,
    public val menuSelected: Boolean = false,
    public val isPage: Boolean = false,
    public val focusOnLoad: Boolean = true,
    public val fromSubscriptions: Boolean = false
  ) : NavDirections {
    public override val actionId: Int = R.id.action_nav_fragment_Login_to_nav_fragment_home

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // All five keys are written on every read, with the defaults filling any the caller omits,
        // so the Bundle never lacks one of them.
        result.putInt("pageId", this.pageId)
        result.putBoolean("menuSelected", this.menuSelected)
        result.putBoolean("isPage", this.isPage)
        result.putBoolean("focusOnLoad", this.focusOnLoad)
        result.putBoolean("fromSubscriptions", this.fromSubscriptions)
        return result
      }
  }

  /**
   * typeToast is non-null and defaults to TOAST_NONE, so the profiles screen always receives a
   * toast value.
   */
  private data class ActionNavFragmentLoginToNavFragmentProfiles(
    public val showEditionButtons: Boolean = true,
    public val deleteProfileError: Boolean = false,
    public val typeToast: TypeToastProfile = TypeToastProfile.TOAST_NONE
  ) : NavDirections {
    public override val actionId: Int = R.id.action_nav_fragment_Login_to_nav_fragment_profiles

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putBoolean("showEditionButtons", this.showEditionButtons)
        result.putBoolean("deleteProfileError", this.deleteProfileError)
        // The cast has no nullable marker because typeToast can never be null. If TypeToastProfile
        // matches neither interface, "typeToast" is missing from the Bundle while the two booleans
        // are still written.
        if (Parcelable::class.java.isAssignableFrom(TypeToastProfile::class.java)) {
          result.putParcelable("typeToast", this.typeToast as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TypeToastProfile::class.java)) {
          result.putSerializable("typeToast", this.typeToast as Serializable)
        }
        return result
      }
  }

  /**
   * isStaticPage defaults to true, so a caller that passes only pageId requests a static section.
   */
  private data class ActionNavFragmentLoginToNavFragmentSection(
    public val pageId: Int = 0,
    public val isStaticPage: Boolean = true
  ) : NavDirections {
    public override val actionId: Int = R.id.action_nav_fragment_Login_to_nav_fragment_section

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putInt("pageId", this.pageId)
        result.putBoolean("isStaticPage", this.isStaticPage)
        return result
      }
  }

  public companion object {
    /**
     * Calling this with deleteProfileError = true and nothing else yields a Bundle holding
     * showEditionButtons=true, deleteProfileError=true and typeToast=TOAST_NONE under the
     * login-to-profiles action id.
     */
    public fun actionNavFragmentLoginToNavFragmentProfiles(
      showEditionButtons: Boolean = true,
      deleteProfileError: Boolean = false,
      typeToast: TypeToastProfile = TypeToastProfile.TOAST_NONE
    ): NavDirections = ActionNavFragmentLoginToNavFragmentProfiles(showEditionButtons,
        deleteProfileError, typeToast)

    /**
     * Calling this with pageId = 5 yields pageId=5, menuSelected=false, isPage=false,
     * focusOnLoad=true and fromSubscriptions=false.
     */
    public fun actionNavFragmentLoginToNavFragmentHome(
      pageId: Int = 0,
      menuSelected: Boolean = false,
      isPage: Boolean = false,
      focusOnLoad: Boolean = true,
      fromSubscriptions: Boolean = false
    ): NavDirections = ActionNavFragmentLoginToNavFragmentHome(pageId, menuSelected, isPage,
        focusOnLoad, fromSubscriptions)

    /**
     * Passing only an error still writes null for "typeLogin" and "event".
     */
    public fun actionLoginFragmentToNavFragmentPreLogin(
      typeLogin: String? = null,
      event: String? = null,
      error: ErrorModelV2? = null
    ): NavDirections = ActionLoginFragmentToNavFragmentPreLogin(typeLogin, event, error)

    /**
     * Builds the local section request and keeps pageId as an Int, unlike
     * actionGlobalNavFragmentSection, which takes a String.
     */
    public fun actionNavFragmentLoginToNavFragmentSection(pageId: Int = 0, isStaticPage: Boolean =
        true): NavDirections = ActionNavFragmentLoginToNavFragmentSection(pageId, isStaticPage)

    /**
     * From here to the end, each function forwards its arguments in the same order to the matching
     * NavGraphDirections factory, so the defaults shown here are what callers of this class get.
     * For detail actions, id and type have no default and must be supplied.
     */
    public fun actionGlobalDetailFragment(
      id: String,
      type: String,
      uri: String = "",
      isContinueWatchingSection: Boolean = false,
      isRecording: Boolean = false,
      schudeledRecordingNvdrID: String = "",
      startDelayMillis: Long = 0
    ): NavDirections = NavGraphDirections.actionGlobalDetailFragment(id, type, uri,
        isContinueWatchingSection, isRecording, schudeledRecordingNvdrID, startDelayMillis)

    public fun actionGlobalGridOfPosters(
      filters: String = "",
      uri: String = "",
      menuSelected: Boolean = false,
      title: String = "",
      stripeId: Int = 0,
      stripeIdSdk: Int = 0
    ): NavDirections = NavGraphDirections.actionGlobalGridOfPosters(filters, uri, menuSelected,
        title, stripeId, stripeIdSdk)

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
     * This shares parameters and defaults with the local profiles action but resolves through the
     * graph-wide action, so the id returned differs from
     * actionNavFragmentLoginToNavFragmentProfiles.
     */
    public fun actionGlobalNavFragmentProfiles(
      showEditionButtons: Boolean = true,
      deleteProfileError: Boolean = false,
      typeToast: TypeToastProfile = TypeToastProfile.TOAST_NONE
    ): NavDirections = NavGraphDirections.actionGlobalNavFragmentProfiles(showEditionButtons,
        deleteProfileError, typeToast)

    public fun actionGlobalNavFragmentLogin(): NavDirections =
        NavGraphDirections.actionGlobalNavFragmentLogin()

    public fun actionGlobalNavFragmentPreLogin(
      typeLogin: String? = null,
      event: String? = null,
      error: ErrorModelV2? = null
    ): NavDirections = NavGraphDirections.actionGlobalNavFragmentPreLogin(typeLogin, event, error)

    public fun actionGlobalNavFragmentSplash(): NavDirections =
        NavGraphDirections.actionGlobalNavFragmentSplash()

    public fun actionGlobalNavFragmentLoginToProfile(
      showEditionButtons: Boolean = true,
      deleteProfileError: Boolean = false,
      typeToast: TypeToastProfile = TypeToastProfile.TOAST_NONE
    ): NavDirections = NavGraphDirections.actionGlobalNavFragmentLoginToProfile(showEditionButtons,
        deleteProfileError, typeToast)

    /**
     * search may be null, and focusOnFilter defaults to false when omitted.
     */
    public fun actionGlobalSearchFragment(search: String? = null, focusOnFilter: Boolean = false):
        NavDirections = NavGraphDirections.actionGlobalSearchFragment(search, focusOnFilter)

    public fun actionGlobalRecordingsFragment(): NavDirections =
        NavGraphDirections.actionGlobalRecordingsFragment()

    /**
     * contentModel is required. channelNumber defaults to -1 and channelID to an empty string when
     * the caller does not set them.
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
     * pageId is a String here, so a caller moving from the local home action must convert, for
     * example 5 to "5".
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

    public fun actionGlobalMessageWithQrFragment(showQrType: Int = 0): NavDirections =
        NavGraphDirections.actionGlobalMessageWithQrFragment(showQrType)

    public fun actionGlobalTvGuideFragment(): NavDirections =
        NavGraphDirections.actionGlobalTvGuideFragment()

    public fun actionGlobalNavFragmentSection(pageId: String = "0", isStaticPage: Boolean = true):
        NavDirections = NavGraphDirections.actionGlobalNavFragmentSection(pageId, isStaticPage)

    /**
     * Takes the same two parameters and defaults as actionGlobalNavFragmentSection but goes
     * through a different graph-wide action.
     */
    public fun actionGlobalNavFragmentSectionDynamicPage(pageId: String = "0", isStaticPage: Boolean =
        true): NavDirections = NavGraphDirections.actionGlobalNavFragmentSectionDynamicPage(pageId,
        isStaticPage)
  }
}
