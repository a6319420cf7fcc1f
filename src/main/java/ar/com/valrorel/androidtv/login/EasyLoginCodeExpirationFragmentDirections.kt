/*
 * Builds NavDirections for moves away from the easy-login code-expiration screen. Two actions are
 * local: each wraps a resource ID in ActionOnlyNavDirections and carries no arguments. Every other
 * function passes its parameters, in order, to the function of the same name on
 * NavGraphDirections, so this screen can reach the graph-wide actions. No state is kept, and each
 * call only returns a NavDirections value.
 */
package ar.com.valrorel.androidtv.login

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ar.com.valrorel.androidtv.NavGraphDirections
import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.communicationTool.CommunicationToolView
import ar.com.valrorel.androidtv.core.features.auth.models.ErrorModelV2
import ar.com.valrorel.androidtv.core.features.content.models.ContentModel
import ar.com.valrorel.androidtv.profiles.TypeToastProfile

/**
 * The private constructor rules out instances, so every entry point is called on the companion, as
 * EasyLoginCodeExpirationFragmentDirections.someAction().
 */
class EasyLoginCodeExpirationFragmentDirections private constructor() {
  companion object {
    /**
     * Holds only the action ID with an empty argument set, and the target is found through that ID
     * in the navigation graph.
     */
    fun actionEasyLoginCodeExpirationFragmentToNavFragmentEasyLoginFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_easyLoginCodeExpirationFragment_to_nav_fragment_easy_login_fragment)

    /**
     * Same shape as the action above, but with its own action ID leading to the easy-login error
     * destination.
     */
    fun actionEasyLoginCodeExpirationFragmentToNavFragmentErrorEasyLogin(): NavDirections =
        ActionOnlyNavDirections(R.id.action_easyLoginCodeExpirationFragment_to_nav_fragment_error_easy_login)

    /**
     * Every argument is passed explicitly to NavGraphDirections, so the defaults declared here
     * decide what a caller gets by leaving one out. For example, a call with only id and type
     * sends uri "", both flags false, schudeledRecordingNvdrID "" and startDelayMillis 0.
     */
    fun actionGlobalDetailFragment(
      id: String,
      type: String,
      uri: String = "",
      isContinueWatchingSection: Boolean = false,
      isRecording: Boolean = false,
      schudeledRecordingNvdrID: String = "",
      startDelayMillis: Long = 0L,
    ): NavDirections = NavGraphDirections.actionGlobalDetailFragment(id, type, uri,
        isContinueWatchingSection, isRecording, schudeledRecordingNvdrID, startDelayMillis)

