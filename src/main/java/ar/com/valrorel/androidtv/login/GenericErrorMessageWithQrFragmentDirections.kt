/*
 * Builds the navigation requests used to leave the generic error screen that shows a QR code. Two
 * local actions, to pre-login and to OTP login, are private data classes that pair a fixed action
 * id with a Bundle of their fields. Every other function in the companion passes its arguments
 * unchanged to NavGraphDirections for the app-wide actions. A caller gets a NavDirections from the
 * companion and hands it to a NavController, which reads actionId and arguments when navigating.
 */
package ar.com.valrorel.androidtv.login

import android.annotation.SuppressLint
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
 * The private constructor means this class is never created; it only holds the companion functions
 * and the action types they return.
 */
class GenericErrorMessageWithQrFragmentDirections private constructor() {
  /**
   * Being a data class, two instances with the same typeLogin, event and error compare equal and
   * share a hash code.
   */
  private data class ActionNavFragmentGenericErrorWithQrToNavFragmentPreLogin(
    public val typeLogin: String? = null,
    public val event: String? = null,
    public val error: ErrorModelV2? = null,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_nav_fragment_generic_error_with_qr_to_nav_fragment_pre_login

    /**
     * This getter has no backing field, so each read builds a new Bundle from the current field
     * values.
     */
    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        // putString with a null value still writes the key. A receiver therefore sees "typeLogin"
        // and "event" present but holding null when they were left at their defaults.
        result.putString("typeLogin", this.typeLogin)
        result.putString("event", this.event)
        // The type is checked at runtime to pick how "error" is stored, and Parcelable is tried
        // first, so a model that implements both interfaces is stored as Parcelable. If
        // ErrorModelV2 implements neither, no "error" key is written and the value is dropped
        // without any error.
        if (Parcelable::class.java.isAssignableFrom(ErrorModelV2::class.java)) {
          // The cast is to a nullable type, so a null error is stored as null under "error" and
          // does not throw.
          result.putParcelable("error", this.error as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ErrorModelV2::class.java)) {
          result.putSerializable("error", this.error as Serializable?)
        }
        return result
      }
  }

  /**
   * Unlike the pre-login action, this field has no default value. Every caller must pass it, even
   * though it may be null.
   */
  private data class ActionNavFragmentGenericErrorWithQrToNavFragmentLoginOtpFragment(
    public val emailOrNumberReceived: String?,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_nav_fragment_generic_error_with_qr_to_nav_fragment_login_otp_fragment

    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        // The key "emailOrNumberReceived" must match the argument name the destination reads. If
        // they differ, the destination reads a missing value.
        result.putString("emailOrNumberReceived", this.emailOrNumberReceived)
        return result
      }
  }

  public companion object {
    /**
     * All three arguments default to null, so calling this with no arguments gives a Bundle in
     * which every key is present and holds null.
     */
    public fun actionNavFragmentGenericErrorWithQrToNavFragmentPreLogin(
      typeLogin: String? = null,
      event: String? = null,
      error: ErrorModelV2? = null,
    ): NavDirections =
        ActionNavFragmentGenericErrorWithQrToNavFragmentPreLogin(typeLogin, event, error)

    /**
     * The argument is nullable but must be passed, matching the required field of the action it
     * builds.
     */
    public fun
        actionNavFragmentGenericErrorWithQrToNavFragmentLoginOtpFragment(emailOrNumberReceived: String?):
        NavDirections =
        ActionNavFragmentGenericErrorWithQrToNavFragmentLoginOtpFragment(emailOrNumberReceived)

    /**
     * The defaults declared here are the ones that take effect. Every argument is passed
     * explicitly to NavGraphDirections, so any defaults declared there are not used on this path.
     */
    public fun actionGlobalDetailFragment(
      id: String,
      type: String,
      uri: String = "",
      isContinueWatchingSection: Boolean = false,
      isRecording: Boolean = false,
      schudeledRecordingNvdrID: String = "",
      startDelayMillis: Long = 0L,
    ): NavDirections = NavGraphDirections.actionGlobalDetailFragment(id, type, uri,
        isContinueWatchingSection, isRecording, schudeledRecordingNvdrID, startDelayMillis
        )

    public fun actionGlobalGridOfPosters(
      filters: String = "",
      uri: String = "",
      menuSelected: Boolean = false,
      title: String = "",
      stripeId: Int = 0,
      stripeIdSdk: Int = 0,
      stripeIdStr: String = "",
      pageId: String = "",
    ): NavDirections = NavGraphDirections.actionGlobalGridOfPosters(filters, uri, menuSelected,
        title, stripeId, stripeIdSdk, stripeIdStr, pageId)

    public fun actionGlobalNavFragmentDetail(
      id: String,
      type: String,
      uri: String = "",
      isContinueWatchingSection: Boolean = false,
      isRecording: Boolean = false,
      schudeledRecordingNvdrID: String = "",
      startDelayMillis: Long = 0L,
    ): NavDirections = NavGraphDirections.actionGlobalNavFragmentDetail(id, type, uri,
        isContinueWatchingSection, isRecording, schudeledRecordingNvdrID, startDelayMillis)

    public fun actionGlobalNavFragmentMoreInfoToDetail(
      id: String,
      type: String,
      uri: String = "",
      isContinueWatchingSection: Boolean = false,
      isRecording: Boolean = false,
      schudeledRecordingNvdrID: String = "",
      startDelayMillis: Long = 0L,
    ): NavDirections = NavGraphDirections.actionGlobalNavFragmentMoreInfoToDetail(id, type, uri,
        isContinueWatchingSection, isRecording, schudeledRecordingNvdrID, startDelayMillis)

    /**
     * showEditionButtons defaults to true and typeToast to TOAST_NONE, so a plain call opens
     * profiles with edit buttons and no toast.
     */
    public fun actionGlobalNavFragmentProfiles(
      showEditionButtons: Boolean = true,
      deleteProfileError: Boolean = false,
      typeToast: TypeToastProfile = TypeToastProfile.TOAST_NONE,
    ): NavDirections =
        NavGraphDirections.actionGlobalNavFragmentProfiles(showEditionButtons, deleteProfileError,
        typeToast)

    /**
     * This takes the same arguments as the local pre-login action but routes through the global
     * action id instead of
     * R.id.action_nav_fragment_generic_error_with_qr_to_nav_fragment_pre_login.
     */
    public fun actionGlobalNavFragmentPreLogin(
      typeLogin: String? = null,
      event: String? = null,
      error: ErrorModelV2? = null,
    ): NavDirections = NavGraphDirections.actionGlobalNavFragmentPreLogin(typeLogin, event, error)

    public fun actionGlobalNavFragmentSplash(): NavDirections =
        NavGraphDirections.actionGlobalNavFragmentSplash()

    public fun actionGlobalNavFragmentLoginToProfile(
      showEditionButtons: Boolean = true,
      deleteProfileError: Boolean = false,
      typeToast: TypeToastProfile = TypeToastProfile.TOAST_NONE,
    ): NavDirections =
        NavGraphDirections.actionGlobalNavFragmentLoginToProfile(showEditionButtons,
        deleteProfileError, typeToast)

    public fun actionGlobalSearchFragment(search: String? = null, focusOnFilter: Boolean = false):
        NavDirections = NavGraphDirections.actionGlobalSearchFragment(search, focusOnFilter)

    public fun actionGlobalNewSearchFragment(searchPillText: String = ""): NavDirections =
        NavGraphDirections.actionGlobalNewSearchFragment(searchPillText)

    public fun actionGlobalRecordingsFragment(): NavDirections =
        NavGraphDirections.actionGlobalRecordingsFragment()

    /**
     * contentModel has no default and is required. channelNumber defaults to -1L, while channelID
     * defaults to an empty string.
     */
    public fun actionGlobalPlayer(
      contentModel: ContentModel,
      startWithBookmark: Boolean = false,
      getDeepLinkOnly: Boolean = false,
      startWithLastChannel: Boolean = false,
      channelID: String = "",
      channelNumber: Long = -1L,
    ): NavDirections = NavGraphDirections.actionGlobalPlayer(contentModel, startWithBookmark,
        getDeepLinkOnly, startWithLastChannel, channelID, channelNumber)

    /**
     * pageId is a String whose default is the text "0", not a number. The same holds for the page
     * and section actions below.
     */
    public fun actionGlobalNavFragmentHome(
      pageId: String = "0",
      menuSelected: Boolean = false,
      isPage: Boolean = false,
      focusOnLoad: Boolean = true,
      fromSubscriptions: Boolean = false,
    ): NavDirections = NavGraphDirections.actionGlobalNavFragmentHome(pageId, menuSelected, isPage,
        focusOnLoad, fromSubscriptions)

    public fun actionGlobalNavFragmentPage(
      pageId: String = "0",
      menuSelected: Boolean = false,
      isPage: Boolean = false,
      focusOnLoad: Boolean = true,
      fromSubscriptions: Boolean = false,
    ): NavDirections = NavGraphDirections.actionGlobalNavFragmentPage(pageId, menuSelected, isPage,
        focusOnLoad, fromSubscriptions)

    public fun actionGlobalSubscriptionsFragment(): NavDirections =
        NavGraphDirections.actionGlobalSubscriptionsFragment()

    public fun actionGlobalSubscriptionsBundlesFragment(): NavDirections =
        NavGraphDirections.actionGlobalSubscriptionsBundlesFragment()

    public fun actionGlobalSalesOnTvSubscriptionsFragment(): NavDirections =
        NavGraphDirections.actionGlobalSalesOnTvSubscriptionsFragment()

    public fun actionGlobalMessageWithQrFragment(showQrType: Int = 0): NavDirections =
        NavGraphDirections.actionGlobalMessageWithQrFragment(showQrType)

    public fun actionGlobalNewQrSubscriptionsFragment(): NavDirections =
        NavGraphDirections.actionGlobalNewQrSubscriptionsFragment()

    public fun actionGlobalTvGuideFragment(): NavDirections =
        NavGraphDirections.actionGlobalTvGuideFragment()

    /**
     * Both arguments are strings with fixed defaults that are passed through as they are.
     */
    public fun actionGlobalEditProfileFragment(accountId: String = "0", loggedAccountType: String =
        "S"): NavDirections = NavGraphDirections.actionGlobalEditProfileFragment(accountId,
        loggedAccountType)

    public fun actionGlobalNavFragmentSection(pageId: String = "0", isStaticPage: Boolean = true):
        NavDirections = NavGraphDirections.actionGlobalNavFragmentSection(pageId, isStaticPage)

    public fun actionGlobalNavFragmentSectionDynamicPage(pageId: String = "0", isStaticPage: Boolean
        = true): NavDirections =
        NavGraphDirections.actionGlobalNavFragmentSectionDynamicPage(pageId, isStaticPage)

    /**
     * communicationTool is required and is handed on as given.
     */
    public fun goToInterstitialDialogFragment(communicationTool: CommunicationToolView):
        NavDirections = NavGraphDirections.goToInterstitialDialogFragment(communicationTool)

    /**
     * statusCode has no default and must be passed, though it may be null. isConcurrencyError
     * defaults to false.
     */
    public fun actionGlobalNewPlayer(statusCode: String?, isConcurrencyError: Boolean = false):
        NavDirections = NavGraphDirections.actionGlobalNewPlayer(statusCode, isConcurrencyError)
  }
}
