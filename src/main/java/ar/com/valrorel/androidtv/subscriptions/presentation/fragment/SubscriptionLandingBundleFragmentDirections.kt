/*
 * Forwards each navigation request to the NavGraphDirections factory of the same name, passing its
 * arguments unchanged and in the same order, and returns the resulting NavDirections for a
 * navigation controller to follow. The class holds no state, and nothing must be called first. Its
 * only logic is the default values each wrapper supplies for omitted arguments. Those defaults are
 * declared here, so callers of this class get them even where NavGraphDirections declares other
 * defaults of its own.
 */
package ar.com.valrorel.androidtv.subscriptions.presentation.fragment

import androidx.navigation.NavDirections

import ar.com.valrorel.androidtv.NavGraphDirections
import ar.com.valrorel.androidtv.communicationTool.CommunicationToolView
import ar.com.valrorel.androidtv.core.features.auth.models.ErrorModelV2
import ar.com.valrorel.androidtv.core.features.content.models.ContentModel
import ar.com.valrorel.androidtv.profiles.TypeToastProfile

/**
 * The private constructor means the class is never instantiated, and callers reach every action
 * through the companion object.
 */
class SubscriptionLandingBundleFragmentDirections private constructor() {
  /**
   * Each wrapper forwards its arguments by position. Reordering two parameters of the same type in
   * the target signature would swap values without a compile error.
   */
  companion object {
    /**
     * Actions available coming from this fragment in the nav graph
     */

    public fun actionGlobalDetailFragment(
      id: String,
      type: String,
      uri: String = "",
      isContinueWatchingSection: kotlin.Boolean = false,
      isRecording: kotlin.Boolean = false,
      schudeledRecordingNvdrID: String = "",
      startDelayMillis: Long = 0L,
    ): NavDirections = NavGraphDirections.actionGlobalDetailFragment(
        id,
        type,
        uri,
        isContinueWatchingSection,
        isRecording,
        schudeledRecordingNvdrID,
        startDelayMillis
    )

    /**
     * Every parameter has a default, so a call with no arguments forwards empty strings for
     * filters, uri, title, stripeIdStr and pageId, zeros for both numeric stripe ids, and false
     * for menuSelected.
     */
    public fun actionGlobalGridOfPosters(
      filters: String = "",
      uri: String = "",
      menuSelected: kotlin.Boolean = false,
      title: String = "",
      stripeId: Int = 0,
      stripeIdSdk: Int = 0,
      stripeIdStr: String = "",
      pageId: String = "",
    ): NavDirections = NavGraphDirections.actionGlobalGridOfPosters(
        filters,
        uri,
        menuSelected,
        title,
        stripeId,
        stripeIdSdk,
        stripeIdStr,
        pageId
    )

    /**
     * Its parameter list is the same as actionGlobalDetailFragment and
     * actionGlobalNavFragmentMoreInfoToDetail. Only id and type are required, and picking among
     * the three only changes which graph action is built.
     */
    public fun actionGlobalNavFragmentDetail(
      id: String,
      type: String,
      uri: String = "",
      isContinueWatchingSection: kotlin.Boolean = false,
      isRecording: kotlin.Boolean = false,
      schudeledRecordingNvdrID: String = "",
      startDelayMillis: Long = 0L,
    ): NavDirections = NavGraphDirections.actionGlobalNavFragmentDetail(
        id,
        type,
        uri,
        isContinueWatchingSection,
        isRecording,
        schudeledRecordingNvdrID,
        startDelayMillis
    )

    /**
     * Same arguments and defaults as the two detail actions above, forwarded to a different
     * NavGraphDirections factory.
     */
    public fun actionGlobalNavFragmentMoreInfoToDetail(
      id: String,
      type: String,
      uri: String = "",
      isContinueWatchingSection: kotlin.Boolean = false,
      isRecording: kotlin.Boolean = false,
      schudeledRecordingNvdrID: String = "",
      startDelayMillis: Long = 0L,
    ): NavDirections = NavGraphDirections.actionGlobalNavFragmentMoreInfoToDetail(
        id,
        type,
        uri,
        isContinueWatchingSection,
        isRecording,
        schudeledRecordingNvdrID,
        startDelayMillis
    )

    /**
     * Unlike most flags here, showEditionButtons defaults to true. Omitting typeToast forwards
     * TypeToastProfile.TOAST_NONE.
     */
    public fun actionGlobalNavFragmentProfiles(showEditionButtons: kotlin.Boolean = true,
        deleteProfileError: kotlin.Boolean = false, typeToast: TypeToastProfile =
        TypeToastProfile.TOAST_NONE): NavDirections =
        NavGraphDirections.actionGlobalNavFragmentProfiles(showEditionButtons, deleteProfileError, typeToast)

    /**
     * All three arguments are nullable and default to null, so a bare call forwards three nulls.
     */
    public fun actionGlobalNavFragmentPreLogin(
      typeLogin: String? = null,
      event: String? = null,
      error: ErrorModelV2? = null,
    ): NavDirections = NavGraphDirections.actionGlobalNavFragmentPreLogin(
        typeLogin,
        event,
        error
    )

    public fun actionGlobalNavFragmentSplash(): NavDirections =
        NavGraphDirections.actionGlobalNavFragmentSplash()

    /**
     * The signature and defaults are the same as actionGlobalNavFragmentProfiles, but the call is
     * routed to a separate graph action.
     */
    public fun actionGlobalNavFragmentLoginToProfile(showEditionButtons: kotlin.Boolean = true,
        deleteProfileError: kotlin.Boolean = false, typeToast: TypeToastProfile =
        TypeToastProfile.TOAST_NONE): NavDirections =
        NavGraphDirections.actionGlobalNavFragmentLoginToProfile(showEditionButtons, deleteProfileError, typeToast)

    /**
     * Omitting search forwards null rather than an empty string, and focusOnFilter defaults to
     * false.
     */
    public fun actionGlobalSearchFragment(
      search: String? = null,
      focusOnFilter: kotlin.Boolean = false,
    ): NavDirections = NavGraphDirections.actionGlobalSearchFragment(
        search,
        focusOnFilter
    )

    /**
     * The parameter is nullable but defaults to an empty string. An omitted argument therefore
     * forwards "", and null arrives only when a caller passes it explicitly.
     */
    public fun actionGlobalNewSearchFragment(searchPillText: String? = ""): NavDirections =
        NavGraphDirections.actionGlobalNewSearchFragment(searchPillText)

    public fun actionGlobalRecordingsFragment(): NavDirections =
        NavGraphDirections.actionGlobalRecordingsFragment()

    /**
     * Only contentModel is required. Unless a channel is given, the call forwards channelID "" and
     * channelNumber -1, with all three flags false.
     */
    public fun actionGlobalPlayer(
      contentModel: ContentModel,
      startWithBookmark: kotlin.Boolean = false,
      getDeepLinkOnly: kotlin.Boolean = false,
      startWithLastChannel: kotlin.Boolean = false,
      channelID: String = "",
      channelNumber: Long = -1L,
    ): NavDirections = NavGraphDirections.actionGlobalPlayer(
        contentModel,
        startWithBookmark,
        getDeepLinkOnly,
        startWithLastChannel,
        channelID,
        channelNumber
    )

    /**
     * pageId is a String defaulting to "0", and focusOnLoad defaults to true.
     * actionGlobalNavFragmentPage takes the same arguments and differs only in its target.
     */
    public fun actionGlobalNavFragmentHome(
      pageId: String = "0",
      menuSelected: kotlin.Boolean = false,
      isPage: kotlin.Boolean = false,
      focusOnLoad: kotlin.Boolean = true,
      fromSubscriptions: kotlin.Boolean = false,
    ): NavDirections = NavGraphDirections.actionGlobalNavFragmentHome(
        pageId,
        menuSelected,
        isPage,
        focusOnLoad,
        fromSubscriptions
    )

    public fun actionGlobalNavFragmentPage(
      pageId: String = "0",
      menuSelected: kotlin.Boolean = false,
      isPage: kotlin.Boolean = false,
      focusOnLoad: kotlin.Boolean = true,
      fromSubscriptions: kotlin.Boolean = false,
    ): NavDirections = NavGraphDirections.actionGlobalNavFragmentPage(
        pageId,
        menuSelected,
        isPage,
        focusOnLoad,
        fromSubscriptions
    )

    public fun actionGlobalSubscriptionsFragment(): NavDirections =
        NavGraphDirections.actionGlobalSubscriptionsFragment()

    public fun actionGlobalSubscriptionsBundlesFragment(): NavDirections =
        NavGraphDirections.actionGlobalSubscriptionsBundlesFragment()

    public fun actionGlobalSalesOnTvSubscriptionsFragment(): NavDirections =
        NavGraphDirections.actionGlobalSalesOnTvSubscriptionsFragment()

    /**
     * Omitting showQrType forwards 0.
     */
    public fun actionGlobalMessageWithQrFragment(showQrType: Int = 0): NavDirections =
        NavGraphDirections.actionGlobalMessageWithQrFragment(showQrType)

    public fun actionGlobalNewQrSubscriptionsFragment(): NavDirections =
        NavGraphDirections.actionGlobalNewQrSubscriptionsFragment()

    public fun actionGlobalTvGuideFragment(): NavDirections =
        NavGraphDirections.actionGlobalTvGuideFragment()

    /**
     * Omitting both arguments forwards accountId "0" and loggedAccountType "S".
     */
    public fun actionGlobalEditProfileFragment(
      accountId: String = "0",
      loggedAccountType: String = "S",
    ): NavDirections = NavGraphDirections.actionGlobalEditProfileFragment(
        accountId,
        loggedAccountType
    )

    public fun actionGlobalNavFragmentSection(
      pageId: String = "0",
      isStaticPage: kotlin.Boolean = true,
    ): NavDirections = NavGraphDirections.actionGlobalNavFragmentSection(
        pageId,
        isStaticPage
    )

    /**
     * isStaticPage defaults to true here too, matching actionGlobalNavFragmentSection, so callers
     * must pass it explicitly to get false.
     */
    public fun actionGlobalNavFragmentSectionDynamicPage(
      pageId: String = "0",
      isStaticPage: kotlin.Boolean = true,
    ): NavDirections = NavGraphDirections.actionGlobalNavFragmentSectionDynamicPage(
        pageId,
        isStaticPage
    )

    /**
     * The CommunicationToolView is required and is handed over as given.
     */
    public fun goToInterstitialDialogFragment(communicationTool: CommunicationToolView):
        NavDirections = NavGraphDirections.goToInterstitialDialogFragment(communicationTool)

    /**
     * statusCode is nullable but has no default, so every caller must pass it, possibly as null.
     * isConcurrencyError defaults to false.
     */
    public fun actionGlobalNewPlayer(statusCode: String?, isConcurrencyError: kotlin.Boolean =
        false): NavDirections = NavGraphDirections.actionGlobalNewPlayer(statusCode, isConcurrencyError)
  }
}
