/*
 * Builds the NavDirections objects for navigation actions that start at the sales-on-TV
 * subscriptions landing screen. Each direction carries an action id and an argument Bundle, which
 * the Navigation component reads when navigating. Two actions are built here: one with no
 * arguments through ActionOnlyNavDirections, and one through a private data class that packs five
 * values into a Bundle. Every other companion function forwards its parameters, in order and with
 * matching defaults, to the same-named function on NavGraphDirections.
 */
package ar.com.valrorel.androidtv.subscriptions.presentation.fragment.sales

import android.os.Bundle

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import ar.com.valrorel.androidtv.NavGraphDirections
import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.communicationTool.CommunicationToolView
import ar.com.valrorel.androidtv.core.features.auth.models.ErrorModelV2
import ar.com.valrorel.androidtv.core.features.content.models.ContentModel
import ar.com.valrorel.androidtv.profiles.TypeToastProfile

/**
 * The constructor is private, so the class is never instantiated and only its companion functions
 * are used.
 */
class SalesOnTvSubscriptionsLandingFragmentDirections private constructor() {
  /**
   * Being a data class, two instances with the same five values are equal and hash alike. The
   * defaults here repeat those of the actionNavPageFragment factory.
   */
  private data class ActionNavPageFragment(
    public val pageId: String = "0",
    public val menuSelected: Boolean = false,
    public val isPage: Boolean = false,
    public val focusOnLoad: Boolean = true,
    public val fromSubscriptions: Boolean = false
  ) : NavDirections {
    /**
     * The action id is fixed for every instance, so only the arguments vary between calls.
     */
    public override val actionId: Int = R.id.action_nav_page_fragment

    /**
     * The getter runs on each read and returns a new Bundle built from the current field values.
     */
    public override val arguments: Bundle
      get() {
        // A new Bundle on each read means changes a caller makes to one returned Bundle do not
        // show up in later reads.
        val result = Bundle()
        // Each value is stored under its parameter name as the key, so the receiving side reads it
        // back by that exact string.
        result.putString("pageId", this.pageId)
        result.putBoolean("menuSelected", this.menuSelected)
        result.putBoolean("isPage", this.isPage)
        result.putBoolean("focusOnLoad", this.focusOnLoad)
        result.putBoolean("fromSubscriptions", this.fromSubscriptions)
        return result
      }
  }

  public companion object {
    /**
     * This action takes no arguments, so ActionOnlyNavDirections supplies just the action id and
     * an empty Bundle.
     */
    public fun actionNavEpgFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_nav_epg_fragment)

    /**
     * For example, actionNavPageFragment(pageId = "12") yields a Bundle with pageId "12",
     * menuSelected false, isPage false, focusOnLoad true and fromSubscriptions false.
     */
    public fun actionNavPageFragment(
      pageId: String = "0",
      menuSelected: Boolean = false,
      isPage: Boolean = false,
      focusOnLoad: Boolean = true,
      fromSubscriptions: Boolean = false
    ): NavDirections = ActionNavPageFragment(pageId, menuSelected, isPage, focusOnLoad,
        fromSubscriptions)

    /**
     * Only id and type are required. The remaining five parameters are forwarded by position, so
     * their order must stay aligned with the NavGraphDirections signature.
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
     * All eight parameters have defaults, either empty strings, false or 0, so a call with no
     * arguments is valid.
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
     * This takes the same parameter list as actionGlobalDetailFragment but forwards it to a
     * different global action.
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
     * With no arguments, edition buttons are shown, no delete error is flagged, and the toast type
     * is TOAST_NONE.
     */
    public fun actionGlobalNavFragmentProfiles(
      showEditionButtons: Boolean = true,
      deleteProfileError: Boolean = false,
      typeToast: TypeToastProfile = TypeToastProfile.TOAST_NONE
    ): NavDirections = NavGraphDirections.actionGlobalNavFragmentProfiles(showEditionButtons,
        deleteProfileError, typeToast)

