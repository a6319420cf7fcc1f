/*
 * Provides the navigation directions that can be taken from the email-or-number OTP screen. Each
 * public function in the companion returns a NavDirections object, which pairs an action id with a
 * Bundle of arguments. Two actions belong to this screen and are built by the private data classes
 * below. All the other functions forward their parameters unchanged to NavGraphDirections and copy
 * its defaults. The arguments Bundle is built when it is read, from the immutable properties of
 * the data class.
 */
package ar.com.valrorel.androidtv.login

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import ar.com.valrorel.androidtv.NavGraphDirections
import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.communicationTool.CommunicationToolView
import ar.com.valrorel.androidtv.core.features.auth.models.ErrorModelV2
import ar.com.valrorel.androidtv.core.features.content.models.ContentModel
import ar.com.valrorel.androidtv.profiles.TypeToastProfile
import java.io.Serializable

/**
 * The private constructor prevents instances, so callers use only the companion functions.
 */
class EmailOrNumberOtpFragmentDirections private constructor() {
  /**
   * Both values are required Strings, so this action always writes two non-null entries to the
   * Bundle.
   */
  private data class ActionNavFragmentEmailNumberOtpFragmentToOtpCodeFragment(
    public val emailOrNumberReceived: String,
    public val otpCredentials: String
  ) : NavDirections {
    /**
     * The navigation library uses this resource id to look up the action and its destination. The
     * Bundle below holds only the arguments.
     */
    public override val actionId: Int =
        R.id.action_nav_fragment_email_number_otp_fragment_to_otpCodeFragment

    /**
     * The getter builds a new Bundle each time it is read, so changing a returned Bundle does not
     * affect later reads.
     */
    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // The keys are literal strings. Renaming a property does not rename its key, so the key
        // and the name the receiving screen reads must be changed together.
        result.putString("emailOrNumberReceived", this.emailOrNumberReceived)
        result.putString("otpCredentials", this.otpCredentials)
        return result
      }
  }

  /**
   * Every parameter is nullable and defaults to null, so a caller may pass none of them.
   */
  private data class ActionNavFragmentEmailNumberOtpFragmentToNavFragmentPreLogin(
    public val typeLogin: String? = null,
    public val event: String? = null,
    public
    val error: ErrorModelV2? = null
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_nav_fragment_email_number_otp_fragment_to_nav_fragment_pre_login

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // Bundle.putString stores a null value under the key instead of leaving the key out, so
        // "typeLogin" and "event" are always present.
        result.putString("typeLogin", this.typeLogin)
        result.putString("event", this.event)
        // The branch is chosen at runtime from the declared type, not the value. Parcelable is
        // checked first, so a type that implements both Parcelable and Serializable is stored as
        // Parcelable. A type that implements neither leaves the "error" key out of the Bundle.
        if (Parcelable::class.java.isAssignableFrom(ErrorModelV2::class.java)) {
          // A null error casts to a null Parcelable, so calling with no error still writes "error"
          // with a null value.
          result.putParcelable("error", this.error as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ErrorModelV2::class.java)) {
          result.putSerializable("error", this.error as Serializable?)
        }
        // The Bundle holds two or three entries, depending on which branch for "error" ran.
        return result
      }
  }

  /**
   * The companion functions are declared to return NavDirections, so the private data classes
   * never appear in a caller's types.
   */
  public companion object {
    /**
     * Both arguments have no default, so every call must supply them.
     */
    public fun actionNavFragmentEmailNumberOtpFragmentToOtpCodeFragment(
      emailOrNumberReceived: String,
      otpCredentials: String
    ): NavDirections =
        ActionNavFragmentEmailNumberOtpFragmentToOtpCodeFragment(emailOrNumberReceived,
        otpCredentials)

    /**
     * These parameters and defaults match actionGlobalNavFragmentPreLogin, but the action id comes
     * from this screen rather than from the global graph.
     */
    public fun actionNavFragmentEmailNumberOtpFragmentToNavFragmentPreLogin(
      typeLogin: String? = null,
      event: String? = null,
      error: ErrorModelV2? = null
    ): NavDirections = ActionNavFragmentEmailNumberOtpFragmentToNavFragmentPreLogin(typeLogin,
        event, error)

    /**
     * ## Navigation Actions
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

    /**
     * Every parameter has a default: empty strings, zeros and false. A call with no arguments is
     * therefore valid.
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
     * The parameters and defaults are the same as actionGlobalDetailFragment, but this call goes
     * to a different global action.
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
     * showEditionButtons defaults to true and typeToast to TOAST_NONE, so a call with no arguments
     * keeps the edit buttons and shows no toast.
     */
    public fun actionGlobalNavFragmentProfiles(
      showEditionButtons: Boolean = true,
      deleteProfileError: Boolean = false,
      typeToast: TypeToastProfile = TypeToastProfile.TOAST_NONE
    ): NavDirections = NavGraphDirections.actionGlobalNavFragmentProfiles(showEditionButtons,
        deleteProfileError, typeToast)

    /**
     * The values are forwarded unchanged, so the rules for storing the nullable error are set by
     * NavGraphDirections and not by this class.
     */
    public fun actionGlobalNavFragmentPreLogin(
      typeLogin: String? = null,
      event: String? = null,
      error: ErrorModelV2? = null
    ): NavDirections = NavGraphDirections.actionGlobalNavFragmentPreLogin(typeLogin, event, error)

    /**
     * This action takes no arguments.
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

    public fun actionGlobalNewSearchFragment(searchPillText: String = ""): NavDirections =
        NavGraphDirections.actionGlobalNewSearchFragment(searchPillText)

    public fun actionGlobalRecordingsFragment(): NavDirections =
        NavGraphDirections.actionGlobalRecordingsFragment()

    /**
     * contentModel is the only required argument. channelNumber defaults to -1, and channelID
     * defaults to an empty string.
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
     * pageId is a String that defaults to "0". focusOnLoad defaults to true, while every other
     * flag defaults to false.
     */
    public fun actionGlobalNavFragmentHome(
      pageId: String = "0",
      menuSelected: Boolean = false,
      isPage: Boolean = false,
      focusOnLoad: Boolean = true,
      fromSubscriptions: Boolean = false
    ): NavDirections = NavGraphDirections.actionGlobalNavFragmentHome(pageId, menuSelected, isPage,
        focusOnLoad, fromSubscriptions)

    /**
     * The defaults are the same as actionGlobalNavFragmentHome, but the values go to the global
     * page action.
     */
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
     * showQrType defaults to 0 when the caller leaves it out.
     */
    public fun actionGlobalMessageWithQrFragment(showQrType: Int = 0): NavDirections =
        NavGraphDirections.actionGlobalMessageWithQrFragment(showQrType)

    public fun actionGlobalNewQrSubscriptionsFragment(): NavDirections =
        NavGraphDirections.actionGlobalNewQrSubscriptionsFragment()

    public fun actionGlobalTvGuideFragment(): NavDirections =
        NavGraphDirections.actionGlobalTvGuideFragment()

    /**
     * The defaults forwarded are accountId "0" and loggedAccountType "S".
     */
    public fun actionGlobalEditProfileFragment(accountId: String = "0", loggedAccountType: String =
        "S"): NavDirections = NavGraphDirections.actionGlobalEditProfileFragment(accountId,
        loggedAccountType)

    /**
     * isStaticPage defaults to true here and in the dynamic-page variant below. Only the action
     * called differs.
     */
    public fun actionGlobalNavFragmentSection(pageId: String = "0", isStaticPage: Boolean = true):
        NavDirections = NavGraphDirections.actionGlobalNavFragmentSection(pageId, isStaticPage)

    public fun actionGlobalNavFragmentSectionDynamicPage(pageId: String = "0", isStaticPage: Boolean =
        true): NavDirections = NavGraphDirections.actionGlobalNavFragmentSectionDynamicPage(pageId,
        isStaticPage)

    /**
     * The CommunicationToolView is passed through as the argument for the interstitial dialog. It
     * has no default.
     */
    public fun goToInterstitialDialogFragment(communicationTool: CommunicationToolView):
        NavDirections = NavGraphDirections.goToInterstitialDialogFragment(communicationTool)

    /**
     * statusCode is nullable but has no default, so callers must pass it explicitly, even as null.
     * isConcurrencyError defaults to false.
     */
    public fun actionGlobalNewPlayer(statusCode: String?, isConcurrencyError: Boolean = false):
        NavDirections = NavGraphDirections.actionGlobalNewPlayer(statusCode, isConcurrencyError)
  }
}
