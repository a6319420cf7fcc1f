/*
 * Builds the navigation requests that leave the flow-ID selection screen, each one pairing a
 * navigation action id with a Bundle of arguments. The companion object is the only entry point.
 * Four of its methods build the private action classes below, and the rest forward unchanged, with
 * identical parameters and defaults, to NavGraphDirections for graph-wide actions. Each private
 * action class is a data class whose arguments getter builds a fresh Bundle on every read, keyed
 * by the parameter names. Those keys must match the argument names the destination reads.
 */
package ar.com.valrorel.androidtv.login

import android.`annotation`.SuppressLint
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
 * The private constructor means the class is never instantiated, so every request is made through
 * the companion factory methods.
 */
class FlowIdSelectFragmentDirections private constructor() {
  companion object {
    /**
     * Called with no arguments, it yields a Bundle with showEditionButtons=true,
     * deleteProfileError=false and typeToast=TOAST_NONE under the
     * action_flowIDSelectFragment_to_nav_fragment_profiles id.
     */
    public fun actionFlowIDSelectFragmentToNavFragmentProfiles(
      showEditionButtons: Boolean = true,
      deleteProfileError: Boolean = false,
      typeToast: TypeToastProfile = TypeToastProfile.TOAST_NONE
    ): NavDirections =
        ActionFlowIDSelectFragmentToNavFragmentProfiles(showEditionButtons, deleteProfileError,
        typeToast)

    /**
     * pageId is a String, so its default is the text "0", not a number. It is stored with
     * putString next to the isStaticPage flag.
     */
    public fun actionFlowIDSelectFragmentToNavFragmentSection(pageId: String = "0",
        isStaticPage: Boolean = true): NavDirections =
        ActionFlowIDSelectFragmentToNavFragmentSection(pageId, isStaticPage)

    /**
     * With defaults, the Bundle carries pageId "0", focusOnLoad true and the three other flags
     * false.
     */
    public fun actionFlowIDSelectFragmentToNavFragmentHome(
      pageId: String = "0",
      menuSelected: Boolean = false,
      isPage: Boolean = false,
      focusOnLoad: Boolean = true,
      fromSubscriptions: Boolean = false
    ): NavDirections = ActionFlowIDSelectFragmentToNavFragmentHome(pageId, menuSelected, isPage,
        focusOnLoad, fromSubscriptions)

    /**
     * All three values may be null. Omitting them still puts typeLogin and event into the Bundle
     * as null strings rather than leaving the keys out.
     */
    public fun actionFlowIDSelectFragmentToNavFragmentPreLogin(
      typeLogin: String? = null,
      event: String? = null,
      error: ErrorModelV2? = null
    ): NavDirections = ActionFlowIDSelectFragmentToNavFragmentPreLogin(typeLogin, event, error)

    /**
     * id and type have no defaults, so callers must always supply them. Every other value is
     * passed through to NavGraphDirections untouched.
     */
    public fun actionGlobalDetailFragment(
      id: String,
      type: String,
      uri: String = "",
      isContinueWatchingSection: Boolean = false,
      isRecording: Boolean = false,
      schudeledRecordingNvdrID: String = "",
      startDelayMillis: Long = 0L
    ): NavDirections =
        NavGraphDirections.actionGlobalDetailFragment(id, type, uri, isContinueWatchingSection,
        isRecording, schudeledRecordingNvdrID, startDelayMillis)

    /**
     * The three stripe identifiers (Int, Int and String) are separate arguments, and each is
     * forwarded in this exact positional order.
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
     * This takes the same parameter list and defaults as actionGlobalDetailFragment. It differs
     * only in which NavGraphDirections action it delegates to.
     */
    public fun actionGlobalNavFragmentDetail(
      id: String,
      type: String,
      uri: String = "",
      isContinueWatchingSection: Boolean = false,
      isRecording: Boolean = false,
      schudeledRecordingNvdrID: String = "",
      startDelayMillis: Long = 0L
    ): NavDirections =
        NavGraphDirections.actionGlobalNavFragmentDetail(id, type, uri, isContinueWatchingSection,
        isRecording, schudeledRecordingNvdrID, startDelayMillis)

    /**
     * This has a third variant of the detail parameter list. Keep its defaults in step with the
     * two above when they change.
     */
    public fun actionGlobalNavFragmentMoreInfoToDetail(
      id: String,
      type: String,
      uri: String = "",
      isContinueWatchingSection: Boolean = false,
      isRecording: Boolean = false,
      schudeledRecordingNvdrID: String = "",
      startDelayMillis: Long = 0L
    ): NavDirections =
        NavGraphDirections.actionGlobalNavFragmentMoreInfoToDetail(id, type, uri,
        isContinueWatchingSection, isRecording, schudeledRecordingNvdrID, startDelayMillis)

    /**
     * This has the same profile arguments as the local action, but it uses the graph-wide action
     * id from NavGraphDirections.
     */
    public fun actionGlobalNavFragmentProfiles(
      showEditionButtons: Boolean = true,
      deleteProfileError: Boolean = false,
      typeToast: TypeToastProfile = TypeToastProfile.TOAST_NONE
    ): NavDirections =
        NavGraphDirections.actionGlobalNavFragmentProfiles(showEditionButtons, deleteProfileError,
        typeToast)

    public fun actionGlobalNavFragmentPreLogin(
      typeLogin: String? = null,
      event: String? = null,
      error: ErrorModelV2? = null
    ): NavDirections = NavGraphDirections.actionGlobalNavFragmentPreLogin(typeLogin, event, error)

    public fun actionGlobalNavFragmentSplash(): NavDirections =
        NavGraphDirections.actionGlobalNavFragmentSplash()

    /**
     * This has the same parameters and defaults as actionGlobalNavFragmentProfiles, but it targets
     * a different graph-wide action.
     */
    public fun actionGlobalNavFragmentLoginToProfile(
      showEditionButtons: Boolean = true,
      deleteProfileError: Boolean = false,
      typeToast: TypeToastProfile = TypeToastProfile.TOAST_NONE
    ): NavDirections =
        NavGraphDirections.actionGlobalNavFragmentLoginToProfile(showEditionButtons,
        deleteProfileError, typeToast)

    /**
     * search defaults to null, while the related searchPillText below defaults to an empty string.
     */
    public fun actionGlobalSearchFragment(search: String? = null, focusOnFilter: Boolean = false):
        NavDirections = NavGraphDirections.actionGlobalSearchFragment(search, focusOnFilter)

    /**
     * The parameter is nullable, yet its default is "" rather than null, so omitting it and
     * passing null are different requests.
     */
    public fun actionGlobalNewSearchFragment(searchPillText: String? = ""): NavDirections =
        NavGraphDirections.actionGlobalNewSearchFragment(searchPillText)

    public fun actionGlobalRecordingsFragment(): NavDirections =
        NavGraphDirections.actionGlobalRecordingsFragment()

    /**
     * contentModel is required. channelNumber defaults to -1L, distinct from any non-negative
     * channel number a caller passes.
     */
    public fun actionGlobalPlayer(
      contentModel: ContentModel,
      startWithBookmark: Boolean = false,
      getDeepLinkOnly: Boolean = false,
      startWithLastChannel: Boolean = false,
      channelID: String = "",
      channelNumber: Long = -1L
    ): NavDirections =
        NavGraphDirections.actionGlobalPlayer(contentModel, startWithBookmark, getDeepLinkOnly,
        startWithLastChannel, channelID, channelNumber)

    /**
     * This has the same five arguments and defaults as the local home action, routed through the
     * graph-wide id.
     */
    public fun actionGlobalNavFragmentHome(
      pageId: String = "0",
      menuSelected: Boolean = false,
      isPage: Boolean = false,
      focusOnLoad: Boolean = true,
      fromSubscriptions: Boolean = false
    ): NavDirections =
        NavGraphDirections.actionGlobalNavFragmentHome(pageId, menuSelected, isPage, focusOnLoad,
        fromSubscriptions)

    /**
     * This has the same parameter list as actionGlobalNavFragmentHome, but it delegates to the
     * page action instead.
     */
    public fun actionGlobalNavFragmentPage(
      pageId: String = "0",
      menuSelected: Boolean = false,
      isPage: Boolean = false,
      focusOnLoad: Boolean = true,
      fromSubscriptions: Boolean = false
    ): NavDirections =
        NavGraphDirections.actionGlobalNavFragmentPage(pageId, menuSelected, isPage, focusOnLoad,
        fromSubscriptions)

    public fun actionGlobalSubscriptionsFragment(): NavDirections =
        NavGraphDirections.actionGlobalSubscriptionsFragment()

    public fun actionGlobalSubscriptionsBundlesFragment(): NavDirections =
        NavGraphDirections.actionGlobalSubscriptionsBundlesFragment()

    public fun actionGlobalSalesOnTvSubscriptionsFragment(): NavDirections =
        NavGraphDirections.actionGlobalSalesOnTvSubscriptionsFragment()

    /**
     * showQrType defaults to 0 and is forwarded as an Int.
     */
    public fun actionGlobalMessageWithQrFragment(showQrType: Int = 0): NavDirections =
        NavGraphDirections.actionGlobalMessageWithQrFragment(showQrType)

    public fun actionGlobalNewQrSubscriptionsFragment(): NavDirections =
        NavGraphDirections.actionGlobalNewQrSubscriptionsFragment()

    public fun actionGlobalTvGuideFragment(): NavDirections =
        NavGraphDirections.actionGlobalTvGuideFragment()

    /**
     * Both values are Strings with defaults "0" and "S". They are forwarded as given, without
     * validation.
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
     * communicationTool has no default, so a CommunicationToolView must always be supplied.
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

  /**
   * Being a data class, two instances with equal arguments compare equal and share a hashCode.
   */
  private data class ActionFlowIDSelectFragmentToNavFragmentProfiles(
    public val showEditionButtons: Boolean = true,
    public val deleteProfileError: Boolean = false,
    public val typeToast: TypeToastProfile = TypeToastProfile.TOAST_NONE
  ) : NavDirections {
    /**
     * The id comes from R.id and must name an action that exists in the navigation graph for
     * navigation to succeed.
     */
    public override val actionId: Int = R.id.action_flowIDSelectFragment_to_nav_fragment_profiles

    /**
     * The getter allocates a new Bundle on each read, so changes to a returned Bundle never reach
     * this object.
     */
    public override val arguments: Bundle
      @SuppressLint("NewApi")
      get() {
        val result = Bundle()
        result.putBoolean("showEditionButtons", this.showEditionButtons)
        result.putBoolean("deleteProfileError", this.deleteProfileError)
        // The type check runs at runtime, and Parcelable wins if both interfaces apply. If
        // TypeToastProfile implements neither, the typeToast key is left out of the Bundle
        // entirely.
        if (Parcelable::class.java.isAssignableFrom(TypeToastProfile::class.java)) {
          // typeToast is non-null here, so the cast never yields null.
          result.putParcelable("typeToast", this.typeToast as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TypeToastProfile::class.java)) {
          result.putSerializable("typeToast", this.typeToast as Serializable)
        }
        return result
      }
  }

  private data class ActionFlowIDSelectFragmentToNavFragmentSection(
    public val pageId: String = "0",
    public val isStaticPage: Boolean = true
  ) : NavDirections {
    /**
     * This is a distinct action id from the graph-wide section actions, even though the arguments
     * match.
     */
    public override val actionId: Int = R.id.action_flowIDSelectFragment_to_nav_fragment_section

    public override val arguments: Bundle
      @SuppressLint("NewApi")
      get() {
        val result = Bundle()
        // pageId goes in as a String, so a destination reading it must use the String getter, not
        // an Int one.
        result.putString("pageId", this.pageId)
        result.putBoolean("isStaticPage", this.isStaticPage)
        return result
      }
  }

  private data class ActionFlowIDSelectFragmentToNavFragmentHome(
    public val pageId: String = "0",
    public val menuSelected: Boolean = false,
    public val isPage: Boolean = false,
    public val focusOnLoad: Boolean = true,
    public val fromSubscriptions: Boolean = false
  ) : NavDirections {
    /**
     * This action id is specific to leaving the flow-ID selection screen for home.
     */
    public override val actionId: Int = R.id.action_flowIDSelectFragment_to_nav_fragment_home

    public override val arguments: Bundle
      @SuppressLint("NewApi")
      get() {
        // Each of the five values is written under its own parameter name. Renaming a parameter
        // here changes the Bundle key the destination sees.
        val result = Bundle()
        result.putString("pageId", this.pageId)
        result.putBoolean("menuSelected", this.menuSelected)
        result.putBoolean("isPage", this.isPage)
        result.putBoolean("focusOnLoad", this.focusOnLoad)
        result.putBoolean("fromSubscriptions", this.fromSubscriptions)
        return result
      }
  }

  private data class ActionFlowIDSelectFragmentToNavFragmentPreLogin(
    public val typeLogin: String? = null,
    public val event: String? = null,
    public val error: ErrorModelV2? = null
  ) : NavDirections {
    /**
     * This is the action id for moving from flow-ID selection to the pre-login screen.
     */
    public override val actionId: Int = R.id.action_flowIDSelectFragment_to_nav_fragment_pre_login

    public override val arguments: Bundle
      @SuppressLint("NewApi")
      get() {
        // Null strings are written as-is, so the keys are always present.
        val result = Bundle()
        result.putString("typeLogin", this.typeLogin)
        result.putString("event", this.event)
        // The same Parcelable-then-Serializable check decides how error is stored. If ErrorModelV2
        // implements neither, the error key is omitted.
        if (Parcelable::class.java.isAssignableFrom(ErrorModelV2::class.java)) {
          // The nullable cast lets a null error be stored under the key instead of throwing.
          result.putParcelable("error", this.error as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ErrorModelV2::class.java)) {
          // This is the Serializable branch, which also keeps null as a stored null value.
          result.putSerializable("error", this.error as Serializable?)
        }
        return result
      }
  }
}
