/*
 * Builds the Navigation component directions used to leave the generic two-QR error screen. A
 * private data class carries the one action local to this screen, to pre-login, and packs its
 * three nullable arguments into a Bundle. The companion's other factories forward each global
 * action to NavGraphDirections with the same parameters and defaults. Callers never create the
 * outer class: they pick a companion function and hand the returned NavDirections to a
 * NavController, which reads actionId and arguments from it.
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
 * The private constructor leaves the companion functions as the only entry point.
 */
class GenericErrorWithTwoQrFragmentDirections private constructor() {
  /**
   * As a data class, two instances with equal typeLogin, event and error compare equal; every
   * field defaults to null, so a bare call is valid.
   */
  private data class ActionGenericErrorWithTwoQrFragmentToNavFragmentPreLogin(
    public val typeLogin: String? = null,
    public val event: String? = null,
    public val error: ErrorModelV2? = null,
  ) : NavDirections {
    /**
     * NavController resolves this id against the current destination, so the action only works
     * while navigating from the screen whose graph entry declares it.
     */
    public override val actionId: Int =
        R.id.action_genericErrorWithTwoQrFragment_to_nav_fragment_pre_login

    /**
     * A fresh Bundle is built on every read, and each key is written even when its value is null,
     * so the receiver sees "typeLogin" and "event" present with a null value rather than missing.
     */
    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        result.putString("typeLogin", this.typeLogin)
        result.putString("event", this.event)
        // The error model is stored as Parcelable or Serializable, whichever it implements
        if (Parcelable::class.java.isAssignableFrom(ErrorModelV2::class.java)) {
          result.putParcelable("error", this.error as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ErrorModelV2::class.java)) {
          result.putSerializable("error", this.error as Serializable?)
        }
        return result
      }
  }

  public companion object {
    /**
     * Returns the private class typed as NavDirections, so callers can read only actionId and
     * arguments, not the three fields.
     */
    public fun actionGenericErrorWithTwoQrFragmentToNavFragmentPreLogin(
      typeLogin: String? = null,
      event: String? = null,
      error: ErrorModelV2? = null,
    ): NavDirections = ActionGenericErrorWithTwoQrFragmentToNavFragmentPreLogin(typeLogin, event,
        error)

    /**
     * Every argument is passed on explicitly, so the defaults declared here, not those in
     * NavGraphDirections, decide the values when a caller omits them; both must be kept in step.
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
        isContinueWatchingSection, isRecording, schudeledRecordingNvdrID, startDelayMillis)

    public fun actionGlobalGridOfPosters(
      filters: String = "",
      uri: String = "",
      menuSelected: Boolean = false,
      title: String = "",
      stripeId: Int = 0,
      stripeIdSdk: Int = 0,
      stripeIdStr: String = "",
      pageId: String = "",
    ): NavDirections = NavGraphDirections.actionGlobalGridOfPosters(filters, uri, menuSelected, title,
        stripeId, stripeIdSdk, stripeIdStr, pageId)

    /**
     * Same parameters and defaults as actionGlobalDetailFragment; only the target action differs.
     */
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

    /**
     * Again the detail parameter set, with id and type required and the recording fields
     * defaulting to false and "".
     */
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
     * Without arguments the profile list opens with edit buttons shown, no delete error and
     * TOAST_NONE.
     */
    public fun actionGlobalNavFragmentProfiles(
      showEditionButtons: Boolean = true,
      deleteProfileError: Boolean = false,
      typeToast: TypeToastProfile = TypeToastProfile.TOAST_NONE,
    ): NavDirections = NavGraphDirections.actionGlobalNavFragmentProfiles(showEditionButtons,
        deleteProfileError, typeToast)

    /**
     * Takes the same arguments as the local pre-login action above, but reaches the destination
     * through the global action in NavGraphDirections.
     */
    public fun actionGlobalNavFragmentPreLogin(
      typeLogin: String? = null,
      event: String? = null,
      error: ErrorModelV2? = null,
    ): NavDirections = NavGraphDirections.actionGlobalNavFragmentPreLogin(typeLogin, event, error)

    public fun actionGlobalNavFragmentSplash(): NavDirections =
        NavGraphDirections.actionGlobalNavFragmentSplash()

    /**
     * Same parameters and defaults as actionGlobalNavFragmentProfiles, routed through a different
     * global action.
     */
    public fun actionGlobalNavFragmentLoginToProfile(
      showEditionButtons: Boolean = true,
      deleteProfileError: Boolean = false,
      typeToast: TypeToastProfile = TypeToastProfile.TOAST_NONE,
    ): NavDirections = NavGraphDirections.actionGlobalNavFragmentLoginToProfile(showEditionButtons,
        deleteProfileError, typeToast)

    /**
     * search defaults to null here, while the new search below defaults its text to the empty
     * string.
     */
    public fun actionGlobalSearchFragment(search: String? = null,
        focusOnFilter: Boolean = false): NavDirections =
        NavGraphDirections.actionGlobalSearchFragment(search, focusOnFilter)

    public fun actionGlobalNewSearchFragment(searchPillText: String? = ""): NavDirections =
        NavGraphDirections.actionGlobalNewSearchFragment(searchPillText)

    public fun actionGlobalRecordingsFragment(): NavDirections =
        NavGraphDirections.actionGlobalRecordingsFragment()

    /**
     * contentModel has no default and must always be given; channelNumber defaults to -1 while
     * channelID defaults to "".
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
     * pageId is a String defaulting to "0", and focusOnLoad is the only flag that defaults to
     * true.
     */
    public fun actionGlobalNavFragmentHome(
      pageId: String = "0",
      menuSelected: Boolean = false,
      isPage: Boolean = false,
      focusOnLoad: Boolean = true,
      fromSubscriptions: Boolean = false,
    ): NavDirections = NavGraphDirections.actionGlobalNavFragmentHome(pageId, menuSelected, isPage,
        focusOnLoad, fromSubscriptions)

    /**
     * Shares the parameter list and defaults of actionGlobalNavFragmentHome.
     */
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
     * Omitting both arguments passes accountId "0" and loggedAccountType "S".
     */
    public fun actionGlobalEditProfileFragment(
      accountId: String = "0",
      loggedAccountType:
          String = "S",
    ): NavDirections = NavGraphDirections.actionGlobalEditProfileFragment(accountId, loggedAccountType)

    /**
     * isStaticPage defaults to true, and actionGlobalNavFragmentSectionDynamicPage below uses the
     * same default.
     */
    public fun actionGlobalNavFragmentSection(pageId: String = "0", isStaticPage: Boolean = true):
        NavDirections = NavGraphDirections.actionGlobalNavFragmentSection(pageId, isStaticPage)

    public fun actionGlobalNavFragmentSectionDynamicPage(
      pageId: String = "0",
      isStaticPage: Boolean = true,
    ): NavDirections = NavGraphDirections.actionGlobalNavFragmentSectionDynamicPage(pageId,
        isStaticPage)

    /**
     * The CommunicationToolView has no default, so a caller must supply one to open the
     * interstitial dialog.
     */
    public fun goToInterstitialDialogFragment(communicationTool: CommunicationToolView):
        NavDirections = NavGraphDirections.goToInterstitialDialogFragment(communicationTool)

    /**
     * statusCode is nullable but has no default, so every caller must pass it explicitly, even
     * when it is null.
     */
    public fun actionGlobalNewPlayer(
      statusCode: String?,
      isConcurrencyError: Boolean = false,
    ): NavDirections = NavGraphDirections.actionGlobalNewPlayer(statusCode,
        isConcurrencyError)
  }
}
