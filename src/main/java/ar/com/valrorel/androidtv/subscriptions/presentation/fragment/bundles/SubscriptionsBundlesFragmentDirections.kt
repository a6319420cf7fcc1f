/*
 * Exposes the global navigation actions reachable from the subscription bundles screen as
 * companion functions on a class that cannot be instantiated. Each function forwards its arguments
 * unchanged and in the same order to the NavGraphDirections function of the same name. It returns
 * the NavDirections built there, so the destination and its argument bundle are decided in
 * NavGraphDirections. The Kotlin defaults declared here are what callers get when they omit an
 * argument. Changing a default here changes what these callers send without any change to
 * NavGraphDirections.
 */
package ar.com.valrorel.androidtv.subscriptions.presentation.fragment.bundles

import androidx.navigation.NavDirections

import ar.com.valrorel.androidtv.NavGraphDirections
import ar.com.valrorel.androidtv.communicationTool.CommunicationToolView
import ar.com.valrorel.androidtv.core.features.auth.models.ErrorModelV2
import ar.com.valrorel.androidtv.core.features.content.models.ContentModel
import ar.com.valrorel.androidtv.profiles.TypeToastProfile

/**
 * The private constructor leaves the companion functions as the only way to use this class.
 */
class SubscriptionsBundlesFragmentDirections private constructor() {
  companion object {
    /**
     * Only id and type are required. Omitting the rest sends an empty uri and recording id, false
     * flags and a zero start delay.
     */
    public fun actionGlobalDetailFragment(
      id: String,
      type: String,
      uri: String = "",
      isContinueWatchingSection: Boolean = false,
      isRecording: Boolean = false,
      schudeledRecordingNvdrID: String = "",
      startDelayMillis: Long = 0L,
    ): NavDirections =
        NavGraphDirections.actionGlobalDetailFragment(id, type, uri, isContinueWatchingSection,
        isRecording, schudeledRecordingNvdrID, startDelayMillis)

    /**
     * Every parameter has a default, so a call with no arguments sends empty strings, false and
     * zeros. The stripe is identified three ways: stripeId, stripeIdSdk and stripeIdStr, each
     * passed separately.
     */
    public fun actionGlobalGridOfPosters(
      filters: String = "",
      uri: String = "",
      menuSelected: Boolean = false,
      title: String = "",
      stripeId: Int = 0,
      stripeIdSdk: Int = 0,
      stripeIdStr: String = "",
      pageId: String = "",
    ): NavDirections =
        NavGraphDirections.actionGlobalGridOfPosters(filters, uri, menuSelected, title, stripeId,
        stripeIdSdk, stripeIdStr, pageId)

    /**
     * Takes the same parameters and defaults as actionGlobalDetailFragment but forwards to a
     * different action.
     */
    public fun actionGlobalNavFragmentDetail(
      id: String,
      type: String,
      uri: String = "",
      isContinueWatchingSection: Boolean = false,
      isRecording: Boolean = false,
      schudeledRecordingNvdrID: String = "",
      startDelayMillis: Long = 0L,
    ): NavDirections =
        NavGraphDirections.actionGlobalNavFragmentDetail(id, type, uri, isContinueWatchingSection,
        isRecording, schudeledRecordingNvdrID, startDelayMillis)

    /**
     * Same parameter list as the other detail actions. Only the NavGraphDirections action it
     * forwards to differs.
     */
    public fun actionGlobalNavFragmentMoreInfoToDetail(
      id: String,
      type: String,
      uri: String = "",
      isContinueWatchingSection: Boolean = false,
      isRecording: Boolean = false,
      schudeledRecordingNvdrID: String = "",
      startDelayMillis: Long = 0L,
    ): NavDirections =
        NavGraphDirections.actionGlobalNavFragmentMoreInfoToDetail(id, type, uri,
        isContinueWatchingSection, isRecording, schudeledRecordingNvdrID, startDelayMillis)

    /**
     * With no arguments, edition buttons are shown, no delete error is flagged and the toast type
     * is TOAST_NONE.
     */
    public fun actionGlobalNavFragmentProfiles(
      showEditionButtons: Boolean = true,
      deleteProfileError: Boolean = false,
      typeToast: TypeToastProfile = TypeToastProfile.TOAST_NONE,
    ): NavDirections =
        NavGraphDirections.actionGlobalNavFragmentProfiles(showEditionButtons, deleteProfileError,
        typeToast)

    /**
     * All three arguments are nullable and default to null, so a bare call passes no login type,
     * event or error.
     */
    public fun actionGlobalNavFragmentPreLogin(
      typeLogin: String? = null,
      event: String? = null,
      error: ErrorModelV2? = null,
    ): NavDirections = NavGraphDirections.actionGlobalNavFragmentPreLogin(typeLogin, event, error)

    public fun actionGlobalNavFragmentSplash(): NavDirections =
        NavGraphDirections.actionGlobalNavFragmentSplash()

    /**
     * Shares its parameters and defaults with actionGlobalNavFragmentProfiles but uses the
     * login-to-profile action.
     */
    public fun actionGlobalNavFragmentLoginToProfile(
      showEditionButtons: Boolean = true,
      deleteProfileError: Boolean = false,
      typeToast: TypeToastProfile = TypeToastProfile.TOAST_NONE,
    ): NavDirections =
        NavGraphDirections.actionGlobalNavFragmentLoginToProfile(showEditionButtons,
        deleteProfileError, typeToast)

    public fun actionGlobalSearchFragment(search: String? = null, focusOnFilter: Boolean = false):
        NavDirections = NavGraphDirections.actionGlobalSearchFragment(search, focusOnFilter)

    /**
     * Unlike search in actionGlobalSearchFragment, searchPillText defaults to an empty string
     * rather than null, though null may still be passed.
     */
    public fun actionGlobalNewSearchFragment(searchPillText: String? = ""): NavDirections =
        NavGraphDirections.actionGlobalNewSearchFragment(searchPillText)

    public fun actionGlobalRecordingsFragment(): NavDirections =
        NavGraphDirections.actionGlobalRecordingsFragment()

    /**
     * A ContentModel is required. channelNumber defaults to -1L while channelID defaults to an
     * empty string.
     */
    public fun actionGlobalPlayer(
      contentModel: ContentModel,
      startWithBookmark: Boolean = false,
      getDeepLinkOnly: Boolean = false,
      startWithLastChannel: Boolean = false,
      channelID: String = "",
      channelNumber: Long = -1L,
    ): NavDirections =
        NavGraphDirections.actionGlobalPlayer(contentModel, startWithBookmark, getDeepLinkOnly,
        startWithLastChannel, channelID, channelNumber)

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
     * Mirrors actionGlobalNavFragmentHome parameter for parameter but targets the page action.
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

    /**
     * showQrType is forwarded as a plain Int defaulting to 0. No range check is done here.
     */
    public fun actionGlobalMessageWithQrFragment(showQrType: Int = 0): NavDirections =
        NavGraphDirections.actionGlobalMessageWithQrFragment(showQrType)

    public fun actionGlobalNewQrSubscriptionsFragment(): NavDirections =
        NavGraphDirections.actionGlobalNewQrSubscriptionsFragment()

    public fun actionGlobalTvGuideFragment(): NavDirections =
        NavGraphDirections.actionGlobalTvGuideFragment()

    /**
     * Both arguments are strings with the defaults "0" and "S", forwarded as given.
     */
    public fun actionGlobalEditProfileFragment(accountId: String = "0", loggedAccountType: String = "S"):
        NavDirections = NavGraphDirections.actionGlobalEditProfileFragment(accountId,
        loggedAccountType)

    public fun actionGlobalNavFragmentSection(pageId: String = "0", isStaticPage: Boolean = true):
        NavDirections = NavGraphDirections.actionGlobalNavFragmentSection(pageId, isStaticPage)

    /**
     * Shares pageId "0" and isStaticPage true as defaults with actionGlobalNavFragmentSection.
     */
    public fun actionGlobalNavFragmentSectionDynamicPage(pageId: String = "0", isStaticPage: Boolean
        = true): NavDirections = NavGraphDirections.actionGlobalNavFragmentSectionDynamicPage(pageId,
        isStaticPage)

    /**
     * Has no default, so every caller must supply a CommunicationToolView.
     */
    public fun goToInterstitialDialogFragment(communicationTool: CommunicationToolView):
        NavDirections = NavGraphDirections.goToInterstitialDialogFragment(communicationTool)

    /**
     * statusCode is nullable but has no default, so callers must pass it explicitly, even when it
     * is null.
     */
    public fun actionGlobalNewPlayer(statusCode: String?, isConcurrencyError: Boolean = false):
        NavDirections = NavGraphDirections.actionGlobalNewPlayer(statusCode, isConcurrencyError)
  }
}
