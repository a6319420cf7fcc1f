/*
 * Builds the NavDirections objects used to leave or reload the detail screen. The companion
 * object's factories follow one of three paths. Some wrap a fixed action id with no arguments.
 * Some construct one of three private data classes that pack their fields into a Bundle when it is
 * read. The rest forward to NavGraphDirections for graph-wide actions. Each returned object pairs
 * an actionId, which selects the navigation action, with an arguments Bundle whose keys the target
 * destination reads by name, and the private constructor leaves the factories as the only way in.
 */
package ar.com.valrorel.androidtv.detail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ar.com.valrorel.androidtv.NavGraphDirections
import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.communicationTool.CommunicationToolView
import ar.com.valrorel.androidtv.core.features.auth.models.ErrorModelV2
import ar.com.valrorel.androidtv.core.features.content.models.ContentModel
import ar.com.valrorel.androidtv.core.features.packs.models.PackAdditional
import ar.com.valrorel.androidtv.core.features.packs.models.RefreshResponse
import ar.com.valrorel.androidtv.profiles.TypeToastProfile
import java.io.Serializable

class DetailFragmentDirections private constructor() {
  /**
   * Holds the arguments for the episodes action; the data class makes two instances with equal
   * fields compare equal and hash alike.
   */
  private data class ActionNavFragmentDetailToNavFragmentEpisodes(
    public val id: String,
    public val seriesTitle: String,
    public val scenicImgUrl: String,
    public val isTvChannel: Boolean,
    public val coverImgUrl: String,
    public val channelLogoUrl: String = "",
    public val isSeries: Boolean = false,
    public val recordingID: String = "",
    public val SKDSeriesUri: String = "",
    public val startDelayMillis: Long = 0
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_nav_fragment_detail_to_nav_fragment_episodes

    /**
     * A new Bundle is built on every read, so callers cannot alter a shared copy. Each key string
     * must match the argument name the episodes destination reads, or that value is lost.
     * Defaulted fields are still written, for example channelLogoUrl as "" and isSeries as false,
     * so the destination finds every key present.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("id", this.id)
        result.putString("seriesTitle", this.seriesTitle)
        result.putString("scenicImgUrl", this.scenicImgUrl)
        result.putBoolean("isTvChannel", this.isTvChannel)
        result.putString("channelLogoUrl", this.channelLogoUrl)
        result.putBoolean("isSeries", this.isSeries)
        result.putString("coverImgUrl", this.coverImgUrl)
        result.putString("recordingID", this.recordingID)
        result.putString("SKDSeriesUri", this.SKDSeriesUri)
        // Written with putLong so the value keeps its Long type; it defaults to 0 when the caller
        // gives none.
        result.putLong("startDelayMillis", this.startDelayMillis)
        return result
      }
  }

  /**
   * Both fields are nullable and default to null, so the action can be created with no data at
   * all.
   */
  private data class ActionNavDetailFragmentToBuySubscriptionBundleFragment(
    public val bundleData: PackAdditional? = null,
    public val refreshData: RefreshResponse? = null
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_nav_detailFragment_to_buySubscriptionBundleFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The test is made on the declared class, not on the value, so a null bundleData still
        // goes through the Parcelable branch and is stored as null under "bundleData". If
        // PackAdditional were neither Parcelable nor Serializable, no "bundleData" key would be
        // written at all.
        if (Parcelable::class.java.isAssignableFrom(PackAdditional::class.java)) {
          result.putParcelable("bundleData", this.bundleData as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(PackAdditional::class.java)) {
          result.putSerializable("bundleData", this.bundleData as Serializable?)
        }
        // This check is independent of the one above, so each of the two keys is written or
        // skipped on the basis of its own class alone.
        if (Parcelable::class.java.isAssignableFrom(RefreshResponse::class.java)) {
          result.putParcelable("refreshData", this.refreshData as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(RefreshResponse::class.java)) {
          result.putSerializable("refreshData", this.refreshData as Serializable?)
        }
        return result
      }
  }

  /**
   * Carries the same seven arguments, with the same defaults, as the global detail actions below,
   * but under its own action id. The destination therefore reads identical keys whichever action
   * led to it.
   */
  private data class RecreateDetail(
    public val id: String,
    public val type: String,
    public val uri: String = "",
    public val isContinueWatchingSection: Boolean = false,
    public val isRecording: Boolean = false,
    public val schudeledRecordingNvdrID: String = "",
    public val startDelayMillis: Long = 0
  ) : NavDirections {
    public override val actionId: Int = R.id.recreate_detail

    /**
     * Fills the Bundle the same way as the episodes action: a fresh Bundle each read, every key
     * present, defaults such as "" for uri and 0 for startDelayMillis written explicitly.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("id", this.id)
        result.putString("type", this.type)
        result.putString("uri", this.uri)
        result.putBoolean("isContinueWatchingSection", this.isContinueWatchingSection)
        result.putBoolean("isRecording", this.isRecording)
        result.putString("schudeledRecordingNvdrID", this.schudeledRecordingNvdrID)
        result.putLong("startDelayMillis", this.startDelayMillis)
        return result
      }
  }

  public companion object {
    /**
     * ActionOnlyNavDirections carries only the id, so this action passes an empty argument Bundle.
     */
    public fun actionNavDetailFragmentToBuySubscriptionFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_nav_detailFragment_to_buySubscriptionFragment)

    public
        /**
         * Calling this with no arguments yields a Bundle in which both keys are handled by the
         * class checks in the getter above.
         */
        fun actionNavDetailFragmentToBuySubscriptionBundleFragment(bundleData: PackAdditional? = null, refreshData: RefreshResponse? = null):
        NavDirections =
        ActionNavDetailFragmentToBuySubscriptionBundleFragment(bundleData, refreshData)

    /**
     * The first five parameters have no default and must always be supplied; the remaining five
     * fall back to empty strings, false or 0.
     */
    public fun actionNavFragmentDetailToNavFragmentEpisodes(
      id: String,
      seriesTitle: String,
      scenicImgUrl: String,
      isTvChannel: Boolean,
      coverImgUrl: String,
      channelLogoUrl: String = "",
      isSeries: Boolean = false,
      recordingID: String = "",
      SKDSeriesUri: String = "",
      startDelayMillis: Long = 0
    ): NavDirections = ActionNavFragmentDetailToNavFragmentEpisodes(id, seriesTitle, scenicImgUrl,
        isTvChannel, coverImgUrl, channelLogoUrl, isSeries, recordingID, SKDSeriesUri,
        startDelayMillis)

    /**
     * Builds the private RecreateDetail directions; only id and type are required.
     */
    public fun recreateDetail(
      id: String,
      type: String,
      uri: String = "",
      isContinueWatchingSection: Boolean = false,
      isRecording: Boolean = false,
      schudeledRecordingNvdrID: String = "",
      startDelayMillis: Long = 0
    ): NavDirections = RecreateDetail(id, type, uri, isContinueWatchingSection, isRecording,
        schudeledRecordingNvdrID, startDelayMillis)

    /**
     * Forwards to NavGraphDirections with every parameter passed explicitly. The defaults written
     * here are therefore the ones that take effect when callers omit arguments, even if
     * NavGraphDirections declares different ones.
     */
    public fun actionGlobalDetailFragment(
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
     * All eight parameters are optional; numeric ids default to 0 and strings to "", and all of
     * them are forwarded unchanged.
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
     * Has the same parameter list and defaults as actionGlobalDetailFragment but forwards to a
     * different NavGraphDirections factory.
     */
    public fun actionGlobalNavFragmentDetail(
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
     * Takes the same arguments again, forwarded to yet another global action.
     */
    public fun actionGlobalNavFragmentMoreInfoToDetail(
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
     * When omitted, the edit buttons are shown, no delete error is flagged and typeToast is
     * TOAST_NONE.
     */
    public fun actionGlobalNavFragmentProfiles(
      showEditionButtons: Boolean = true,
      deleteProfileError: Boolean = false,
      typeToast: TypeToastProfile = ar.com.valrorel.androidtv.profiles.TypeToastProfile.TOAST_NONE
    ): NavDirections = NavGraphDirections.actionGlobalNavFragmentProfiles(showEditionButtons,
        deleteProfileError, typeToast)

    /**
     * Every argument is nullable and defaults to null, so the pre-login action can be built with
     * none of them.
     */
    public fun actionGlobalNavFragmentPreLogin(
      typeLogin: String? = null,
      event: String? = null,
      error: ErrorModelV2? = null
    ): NavDirections = NavGraphDirections.actionGlobalNavFragmentPreLogin(typeLogin, event, error)

    public fun actionGlobalNavFragmentSplash(): NavDirections =
        NavGraphDirections.actionGlobalNavFragmentSplash()

    /**
     * Uses the same defaults as actionGlobalNavFragmentProfiles but targets a separate global
     * action.
     */
    public fun actionGlobalNavFragmentLoginToProfile(
      showEditionButtons: Boolean = true,
      deleteProfileError: Boolean = false,
      typeToast: TypeToastProfile = ar.com.valrorel.androidtv.profiles.TypeToastProfile.TOAST_NONE
    ): NavDirections = NavGraphDirections.actionGlobalNavFragmentLoginToProfile(showEditionButtons,
        deleteProfileError, typeToast)

    /**
     * search defaults to null while focusOnFilter defaults to false.
     */
    public fun actionGlobalSearchFragment(search: String? = null, focusOnFilter: Boolean = false):
        NavDirections = NavGraphDirections.actionGlobalSearchFragment(search, focusOnFilter)

    public fun actionGlobalNewSearchFragment(searchPillText: String = ""): NavDirections =
        NavGraphDirections.actionGlobalNewSearchFragment(searchPillText)

    public fun actionGlobalRecordingsFragment(): NavDirections =
        NavGraphDirections.actionGlobalRecordingsFragment()

    /**
     * contentModel is the only required argument. channelNumber defaults to -1, unlike the other
     * numeric defaults in this file, which are 0.
     */
    public fun actionGlobalPlayer(
      contentModel: ContentModel,
      startWithBookmark: Boolean = false,
      getDeepLinkOnly: Boolean = false,
      startWithLastChannel: Boolean = false,
      channelID: String = "",
      channelNumber: Long = -1
    ): NavDirections = NavGraphDirections.actionGlobalPlayer(contentModel, startWithBookmark,
        getDeepLinkOnly, startWithLastChannel, channelID, channelNumber)

    /**
     * pageId is a String whose default is "0", not an Int; focusOnLoad is the only flag that
     * defaults to true.
     */
    public fun actionGlobalNavFragmentHome(
      pageId: String = "0",
      menuSelected: Boolean = false,
      isPage: Boolean = false,
      focusOnLoad: Boolean = true,
      fromSubscriptions: Boolean = false
    ): NavDirections = NavGraphDirections.actionGlobalNavFragmentHome(pageId, menuSelected, isPage,
        focusOnLoad, fromSubscriptions)

    /**
     * Has the same parameters and defaults as actionGlobalNavFragmentHome, forwarded to the page
     * action.
     */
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
     * showQrType defaults to 0 and is forwarded unchanged.
     */
    public fun actionGlobalMessageWithQrFragment(showQrType: Int = 0): NavDirections =
        NavGraphDirections.actionGlobalMessageWithQrFragment(showQrType)

    public fun actionGlobalNewQrSubscriptionsFragment(): NavDirections =
        NavGraphDirections.actionGlobalNewQrSubscriptionsFragment()

    public fun actionGlobalTvGuideFragment(): NavDirections =
        NavGraphDirections.actionGlobalTvGuideFragment()

    /**
     * Both ids are Strings with defaults "0" and "S", which are passed through without any check.
     */
    public fun actionGlobalEditProfileFragment(accountId: String = "0", loggedAccountType: String =
        "S"): NavDirections =
        NavGraphDirections.actionGlobalEditProfileFragment(accountId, loggedAccountType)

    /**
     * isStaticPage defaults to true here, and also in the dynamic-page variant below.
     */
    public fun actionGlobalNavFragmentSection(pageId: String = "0", isStaticPage: Boolean = true):
        NavDirections = NavGraphDirections.actionGlobalNavFragmentSection(pageId, isStaticPage)

    public fun actionGlobalNavFragmentSectionDynamicPage(pageId: String = "0", isStaticPage: Boolean
        = true): NavDirections =
        NavGraphDirections.actionGlobalNavFragmentSectionDynamicPage(pageId, isStaticPage)

    /**
     * Requires a CommunicationToolView instance, which is handed straight to the graph-level
     * factory.
     */
    public fun goToInterstitialDialogFragment(communicationTool: CommunicationToolView):
        NavDirections = NavGraphDirections.goToInterstitialDialogFragment(communicationTool)

    /**
     * statusCode is nullable but has no default, so every caller must pass it, even when the value
     * is null.
     */
    public fun actionGlobalNewPlayer(statusCode: String?, isConcurrencyError: Boolean = false):
        NavDirections = NavGraphDirections.actionGlobalNewPlayer(statusCode, isConcurrencyError)
  }
}
