/*
 * Builds the NavDirections objects used to leave the pre-login screen, all through factory
 * functions on the companion object. Local actions either wrap their arguments in a private data
 * class or return an ActionOnlyNavDirections with only an action id. A wrapping class pairs a
 * fixed actionId with an arguments getter that copies its fields into a Bundle under fixed string
 * keys. Graph-wide actions hand their parameters straight to NavGraphDirections in the same order.
 * Factory defaults repeat the data class defaults, so leaving an argument out gives the same
 * Bundle through either path.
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
 * The private constructor means this class is never instantiated; only its companion functions are
 * meant to be called.
 */
class PreLoginFragmentDirections private constructor() {
  /**
   * Being a data class, two instances built from equal values are equal and share a hash code,
   * which the arguments Bundle alone would not give.
   */
  private data class ActionNavFragmentPreLoginToNavFragmentProfiles(
    public val showEditionButtons: Boolean = true,
    public val deleteProfileError: Boolean = false,
    public val typeToast: TypeToastProfile = TypeToastProfile.TOAST_NONE
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_nav_fragment_pre_login_to_nav_fragment_profiles

    /**
     * A new Bundle is built on every read, so changes a caller makes to the returned Bundle never
     * reach this object or later reads.
     */
    public override val arguments: Bundle get() {
      val result = Bundle()
      result.putBoolean("showEditionButtons", this.showEditionButtons)
      result.putBoolean("deleteProfileError", this.deleteProfileError)
      // The type check runs at run time, and Parcelable is tried first, so a type implementing
      // both interfaces is stored as a Parcelable. If TypeToastProfile implemented neither, the
      // "typeToast" key would be left out of the Bundle entirely.
      if (Parcelable::class.java.isAssignableFrom(TypeToastProfile::class.java)) {
        // The cast cannot fail, because the class was checked for Parcelable on the line above.
        result.putParcelable("typeToast", this.typeToast as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(TypeToastProfile::class.java)) {
        result.putSerializable("typeToast", this.typeToast as Serializable)
      }
      return result
    }
  }

  /**
   * Carries five values; pageId defaults to the string "0" rather than an empty string, and
   * focusOnLoad is the only flag that defaults to true.
   */
  private data class ActionNavFragmentPreLoginToNavFragmentHome(
    public val pageId: String = "0",
    public val menuSelected: Boolean = false,
    public val isPage: Boolean = false,
    public val focusOnLoad: Boolean = true,
    public val fromSubscriptions: Boolean = false
  ) : NavDirections {
    public override val actionId: Int = R.id.action_nav_fragment_pre_login_to_nav_fragment_home

    public override val arguments: Bundle get() {
      val result = Bundle()
      // pageId is non-null, so putString always stores a real string under "pageId".
      result.putString("pageId", this.pageId)
      result.putBoolean("menuSelected", this.menuSelected)
      result.putBoolean("isPage", this.isPage)
      result.putBoolean("focusOnLoad", this.focusOnLoad)
      result.putBoolean("fromSubscriptions", this.fromSubscriptions)
      return result
    }
  }

  /**
   * Only a page id and a static-page flag are carried, and the flag defaults to true.
   */
  private data class ActionNavFragmentPreLoginToNavFragmentSection(
    public val pageId: String = "0",
    public val isStaticPage: Boolean = true
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_nav_fragment_pre_login_to_nav_fragment_section

    public override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("pageId", this.pageId)
      result.putBoolean("isStaticPage", this.isStaticPage)
      return result
    }
  }

  /**
   * The single argument is nullable and has no default, so callers must pass it explicitly, even
   * when passing null.
   */
  private data class ActionNavFragmentPreLoginToNavFragmentLoginOtpFragment(
    public val emailOrNumberReceived: String?
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_nav_fragment_pre_login_to_nav_fragment_login_otp_fragment

    public override val arguments: Bundle get() {
      val result = Bundle()
      // When emailOrNumberReceived is null, putString still writes the key, with a null value, so
      // the key is present in the Bundle either way.
      result.putString("emailOrNumberReceived", this.emailOrNumberReceived)
      return result
    }
  }

