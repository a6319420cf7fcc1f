/*
 * Turns each navigation action that leaves the OTP code screen into a NavDirections object, which
 * pairs an action id from R.id with a Bundle of arguments. Actions local to this screen are
 * private data classes that hold their arguments as fields and pack them into a Bundle when
 * `arguments` is read. Callers reach them only through the companion factory methods, which also
 * pass default values through. The global actions build nothing here: their factories forward
 * every argument to NavGraphDirections.
 */
package ar.com.valrorel.androidtv.login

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
 * The private constructor means no instance of the outer class is ever made, so the companion
 * object is its whole public surface.
 */
class OtpCodeFragmentDirections private constructor() {
  /**
   * As a data class, two directions with the same email or number compare equal and share a hash
   * code, because equality covers every constructor field.
   */
  private data class ActionOtpCodeFragmentToNavFragmentLoginOtpFragment2(
    val emailOrNumberReceived: String?
  ) : NavDirections {
    override val actionId: Int = R.id.action_otpCodeFragment_to_nav_fragment_login_otp_fragment2

    /**
     * The getter builds a new Bundle on every read, so changes to a returned Bundle never reach
     * later reads. A null emailOrNumberReceived is still stored under its key, as a null value.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The destination reads the value back by this same key string, so renaming the key or the
        // argument on only one side loses the value.
        result.putString("emailOrNumberReceived", this.emailOrNumberReceived)
        return result
      }
  }

  /**
   * The defaults here match those of the companion factory, so a call with no arguments gives
   * showEditionButtons true, deleteProfileError false and TOAST_NONE.
   */
  private data class ActionOtpCodeFragmentToNavFragmentProfiles(
    val showEditionButtons: Boolean = true,
    val deleteProfileError: Boolean = false,
    val typeToast: TypeToastProfile = TypeToastProfile.TOAST_NONE
  ) : NavDirections {
    override val actionId: Int = R.id.action_otpCodeFragment_to_nav_fragment_profiles

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("showEditionButtons", this.showEditionButtons)
        result.putBoolean("deleteProfileError", this.deleteProfileError)
        // The type is checked with reflection at runtime: Parcelable is tried first and
        // Serializable second. If TypeToastProfile is neither, typeToast is left out of the Bundle
        // without any error.
        if (Parcelable::class.java.isAssignableFrom(TypeToastProfile::class.java)) {
          // The cast cannot meet null here, because typeToast is a non-null field with a default
          // value.
          result.putParcelable("typeToast", this.typeToast as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TypeToastProfile::class.java)) {
          result.putSerializable("typeToast", this.typeToast as Serializable)
        }
        return result
      }
  }

  /**
   * Five fields become five Bundle entries. A call with no arguments gives pageId "0",
   * menuSelected false, isPage false, focusOnLoad true and fromSubscriptions false.
   */
  private data class ActionOtpCodeFragmentToNavFragmentHome(
    val pageId: String = "0",
    val menuSelected: Boolean = false,
    val isPage: Boolean = false,
    val focusOnLoad: Boolean = true,
    val fromSubscriptions: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_otpCodeFragment_to_nav_fragment_home

    /**
     * The keys are the same as the field names, and each value is written with put methods that
     * match its Kotlin type, String or Boolean.
     */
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
   * Unlike the home action, this one has only a page id and a static-page flag, and the flag
   * defaults to true.
   */
  private data class ActionOtpCodeFragmentToNavFragmentSection(
    val pageId: String = "0",
    val isStaticPage: Boolean = true
  ) : NavDirections {
    override val actionId: Int = R.id.action_otpCodeFragment_to_nav_fragment_section

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("pageId", this.pageId)
        result.putBoolean("isStaticPage", this.isStaticPage)
        return result
      }
  }

