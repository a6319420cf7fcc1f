/*
 * Builds the navigation requests that the Navigation component follows to leave the profile form
 * screen, each as an immutable NavDirections value. Four private data classes pair a fixed action
 * id with their own fields, and their arguments getters copy those fields into a new Bundle under
 * string keys that the target destination reads back. Outside this class the data classes are
 * unreachable, so callers get every direction through the companion object's factories. The
 * remaining factories hand their arguments unchanged to NavGraphDirections for app-wide actions.
 * No state is shared, and each call returns a new object.
 */
package ar.com.valrorel.androidtv.profiles.addProfile.name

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
 * The private constructor leaves the companion object as the only entry point; this class is never
 * instantiated.
 */
public class ProfileFormFragmentDirections private constructor() {
  /**
   * Opens avatar selection from the form; the defaults "0", "S" and "name" apply only when the
   * caller omits a value. Being a data class, two instances with equal fields compare equal.
   */
  private data class ActionProfileFormFragmentToSelectAvatarFragment(
    public val editMode: Boolean = false,
    public val accountId: String = "0",
    public val loggedAccountType: String = "S",
    public val nameProfile: String = "name",
  ) : NavDirections {
    /**
     * Resolved from R when the object is built, so the action must exist in the navigation
     * resources or this will not compile.
     */
    public override val actionId: Int =
        R.id.action_profileFormFragment_to_selectAvatarFragment

    public override val arguments: Bundle
      /**
       * The annotation only silences a lint check on restricted API use inside the getter.
       */
      @SuppressLint("RestrictedApi")
      get() {
        // A fresh Bundle is built on every read of arguments, so changes made to one returned
        // Bundle never reach this object or later reads.
        val result = Bundle()
        // The keys are string literals, so renaming a property leaves its key unchanged, while
        // changing a key breaks the destination that reads it.
        result.putBoolean("editMode", this.editMode)
        result.putString("accountId", this.accountId)
        result.putString("loggedAccountType", this.loggedAccountType)
        result.putString("nameProfile", this.nameProfile)
        return result
      }
  }

