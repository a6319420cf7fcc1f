/*
 * Supplies the NavDirections values that callers hand to a navigation controller when leaving the
 * filters screen. Only the move to filter results is built here, as an action-only direction from
 * a resource id. Every other function forwards its parameters, in the same order, to the
 * like-named NavGraphDirections function. The defaults declared in these signatures are what
 * callers get when they omit arguments. The class keeps no state, and its private constructor
 * leaves the companion functions as the only entry point.
 */
package ar.com.valrorel.androidtv.filters

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import ar.com.valrorel.androidtv.NavGraphDirections
import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.communicationTool.CommunicationToolView
import ar.com.valrorel.androidtv.core.features.auth.models.ErrorModelV2
import ar.com.valrorel.androidtv.core.features.content.models.ContentModel
import ar.com.valrorel.androidtv.profiles.TypeToastProfile

class FiltersFragmentDirections private constructor() {
  companion object {
    /**
     * The result carries R.id.action_nav_fragment_filter_results as its action id and an empty
     * argument bundle, so the destination receives nothing from this screen.
     */
    fun actionNavFragmentFilterResults(): NavDirections =
        ActionOnlyNavDirections(R.id.action_nav_fragment_filter_results)

    /**
     * Only id and type are required. A call with "123" and "x" forwards uri "", both flags false,
     * schudeledRecordingNvdrID "" and startDelayMillis 0.
     */
    fun actionGlobalDetailFragment(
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
     * Every parameter has a default, so a bare call forwards empty strings, false and zero ids.
     * stripeId, stripeIdSdk and stripeIdStr are passed separately, and none is derived from
     * another.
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
     * This takes the same parameters and defaults as actionGlobalDetailFragment but delegates to a
     * different NavGraphDirections action, so the two are not interchangeable.
     */
    fun actionGlobalNavFragmentDetail(
      id: String,
      type: String,
      uri: String = "",
      isContinueWatchingSection: Boolean = false,
      isRecording: Boolean = false,
      schudeledRecordingNvdrID: String = "",
      startDelayMillis: Long = 0
    ): NavDirections = NavGraphDirections.actionGlobalNavFragmentDetail(id, type, uri,
        isContinueWatchingSection, isRecording, schudeledRecordingNvdrID, startDelayMillis)

    /**
     * This shares the detail parameter list, but each of the three functions declares its own
     * defaults, so a change to one is not picked up by the others.
     */
    fun actionGlobalNavFragmentMoreInfoToDetail(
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
     * With no arguments, edition buttons are shown, no delete error is flagged and the toast type
     * is TypeToastProfile.TOAST_NONE.
     */
    fun actionGlobalNavFragmentProfiles(
      showEditionButtons: Boolean = true,
      deleteProfileError: Boolean = false,
      typeToast: TypeToastProfile = TypeToastProfile.TOAST_NONE
    ): NavDirections = NavGraphDirections.actionGlobalNavFragmentProfiles(showEditionButtons,
        deleteProfileError, typeToast)

    /**
     * All three parameters are nullable and default to null.
     */
    fun actionGlobalNavFragmentPreLogin(
      typeLogin: String? = null,
      event: String? = null,
      error: ErrorModelV2? = null
    ): NavDirections = NavGraphDirections.actionGlobalNavFragmentPreLogin(typeLogin, event, error)

    fun actionGlobalNavFragmentSplash(): NavDirections =
        NavGraphDirections.actionGlobalNavFragmentSplash()

    /**
     * This mirrors actionGlobalNavFragmentProfiles in parameters and defaults but forwards to a
     * separate login-to-profile action.
     */
    fun actionGlobalNavFragmentLoginToProfile(
      showEditionButtons: Boolean = true,
      deleteProfileError: Boolean = false,
      typeToast: TypeToastProfile = TypeToastProfile.TOAST_NONE
    ): NavDirections = NavGraphDirections.actionGlobalNavFragmentLoginToProfile(showEditionButtons,
        deleteProfileError, typeToast)

    /**
     * search defaults to null here, whereas actionGlobalNewSearchFragment defaults its text to an
     * empty string.
     */
    fun actionGlobalSearchFragment(search: String? = null, focusOnFilter: Boolean = false):
        NavDirections = NavGraphDirections.actionGlobalSearchFragment(search, focusOnFilter)

    /**
     * searchPillText is nullable but defaults to "", so null reaches the target only when a caller
     * passes it explicitly.
     */
    fun actionGlobalNewSearchFragment(searchPillText: String? = ""): NavDirections =
        NavGraphDirections.actionGlobalNewSearchFragment(searchPillText)

    fun actionGlobalRecordingsFragment(): NavDirections =
        NavGraphDirections.actionGlobalRecordingsFragment()

    /**
     * contentModel is the only required argument. channelNumber defaults to -1 and channelID to
     * "", and both are forwarded unchanged.
     */
    fun actionGlobalPlayer(
      contentModel: ContentModel,
      startWithBookmark: Boolean = false,
      getDeepLinkOnly: Boolean = false,
      startWithLastChannel: Boolean = false,
      channelID: String = "",
      channelNumber: Long = -1
    ): NavDirections = NavGraphDirections.actionGlobalPlayer(contentModel, startWithBookmark,
        getDeepLinkOnly, startWithLastChannel, channelID, channelNumber)

    /**
     * pageId is a String defaulting to "0". focusOnLoad defaults to true, and the other flags
     * default to false.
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
     * The parameters and defaults are identical to actionGlobalNavFragmentHome, but they are
     * forwarded to the page action instead.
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

    fun actionGlobalMessageWithQrFragment(showQrType: Int = 0): NavDirections =
        NavGraphDirections.actionGlobalMessageWithQrFragment(showQrType)

    fun actionGlobalNewQrSubscriptionsFragment(): NavDirections =
        NavGraphDirections.actionGlobalNewQrSubscriptionsFragment()

    fun actionGlobalTvGuideFragment(): NavDirections =
        NavGraphDirections.actionGlobalTvGuideFragment()

    /**
     * The defaults are accountId "0" and loggedAccountType "S", and both are passed as given.
     */
    fun actionGlobalEditProfileFragment(accountId: String = "0",
        loggedAccountType: String = "S"): NavDirections =
        NavGraphDirections.actionGlobalEditProfileFragment(accountId, loggedAccountType)

    /**
     * Both this function and the dynamic-page variant default isStaticPage to true.
     */
    fun actionGlobalNavFragmentSection(pageId: String = "0", isStaticPage: Boolean = true):
        NavDirections = NavGraphDirections.actionGlobalNavFragmentSection(pageId, isStaticPage)

    fun actionGlobalNavFragmentSectionDynamicPage(
      pageId: String = "0",
      isStaticPage: Boolean = true
    ): NavDirections = NavGraphDirections.actionGlobalNavFragmentSectionDynamicPage(pageId,
        isStaticPage)

    /**
     * This delegates like the others despite lacking the actionGlobal prefix. The
     * CommunicationToolView argument is required.
     */
    fun goToInterstitialDialogFragment(communicationTool: CommunicationToolView): NavDirections =
        NavGraphDirections.goToInterstitialDialogFragment(communicationTool)

    /**
     * statusCode is nullable but has no default, so callers must supply it, even if only as null.
     */
    fun actionGlobalNewPlayer(statusCode: String?, isConcurrencyError: Boolean = false):
        NavDirections = NavGraphDirections.actionGlobalNewPlayer(statusCode, isConcurrencyError)
  }
}