  /**
   * Has the same argument layout as the two-QR action below; only actionId differs, and that
   * decides which destination is reached.
   */
  private data class ActionNavFragmentPreLoginToNavFragmentGenericErrorWithQr(
    public val messageType: Int = 0
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_nav_fragment_pre_login_to_nav_fragment_generic_error_with_qr

    public override val arguments: Bundle get() {
      val result = Bundle()
      // messageType is an Int stored with putInt; with the default it is 0.
      result.putInt("messageType", this.messageType)
      return result
    }
  }

  private data class ActionNavFragmentPreLoginToGenericErrorWithTwoQrFragment(
    public val messageType: Int = 0
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_nav_fragment_pre_login_to_genericErrorWithTwoQrFragment

    public override val arguments: Bundle get() {
      val result = Bundle()
      result.putInt("messageType", this.messageType)
      return result
    }
  }

  /**
   * Each factory returns the NavDirections interface, so the private classes above never reach
   * callers, and their names can change without touching call sites.
   */
  public companion object {
    /**
     * The defaults here repeat those of the data class. Calling with no arguments gives
     * showEditionButtons=true, deleteProfileError=false and typeToast=TOAST_NONE.
     */
    public fun actionNavFragmentPreLoginToNavFragmentProfiles(
      showEditionButtons: Boolean = true,
      deleteProfileError: Boolean = false,
      typeToast: TypeToastProfile = TypeToastProfile.TOAST_NONE
    ): NavDirections = ActionNavFragmentPreLoginToNavFragmentProfiles(showEditionButtons,
        deleteProfileError, typeToast)

    public fun actionNavFragmentPreLoginToNavFragmentHome(
      pageId: String = "0",
      menuSelected: Boolean = false,
      isPage: Boolean = false,
      focusOnLoad: Boolean = true,
      fromSubscriptions: Boolean = false
    ): NavDirections = ActionNavFragmentPreLoginToNavFragmentHome(pageId, menuSelected, isPage,
        focusOnLoad, fromSubscriptions)

    public fun actionNavFragmentPreLoginToNavFragmentSection(pageId: String = "0",
        isStaticPage: Boolean = true): NavDirections =
        ActionNavFragmentPreLoginToNavFragmentSection(pageId, isStaticPage)

    /**
     * ActionOnlyNavDirections carries no arguments, so this action passes nothing to the
     * easy-login destination.
     */
    public fun actionNavFragmentPreLoginToEasyLoginFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_nav_fragment_pre_login_to_easyLoginFragment)

    /**
     * There is no default here, unlike the other local factories, so a value or an explicit null
     * is required.
     */
    public fun actionNavFragmentPreLoginToNavFragmentLoginOtpFragment(emailOrNumberReceived: String?):
        NavDirections = ActionNavFragmentPreLoginToNavFragmentLoginOtpFragment(emailOrNumberReceived)

    public fun actionNavFragmentPreLoginToNavFragmentGenericErrorWithQr(messageType: Int = 0):
        NavDirections = ActionNavFragmentPreLoginToNavFragmentGenericErrorWithQr(messageType)

    public fun actionNavFragmentPreLoginToGenericErrorWithTwoQrFragment(messageType: Int = 0):
        NavDirections = ActionNavFragmentPreLoginToGenericErrorWithTwoQrFragment(messageType)

