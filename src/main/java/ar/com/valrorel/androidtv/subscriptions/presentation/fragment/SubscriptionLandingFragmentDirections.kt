/*
 * Gives the subscription landing screen one place to get navigation requests for app-wide
 * destinations. Each function in the companion passes its arguments, in the same order, to the
 * same-named function on NavGraphDirections and returns the NavDirections it gets back, ready to
 * hand to a navigation controller. Kotlin default values fill in any argument the caller leaves
 * out before the call is forwarded. There is no shared state and no required call order, because
 * each function builds a separate request.
 */
package ar.com.valrorel.androidtv.subscriptions.presentation.fragment

import androidx.navigation.NavDirections

import ar.com.valrorel.androidtv.NavGraphDirections
import ar.com.valrorel.androidtv.communicationTool.CommunicationToolView
import ar.com.valrorel.androidtv.core.features.auth.models.ErrorModelV2
import ar.com.valrorel.androidtv.core.features.content.models.ContentModel
import ar.com.valrorel.androidtv.profiles.TypeToastProfile

/**
 * The private constructor means no instance can be created, so callers reach the functions only
 * through the companion.
 */
public class SubscriptionLandingFragmentDirections private constructor() {
  public companion object {
    /**
     * Only id and type are required. For example, actionGlobalDetailFragment("a", "b") forwards
     * uri "", both flags false, schudeledRecordingNvdrID "" and startDelayMillis 0L.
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
     * Every parameter has a default, so a call with no arguments works and forwards empty strings,
     * false and zero ids.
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
     * The parameters and defaults match actionGlobalDetailFragment, but the call goes to a
     * different NavGraphDirections action, so the function you choose decides the destination.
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
     * Takes the same arguments as the two detail functions above but forwards them to the
     * more-info-to-detail action.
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
     * showEditionButtons defaults to true and typeToast to TOAST_NONE.
     * actionGlobalNavFragmentLoginToProfile below uses the same defaults for a different action.
     */
    public fun actionGlobalNavFragmentProfiles(
      showEditionButtons: Boolean = true,
      deleteProfileError: Boolean = false,
      typeToast: TypeToastProfile = TypeToastProfile.TOAST_NONE,
    ): NavDirections = NavGraphDirections.actionGlobalNavFragmentProfiles(showEditionButtons,
        deleteProfileError, typeToast)

    /**
     * All three arguments are nullable and default to null, so a call with no arguments forwards
     * three nulls.
     */
    public fun actionGlobalNavFragmentPreLogin(
      typeLogin: String? = null,
      event: String? = null,
      error: ErrorModelV2? = null,
    ): NavDirections = NavGraphDirections.actionGlobalNavFragmentPreLogin(typeLogin, event,
        error)

    public fun actionGlobalNavFragmentSplash(): NavDirections =
        NavGraphDirections.actionGlobalNavFragmentSplash()

    public fun actionGlobalNavFragmentLoginToProfile(
      showEditionButtons: Boolean = true,
      deleteProfileError: Boolean = false,
      typeToast: TypeToastProfile = TypeToastProfile.TOAST_NONE,
    ): NavDirections = NavGraphDirections.actionGlobalNavFragmentLoginToProfile(showEditionButtons,
        deleteProfileError, typeToast)

    /**
     * search is nullable and defaults to null, while the next function's searchPillText is
     * non-null and defaults to "".
     */
    public fun actionGlobalSearchFragment(search: String? = null, focusOnFilter: Boolean =
        false): NavDirections = NavGraphDirections.actionGlobalSearchFragment(search,
        focusOnFilter)

    public fun actionGlobalNewSearchFragment(searchPillText: String = ""): NavDirections =
        NavGraphDirections.actionGlobalNewSearchFragment(searchPillText)

    public fun actionGlobalRecordingsFragment(): NavDirections =
        NavGraphDirections.actionGlobalRecordingsFragment()

    /**
     * contentModel has no default and must be supplied. If channelNumber is left out, -1L is
     * forwarded unchanged.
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
     * pageId is a String, not a number, and defaults to "0". focusOnLoad is the only flag that
     * defaults to true.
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
     * Same parameters and defaults as actionGlobalNavFragmentHome, forwarded to the page action
     * instead.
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
     * showQrType is an Int that defaults to 0 and is passed on without any check.
     */
    public fun actionGlobalMessageWithQrFragment(showQrType: Int = 0): NavDirections =
        NavGraphDirections.actionGlobalMessageWithQrFragment(showQrType)

    public fun actionGlobalNewQrSubscriptionsFragment(): NavDirections =
        NavGraphDirections.actionGlobalNewQrSubscriptionsFragment()

    public fun actionGlobalTvGuideFragment(): NavDirections =
        NavGraphDirections.actionGlobalTvGuideFragment()

    /**
     * When both arguments are left out, "0" and "S" are forwarded.
     */
    public fun actionGlobalEditProfileFragment(accountId: String = "0",
        loggedAccountType: String = "S"): NavDirections =
        NavGraphDirections.actionGlobalEditProfileFragment(accountId, loggedAccountType)

    /**
     * isStaticPage defaults to true. The dynamic-page function below has the same default, so
     * callers must pass false themselves if they need it.
     */
    public fun actionGlobalNavFragmentSection(pageId: String = "0", isStaticPage: Boolean = true):
        NavDirections = NavGraphDirections.actionGlobalNavFragmentSection(pageId, isStaticPage)

    public fun actionGlobalNavFragmentSectionDynamicPage(pageId: String = "0", isStaticPage: Boolean
        = true): NavDirections =
        NavGraphDirections.actionGlobalNavFragmentSectionDynamicPage(pageId, isStaticPage)

    /**
     * communicationTool has no default, so every call must supply a CommunicationToolView.
     */
    public fun goToInterstitialDialogFragment(communicationTool: CommunicationToolView):
        NavDirections = NavGraphDirections.goToInterstitialDialogFragment(communicationTool)

    /**
     * statusCode is nullable but has no default, so callers must pass it explicitly, even when it
     * is null. isConcurrencyError defaults to false.
     */
    public fun actionGlobalNewPlayer(statusCode: String?, isConcurrencyError: Boolean = false):
        NavDirections = NavGraphDirections.actionGlobalNewPlayer(statusCode, isConcurrencyError)
  }
}