  /**
   * Every field is nullable and defaults to null, so this action can be built with no arguments at
   * all.
   */
  private data class ActionOtpCodeFragmentToNavFragmentPreLogin(
    val typeLogin: String? = null,
    val event: String? = null,
    val error: ErrorModelV2? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_otpCodeFragment_to_nav_fragment_pre_login

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("typeLogin", this.typeLogin)
        result.putString("event", this.event)
        // The same reflective type check is used as for typeToast, but here `error` may itself be
        // null.
        if (Parcelable::class.java.isAssignableFrom(ErrorModelV2::class.java)) {
          // Casting to the nullable Parcelable? lets a null error through, so the Bundle stores a
          // null value under "error" and the cast does not throw.
          result.putParcelable("error", this.error as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ErrorModelV2::class.java)) {
          result.putSerializable("error", this.error as Serializable?)
        }
        return result
      }
  }

  companion object {
    /**
     * This factory takes no defaults, so every caller must pass emailOrNumberReceived explicitly,
     * even when the value is null.
     */
    public fun actionOtpCodeFragmentToNavFragmentLoginOtpFragment2(emailOrNumberReceived: String?):
        NavDirections = ActionOtpCodeFragmentToNavFragmentLoginOtpFragment2(emailOrNumberReceived)

    /**
     * Each local factory repeats the defaults of its data class. A change to a default has to be
     * made in both places, or callers and the data class will disagree.
     */
    public fun actionOtpCodeFragmentToNavFragmentProfiles(
      showEditionButtons: Boolean = true,
      deleteProfileError: Boolean = false,
      typeToast: TypeToastProfile = TypeToastProfile.TOAST_NONE
    ): NavDirections = ActionOtpCodeFragmentToNavFragmentProfiles(showEditionButtons,
        deleteProfileError, typeToast)

    public fun actionOtpCodeFragmentToNavFragmentHome(
      pageId: String = "0",
      menuSelected: Boolean = false,
      isPage: Boolean = false,
      focusOnLoad: Boolean = true,
      fromSubscriptions: Boolean = false
    ): NavDirections = ActionOtpCodeFragmentToNavFragmentHome(pageId, menuSelected, isPage,
        focusOnLoad, fromSubscriptions)

    public fun actionOtpCodeFragmentToNavFragmentSection(pageId: String = "0", isStaticPage: Boolean
        = true): NavDirections = ActionOtpCodeFragmentToNavFragmentSection(pageId, isStaticPage)

    public fun actionOtpCodeFragmentToNavFragmentPreLogin(
      typeLogin: String? = null,
      event: String? = null,
      error: ErrorModelV2? = null
    ): NavDirections = ActionOtpCodeFragmentToNavFragmentPreLogin(typeLogin, event, error)

    /**
     * This action has no arguments, so ActionOnlyNavDirections is used with only the action id,
     * and its argument Bundle is empty.
     */
    public fun actionOtpCodeFragmentToNavFragmentFlowIdSelect(): NavDirections =
        ActionOnlyNavDirections(R.id.action_otpCodeFragment_to_nav_fragment_flowIdSelect)

    /**
     * From here on, each factory hands its arguments unchanged, and in the same order, to the
     * NavGraphDirections method of the same name. Only id and type are required, and
     * startDelayMillis defaults to zero.
     */
    public fun actionGlobalDetailFragment(
      id: String,
      type: String,
      uri: String = "",
      isContinueWatchingSection: Boolean = false,
      isRecording: Boolean = false,
      schudeledRecordingNvdrID: String = "",
      startDelayMillis: Long = 0L
    ): NavDirections = NavGraphDirections.actionGlobalDetailFragment(id, type, uri,
        isContinueWatchingSection, isRecording, schudeledRecordingNvdrID, startDelayMillis)

    public fun actionGlobalGridOfPosters(
      filters: String = "",
      uri: String = "",
      menuSelected: Boolean = false,
      title: String = "",
      stripeId: Int = 0,
      stripeIdSdk: Int = 0,
      stripeIdStr: String = "",
      pageId: String = ""
    ): NavDirections = NavGraphDirections.actionGlobalGridOfPosters(filters, uri, menuSelected, title,
        stripeId, stripeIdSdk, stripeIdStr, pageId)

    public fun actionGlobalNavFragmentDetail(
      id: String,
      type: String,
      uri: String = "",
      isContinueWatchingSection: Boolean = false,
      isRecording: Boolean = false,
      schudeledRecordingNvdrID: String = "",
      startDelayMillis: Long = 0L
    ): NavDirections = NavGraphDirections.actionGlobalNavFragmentDetail(id, type, uri,
        isContinueWatchingSection, isRecording, schudeledRecordingNvdrID, startDelayMillis)

    public fun actionGlobalNavFragmentMoreInfoToDetail(
      id: String,
      type: String,
      uri: String = "",
      isContinueWatchingSection: Boolean = false,
      isRecording: Boolean = false,
      schudeledRecordingNvdrID: String = "",
      startDelayMillis: Long = 0L
    ): NavDirections = NavGraphDirections.actionGlobalNavFragmentMoreInfoToDetail(id, type, uri,
        isContinueWatchingSection, isRecording, schudeledRecordingNvdrID, startDelayMillis)

    /**
     * This method has the same parameters as actionOtpCodeFragmentToNavFragmentProfiles, but it
     * goes through the graph-wide action rather than this screen's own action id.
     */
    public fun actionGlobalNavFragmentProfiles(
      showEditionButtons: Boolean = true,
      deleteProfileError: Boolean = false,
      typeToast: TypeToastProfile = TypeToastProfile.TOAST_NONE
    ): NavDirections = NavGraphDirections.actionGlobalNavFragmentProfiles(showEditionButtons,
        deleteProfileError, typeToast)

    public fun actionGlobalNavFragmentPreLogin(
      typeLogin: String? = null,
      event: String? = null,
      error: ErrorModelV2? = null
    ): NavDirections = NavGraphDirections.actionGlobalNavFragmentPreLogin(typeLogin, event, error)

    /**
     * The global actions without arguments, such as the splash action, forward the call with
     * nothing to pass.
     */
    public fun actionGlobalNavFragmentSplash(): NavDirections =
        NavGraphDirections.actionGlobalNavFragmentSplash()

    public fun actionGlobalNavFragmentLoginToProfile(
      showEditionButtons: Boolean = true,
      deleteProfileError: Boolean = false,
      typeToast: TypeToastProfile = TypeToastProfile.TOAST_NONE
    ): NavDirections = NavGraphDirections.actionGlobalNavFragmentLoginToProfile(showEditionButtons,
        deleteProfileError, typeToast)

    public fun actionGlobalSearchFragment(search: String? = null, focusOnFilter: Boolean = false):
        NavDirections = NavGraphDirections.actionGlobalSearchFragment(search, focusOnFilter)

    public fun actionGlobalNewSearchFragment(searchPillText: String? = ""): NavDirections =
        NavGraphDirections.actionGlobalNewSearchFragment(searchPillText)

    public fun actionGlobalRecordingsFragment(): NavDirections =
        NavGraphDirections.actionGlobalRecordingsFragment()

    /**
     * contentModel is the only parameter without a default. channelNumber defaults to -1, and
     * channelID defaults to the empty string.
     */
    public fun actionGlobalPlayer(
      contentModel: ContentModel,
      startWithBookmark: Boolean = false,
      getDeepLinkOnly: Boolean = false,
      startWithLastChannel: Boolean = false,
      channelID: String = "",
      channelNumber: Long = -1L
    ): NavDirections = NavGraphDirections.actionGlobalPlayer(contentModel, startWithBookmark,
        getDeepLinkOnly, startWithLastChannel, channelID, channelNumber)

    /**
     * The defaults match those of the local home action, so a caller can change between the two
     * without changing what is passed.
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
     * showQrType is passed as a plain Int and defaults to 0. This class does not check its range.
     */
    public fun actionGlobalMessageWithQrFragment(showQrType: Int = 0): NavDirections =
        NavGraphDirections.actionGlobalMessageWithQrFragment(showQrType)

    public fun actionGlobalNewQrSubscriptionsFragment(): NavDirections =
        NavGraphDirections.actionGlobalNewQrSubscriptionsFragment()

    public fun actionGlobalTvGuideFragment(): NavDirections =
        NavGraphDirections.actionGlobalTvGuideFragment()

    /**
     * accountId defaults to "0", and loggedAccountType defaults to "S". Both are passed on as
     * strings without any check.
     */
    public fun actionGlobalEditProfileFragment(accountId: String = "0", loggedAccountType: String =
        "S"): NavDirections = NavGraphDirections.actionGlobalEditProfileFragment(accountId,
        loggedAccountType)

    public fun actionGlobalNavFragmentSection(pageId: String = "0", isStaticPage: Boolean = true):
        NavDirections = NavGraphDirections.actionGlobalNavFragmentSection(pageId, isStaticPage)

    /**
     * Same parameters and defaults as actionGlobalNavFragmentSection, but delegated to the
     * dynamic-page action in NavGraphDirections.
     */
    public fun actionGlobalNavFragmentSectionDynamicPage(pageId: String = "0", isStaticPage: Boolean
        = true): NavDirections =
        NavGraphDirections.actionGlobalNavFragmentSectionDynamicPage(pageId, isStaticPage)

    /**
     * communicationTool has no default, so every call must supply a CommunicationToolView.
     */
    public fun goToInterstitialDialogFragment(communicationTool: CommunicationToolView): NavDirections
        = NavGraphDirections.goToInterstitialDialogFragment(communicationTool)

    /**
     * statusCode is nullable but has no default, so callers must pass it, even when the value is
     * null. isConcurrencyError defaults to false.
     */
    public fun actionGlobalNewPlayer(statusCode: String?, isConcurrencyError: Boolean = false):
        NavDirections = NavGraphDirections.actionGlobalNewPlayer(statusCode, isConcurrencyError)
  }
}