    /**
     * All eight parameters have defaults, so a bare call sends empty strings, false and zero for
     * both Int ids; stripeIdStr is forwarded separately from the two Int ids.
     */
    fun actionGlobalGridOfPosters(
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

    /**
     * Same seven parameters and defaults as actionGlobalDetailFragment, but forwards to a
     * different global action.
     */
    fun actionGlobalNavFragmentDetail(
      id: String,
      type: String,
      uri: String = "",
      isContinueWatchingSection: Boolean = false,
      isRecording: Boolean = false,
      schudeledRecordingNvdrID: String = "",
      startDelayMillis: Long = 0L,
    ): NavDirections = NavGraphDirections.actionGlobalNavFragmentDetail(id, type, uri,
        isContinueWatchingSection, isRecording, schudeledRecordingNvdrID, startDelayMillis)

    fun actionGlobalNavFragmentMoreInfoToDetail(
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
     * With no arguments it sends showEditionButtons true, deleteProfileError false and
     * TypeToastProfile.TOAST_NONE.
     */
    fun actionGlobalNavFragmentProfiles(
      showEditionButtons: Boolean = true,
      deleteProfileError: Boolean = false,
      typeToast: TypeToastProfile = TypeToastProfile.TOAST_NONE,
    ): NavDirections = NavGraphDirections.actionGlobalNavFragmentProfiles(showEditionButtons,
        deleteProfileError, typeToast)

    /**
     * All three values are nullable and default to null, so a plain call forwards three nulls.
     */
    fun actionGlobalNavFragmentPreLogin(
      typeLogin: String? = null,
      event: String? = null,
      error: ErrorModelV2? = null,
    ): NavDirections = NavGraphDirections.actionGlobalNavFragmentPreLogin(typeLogin, event, error)

    fun actionGlobalNavFragmentSplash(): NavDirections =
        NavGraphDirections.actionGlobalNavFragmentSplash()

    /**
     * Same parameters and defaults as actionGlobalNavFragmentProfiles, forwarded to the
     * login-to-profile action instead.
     */
    fun actionGlobalNavFragmentLoginToProfile(
      showEditionButtons: Boolean = true,
      deleteProfileError: Boolean = false,
      typeToast: TypeToastProfile = TypeToastProfile.TOAST_NONE,
    ): NavDirections = NavGraphDirections.actionGlobalNavFragmentLoginToProfile(showEditionButtons,
        deleteProfileError, typeToast)

    fun actionGlobalSearchFragment(search: String? = null, focusOnFilter: Boolean = false):
        NavDirections = NavGraphDirections.actionGlobalSearchFragment(search, focusOnFilter)

    /**
     * searchPillText is nullable yet defaults to "", so leaving it out forwards an empty string,
     * and null must be passed explicitly.
     */
    fun actionGlobalNewSearchFragment(searchPillText: String? = ""): NavDirections =
        NavGraphDirections.actionGlobalNewSearchFragment(searchPillText)

    fun actionGlobalRecordingsFragment(): NavDirections =
        NavGraphDirections.actionGlobalRecordingsFragment()

    /**
     * contentModel has no default and must be given; channelID defaults to "" and channelNumber to
     * -1L.
     */
    fun actionGlobalPlayer(
      contentModel: ContentModel,
      startWithBookmark: Boolean = false,
      getDeepLinkOnly: Boolean = false,
      startWithLastChannel: Boolean = false,
      channelID: String = "",
      channelNumber: Long = -1L,
    ): NavDirections = NavGraphDirections.actionGlobalPlayer(contentModel, startWithBookmark,
        getDeepLinkOnly, startWithLastChannel, channelID, channelNumber)

    /**
     * pageId defaults to the string "0" and focusOnLoad to true, while the other flags default to
     * false.
     */
    fun actionGlobalNavFragmentHome(
      pageId: String = "0",
      menuSelected: Boolean = false,
      isPage: Boolean = false,
      focusOnLoad: Boolean = true,
      fromSubscriptions: Boolean = false,
    ): NavDirections = NavGraphDirections.actionGlobalNavFragmentHome(pageId, menuSelected, isPage,
        focusOnLoad, fromSubscriptions)

    fun actionGlobalNavFragmentPage(
      pageId: String = "0",
      menuSelected: Boolean = false,
      isPage: Boolean = false,
      focusOnLoad: Boolean = true,
      fromSubscriptions: Boolean = false,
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
     * Both defaults are strings, accountId "0" and loggedAccountType "S", forwarded as they stand.
     */
    fun actionGlobalEditProfileFragment(accountId: String = "0", loggedAccountType: String = "S"):
        NavDirections = NavGraphDirections.actionGlobalEditProfileFragment(accountId,
        loggedAccountType)

    fun actionGlobalNavFragmentSection(pageId: String = "0", isStaticPage: Boolean = true):
        NavDirections = NavGraphDirections.actionGlobalNavFragmentSection(pageId, isStaticPage)

    /**
     * Same signature and defaults as actionGlobalNavFragmentSection, but forwards to the
     * dynamic-page action; isStaticPage still defaults to true.
     */
    fun actionGlobalNavFragmentSectionDynamicPage(pageId: String = "0", isStaticPage: Boolean =
        true): NavDirections =
        NavGraphDirections.actionGlobalNavFragmentSectionDynamicPage(pageId, isStaticPage)

    fun goToInterstitialDialogFragment(communicationTool: CommunicationToolView):
        NavDirections = NavGraphDirections.goToInterstitialDialogFragment(communicationTool)

    /**
     * statusCode is nullable but has no default, so callers must always pass it, even as null;
     * isConcurrencyError defaults to false.
     */
    fun actionGlobalNewPlayer(statusCode: String?, isConcurrencyError: Boolean = false):
        NavDirections = NavGraphDirections.actionGlobalNewPlayer(statusCode, isConcurrencyError)
  }
}
