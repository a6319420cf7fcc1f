/*
 * Creates the navigation directions that lead away from the profile menu screen, each one pairing
 * an action id from R with a Bundle of arguments. Private data classes implement NavDirections for
 * the actions that take arguments, and each builds a fresh Bundle from its constructor values
 * whenever arguments is read. Actions without arguments use ActionOnlyNavDirections. The global
 * actions pass straight through to NavGraphDirections. Callers only reach these objects through
 * the companion factories, which declare NavDirections as their return type, so the concrete
 * classes stay hidden.
 */
package ar.com.valrorel.androidtv.profiles.editProfile

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ar.com.valrorel.androidtv.NavGraphDirections
import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.communicationTool.CommunicationToolView
import ar.com.valrorel.androidtv.core.features.auth.models.ErrorModelV2
import ar.com.valrorel.androidtv.core.features.content.models.ContentModel
import ar.com.valrorel.androidtv.profiles.TypeToastProfile
import java.io.Serializable

/**
 * The private constructor blocks instances, so every direction has to come from the companion
 * object.
 */
class MenuProfileFragmentDirections private constructor() {
  /**
   * Because this is a data class, two instances built with the same three values compare equal and
   * share a hash code; those values are the only state the arguments getter reads.
   */
  private data class ActionMenuProfileFragmentToNavFragmentProfiles(
    public val showEditionButtons: Boolean = true,
    public val deleteProfileError: Boolean = false,
    public val typeToast: TypeToastProfile = TypeToastProfile.TOAST_NONE
  ) : NavDirections {
    public override val actionId: Int = R.id.action_menuProfileFragment_to_nav_fragment_profiles

    /**
     * The getter runs on each read and returns a new Bundle every time, so a caller that changes
     * the returned Bundle does not change what later reads produce.
     */
    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // The destination looks these values up by their string keys, so a key renamed here and
        // not on the receiving side is no longer found there.
        result.putBoolean("showEditionButtons", this.showEditionButtons)
        result.putBoolean("deleteProfileError", this.deleteProfileError)
        // The Bundle method is picked by checking the TypeToastProfile class, not the value, so
        // every call takes the same branch: Parcelable is tried first, then Serializable. If the
        // type is neither, no typeToast entry is written and the Bundle holds only the two
        // booleans.
        if (Parcelable::class.java.isAssignableFrom(TypeToastProfile::class.java)) {
          // The cast cannot fail here because the assignability check above has just passed for
          // this class.
          result.putParcelable("typeToast", this.typeToast as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TypeToastProfile::class.java)) {
          result.putSerializable("typeToast", this.typeToast as Serializable)
        }
        return result
      }
  }

  /**
   * accountId is a String whose default is the text "0", and it is the only entry in this Bundle.
   */
  private data class ActionMenuProfileFragmentToNavFragmentDeleteProfile(
    public val accountId: String = "0"
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_menuProfileFragment_to_nav_fragment_delete_profile

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putString("accountId", this.accountId)
        return result
      }
  }

  /**
   * Takes the same four arguments, defaults and Bundle keys as the select-avatar direction further
   * down; only the action id differs, so a change to one argument list usually has to be made in
   * both.
   */
  private data class ActionMenuProfileFragmentToProfileFormFragment(
    public val editMode: Boolean = false,
    public val accountId: String = "0",
    public val loggedAccountType: String = "S",
    public val nameProfile: String = "name"
  ) : NavDirections {
    public override val actionId: Int = R.id.action_menuProfileFragment_to_profileFormFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // editMode goes in as a boolean and the other three go in as strings, so the destination
        // has to read them with the matching Bundle getters.
        result.putBoolean("editMode", this.editMode)
        result.putString("accountId", this.accountId)
        result.putString("loggedAccountType", this.loggedAccountType)
        result.putString("nameProfile", this.nameProfile)
        return result
      }
  }

  private data class ActionMenuProfileFragmentToSelectAvatarFragment(
    public val editMode: Boolean = false,
    public val accountId: String = "0",
    public val loggedAccountType: String = "S",
    public val nameProfile: String = "name"
  ) : NavDirections {
    public override val actionId: Int = R.id.action_menuProfileFragment_to_selectAvatarFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putBoolean("editMode", this.editMode)
        result.putString("accountId", this.accountId)
        result.putString("loggedAccountType", this.loggedAccountType)
        result.putString("nameProfile", this.nameProfile)
        return result
      }
  }

  /**
   * Same fields and Bundle layout as the first profiles direction, but it uses a different action
   * id (action_menu_profile_… rather than action_menuProfileFragment_…), so the two are not
   * interchangeable even though they carry equal arguments.
   */
  private data class ActionMenuProfileToNavFragmentProfiles(
    public val showEditionButtons: Boolean = true,
    public val deleteProfileError: Boolean = false,
    public val typeToast: TypeToastProfile = TypeToastProfile.TOAST_NONE
  ) : NavDirections {
    public override val actionId: Int = R.id.action_menu_profile_to_nav_fragment_profiles

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putBoolean("showEditionButtons", this.showEditionButtons)
        result.putBoolean("deleteProfileError", this.deleteProfileError)
        // Same class-based Parcelable-then-Serializable choice as in the other profiles direction;
        // when neither applies, typeToast is left out.
        if (Parcelable::class.java.isAssignableFrom(TypeToastProfile::class.java)) {
          result.putParcelable("typeToast", this.typeToast as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TypeToastProfile::class.java)) {
          result.putSerializable("typeToast", this.typeToast as Serializable)
        }
        return result
      }
  }

  /**
   * Carries a string pageId with default "0" and the flag isStaticPage with default true.
   */
  private data class ActionMenuProfileToNavFragmentSection(
    public val pageId: String = "0",
    public val isStaticPage: Boolean = true
  ) : NavDirections {
    public override val actionId: Int = R.id.action_menu_profile_to_nav_fragment_section

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putString("pageId", this.pageId)
        result.putBoolean("isStaticPage", this.isStaticPage)
        return result
      }
  }

  companion object {
    /**
     * The defaults repeat the constructor defaults. A call with no arguments builds a Bundle with
     * showEditionButtons=true, deleteProfileError=false and typeToast=TOAST_NONE.
     */
    public fun actionMenuProfileFragmentToNavFragmentProfiles(
      showEditionButtons: Boolean = true,
      deleteProfileError: Boolean = false,
      typeToast: TypeToastProfile = TypeToastProfile.TOAST_NONE
    ): NavDirections = 
        ActionMenuProfileFragmentToNavFragmentProfiles(showEditionButtons, deleteProfileError,
        typeToast)

    /**
     * With no argument, the Bundle holds accountId="0".
     */
    public fun actionMenuProfileFragmentToNavFragmentDeleteProfile(accountId: String = "0"): NavDirections =
        ActionMenuProfileFragmentToNavFragmentDeleteProfile(accountId)

    /**
     * For example, editMode=true with accountId "7" gives a Bundle of editMode=true,
     * accountId="7", loggedAccountType="S" and nameProfile="name", because the last two keep their
     * defaults.
     */
    public fun actionMenuProfileFragmentToProfileFormFragment(
      editMode: Boolean = false,
      accountId: String = "0",
      loggedAccountType: String = "S",
      nameProfile: String = "name"
    ): NavDirections =
        ActionMenuProfileFragmentToProfileFormFragment(editMode, accountId, loggedAccountType,
        nameProfile)

    public fun actionMenuProfileFragmentToSelectAvatarFragment(
      editMode: Boolean = false,
      accountId: String = "0",
      loggedAccountType: String = "S",
      nameProfile: String = "name"
    ): NavDirections =
        ActionMenuProfileFragmentToSelectAvatarFragment(editMode, accountId, loggedAccountType,
        nameProfile)

    /**
     * ActionOnlyNavDirections carries only the action id and gives an empty Bundle as its
     * arguments.
     */
    public fun actionMenuProfileFragmentToNavFragmentLanguageProfile(): NavDirections =
        ActionOnlyNavDirections(R.id.action_menuProfileFragment_to_nav_fragment_language_profile)

    public fun actionMenuProfileToNavFragmentProfiles(
      showEditionButtons: Boolean = true,
      deleteProfileError: Boolean = false,
      typeToast: TypeToastProfile = TypeToastProfile.TOAST_NONE
    ): NavDirections = 
        ActionMenuProfileToNavFragmentProfiles(showEditionButtons, deleteProfileError, typeToast)

    /**
     * Takes no arguments, so the destination gets an empty Bundle.
     */
    public fun actionMenuProfileFragmentToNavFragmentParentalControlProfile(): NavDirections =
        ActionOnlyNavDirections(R.id.action_menuProfileFragment_to_nav_fragment_parental_control_profile)

    /**
     * Uses this screen's own section action id, which is different from
     * actionGlobalNavFragmentSection below, even though both take the same two arguments.
     */
    public fun actionMenuProfileToNavFragmentSection(pageId: String = "0",
        isStaticPage: Boolean = true): NavDirections = ActionMenuProfileToNavFragmentSection(pageId,
        isStaticPage)

    /**
     * Every argument is passed on explicitly, so NavGraphDirections's own defaults are never used
     * on this path. A default changed only there does not change what callers of this function
     * get.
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
     * All eight arguments have defaults, so a call with no arguments sends empty strings, false
     * and zeros for every value.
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
    ): NavDirections =
        NavGraphDirections.actionGlobalGridOfPosters(filters, uri, menuSelected, title, stripeId,
        stripeIdSdk, stripeIdStr, pageId)

    /**
     * Same parameter list and defaults as actionGlobalDetailFragment, but it forwards to a
     * different NavGraphDirections factory, so the two can lead to different actions.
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
     * id and type have no defaults and have to be given on every call; the rest fall back to empty
     * strings, false and 0L.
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
     * These defaults match the local profiles directions, but the Bundle is built by
     * NavGraphDirections, not by the classes above.
     */
    public fun actionGlobalNavFragmentProfiles(
      showEditionButtons: Boolean = true,
      deleteProfileError: Boolean = false,
      typeToast: TypeToastProfile = TypeToastProfile.TOAST_NONE
    ): NavDirections =
        NavGraphDirections.actionGlobalNavFragmentProfiles(showEditionButtons, deleteProfileError,
        typeToast)

    /**
     * All three parameters are nullable and default to null, so a call with no arguments passes
     * three nulls on.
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
    ): NavDirections =
        NavGraphDirections.actionGlobalNavFragmentLoginToProfile(showEditionButtons,
        deleteProfileError, typeToast)

    /**
     * search defaults to null, unlike searchPillText in the next factory, which defaults to an
     * empty string even though its type allows null.
     */
    public fun actionGlobalSearchFragment(search: String? = null, focusOnFilter: Boolean = false):
        NavDirections = NavGraphDirections.actionGlobalSearchFragment(search, focusOnFilter)

    public fun actionGlobalNewSearchFragment(searchPillText: String? = ""): NavDirections =
        NavGraphDirections.actionGlobalNewSearchFragment(searchPillText)

    public fun actionGlobalRecordingsFragment(): NavDirections =
        NavGraphDirections.actionGlobalRecordingsFragment()

    /**
     * contentModel has no default and has to be given; channelNumber defaults to -1L and channelID
     * defaults to an empty string.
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
     * Takes the same five parameters and defaults as actionGlobalNavFragmentPage, with focusOnLoad
     * as the only flag that defaults to true.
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
     * showQrType is a plain Int that is passed on unchanged, with 0 as its default.
     */
    public fun actionGlobalMessageWithQrFragment(showQrType: Int = 0): NavDirections =
        NavGraphDirections.actionGlobalMessageWithQrFragment(showQrType)

    public fun actionGlobalNewQrSubscriptionsFragment(): NavDirections =
        NavGraphDirections.actionGlobalNewQrSubscriptionsFragment()

    public fun actionGlobalTvGuideFragment(): NavDirections =
        NavGraphDirections.actionGlobalTvGuideFragment()

    /**
     * Both values are strings that default to "0" and "S", the same defaults the profile form
     * directions use.
     */
    public fun actionGlobalEditProfileFragment(accountId: String = "0", loggedAccountType: String =
        "S"): NavDirections = NavGraphDirections.actionGlobalEditProfileFragment(accountId,
        loggedAccountType)

    public fun actionGlobalNavFragmentSection(pageId: String = "0", isStaticPage: Boolean = true):
        NavDirections = NavGraphDirections.actionGlobalNavFragmentSection(pageId, isStaticPage)

    /**
     * Same signature and defaults as actionGlobalNavFragmentSection; only the NavGraphDirections
     * factory it calls is different.
     */
    public fun actionGlobalNavFragmentSectionDynamicPage(pageId: String = "0", isStaticPage: Boolean
        = true): NavDirections =
        NavGraphDirections.actionGlobalNavFragmentSectionDynamicPage(pageId, isStaticPage)

    /**
     * communicationTool has no default, so every call has to provide one.
     */
    public fun goToInterstitialDialogFragment(communicationTool: CommunicationToolView):
        NavDirections = NavGraphDirections.goToInterstitialDialogFragment(communicationTool)

    /**
     * statusCode is nullable but has no default, so callers have to pass it explicitly, even when
     * it is null; only isConcurrencyError falls back to false.
     */
    public fun actionGlobalNewPlayer(statusCode: String?, isConcurrencyError: Boolean = false):
        NavDirections = NavGraphDirections.actionGlobalNewPlayer(statusCode, isConcurrencyError)
  }
}
