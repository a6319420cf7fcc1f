/*
 * Builds the NavDirections used to leave the easy-login QR screen, either toward the pre-login
 * screen, the code-expiration screen or any global destination of the navigation graph. The two
 * private data classes hold the pre-login arguments and turn them into a Bundle each time their
 * arguments property is read. The companion factory functions are the only way in, and they return
 * these classes, an argument-less ActionOnlyNavDirections, or whatever NavGraphDirections returns
 * for the shared global actions. No state is shared; every call yields an independent value.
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
 * The private constructor means the class is never instantiated; callers use only the companion
 * functions.
 */
class EasyLoginQRFragmentDirections private constructor() {
  /**
   * Carries the three optional pre-login arguments for the action that starts from the navigation
   * fragment id; being a data class, two instances with equal arguments compare equal.
   */
  private data class ActionNavFragmentEasyLoginQrToFragmentPreLogin(
    public val typeLogin: String? = null,
    public val event: String? = null,
    public val error: ErrorModelV2? = null
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_nav_fragment_easy_login_qr_to_fragment_pre_login

    /**
     * Computed on every read rather than stored, so each access returns a new Bundle built from
     * the current fields.
     */
    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // Null strings are still written, so the keys "typeLogin" and "event" are always present
        // in the Bundle, possibly holding null.
        result.putString("typeLogin", this.typeLogin)
        result.putString("event", this.event)
        // The branch tests the ErrorModelV2 class itself, not the error instance, so the same
        // branch is taken whether error is null or not; a null error is stored as a null value
        // under "error".
        if (Parcelable::class.java.isAssignableFrom(ErrorModelV2::class.java)) {
          result.putParcelable("error", this.error as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ErrorModelV2::class.java)) {
          result.putSerializable("error", this.error as Serializable?)
        }
        return result
      }
  }

  /**
   * Same arguments and Bundle layout as the class above, but tied to a different action id, so the
   * two factories lead through different graph actions to the pre-login destination.
   */
  private data class ActionEasyLoginQrFragmentToNavFragmentPreLogin(
    public val typeLogin: String? = null,
    public val event: String? = null,
    public val error: ErrorModelV2? = null
  ) : NavDirections {
    public override val actionId: Int = R.id.action_easyLoginQrFragment_to_nav_fragment_pre_login

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putString("typeLogin", this.typeLogin)
        result.putString("event", this.event)
        if (Parcelable::class.java.isAssignableFrom(ErrorModelV2::class.java)) {
          result.putParcelable("error", this.error as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ErrorModelV2::class.java)) {
          result.putSerializable("error", this.error as Serializable?)
        }
        return result
      }
  }

  /**
   * Every public entry point lives here; the pre-login factories default all three arguments to
   * null, so calling them with no arguments produces a Bundle with three null entries.
   */
  public companion object {
    public fun actionNavFragmentEasyLoginQrToFragmentPreLogin(
      typeLogin: String? = null,
      event: String? = null,
      error: ErrorModelV2? = null
    ): NavDirections = ActionNavFragmentEasyLoginQrToFragmentPreLogin(typeLogin, event, error)

    public
        /**
         * This action takes no arguments, so ActionOnlyNavDirections is enough and its Bundle is
         * empty.
         */
        fun actionNavFragmentEasyLoginFragmentToEasyLoginCodeExpirationFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_nav_fragment_easy_login_fragment_to_easyLoginCodeExpirationFragment)

    public fun actionEasyLoginQrFragmentToNavFragmentPreLogin(
      typeLogin: String? = null,
      event: String? = null,
      error: ErrorModelV2? = null
    ): NavDirections = ActionEasyLoginQrFragmentToNavFragmentPreLogin(typeLogin, event, error)

    /**
     * The global factories below only forward their parameters to NavGraphDirections, keeping the
     * same defaults, so changing a default here does not change the one in NavGraphDirections.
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
     * With no arguments, this forwards empty strings, false and zero ids.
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
     * The profile screen defaults to showing edition buttons, no deletion error and TOAST_NONE.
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
     * contentModel has no default and must always be supplied; channelNumber falls back to -1L and
     * channelID to an empty string when not given.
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
     * Home and page navigation share the same parameter list and defaults: pageId "0", focusOnLoad
     * true and the other flags false.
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

    public fun actionGlobalMessageWithQrFragment(showQrType: Int = 0): NavDirections =
        NavGraphDirections.actionGlobalMessageWithQrFragment(showQrType)

    public fun actionGlobalNewQrSubscriptionsFragment(): NavDirections =
        NavGraphDirections.actionGlobalNewQrSubscriptionsFragment()

    public fun actionGlobalTvGuideFragment(): NavDirections =
        NavGraphDirections.actionGlobalTvGuideFragment()

    /**
     * Both arguments are strings with defaults "0" and "S", passed through unchanged.
     */
    public fun actionGlobalEditProfileFragment(accountId: String = "0", loggedAccountType: String =
        "S"): NavDirections = NavGraphDirections.actionGlobalEditProfileFragment(accountId,
        loggedAccountType)

    /**
     * The static-page flag defaults to true here and in the dynamic-page variant below; callers
     * must pass false explicitly where that matters.
     */
    public fun actionGlobalNavFragmentSection(pageId: String = "0", isStaticPage: Boolean = true):
        NavDirections = NavGraphDirections.actionGlobalNavFragmentSection(pageId, isStaticPage)

    public fun actionGlobalNavFragmentSectionDynamicPage(pageId: String = "0", isStaticPage: Boolean
        = true): NavDirections =
        NavGraphDirections.actionGlobalNavFragmentSectionDynamicPage(pageId, isStaticPage)

    /**
     * The CommunicationToolView is required and handed over as is to NavGraphDirections.
     */
    public fun goToInterstitialDialogFragment(communicationTool: CommunicationToolView):
        NavDirections = NavGraphDirections.goToInterstitialDialogFragment(communicationTool)

    /**
     * statusCode has no default, so every caller must pass it even though it may be null;
     * isConcurrencyError defaults to false.
     */
    public fun actionGlobalNewPlayer(statusCode: String?, isConcurrencyError: Boolean = false):
        NavDirections = NavGraphDirections.actionGlobalNewPlayer(statusCode, isConcurrencyError)
  }
}
