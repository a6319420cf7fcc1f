/*
 * Provides EPG-screen shortcuts to the app's global navigation actions, each returning a
 * NavDirections ready to pass to a NavController. Every factory fills in any omitted arguments
 * with its own defaults and forwards all values, in the same order, to the same-named function on
 * NavGraphDirections. No state is kept, so the factories can be called in any order and from any
 * screen code that holds this class.
 */
package ar.com.valrorel.androidtv.epg

import androidx.navigation.NavDirections

import ar.com.valrorel.androidtv.NavGraphDirections
import ar.com.valrorel.androidtv.communicationTool.CommunicationToolView
import ar.com.valrorel.androidtv.core.features.auth.models.ErrorModelV2
import ar.com.valrorel.androidtv.core.features.content.models.ContentModel
import ar.com.valrorel.androidtv.profiles.TypeToastProfile

/**
 * The private constructor blocks instantiation, so the factories are reached only through the
 * companion, as EpgFragmentDirections.actionGlobalPlayer(...).
 */
class EpgFragmentDirections private constructor() {
  /**
   * Each member only forwards to NavGraphDirections, so a destination's argument list must be
   * changed in both places or the call stops compiling.
   */
  companion object {
    /**
     * Only id and type are required; the rest default to empty strings, false, and a zero start
     * delay before being forwarded.
     */
    fun actionGlobalDetailFragment(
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
     * Every argument has a default, so actionGlobalGridOfPosters() with no arguments is valid and
     * sends empty filters and zero stripe ids.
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
    ): NavDirections = NavGraphDirections.actionGlobalGridOfPosters(filters, uri, menuSelected,
        title, stripeId, stripeIdSdk, stripeIdStr, pageId)

    /**
     * Takes the same seven arguments as actionGlobalDetailFragment but forwards them to a
     * different global action.
     */
    fun actionGlobalNavFragmentDetail(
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
     * Shares the detail parameter list as well; only the NavGraphDirections action it calls
     * differs.
     */
    fun actionGlobalNavFragmentMoreInfoToDetail(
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
     * By default the profiles screen is opened with edition buttons shown, no delete error flagged
     * and TOAST_NONE as the toast type.
     */
    fun actionGlobalNavFragmentProfiles(
      showEditionButtons: Boolean = true,
      deleteProfileError: Boolean = false,
      typeToast: TypeToastProfile = TypeToastProfile.TOAST_NONE
    ): NavDirections = NavGraphDirections.actionGlobalNavFragmentProfiles(showEditionButtons,
        deleteProfileError, typeToast)

    /**
     * All three arguments are nullable and default to null, so callers pass only what the
     * pre-login screen needs.
     */
    fun actionGlobalNavFragmentPreLogin(
      typeLogin: String? = null,
      event: String? = null,
      error: ErrorModelV2? = null
    ): NavDirections = NavGraphDirections.actionGlobalNavFragmentPreLogin(typeLogin, event, error)

    /**
     * Takes no arguments and forwards directly.
     */
    fun actionGlobalNavFragmentSplash(): NavDirections = NavGraphDirections.actionGlobalNavFragmentSplash()

    /**
     * Uses the same defaults as actionGlobalNavFragmentProfiles but targets the login-to-profile
     * action.
     */
    fun actionGlobalNavFragmentLoginToProfile(
      showEditionButtons: Boolean = true,
      deleteProfileError: Boolean = false,
      typeToast: TypeToastProfile = TypeToastProfile.TOAST_NONE
    ): NavDirections = NavGraphDirections.actionGlobalNavFragmentLoginToProfile(showEditionButtons,
        deleteProfileError, typeToast)

    /**
     * search defaults to null and focusOnFilter to false.
     */
    fun actionGlobalSearchFragment(search: String? = null, focusOnFilter: Boolean = false):
        NavDirections = NavGraphDirections.actionGlobalSearchFragment(search, focusOnFilter)

    /**
     * searchPillText is nullable yet defaults to an empty string rather than null, unlike the
     * search argument of actionGlobalSearchFragment.
     */
    fun actionGlobalNewSearchFragment(searchPillText: String? = ""): NavDirections =
        NavGraphDirections.actionGlobalNewSearchFragment(searchPillText)

    fun actionGlobalRecordingsFragment(): NavDirections =
        NavGraphDirections.actionGlobalRecordingsFragment()

    /**
     * contentModel is required; channelNumber defaults to -1 and channelID to an empty string when
     * no channel is given.
     */
    fun actionGlobalPlayer(
      contentModel: ContentModel,
      startWithBookmark: Boolean = false,
      getDeepLinkOnly: Boolean = false,
      startWithLastChannel: Boolean = false,
      channelID: String = "",
      channelNumber: Long = -1L
    ): NavDirections = NavGraphDirections.actionGlobalPlayer(contentModel, startWithBookmark,
        getDeepLinkOnly, startWithLastChannel, channelID, channelNumber)

    /**
     * pageId defaults to the string "0" and focusOnLoad to true; the remaining flags default to
     * false.
     */
    fun actionGlobalNavFragmentHome(
      pageId: String = "0",
      menuSelected: Boolean = false,
      isPage: Boolean = false,
      focusOnLoad: Boolean = true,
      fromSubscriptions: Boolean = false
    ): NavDirections = NavGraphDirections.actionGlobalNavFragmentHome(pageId, menuSelected, isPage,
        focusOnLoad, fromSubscriptions)

    /**
     * Has the same parameters and defaults as actionGlobalNavFragmentHome but forwards to the page
     * action.
     */
    fun actionGlobalNavFragmentPage(
      pageId: String = "0",
      menuSelected: Boolean = false,
      isPage: Boolean = false,
      focusOnLoad: Boolean = true,
      fromSubscriptions: Boolean = false
    ): NavDirections = NavGraphDirections.actionGlobalNavFragmentPage(pageId, menuSelected, isPage,
        focusOnLoad, fromSubscriptions)

    fun actionGlobalSubscriptionsFragment(): NavDirections =
        NavGraphDirections.actionGlobalSubscriptionsFragment()

    fun actionGlobalSubscriptionsBundlesFragment(): NavDirections =
        NavGraphDirections.actionGlobalSubscriptionsBundlesFragment()

    fun actionGlobalSalesOnTvSubscriptionsFragment(): NavDirections =
        NavGraphDirections.actionGlobalSalesOnTvSubscriptionsFragment()

    /**
     * showQrType defaults to 0 when not supplied.
     */
    fun actionGlobalMessageWithQrFragment(showQrType: Int = 0): NavDirections =
        NavGraphDirections.actionGlobalMessageWithQrFragment(showQrType)

    fun actionGlobalNewQrSubscriptionsFragment(): NavDirections =
        NavGraphDirections.actionGlobalNewQrSubscriptionsFragment()

    fun actionGlobalTvGuideFragment(): NavDirections =
        NavGraphDirections.actionGlobalTvGuideFragment()

    /**
     * The defaults "0" and "S" are forwarded unchanged when the caller omits them.
     */
    fun actionGlobalEditProfileFragment(accountId: String = "0", loggedAccountType: String = "S"):
        NavDirections = NavGraphDirections.actionGlobalEditProfileFragment(accountId,
        loggedAccountType)

    /**
     * isStaticPage defaults to true.
     */
    fun actionGlobalNavFragmentSection(pageId: String = "0", isStaticPage: Boolean = true):
        NavDirections = NavGraphDirections.actionGlobalNavFragmentSection(pageId, isStaticPage)

    /**
     * isStaticPage also defaults to true here, so callers must pass false explicitly if they need
     * it.
     */
    fun actionGlobalNavFragmentSectionDynamicPage(pageId: String = "0", isStaticPage: Boolean =
        true): NavDirections =
        NavGraphDirections.actionGlobalNavFragmentSectionDynamicPage(pageId, isStaticPage)

    /**
     * The CommunicationToolView has no default and must always be supplied.
     */
    fun goToInterstitialDialogFragment(communicationTool: CommunicationToolView): NavDirections =
        NavGraphDirections.goToInterstitialDialogFragment(communicationTool)

    /**
     * statusCode is nullable but has no default, so every caller must pass a value, possibly null.
     */
    fun actionGlobalNewPlayer(statusCode: String?, isConcurrencyError: Boolean = false):
        NavDirections = NavGraphDirections.actionGlobalNewPlayer(statusCode, isConcurrencyError)
  }
}
