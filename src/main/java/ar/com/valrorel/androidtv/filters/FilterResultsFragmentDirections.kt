/*
 * Builds the NavDirections used to leave the filter results screen, in the form Navigation's
 * navigate() accepts. Almost every companion function forwards its arguments, in the same order,
 * to the same-named function on NavGraphDirections, so global actions can be reached from here.
 * The one local action, back to the filters screen, is built by a private data class that puts its
 * single flag into a Bundle. The outer class cannot be instantiated, so callers go through the
 * companion functions only.
 */
package ar.com.valrorel.androidtv.filters

import android.os.Bundle
import androidx.navigation.NavDirections
import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.communicationTool.CommunicationToolView
import ar.com.valrorel.androidtv.core.features.auth.models.ErrorModelV2
import ar.com.valrorel.androidtv.core.features.content.models.ContentModel
import ar.com.valrorel.androidtv.profiles.TypeToastProfile

/**
 * The private constructor leaves this class as a namespace for its companion functions.
 */
class FilterResultsFragmentDirections private constructor() {
  /**
   * Being a data class, two instances with the same filtersApplied value compare equal and share a
   * hash code.
   */
  private data class ActionNavFragmentFilterResultsToFragmentFilters(
    val filtersApplied: Boolean = false
  ) : NavDirections {
    /**
     * Ties this direction to the action id declared in the app's navigation resources.
     */
    override val actionId: Int = R.id.action_nav_fragment_filter_results_to_fragment_filters

    /**
     * The getter runs on every read and returns a new Bundle, so a caller that edits one Bundle
     * does not change the next one.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The "filtersApplied" key must match the argument name that the filters destination
        // reads.
        result.putBoolean("filtersApplied", this.filtersApplied)
        return result
      }
  }

  /**
   * Defaults are written out here and every argument is passed on explicitly, so an omitted
   * argument reaches NavGraphDirections with this file's default. For example,
   * actionGlobalNavFragmentHome() sends pageId "0" and focusOnLoad true.
   */
  companion object {
    /**
     * Its parameters and defaults match actionGlobalNavFragmentDetail, but it calls a different
     * NavGraphDirections function, so the two can lead to different actions.
     */
    public fun actionGlobalDetailFragment(
      id: String,
      type: String,
      uri: String = "",
      isContinueWatchingSection: Boolean =false,
      isRecording: Boolean = false,
      schudeledRecordingNvdrID: String = "",
      startDelayMillis: Long = 0L,
    ): NavDirections = ar.com.valrorel.androidtv.NavGraphDirections.actionGlobalDetailFragment(id, type,
        uri, isContinueWatchingSection, isRecording, schudeledRecordingNvdrID, startDelayMillis)

    /**
     * Forwards all eight values in order. Calling it with only title = "X" still sends filters "",
     * uri "", stripeId 0, stripeIdSdk 0, stripeIdStr "" and pageId "".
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
        ar.com.valrorel.androidtv.NavGraphDirections.actionGlobalGridOfPosters(filters, uri,
        menuSelected, title, stripeId, stripeIdSdk, stripeIdStr, pageId)

    public fun actionGlobalNavFragmentDetail(
      id: String,
      type: String,
      uri: String = "",
      isContinueWatchingSection: Boolean = false,
      isRecording: Boolean = false,
      schudeledRecordingNvdrID: String = "",
      startDelayMillis: Long = 0L,
    ): NavDirections = ar.com.valrorel.androidtv.NavGraphDirections.actionGlobalNavFragmentDetail(id,
        type, uri, isContinueWatchingSection, isRecording, schudeledRecordingNvdrID, startDelayMillis)

    public fun actionGlobalNavFragmentMoreInfoToDetail(
      id: String,
      type: String,
      uri: String = "",
      isContinueWatchingSection: Boolean = false,
      isRecording: Boolean = false,
      schudeledRecordingNvdrID: String = "",
      startDelayMillis: Long = 0L,
    ): NavDirections = ar.com.valrorel.androidtv.NavGraphDirections.actionGlobalNavFragmentMoreInfoToDetail(id,
        type, uri, isContinueWatchingSection, isRecording, schudeledRecordingNvdrID, startDelayMillis)

    /**
     * Takes the same parameters and defaults as actionGlobalNavFragmentLoginToProfile, but goes
     * through its own NavGraphDirections function.
     */
    public fun actionGlobalNavFragmentProfiles(
      showEditionButtons: Boolean = true,
      deleteProfileError: Boolean = false,
      typeToast: TypeToastProfile = TypeToastProfile.TOAST_NONE,
    ): NavDirections =
        ar.com.valrorel.androidtv.NavGraphDirections.actionGlobalNavFragmentProfiles(showEditionButtons,
        deleteProfileError, typeToast)

    /**
     * All three arguments are nullable and default to null, so a call with no arguments forwards
     * three nulls.
     */
    public fun actionGlobalNavFragmentPreLogin(
      typeLogin: String? = null,
      event: String? = null,
      error: ErrorModelV2? = null,
    ): NavDirections =
        ar.com.valrorel.androidtv.NavGraphDirections.actionGlobalNavFragmentPreLogin(typeLogin, event, error)

    public fun actionGlobalNavFragmentSplash(): NavDirections =
        ar.com.valrorel.androidtv.NavGraphDirections.actionGlobalNavFragmentSplash()

    public fun actionGlobalNavFragmentLoginToProfile(
      showEditionButtons: Boolean = true,
      deleteProfileError: Boolean = false,
      typeToast: TypeToastProfile = TypeToastProfile.TOAST_NONE,
    ): NavDirections =
        ar.com.valrorel.androidtv.NavGraphDirections.actionGlobalNavFragmentLoginToProfile(showEditionButtons,
        deleteProfileError, typeToast)

    public fun actionGlobalSearchFragment(search: String? = null, focusOnFilter: Boolean = false):
        NavDirections = ar.com.valrorel.androidtv.NavGraphDirections.actionGlobalSearchFragment(search,
        focusOnFilter)

    public fun actionGlobalNewSearchFragment(searchPillText: String = ""): NavDirections =
        ar.com.valrorel.androidtv.NavGraphDirections.actionGlobalNewSearchFragment(searchPillText)

    public fun actionGlobalRecordingsFragment(): NavDirections =
        ar.com.valrorel.androidtv.NavGraphDirections.actionGlobalRecordingsFragment()

    /**
     * contentModel has no default and must be supplied. When the caller gives no channel number,
     * channelNumber is sent as -1L.
     */
    public fun actionGlobalPlayer(
      contentModel: ContentModel,
      startWithBookmark: Boolean = false,
      getDeepLinkOnly: Boolean = false,
      startWithLastChannel: Boolean = false,
      channelID: String = "",
      channelNumber: Long = -1L,
    ): NavDirections = ar.com.valrorel.androidtv.NavGraphDirections.actionGlobalPlayer(contentModel,
        startWithBookmark, getDeepLinkOnly, startWithLastChannel, channelID, channelNumber)

    public fun actionGlobalNavFragmentHome(
      pageId: String = "0",
      menuSelected: Boolean = false,
      isPage: Boolean = false,
      focusOnLoad: Boolean = true,
      fromSubscriptions: Boolean = false,
    ): NavDirections =
        ar.com.valrorel.androidtv.NavGraphDirections.actionGlobalNavFragmentHome(pageId, menuSelected,
        isPage, focusOnLoad, fromSubscriptions)

    /**
     * Uses the same defaults as actionGlobalNavFragmentHome, but forwards to the page action
     * instead.
     */
    public fun actionGlobalNavFragmentPage(
      pageId: String = "0",
      menuSelected: Boolean = false,
      isPage: Boolean = false,
      focusOnLoad: Boolean = true,
      fromSubscriptions: Boolean = false,
    ): NavDirections =
        ar.com.valrorel.androidtv.NavGraphDirections.actionGlobalNavFragmentPage(pageId, menuSelected,
        isPage, focusOnLoad, fromSubscriptions)

    public fun actionGlobalSubscriptionsFragment(): NavDirections =
        ar.com.valrorel.androidtv.NavGraphDirections.actionGlobalSubscriptionsFragment()

    public fun actionGlobalSubscriptionsBundlesFragment(): NavDirections =
        ar.com.valrorel.androidtv.NavGraphDirections.actionGlobalSubscriptionsBundlesFragment()

    public fun actionGlobalSalesOnTvSubscriptionsFragment(): NavDirections =
        ar.com.valrorel.androidtv.NavGraphDirections.actionGlobalSalesOnTvSubscriptionsFragment()

    public fun actionGlobalMessageWithQrFragment(showQrType: Int = 0): NavDirections =
        ar.com.valrorel.androidtv.NavGraphDirections.actionGlobalMessageWithQrFragment(showQrType)

    public fun actionGlobalNewQrSubscriptionsFragment(): NavDirections =
        ar.com.valrorel.androidtv.NavGraphDirections.actionGlobalNewQrSubscriptionsFragment()

    public fun actionGlobalTvGuideFragment(): NavDirections =
        ar.com.valrorel.androidtv.NavGraphDirections.actionGlobalTvGuideFragment()

    /**
     * With no arguments, accountId is forwarded as "0" and loggedAccountType as "S".
     */
    public fun actionGlobalEditProfileFragment(accountId: String = "0",
        loggedAccountType: String = "S"): NavDirections =
        ar.com.valrorel.androidtv.NavGraphDirections.actionGlobalEditProfileFragment(accountId,
        loggedAccountType)

    public fun actionGlobalNavFragmentSection(pageId: String = "0", isStaticPage: Boolean = true):
        NavDirections = ar.com.valrorel.androidtv.NavGraphDirections.actionGlobalNavFragmentSection(pageId,
        isStaticPage)

    public fun actionGlobalNavFragmentSectionDynamicPage(
      pageId: String = "0",
      isStaticPage: Boolean = true,
    ): NavDirections =
        ar.com.valrorel.androidtv.NavGraphDirections.actionGlobalNavFragmentSectionDynamicPage(pageId,
        isStaticPage)

    /**
     * Has no default, so a CommunicationToolView must be given.
     */
    public fun goToInterstitialDialogFragment(communicationTool: CommunicationToolView):
        NavDirections
        =
        ar.com.valrorel.androidtv.NavGraphDirections.goToInterstitialDialogFragment(communicationTool)

    /**
     * statusCode is nullable but has no default, so callers must pass it explicitly, even as null.
     */
    public fun actionGlobalNewPlayer(statusCode: String?, isConcurrencyError: Boolean = false):
        NavDirections = ar.com.valrorel.androidtv.NavGraphDirections.actionGlobalNewPlayer(statusCode,
        isConcurrencyError)

    /**
     * Unlike the other functions here, this one builds the private direction class directly rather
     * than going through NavGraphDirections.
     */
    public fun actionNavFragmentFilterResultsToFragmentFilters(filtersApplied: Boolean = false):
        NavDirections = ActionNavFragmentFilterResultsToFragmentFilters(filtersApplied)
  }
}