    /**
     * All three parameters are nullable and default to null, so they are passed on as null unless
     * the caller sets them.
     */
    public fun actionGlobalNavFragmentPreLogin(
      typeLogin: String? = null,
      event: String? = null,
      error: ErrorModelV2? = null
    ): NavDirections = NavGraphDirections.actionGlobalNavFragmentPreLogin(typeLogin, event, error)

    public fun actionGlobalNavFragmentSplash(): NavDirections =
        NavGraphDirections.actionGlobalNavFragmentSplash()

    /**
     * The parameters and defaults match actionGlobalNavFragmentProfiles, but a different action is
     * forwarded to.
     */
    public fun actionGlobalNavFragmentLoginToProfile(
      showEditionButtons: Boolean = true,
      deleteProfileError: Boolean = false,
      typeToast: TypeToastProfile = TypeToastProfile.TOAST_NONE
    ): NavDirections = NavGraphDirections.actionGlobalNavFragmentLoginToProfile(showEditionButtons,
        deleteProfileError, typeToast)

    /**
     * When omitted, search defaults to null, whereas searchPillText in the next function defaults
     * to an empty string.
     */
    public fun actionGlobalSearchFragment(search: String? = null, focusOnFilter: Boolean = false):
        NavDirections = NavGraphDirections.actionGlobalSearchFragment(search, focusOnFilter)

    public fun actionGlobalNewSearchFragment(searchPillText: String? = ""): NavDirections =
        NavGraphDirections.actionGlobalNewSearchFragment(searchPillText)

    public fun actionGlobalRecordingsFragment(): NavDirections =
        NavGraphDirections.actionGlobalRecordingsFragment()

    /**
     * A ContentModel is required. The default channelNumber of -1L differs from the empty-string
     * default of channelID.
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
     * This has the same five parameters and defaults as actionNavPageFragment, but it goes through
     * a global action in NavGraphDirections instead of the local data class.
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

    /**
     * When the caller does not choose, showQrType defaults to 0.
     */
    public fun actionGlobalMessageWithQrFragment(showQrType: Int = 0): NavDirections =
        NavGraphDirections.actionGlobalMessageWithQrFragment(showQrType)

    public fun actionGlobalNewQrSubscriptionsFragment(): NavDirections =
        NavGraphDirections.actionGlobalNewQrSubscriptionsFragment()

    public fun actionGlobalTvGuideFragment(): NavDirections =
        NavGraphDirections.actionGlobalTvGuideFragment()

    /**
     * When omitted, the defaults are accountId "0" and loggedAccountType "S".
     */
    public fun actionGlobalEditProfileFragment(accountId: String = "0", loggedAccountType: String =
        "S"): NavDirections = NavGraphDirections.actionGlobalEditProfileFragment(accountId,
        loggedAccountType)

    public fun actionGlobalNavFragmentSection(pageId: String = "0", isStaticPage: Boolean = true):
        NavDirections = NavGraphDirections.actionGlobalNavFragmentSection(pageId, isStaticPage)

    /**
     * Even for this dynamic-page variant, isStaticPage defaults to true, the same as in
     * actionGlobalNavFragmentSection.
     */
    public fun actionGlobalNavFragmentSectionDynamicPage(pageId: String = "0", isStaticPage: Boolean
        = true): NavDirections =
        NavGraphDirections.actionGlobalNavFragmentSectionDynamicPage(pageId, isStaticPage)

    /**
     * The CommunicationToolView has no default, so every caller must supply one.
     */
    public fun goToInterstitialDialogFragment(communicationTool: CommunicationToolView):
        NavDirections = NavGraphDirections.goToInterstitialDialogFragment(communicationTool)

    /**
     * statusCode is nullable but has no default, so callers must pass it explicitly, even when the
     * value is null.
     */
    public fun actionGlobalNewPlayer(statusCode: String?, isConcurrencyError: Boolean = false):
        NavDirections = NavGraphDirections.actionGlobalNewPlayer(statusCode, isConcurrencyError)
  }
}
