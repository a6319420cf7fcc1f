/*
 * Builds the navigation actions that the avatar selection screen can fire. The first three
 * functions return private NavDirections data classes, each pairing a fixed actionId with an
 * argument Bundle. Every other function passes its arguments straight to the matching
 * NavGraphDirections global action. The Bundle is not stored: it is rebuilt from the data class
 * fields each time arguments is read, so a direction object can be created early and its arguments
 * read later.
 */
package ar.com.valrorel.androidtv.profiles.addProfile.avatar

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
 * The private constructor means the class is never instantiated, so callers reach every action
 * only through the companion object.
 */
class SelectAvatarFragmentDirections private constructor() {
  companion object {
    /**
     * Returns this screen's own action to the profiles destination, with edition buttons shown, no
     * delete error and no toast unless the caller overrides them.
     */
    fun actionSelectAvatarFragmentToNavFragmentProfiles(
      showEditionButtons: Boolean = true,
      deleteProfileError: Boolean = false,
      typeToast: TypeToastProfile = TypeToastProfile.TOAST_NONE
    ): NavDirections = ActionSelectAvatarFragmentToNavFragmentProfiles(showEditionButtons,
        deleteProfileError, typeToast)

    /**
     * Account id and logged account type are plain strings with the defaults "0" and "S", so a
     * caller that passes nothing still sends both keys.
     */
    fun actionSelectAvatarFragmentToMenuProfileFragment(accountId: String = "0",
        loggedAccountType: String = "S"): NavDirections =
        ActionSelectAvatarFragmentToMenuProfileFragment(accountId, loggedAccountType)

    /**
     * Takes the same parameters and defaults as actionGlobalNavFragmentHome but uses this screen's
     * local action id, so the two resolve to different action ids in the graph.
     */
    fun actionSelectAvatarFragmentToNavFragmentHome(pageId: String = "0",
        menuSelected: Boolean = false, isPage: Boolean = false, focusOnLoad: Boolean = true,
        fromSubscriptions: Boolean = false): NavDirections =
        ActionSelectAvatarFragmentToNavFragmentHome(pageId, menuSelected, isPage, focusOnLoad,
        fromSubscriptions)

    /**
     * Launches Vod Detail
     *
     * @param id Detail id
     */
    fun actionGlobalDetailFragment(
      id: String,
      type: String,
      uri: String = "",
      isContinueWatchingSection: Boolean = false,
      isRecording: Boolean = false,
      schudeledRecordingNvdrID: String = "",
      startDelayMillis: Long = 0L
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
     * Every argument is passed positionally, so the order here must match the parameter order of
     * NavGraphDirections.actionGlobalGridOfPosters; swapping two String parameters would still
     * compile but send values under the wrong keys.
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
     * Launches Vod Detail
     *
     * @param id Detail id
     */
    fun actionGlobalNavFragmentDetail(
      id: String,
      type: String,
      uri: String = "",
      isContinueWatchingSection: Boolean = false,
      isRecording: Boolean = false,
      schudeledRecordingNvdrID: String = "",
      startDelayMillis: Long = 0L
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
     * Launches Vod Detail
     *
     * @param id Detail id
     */
    fun actionGlobalNavFragmentMoreInfoToDetail(
      id: String,
      type: String,
      uri: String = "",
      isContinueWatchingSection: Boolean = false,
      isRecording: Boolean = false,
      schudeledRecordingNvdrID: String = "",
      startDelayMillis: Long = 0L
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
     * This is the global profiles action; it differs from
     * actionSelectAvatarFragmentToNavFragmentProfiles only in the action id the result carries.
     */
    fun actionGlobalNavFragmentProfiles(
      showEditionButtons: Boolean = true,
      deleteProfileError: Boolean = false,
      typeToast: TypeToastProfile = TypeToastProfile.TOAST_NONE
    ): NavDirections = NavGraphDirections.actionGlobalNavFragmentProfiles(showEditionButtons,
        deleteProfileError, typeToast)

    /**
     * Launches PreLogin
     */
    fun actionGlobalNavFragmentPreLogin(
      typeLogin: String? = null,
      event: String? = null,
      error: ErrorModelV2? = null
    ): NavDirections = NavGraphDirections.actionGlobalNavFragmentPreLogin(typeLogin, event, error)

    /**
     * Launches Splash
     */
    fun actionGlobalNavFragmentSplash(): NavDirections =
        NavGraphDirections.actionGlobalNavFragmentSplash()

    /**
     * Carries the same three profile arguments and defaults as the profiles actions, but forwards
     * them to the global login-to-profile action.
     */
    fun actionGlobalNavFragmentLoginToProfile(
      showEditionButtons: Boolean = true,
      deleteProfileError: Boolean = false,
      typeToast: TypeToastProfile = TypeToastProfile.TOAST_NONE
    ): NavDirections = NavGraphDirections.actionGlobalNavFragmentLoginToProfile(showEditionButtons,
        deleteProfileError, typeToast)

    /**
     * Launches Search
     *
     * @param focusOnFilter To focus directly on the searchBox
     */
    fun actionGlobalSearchFragment(search: String? = null, focusOnFilter: Boolean = false):
        NavDirections = NavGraphDirections.actionGlobalSearchFragment(search, focusOnFilter)

    /**
     * An empty searchPillText is what the caller gets when it passes nothing.
     */
    fun actionGlobalNewSearchFragment(searchPillText: String = ""): NavDirections =
        NavGraphDirections.actionGlobalNewSearchFragment(searchPillText)

    /**
     * Launches Recordings
     */
    fun actionGlobalRecordingsFragment(): NavDirections =
        NavGraphDirections.actionGlobalRecordingsFragment()

    /**
     * The content model has no default and must be supplied; channelNumber defaults to -1L, and
     * channelID defaults to empty.
     */
    fun actionGlobalPlayer(
      contentModel: ContentModel,
      startWithBookmark: Boolean = false,
      getDeepLinkOnly: Boolean = false,
      startWithLastChannel: Boolean = false,
      channelID: String = "",
      channelNumber: Long = -1L
    ): NavDirections = NavGraphDirections.actionGlobalPlayer(
        contentModel,
        startWithBookmark,
        getDeepLinkOnly,
        startWithLastChannel,
        channelID,
        channelNumber
    )

    /**
     * Forwards to the global home action, whose defaults here match those of the local home action
     * in this file.
     */
    fun actionGlobalNavFragmentHome(
      pageId: String = "0",
      menuSelected: Boolean = false,
      isPage: Boolean = false,
      focusOnLoad: Boolean = true,
      fromSubscriptions: Boolean = false
    ): NavDirections = NavGraphDirections.actionGlobalNavFragmentHome(
        pageId,
        menuSelected,
        isPage,
        focusOnLoad,
        fromSubscriptions
    )

    /**
     * Takes the same five arguments and defaults as the home actions, but forwards them to the
     * global page action.
     */
    fun actionGlobalNavFragmentPage(
      pageId: String = "0",
      menuSelected: Boolean = false,
      isPage: Boolean = false,
      focusOnLoad: Boolean = true,
      fromSubscriptions: Boolean = false
    ): NavDirections = NavGraphDirections.actionGlobalNavFragmentPage(
        pageId,
        menuSelected,
        isPage,
        focusOnLoad,
        fromSubscriptions
    )

    /**
     * This and the next few subscription and guide actions take no arguments, so each returns the
     * global action as is.
     */
    fun actionGlobalSubscriptionsFragment(): NavDirections =
        NavGraphDirections.actionGlobalSubscriptionsFragment()

    fun actionGlobalSubscriptionsBundlesFragment(): NavDirections =
        NavGraphDirections.actionGlobalSubscriptionsBundlesFragment()

    fun actionGlobalSalesOnTvSubscriptionsFragment(): NavDirections =
        NavGraphDirections.actionGlobalSalesOnTvSubscriptionsFragment()

    /**
     * showQrType is an Int whose default here is 0.
     */
    fun actionGlobalMessageWithQrFragment(showQrType: Int = 0): NavDirections =
        NavGraphDirections.actionGlobalMessageWithQrFragment(showQrType)

    fun actionGlobalNewQrSubscriptionsFragment(): NavDirections =
        NavGraphDirections.actionGlobalNewQrSubscriptionsFragment()

    fun actionGlobalTvGuideFragment(): NavDirections =
        NavGraphDirections.actionGlobalTvGuideFragment()

    /**
     * Uses the same defaults, "0" and "S", as the local menu profile action.
     */
    fun actionGlobalEditProfileFragment(
      accountId: String = "0",
      loggedAccountType: String = "S"
    ): NavDirections = NavGraphDirections.actionGlobalEditProfileFragment(accountId,
        loggedAccountType)

    /**
     * isStaticPage defaults to true even for the dynamic page variant declared next.
     */
    fun actionGlobalNavFragmentSection(pageId: String = "0", isStaticPage: Boolean = true):
        NavDirections = NavGraphDirections.actionGlobalNavFragmentSection(pageId, isStaticPage)

    fun actionGlobalNavFragmentSectionDynamicPage(pageId: String = "0", isStaticPage: Boolean =
        true): NavDirections =
        NavGraphDirections.actionGlobalNavFragmentSectionDynamicPage(pageId, isStaticPage)

    /**
     * The communication tool view is required and is passed on unchanged to the interstitial
     * dialog action.
     */
    fun goToInterstitialDialogFragment(communicationTool: CommunicationToolView): NavDirections =
        NavGraphDirections.goToInterstitialDialogFragment(communicationTool)

    /**
     * statusCode is required, while isConcurrencyError defaults to false.
     */
    fun actionGlobalNewPlayer(statusCode: String, isConcurrencyError: Boolean = false):
        NavDirections = NavGraphDirections.actionGlobalNewPlayer(statusCode, isConcurrencyError)
  }

  /**
   * Being a data class, two instances built with the same account values compare equal.
   */
  private data class ActionSelectAvatarFragmentToMenuProfileFragment(
    val accountId: String = "0",
    val loggedAccountType: String = "S"
  ) : NavDirections {
    /**
     * Set once per instance; the same id is returned however many times it is read.
     */
    override val actionId: Int = R.id.action_selectAvatarFragment_to_menuProfileFragment

    /**
     * Each read allocates a new Bundle, so changes a caller makes to a returned Bundle never reach
     * this object. The keys must match the argument names that the target destination reads.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("accountId", this.accountId)
        result.putString("loggedAccountType", this.loggedAccountType)
        return result
      }
  }

  /**
   * Holds the five home arguments that actionSelectAvatarFragmentToNavFragmentHome passes through.
   */
  private data class ActionSelectAvatarFragmentToNavFragmentHome(
    val pageId: String = "0",
    val menuSelected: Boolean = false,
    val isPage: Boolean = false,
    val focusOnLoad: Boolean = true,
    val fromSubscriptions: Boolean = false
  ) : NavDirections {
    /**
     * This id is local to the avatar screen, unlike the id of the global home action.
     */
    override val actionId: Int = R.id.action_selectAvatarFragment_to_nav_fragment_home

    /**
     * The page id goes in as a string and the four flags as booleans, each under its parameter
     * name.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("pageId", this.pageId)
        result.putBoolean("menuSelected", this.menuSelected)
        result.putBoolean("isPage", this.isPage)
        result.putBoolean("focusOnLoad", this.focusOnLoad)
        result.putBoolean("fromSubscriptions", this.fromSubscriptions)
        return result
      }
  }

  /**
   * Holds the arguments for the local profiles action; typeToast is written to the Bundle
   * according to the interfaces its type implements.
   */
  private data class ActionSelectAvatarFragmentToNavFragmentProfiles(
    val showEditionButtons: Boolean = true,
    val deleteProfileError: Boolean = false,
    val typeToast: TypeToastProfile = TypeToastProfile.TOAST_NONE
  ) : NavDirections {
    /**
     * Fixed id of the local profiles action.
     */
    override val actionId: Int = R.id.action_selectAvatarFragment_to_nav_fragment_profiles

    /**
     * The two flags are always written; whether typeToast is written depends on the type check
     * below.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("showEditionButtons", this.showEditionButtons)
        result.putBoolean("deleteProfileError", this.deleteProfileError)
        // The check runs on the class, not the value. Parcelable is tested first, so a type
        // implementing both interfaces is stored as a Parcelable. A type implementing neither
        // leaves typeToast out of the Bundle altogether.
        if (Parcelable::class.java.isAssignableFrom(TypeToastProfile::class.java)) {
          // The cast is reached only when the class check above has passed.
          result.putParcelable("typeToast", this.typeToast as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TypeToastProfile::class.java)) {
          // Runs only when TypeToastProfile is not Parcelable but is Serializable.
          result.putSerializable("typeToast", this.typeToast as Serializable)
        }
        // Returns the new Bundle; the caller receives a separate copy on each read.
        return result
      }
  }
}
