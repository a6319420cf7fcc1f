/*
 * Builds the navigation actions that lead away from the delete-profile screen, each returned as a
 * NavDirections value that a navigation controller can follow. Two actions are defined here as
 * private data classes that pack their arguments into a Bundle, and every other companion function
 * forwards its arguments unchanged to NavGraphDirections so that graph-wide actions can also be
 * reached from this screen. Callers only use the companion functions and hand the result to
 * navigation, which reads actionId and arguments. Each call creates a new immutable value, so no
 * state is shared between calls.
 */
package ar.com.valrorel.androidtv.profiles.editProfile.delete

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
 * The private constructor means the class is never instantiated, so it serves only as a namespace
 * for its companion functions.
 */
class DeleteProfileFragmentDirections private constructor() {
  /**
   * As a data class, two instances built with the same three values are equal. The defaults match
   * those of the companion factory for this action.
   */
  private data class ActionDeleteProfileToNavFragmentProfiles(
    val showEditionButtons: Boolean = true,
    val deleteProfileError: Boolean = false,
    val typeToast: TypeToastProfile = TypeToastProfile.TOAST_NONE
  ) : NavDirections {
    /**
     * This resource id selects the action in the navigation graph, and from it the destination
     * these arguments are delivered to.
     */
    override val actionId: Int = R.id.action_delete_profile_to_nav_fragment_profiles

    /**
     * The getter builds a new Bundle on every read. The string keys must match the argument names
     * the destination declares, or the destination will not find these values.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("showEditionButtons", this.showEditionButtons)
        result.putBoolean("deleteProfileError", this.deleteProfileError)
        // The storage method for typeToast is chosen at run time from the type TypeToastProfile
        // implements. Parcelable is tried first, then Serializable, and if the type implements
        // neither, the typeToast key is left out of the Bundle.
        if (Parcelable::class.java.isAssignableFrom(TypeToastProfile::class.java)) {
          // The cast succeeds here because the isAssignableFrom check just above has already
          // confirmed the type.
          result.putParcelable("typeToast", this.typeToast as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TypeToastProfile::class.java)) {
          result.putSerializable("typeToast", this.typeToast as Serializable)
        }
        return result
      }
  }

  /**
   * This carries the same five arguments as the global home action further down, but it uses the
   * action id that belongs to the delete-profile screen.
   */
  private data class ActionDeleteProfileToNavFragmentHome(
    val pageId: String = "0",
    val menuSelected: Boolean = false,
    val isPage: Boolean = false,
    val focusOnLoad: Boolean = true,
    val fromSubscriptions: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_delete_profile_to_nav_fragment_home

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // pageId is a non-null String, so the key always holds a value, and that value is "0"
        // unless the caller gives one.
        result.putString("pageId", this.pageId)
        result.putBoolean("menuSelected", this.menuSelected)
        result.putBoolean("isPage", this.isPage)
        result.putBoolean("focusOnLoad", this.focusOnLoad)
        result.putBoolean("fromSubscriptions", this.fromSubscriptions)
        return result
      }
  }

  /**
   * These functions are the public entry points. Any parameter the caller omits takes the default
   * written here, not one from the graph.
   */
  companion object {
    /**
     * The declared return type is the NavDirections interface, which keeps the private data class
     * hidden from callers.
     */
    public fun actionDeleteProfileToNavFragmentProfiles(
      showEditionButtons: Boolean = true,
      deleteProfileError: Boolean = false,
      typeToast: TypeToastProfile = TypeToastProfile.TOAST_NONE
    ): NavDirections = ActionDeleteProfileToNavFragmentProfiles(showEditionButtons,
        deleteProfileError, typeToast)

    public fun actionDeleteProfileToNavFragmentHome(
      pageId: String = "0",
      menuSelected: Boolean = false,
      isPage: Boolean = false,
      focusOnLoad: Boolean = true,
      fromSubscriptions: Boolean = false
    ): NavDirections = ActionDeleteProfileToNavFragmentHome(pageId, menuSelected, isPage,
        focusOnLoad, fromSubscriptions)

    /**
     * From this function on, every function is a direct pass-through to NavGraphDirections with
     * the arguments in the same order. Parameters without defaults, such as id and type here, must
     * be supplied by the caller.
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
     * This takes the same arguments as actionDeleteProfileToNavFragmentProfiles, but its action id
     * comes from NavGraphDirections rather than from this screen's local action.
     */
    public fun actionGlobalNavFragmentProfiles(
      showEditionButtons: Boolean = true,
      deleteProfileError: Boolean = false,
      typeToast: TypeToastProfile = TypeToastProfile.TOAST_NONE
    ): NavDirections = NavGraphDirections.actionGlobalNavFragmentProfiles(showEditionButtons,
        deleteProfileError, typeToast)

    /**
     * All three arguments are nullable and default to null, so calling this with no arguments
     * passes three nulls to the graph action.
     */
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
     * contentModel has no default, so a player action cannot be built without one. The remaining
     * five arguments are optional.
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
     * This takes the same parameters and defaults as the local home action above, but it resolves
     * through the graph-wide action instead.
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
     * If the caller gives no arguments, accountId is "0" and loggedAccountType is "S", and both
     * are passed on to the graph action unchanged.
     */
    public fun actionGlobalEditProfileFragment(accountId: String = "0", loggedAccountType: String =
        "S"): NavDirections = NavGraphDirections.actionGlobalEditProfileFragment(accountId,
        loggedAccountType)

    public fun actionGlobalNavFragmentSection(pageId: String = "0", isStaticPage: Boolean = true):
        NavDirections = NavGraphDirections.actionGlobalNavFragmentSection(pageId, isStaticPage)

    public fun actionGlobalNavFragmentSectionDynamicPage(pageId: String = "0", isStaticPage: Boolean
        = true): NavDirections =
        NavGraphDirections.actionGlobalNavFragmentSectionDynamicPage(pageId, isStaticPage)

    /**
     * The CommunicationToolView argument has no default, so it must be supplied by the caller.
     */
    public fun goToInterstitialDialogFragment(communicationTool: CommunicationToolView):
        NavDirections = NavGraphDirections.goToInterstitialDialogFragment(communicationTool)

    /**
     * statusCode is nullable but has no default, so callers must pass it explicitly, even when the
     * value is null. isConcurrencyError defaults to false.
     */
    public fun actionGlobalNewPlayer(statusCode: String?, isConcurrencyError: Boolean = false):
        NavDirections = NavGraphDirections.actionGlobalNewPlayer(statusCode, isConcurrencyError)
  }
}