  /**
   * Opens the menu profile screen and carries only the two account strings, with the same "0" and
   * "S" defaults as the avatar action.
   */
  private data class ActionProfileFormFragmentToMenuProfileFragment(
    public val accountId: String = "0",
    public val loggedAccountType: String = "S",
  ) : NavDirections {
    public override val actionId: Int = R.id.action_profileFormFragment_to_menuProfileFragment

    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        result.putString("accountId", this.accountId)
        result.putString("loggedAccountType", this.loggedAccountType)
        return result
      }
  }

  /**
   * Returns to the profiles screen; by default edition buttons are shown, no delete error is
   * flagged and no toast is requested.
   */
  private data class ActionProfileFormFragmentToNavFragmentProfiles(
    public val showEditionButtons: Boolean = true,
    public val deleteProfileError: Boolean = false,
    public val typeToast: TypeToastProfile = TypeToastProfile.TOAST_NONE,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_profileFormFragment_to_nav_fragment_profiles

    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        result.putBoolean("showEditionButtons", this.showEditionButtons)
        result.putBoolean("deleteProfileError", this.deleteProfileError)
        // The toast type is stored as Parcelable or Serializable, whichever it implements
        if (Parcelable::class.java.isAssignableFrom(TypeToastProfile::class.java)) {
          // The cast cannot fail because assignability was just confirmed for the declared type.
          result.putParcelable("typeToast", this.typeToast as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TypeToastProfile::class.java)) {
          result.putSerializable("typeToast", this.typeToast as Serializable)
        }
        return result
      }
  }

  /**
   * Goes to home; focusOnLoad is the only flag here that defaults to true.
   */
  private data class ActionProfileFormFragmentToNavFragmentHome(
    public val pageId: String = "0",
    public val menuSelected: Boolean = false,
    public val isPage: Boolean = false,
    public val focusOnLoad: Boolean = true,
    public val fromSubscriptions: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_profileFormFragment_to_nav_fragment_home

    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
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
   * Factories return the NavDirections interface, so callers never see which concrete class backs
   * a direction.
   */
  public companion object {
    /**
     * Arguments go to the constructor by position; accountId, loggedAccountType and nameProfile
     * are all Strings, so reordering either list would still compile but swap the values.
     */
    public fun actionProfileFormFragmentToSelectAvatarFragment(
      editMode: Boolean = false,
      accountId: String = "0",
      loggedAccountType: String = "S",
      nameProfile: String = "name",
    ): NavDirections = ActionProfileFormFragmentToSelectAvatarFragment(editMode, accountId,
        loggedAccountType, nameProfile)

    /**
     * Both parameters are Strings passed by position, so their order must match the constructor's.
     */
    public fun actionProfileFormFragmentToMenuProfileFragment(accountId: String = "0",
        loggedAccountType: String = "S"): NavDirections =
        ActionProfileFormFragmentToMenuProfileFragment(accountId, loggedAccountType)

    /**
     * For example, calling this with no arguments yields a Bundle of showEditionButtons=true,
     * deleteProfileError=false and typeToast=TOAST_NONE.
     */
    public fun actionProfileFormFragmentToNavFragmentProfiles(showEditionButtons: Boolean = true,
        deleteProfileError: Boolean = false, typeToast: TypeToastProfile =
        TypeToastProfile.TOAST_NONE): NavDirections =
        ActionProfileFormFragmentToNavFragmentProfiles(showEditionButtons, deleteProfileError,
        typeToast)

    /**
     * Uses the form-specific action id, unlike actionGlobalNavFragmentHome below, which takes the
     * same parameters but a global action.
     */
    public fun actionProfileFormFragmentToNavFragmentHome(
      pageId: String = "0",
      menuSelected: Boolean = false,
      isPage: Boolean = false,
      focusOnLoad: Boolean = true,
      fromSubscriptions: Boolean = false,
    ): NavDirections = ActionProfileFormFragmentToNavFragmentHome(pageId, menuSelected, isPage,
        focusOnLoad, fromSubscriptions)

    /**
     * Every argument is forwarded explicitly, so the defaults declared here, not any in
     * NavGraphDirections, decide what is sent; id and type have no default and must be given.
     */
    public fun actionGlobalDetailFragment(
      id: String,
      type: String,
      uri: String = "",
      isContinueWatchingSection: Boolean = false,
      isRecording: Boolean = false,
      schudeledRecordingNvdrID: String = "",
      startDelayMillis: Long = 0,
    ): NavDirections = NavGraphDirections.actionGlobalDetailFragment(id, type, uri,
        isContinueWatchingSection, isRecording, schudeledRecordingNvdrID, startDelayMillis)

    /**
     * Three stripe identifiers of different types are forwarded side by side; all default to 0 or
     * empty.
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
    ): NavDirections = NavGraphDirections.actionGlobalGridOfPosters(filters, uri, menuSelected, title,
        stripeId, stripeIdSdk, stripeIdStr, pageId)

    /**
     * Same parameters and defaults as actionGlobalDetailFragment but forwards to a different
     * global action.
     */
    public fun actionGlobalNavFragmentDetail(
      id: String,
      type: String,
      uri: String = "",
      isContinueWatchingSection: Boolean = false,
      isRecording: Boolean = false,
      schudeledRecordingNvdrID: String = "",
      startDelayMillis: Long = 0,
    ): NavDirections = NavGraphDirections.actionGlobalNavFragmentDetail(id, type, uri,
        isContinueWatchingSection, isRecording, schudeledRecordingNvdrID, startDelayMillis)

    /**
     * Shares the detail parameter list again; only the NavGraphDirections target differs.
     */
    public fun actionGlobalNavFragmentMoreInfoToDetail(
      id: String,
      type: String,
      uri: String = "",
      isContinueWatchingSection: Boolean = false,
      isRecording: Boolean = false,
      schudeledRecordingNvdrID: String = "",
      startDelayMillis: Long = 0,
    ): NavDirections = NavGraphDirections.actionGlobalNavFragmentMoreInfoToDetail(id, type, uri,
        isContinueWatchingSection, isRecording, schudeledRecordingNvdrID, startDelayMillis)

    /**
     * Same defaults as the form's own profiles action, but reaches the screen through the global
     * action.
     */
    public fun actionGlobalNavFragmentProfiles(showEditionButtons: Boolean = true,
        deleteProfileError: Boolean = false, typeToast: TypeToastProfile =
        TypeToastProfile.TOAST_NONE): NavDirections =
        NavGraphDirections.actionGlobalNavFragmentProfiles(showEditionButtons, deleteProfileError,
        typeToast)

    /**
     * All three values are nullable and default to null, so it can be called with no arguments.
     */
    public fun actionGlobalNavFragmentPreLogin(
      typeLogin: String? = null,
      event: String? = null,
      error: ErrorModelV2? = null,
    ): NavDirections = NavGraphDirections.actionGlobalNavFragmentPreLogin(typeLogin, event, error)

    /**
     * Carries no arguments, so only the action id is sent.
     */
    public fun actionGlobalNavFragmentSplash(): NavDirections =
        NavGraphDirections.actionGlobalNavFragmentSplash()

    public fun actionGlobalNavFragmentLoginToProfile(showEditionButtons: Boolean = true,
        deleteProfileError: Boolean = false, typeToast: TypeToastProfile =
        TypeToastProfile.TOAST_NONE): NavDirections =
        NavGraphDirections.actionGlobalNavFragmentLoginToProfile(showEditionButtons,
        deleteProfileError, typeToast)

    /**
     * search may be null; focusOnFilter defaults to false.
     */
    public fun actionGlobalSearchFragment(search: String? = null, focusOnFilter: Boolean = false):
        NavDirections = NavGraphDirections.actionGlobalSearchFragment(search, focusOnFilter)

    /**
     * The type allows null, yet the default is an empty string, so omitting it sends "" rather
     * than null.
     */
    public fun actionGlobalNewSearchFragment(searchPillText: String? = ""): NavDirections =
        NavGraphDirections.actionGlobalNewSearchFragment(searchPillText)

    public fun actionGlobalRecordingsFragment(): NavDirections =
        NavGraphDirections.actionGlobalRecordingsFragment()

    /**
     * contentModel is the only required value; channelNumber defaults to -1 while channelID
     * defaults to empty.
     */
    public fun actionGlobalPlayer(
      contentModel: ContentModel,
      startWithBookmark: Boolean = false,
      getDeepLinkOnly: Boolean = false,
      startWithLastChannel: Boolean = false,
      channelID: String = "",
      channelNumber: Long = -1,
    ): NavDirections = NavGraphDirections.actionGlobalPlayer(contentModel, startWithBookmark,
        getDeepLinkOnly, startWithLastChannel, channelID, channelNumber)

    /**
     * Identical parameters and defaults to actionProfileFormFragmentToNavFragmentHome above.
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
     * Same parameter set as the home action, forwarded to the page action instead.
     */
    public fun actionGlobalNavFragmentPage(
      pageId: String = "0",
      menuSelected: Boolean = false,
      isPage: Boolean = false,
      focusOnLoad: Boolean = true,
      fromSubscriptions: Boolean = false,
    ): NavDirections = NavGraphDirections.actionGlobalNavFragmentPage(pageId, menuSelected, isPage,
        focusOnLoad, fromSubscriptions)

    /**
     * This and the next few factories take no arguments and only select a global action.
     */
    public fun actionGlobalSubscriptionsFragment(): NavDirections =
        NavGraphDirections.actionGlobalSubscriptionsFragment()

    public fun actionGlobalSubscriptionsBundlesFragment(): NavDirections =
        NavGraphDirections.actionGlobalSubscriptionsBundlesFragment()

    public fun actionGlobalSalesOnTvSubscriptionsFragment(): NavDirections =
        NavGraphDirections.actionGlobalSalesOnTvSubscriptionsFragment()

    /**
     * showQrType defaults to 0 when omitted.
     */
    public fun actionGlobalMessageWithQrFragment(showQrType: Int = 0): NavDirections =
        NavGraphDirections.actionGlobalMessageWithQrFragment(showQrType)

    public fun actionGlobalNewQrSubscriptionsFragment(): NavDirections =
        NavGraphDirections.actionGlobalNewQrSubscriptionsFragment()

    public fun actionGlobalTvGuideFragment(): NavDirections =
        NavGraphDirections.actionGlobalTvGuideFragment()

    /**
     * Same "0" and "S" defaults as the menu profile action.
     */
    public fun actionGlobalEditProfileFragment(accountId: String = "0", loggedAccountType: String =
        "S"): NavDirections = NavGraphDirections.actionGlobalEditProfileFragment(accountId,
        loggedAccountType)

    /**
     * isStaticPage defaults to true here, as in the dynamic-page variant below.
     */
    public fun actionGlobalNavFragmentSection(pageId: String = "0", isStaticPage: Boolean = true):
        NavDirections = NavGraphDirections.actionGlobalNavFragmentSection(pageId, isStaticPage)

    public fun actionGlobalNavFragmentSectionDynamicPage(pageId: String = "0", isStaticPage: Boolean =
        true): NavDirections = NavGraphDirections.actionGlobalNavFragmentSectionDynamicPage(pageId,
        isStaticPage)

    /**
     * The CommunicationToolView value is required and forwarded as given.
     */
    public fun goToInterstitialDialogFragment(communicationTool: CommunicationToolView):
        NavDirections = NavGraphDirections.goToInterstitialDialogFragment(communicationTool)

    /**
     * statusCode is nullable but has no default, so callers must pass it, even if only null.
     */
    public fun actionGlobalNewPlayer(statusCode: String?, isConcurrencyError: Boolean = false):
        NavDirections = NavGraphDirections.actionGlobalNewPlayer(statusCode, isConcurrencyError)
  }
}