    /**
     * Like the easy-login action, only the action id is supplied.
     */
    public fun actionNavFragmentPreLoginToAccountNewActivationFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_nav_fragment_pre_login_to_AccountNewActivationFragment)

    /**
     * Global actions forward their parameters positionally to NavGraphDirections. Reordering or
     * retyping parameters here must keep that call in step, because values of the same type would
     * silently land in the wrong slot.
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

    /**
     * Three Int or String identifiers for the stripe are forwarded side by side; all default to 0
     * or an empty string.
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
     * Has the same parameters and forwarding as actionGlobalDetailFragment, but calls a different
     * NavGraphDirections function.
     */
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

    /**
     * Only id and type are required; the remaining five parameters fall back to empty strings,
     * false or 0L.
     */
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
     * Has the same parameters and defaults as the local profiles action, but goes through
     * NavGraphDirections instead of the private class.
     */
    public fun actionGlobalNavFragmentProfiles(
      showEditionButtons: Boolean = true,
      deleteProfileError: Boolean = false,
      typeToast: TypeToastProfile = TypeToastProfile.TOAST_NONE
    ): NavDirections = NavGraphDirections.actionGlobalNavFragmentProfiles(showEditionButtons,
        deleteProfileError, typeToast)

    /**
     * All three parameters default to null, so calling with no arguments forwards three nulls.
     */
    public fun actionGlobalNavFragmentPreLogin(typeLogin: String? = null, event: String? = null,
        error: ErrorModelV2? = null): NavDirections =
        NavGraphDirections.actionGlobalNavFragmentPreLogin(typeLogin, event, error)

    public fun actionGlobalNavFragmentSplash(): NavDirections =
        NavGraphDirections.actionGlobalNavFragmentSplash()

    /**
     * Has the same argument set as actionGlobalNavFragmentProfiles, reaching a separately named
     * global action.
     */
    public fun actionGlobalNavFragmentLoginToProfile(
      showEditionButtons: Boolean = true,
      deleteProfileError: Boolean = false,
      typeToast: TypeToastProfile = TypeToastProfile.TOAST_NONE
    ): NavDirections = NavGraphDirections.actionGlobalNavFragmentLoginToProfile(showEditionButtons,
        deleteProfileError, typeToast)

    /**
     * search may be null, and focusOnFilter defaults to false.
     */
    public fun actionGlobalSearchFragment(search: String? = null, focusOnFilter: Boolean = false):
        NavDirections = NavGraphDirections.actionGlobalSearchFragment(search, focusOnFilter)

    public fun actionGlobalNewSearchFragment(searchPillText: String = ""): NavDirections =
        NavGraphDirections.actionGlobalNewSearchFragment(searchPillText)

    public fun actionGlobalRecordingsFragment(): NavDirections =
        NavGraphDirections.actionGlobalRecordingsFragment()

    /**
     * contentModel is the only required argument. channelNumber defaults to -1L, while channelID
     * defaults to an empty string.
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
     * Has the same parameters and defaults as the local home action, so either route gets the same
     * values when arguments are omitted.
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
     * Mirrors actionGlobalNavFragmentHome parameter for parameter, but forwards to a different
     * global action.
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
     * showQrType is an Int defaulting to 0 and is forwarded unchanged.
     */
    public fun actionGlobalMessageWithQrFragment(showQrType: Int = 0): NavDirections =
        NavGraphDirections.actionGlobalMessageWithQrFragment(showQrType)

    public fun actionGlobalNewQrSubscriptionsFragment(): NavDirections =
        NavGraphDirections.actionGlobalNewQrSubscriptionsFragment()

    public fun actionGlobalTvGuideFragment(): NavDirections =
        NavGraphDirections.actionGlobalTvGuideFragment()

    /**
     * Omitted arguments forward accountId "0" and loggedAccountType "S".
     */
    public fun actionGlobalEditProfileFragment(accountId: String = "0", loggedAccountType: String =
        "S"): NavDirections = NavGraphDirections.actionGlobalEditProfileFragment(accountId,
        loggedAccountType)

    public fun actionGlobalNavFragmentSection(pageId: String = "0", isStaticPage: Boolean = true):
        NavDirections = NavGraphDirections.actionGlobalNavFragmentSection(pageId, isStaticPage)

    /**
     * Has the same defaults as actionGlobalNavFragmentSection, but targets the dynamic-page
     * action.
     */
    public fun actionGlobalNavFragmentSectionDynamicPage(pageId: String = "0", isStaticPage: Boolean
        = true): NavDirections = NavGraphDirections.actionGlobalNavFragmentSectionDynamicPage(pageId,
        isStaticPage)

    /**
     * The CommunicationToolView is required and has no default.
     */
    public fun goToInterstitialDialogFragment(communicationTool: CommunicationToolView):
        NavDirections = NavGraphDirections.goToInterstitialDialogFragment(communicationTool)

    /**
     * statusCode is nullable but has no default, so callers must pass a value or an explicit null;
     * isConcurrencyError defaults to false.
     */
    public fun actionGlobalNewPlayer(statusCode: String?, isConcurrencyError: Boolean = false):
        NavDirections = NavGraphDirections.actionGlobalNewPlayer(statusCode, isConcurrencyError)
  }
}
