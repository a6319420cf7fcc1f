/*
 * Turns Android layout resource ids and root-view tags into data-binding objects for this module's
 * layouts, and lists four further mappers for layouts it does not own. A layout resource id is
 * first turned into a dense local number from 1 to 117 through INTERNAL_LAYOUT_ID_LOOKUP. The
 * single-view getDataBinder then picks one of three helper switches by block of 50, checks the
 * root view's tag against the expected "layout/<name>_0" string and builds the matching binding
 * class. The View[] overload serves only the ten layouts whose bindings take an array of views.
 * getLayoutId maps a tag string back to a resource id, and convertBrIdToString maps small
 * binding-variable ids to names; both read holder classes that fill their tables on first use. The
 * constants, both lookup maps and the switch cases must be kept in step, because a layout present
 * in one and absent in another gives null or 0 rather than an error.
 */
package ar.com.valrorel.androidtv;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ar.com.valrorel.androidtv.databinding.ActivityBaseBindingImpl;
import ar.com.valrorel.androidtv.databinding.AlertComponentViewBindingImpl;
import ar.com.valrorel.androidtv.databinding.AudioItemBindingImpl;
import ar.com.valrorel.androidtv.databinding.AvatarItemBindingImpl;
import ar.com.valrorel.androidtv.databinding.BackgroundImageBindingImpl;
import ar.com.valrorel.androidtv.databinding.BingeWatchNextBindingImpl;
import ar.com.valrorel.androidtv.databinding.ButtonActionDipBindingImpl;
import ar.com.valrorel.androidtv.databinding.ButtonProgressBarBindingImpl;
import ar.com.valrorel.androidtv.databinding.ChannelItemBindingImpl;
import ar.com.valrorel.androidtv.databinding.ChannelItemSearchBindingImpl;
import ar.com.valrorel.androidtv.databinding.CreditDetailItemBindingImpl;
import ar.com.valrorel.androidtv.databinding.CustomDialogBindingImpl;
import ar.com.valrorel.androidtv.databinding.CustomDialogOptionsBindingImpl;
import ar.com.valrorel.androidtv.databinding.CustomPackMessageDialogBindingImpl;
import ar.com.valrorel.androidtv.databinding.CustomSeekbarThumbBindingImpl;
import ar.com.valrorel.androidtv.databinding.CustomSpinnerViewBindingImpl;
import ar.com.valrorel.androidtv.databinding.CustomToastComponentBindingImpl;
import ar.com.valrorel.androidtv.databinding.CustomToastEpgBindingImpl;
import ar.com.valrorel.androidtv.databinding.DetailButtonsBindingImpl;
import ar.com.valrorel.androidtv.databinding.DetailCreditsListBindingImpl;
import ar.com.valrorel.androidtv.databinding.DetailExternalContentMessageBindingImpl;
import ar.com.valrorel.androidtv.databinding.DetailMetadataBindingImpl;
import ar.com.valrorel.androidtv.databinding.DetailSlideMetadataBindingImpl;
import ar.com.valrorel.androidtv.databinding.DialogAudioSubsBindingImpl;
import ar.com.valrorel.androidtv.databinding.DialogCommunicationToolBindingImpl;
import ar.com.valrorel.androidtv.databinding.DialogEmissionsBindingImpl;
import ar.com.valrorel.androidtv.databinding.DialogFragmentNotificationAlertBindingImpl;
import ar.com.valrorel.androidtv.databinding.DialogQrMessageBindingImpl;
import ar.com.valrorel.androidtv.databinding.DialogQrMessageNewDesignBindingImpl;
import ar.com.valrorel.androidtv.databinding.DialogRecordErrorMessageBindingImpl;
import ar.com.valrorel.androidtv.databinding.DialogSubsFormatBindingImpl;
import ar.com.valrorel.androidtv.databinding.EpgProgramItemBindingImpl;
import ar.com.valrorel.androidtv.databinding.EpgTimelineItemBindingImpl;
import ar.com.valrorel.androidtv.databinding.EpgVerticalItemBindingImpl;
import ar.com.valrorel.androidtv.databinding.EpisodeItemBindingImpl;
import ar.com.valrorel.androidtv.databinding.FilterAppliedItemBindingImpl;
import ar.com.valrorel.androidtv.databinding.FilterDeleteFiltersItemBindingImpl;
import ar.com.valrorel.androidtv.databinding.FilterItemBindingImpl;
import ar.com.valrorel.androidtv.databinding.FilterSectionItemBindingImpl;
import ar.com.valrorel.androidtv.databinding.FragmentAccountNewActivationBindingImpl;
import ar.com.valrorel.androidtv.databinding.FragmentDeleteProfileBindingImpl;
import ar.com.valrorel.androidtv.databinding.FragmentDetailBindingImpl;
import ar.com.valrorel.androidtv.databinding.FragmentEasyLoginBindingImpl;
import ar.com.valrorel.androidtv.databinding.FragmentEasyLoginCodeExpirationBindingImpl;
import ar.com.valrorel.androidtv.databinding.FragmentEmailNumberOtpBindingImpl;
import ar.com.valrorel.androidtv.databinding.FragmentEpgBindingImpl;
import ar.com.valrorel.androidtv.databinding.FragmentEpisodesBindingImpl;
import ar.com.valrorel.androidtv.databinding.FragmentFilterResultsBindingImpl;
import ar.com.valrorel.androidtv.databinding.FragmentFiltersBindingImpl;
import ar.com.valrorel.androidtv.databinding.FragmentFlowIdSelectBindingImpl;
import ar.com.valrorel.androidtv.databinding.FragmentGenericErrorBindingImpl;
import ar.com.valrorel.androidtv.databinding.FragmentGenericErrorWithQrBindingImpl;
import ar.com.valrorel.androidtv.databinding.FragmentGenericErrorWithTwoQrBindingImpl;
import ar.com.valrorel.androidtv.databinding.FragmentGridOfPostersBindingImpl;
import ar.com.valrorel.androidtv.databinding.FragmentHomeBindingImpl;
import ar.com.valrorel.androidtv.databinding.FragmentInfoSlotBindingImpl;
import ar.com.valrorel.androidtv.databinding.FragmentMenuBindingImpl;
import ar.com.valrorel.androidtv.databinding.FragmentMenuProfileBindingImpl;
import ar.com.valrorel.androidtv.databinding.FragmentNewSearchBindingImpl;
import ar.com.valrorel.androidtv.databinding.FragmentOtpCodeBindingImpl;
import ar.com.valrorel.androidtv.databinding.FragmentPageBindingImpl;
import ar.com.valrorel.androidtv.databinding.FragmentParentalControlPinBindingImpl;
import ar.com.valrorel.androidtv.databinding.FragmentParentalControlProfileBindingImpl;
import ar.com.valrorel.androidtv.databinding.FragmentPlayerBindingImpl;
import ar.com.valrorel.androidtv.databinding.FragmentPreloginBindingImpl;
import ar.com.valrorel.androidtv.databinding.FragmentProfileFormBindingImpl;
import ar.com.valrorel.androidtv.databinding.FragmentProfileLangBindingImpl;
import ar.com.valrorel.androidtv.databinding.FragmentProfileLangInnerBindingImpl;
import ar.com.valrorel.androidtv.databinding.FragmentProfileLangTypeBindingImpl;
import ar.com.valrorel.androidtv.databinding.FragmentProfilesBindingImpl;
import ar.com.valrorel.androidtv.databinding.FragmentRecordingDialogBindingImpl;
import ar.com.valrorel.androidtv.databinding.FragmentRecordingsBindingImpl;
import ar.com.valrorel.androidtv.databinding.FragmentRentalsNoPinBindingImpl;
import ar.com.valrorel.androidtv.databinding.FragmentRentalsPinBindingImpl;
import ar.com.valrorel.androidtv.databinding.FragmentSearchBindingImpl;
import ar.com.valrorel.androidtv.databinding.FragmentSectionBindingImpl;
import ar.com.valrorel.androidtv.databinding.FragmentSectionMenuBindingImpl;
import ar.com.valrorel.androidtv.databinding.FragmentSectionRadioBindingImpl;
import ar.com.valrorel.androidtv.databinding.FragmentSectionTopMenuBindingImpl;
import ar.com.valrorel.androidtv.databinding.FragmentSelectAvatarBindingImpl;
import ar.com.valrorel.androidtv.databinding.FragmentSpinnerBindingImpl;
import ar.com.valrorel.androidtv.databinding.FragmentSplashBindingImpl;
import ar.com.valrorel.androidtv.databinding.FragmentStripeMetadataContentBindingImpl;
import ar.com.valrorel.androidtv.databinding.FragmentSubscriptionLandingBindingImpl;
import ar.com.valrorel.androidtv.databinding.FragmentSubscriptionsBindingImpl;
import ar.com.valrorel.androidtv.databinding.HomeEmptyStateBindingImpl;
import ar.com.valrorel.androidtv.databinding.ItemBannerBindingImpl;
import ar.com.valrorel.androidtv.databinding.ItemPackBindingImpl;
import ar.com.valrorel.androidtv.databinding.ItemPacksSectionTitleBindingImpl;
import ar.com.valrorel.androidtv.databinding.KeyboardBindingImpl;
import ar.com.valrorel.androidtv.databinding.KeyboardPinBindingImpl;
import ar.com.valrorel.androidtv.databinding.KeyboardProfileBindingImpl;
import ar.com.valrorel.androidtv.databinding.KeyboardRentalsPinBindingImpl;
import ar.com.valrorel.androidtv.databinding.KeyboardSearchBindingImpl;
import ar.com.valrorel.androidtv.databinding.KeyboardSlideBindingImpl;
import ar.com.valrorel.androidtv.databinding.KeyboardSlidePinBindingImpl;
import ar.com.valrorel.androidtv.databinding.KeyboardSlideRentalsPinBindingImpl;
import ar.com.valrorel.androidtv.databinding.MenuItemBindingImpl;
import ar.com.valrorel.androidtv.databinding.NewHomeEmptyStateBindingImpl;
import ar.com.valrorel.androidtv.databinding.OtherEmissionsItemBindingImpl;
import ar.com.valrorel.androidtv.databinding.PacksCardBindingImpl;
import ar.com.valrorel.androidtv.databinding.PacksCustomAlertBindingImpl;
import ar.com.valrorel.androidtv.databinding.PlayerOverlayBindingImpl;
import ar.com.valrorel.androidtv.databinding.ProfilesItemBindingImpl;
import ar.com.valrorel.androidtv.databinding.QuotaRecordingDialogBindingImpl;
import ar.com.valrorel.androidtv.databinding.RecordingStripeItemBindingImpl;
import ar.com.valrorel.androidtv.databinding.RecordingVerticalItemBindingImpl;
import ar.com.valrorel.androidtv.databinding.SearchVerticalItemBindingImpl;
import ar.com.valrorel.androidtv.databinding.SeasonItemBindingImpl;
import ar.com.valrorel.androidtv.databinding.SectionMenuItemBindingImpl;
import ar.com.valrorel.androidtv.databinding.SelectableListItemBindingImpl;
import ar.com.valrorel.androidtv.databinding.StillWatchingBindingImpl;
import ar.com.valrorel.androidtv.databinding.StripeItemBindingImpl;
import ar.com.valrorel.androidtv.databinding.StripeViewBindingImpl;
import ar.com.valrorel.androidtv.databinding.SubItemBindingImpl;
import ar.com.valrorel.androidtv.databinding.SuperHeroBindingImpl;
import ar.com.valrorel.androidtv.databinding.ViewTop10StripeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids run densely from 1 to 117 in the order the layouts are listed, which is alphabetical
   * by layout name. 0 is never used as a local id because SparseIntArray.get returns 0 for a
   * missing key, and getDataBinder reads that 0 as "not a layout of this mapper". Ids 1 to 50 are
   * served by internalGetViewDataBinding0.
   */
  private static final int LAYOUT_ACTIVITYBASE = 1;

  private static final int LAYOUT_ALERTCOMPONENTVIEW = 2;

  private static final int LAYOUT_AUDIOITEM = 3;

  private static final int LAYOUT_AVATARITEM = 4;

  private static final int LAYOUT_BACKGROUNDIMAGE = 5;

  /**
   * One of ten layouts whose binding class is built from an array of views. Both getDataBinder
   * overloads handle it; the single-view path wraps the one root in a one-element array before
   * calling the constructor.
   */
  private static final int LAYOUT_BINGEWATCHNEXT = 6;

  private static final int LAYOUT_BUTTONACTIONDIP = 7;

  private static final int LAYOUT_BUTTONPROGRESSBAR = 8;

  /**
   * Like binge_watch_next, channel_item has an array-based binding and appears in both
   * getDataBinder overloads, while channel_item_search just below takes a single view only.
   */
  private static final int LAYOUT_CHANNELITEM = 9;

  private static final int LAYOUT_CHANNELITEMSEARCH = 10;

  private static final int LAYOUT_CREDITDETAILITEM = 11;

  private static final int LAYOUT_CUSTOMDIALOG = 12;

  private static final int LAYOUT_CUSTOMDIALOGOPTIONS = 13;

  private static final int LAYOUT_CUSTOMPACKMESSAGEDIALOG = 14;

  private static final int LAYOUT_CUSTOMSEEKBARTHUMB = 15;

  private static final int LAYOUT_CUSTOMSPINNERVIEW = 16;

  private static final int LAYOUT_CUSTOMTOASTCOMPONENT = 17;

  private static final int LAYOUT_CUSTOMTOASTEPG = 18;

  private static final int LAYOUT_DETAILBUTTONS = 19;

  private static final int LAYOUT_DETAILCREDITSLIST = 20;

  private static final int LAYOUT_DETAILEXTERNALCONTENTMESSAGE = 21;

  private static final int LAYOUT_DETAILMETADATA = 22;

  private static final int LAYOUT_DETAILSLIDEMETADATA = 23;

  private static final int LAYOUT_DIALOGAUDIOSUBS = 24;

  private static final int LAYOUT_DIALOGCOMMUNICATIONTOOL = 25;

  private static final int LAYOUT_DIALOGEMISSIONS = 26;

  private static final int LAYOUT_DIALOGFRAGMENTNOTIFICATIONALERT = 27;

  private static final int LAYOUT_DIALOGQRMESSAGE = 28;

  private static final int LAYOUT_DIALOGQRMESSAGENEWDESIGN = 29;

  private static final int LAYOUT_DIALOGRECORDERRORMESSAGE = 30;

  private static final int LAYOUT_DIALOGSUBSFORMAT = 31;

  private static final int LAYOUT_EPGPROGRAMITEM = 32;

  private static final int LAYOUT_EPGTIMELINEITEM = 33;

  private static final int LAYOUT_EPGVERTICALITEM = 34;

  private static final int LAYOUT_EPISODEITEM = 35;

  private static final int LAYOUT_FILTERAPPLIEDITEM = 36;

  private static final int LAYOUT_FILTERDELETEFILTERSITEM = 37;

  private static final int LAYOUT_FILTERITEM = 38;

  private static final int LAYOUT_FILTERSECTIONITEM = 39;

  private static final int LAYOUT_FRAGMENTACCOUNTNEWACTIVATION = 40;

  private static final int LAYOUT_FRAGMENTDELETEPROFILE = 41;

  private static final int LAYOUT_FRAGMENTDETAIL = 42;

  private static final int LAYOUT_FRAGMENTEASYLOGIN = 43;

  private static final int LAYOUT_FRAGMENTEASYLOGINCODEEXPIRATION = 44;

  private static final int LAYOUT_FRAGMENTEMAILNUMBEROTP = 45;

  private static final int LAYOUT_FRAGMENTEPG = 46;

  private static final int LAYOUT_FRAGMENTEPISODES = 47;

  private static final int LAYOUT_FRAGMENTFILTERRESULTS = 48;

  private static final int LAYOUT_FRAGMENTFILTERS = 49;

  /**
   * 50 is the last id of block 0, since (50 - 1) / 50 = 0. Renumbering a layout across this
   * boundary without moving its case into the other helper makes getDataBinder fall through to
   * null for that layout.
   */
  private static final int LAYOUT_FRAGMENTFLOWIDSELECT = 50;

  /**
   * 51 opens block 1: (51 - 1) / 50 = 1, so its case must sit in internalGetViewDataBinding1, not
   * in the first helper.
   */
  private static final int LAYOUT_FRAGMENTGENERICERROR = 51;

  private static final int LAYOUT_FRAGMENTGENERICERRORWITHQR = 52;

  private static final int LAYOUT_FRAGMENTGENERICERRORWITHTWOQR = 53;

  private static final int LAYOUT_FRAGMENTGRIDOFPOSTERS = 54;

  private static final int LAYOUT_FRAGMENTHOME = 55;

  private static final int LAYOUT_FRAGMENTINFOSLOT = 56;

  private static final int LAYOUT_FRAGMENTMENU = 57;

  private static final int LAYOUT_FRAGMENTMENUPROFILE = 58;

  private static final int LAYOUT_FRAGMENTNEWSEARCH = 59;

  private static final int LAYOUT_FRAGMENTOTPCODE = 60;

  private static final int LAYOUT_FRAGMENTPAGE = 61;

  private static final int LAYOUT_FRAGMENTPARENTALCONTROLPIN = 62;

  private static final int LAYOUT_FRAGMENTPARENTALCONTROLPROFILE = 63;

  private static final int LAYOUT_FRAGMENTPLAYER = 64;

  private static final int LAYOUT_FRAGMENTPRELOGIN = 65;

  private static final int LAYOUT_FRAGMENTPROFILEFORM = 66;

  private static final int LAYOUT_FRAGMENTPROFILELANG = 67;

  private static final int LAYOUT_FRAGMENTPROFILELANGINNER = 68;

  private static final int LAYOUT_FRAGMENTPROFILELANGTYPE = 69;

  private static final int LAYOUT_FRAGMENTPROFILES = 70;

  private static final int LAYOUT_FRAGMENTRECORDINGDIALOG = 71;

  private static final int LAYOUT_FRAGMENTRECORDINGS = 72;

  private static final int LAYOUT_FRAGMENTRENTALSNOPIN = 73;

  private static final int LAYOUT_FRAGMENTRENTALSPIN = 74;

  private static final int LAYOUT_FRAGMENTSEARCH = 75;

  private static final int LAYOUT_FRAGMENTSECTION = 76;

  private static final int LAYOUT_FRAGMENTSECTIONMENU = 77;

  private static final int LAYOUT_FRAGMENTSECTIONRADIO = 78;

  private static final int LAYOUT_FRAGMENTSECTIONTOPMENU = 79;

  private static final int LAYOUT_FRAGMENTSELECTAVATAR = 80;

  private static final int LAYOUT_FRAGMENTSPINNER = 81;

  private static final int LAYOUT_FRAGMENTSPLASH = 82;

  private static final int LAYOUT_FRAGMENTSTRIPEMETADATACONTENT = 83;

  private static final int LAYOUT_FRAGMENTSUBSCRIPTIONLANDING = 84;

  private static final int LAYOUT_FRAGMENTSUBSCRIPTIONS = 85;

  /**
   * home_empty_state (86) is built from a view array and is listed in the View[] overload as well
   * as in the block 1 helper.
   */
  private static final int LAYOUT_HOMEEMPTYSTATE = 86;

  private static final int LAYOUT_ITEMBANNER = 87;

  private static final int LAYOUT_ITEMPACK = 88;

  private static final int LAYOUT_ITEMPACKSSECTIONTITLE = 89;

  /**
   * First of four consecutive keyboard layouts (90 to 93) that also appear in the View[] overload;
   * keyboard_search and the three slide keyboards (94 to 97) do not, so they can be bound only
   * from a single view.
   */
  private static final int LAYOUT_KEYBOARD = 90;

  private static final int LAYOUT_KEYBOARDPIN = 91;

  private static final int LAYOUT_KEYBOARDPROFILE = 92;

  private static final int LAYOUT_KEYBOARDRENTALSPIN = 93;

  private static final int LAYOUT_KEYBOARDSEARCH = 94;

  private static final int LAYOUT_KEYBOARDSLIDE = 95;

  private static final int LAYOUT_KEYBOARDSLIDEPIN = 96;

  private static final int LAYOUT_KEYBOARDSLIDERENTALSPIN = 97;

  private static final int LAYOUT_MENUITEM = 98;

  /**
   * new_home_empty_state (99) is another array-built binding, handled by both overloads.
   */
  private static final int LAYOUT_NEWHOMEEMPTYSTATE = 99;

  /**
   * 100 closes block 1: (100 - 1) / 50 = 1.
   */
  private static final int LAYOUT_OTHEREMISSIONSITEM = 100;

  /**
   * 101 opens block 2: (101 - 1) / 50 = 2, so its case belongs to internalGetViewDataBinding2.
   */
  private static final int LAYOUT_PACKSCARD = 101;

  private static final int LAYOUT_PACKSCUSTOMALERT = 102;

  /**
   * player_overlay (103) is array-built and appears in the View[] overload; the other block 2
   * layouts except still_watching take a single view.
   */
  private static final int LAYOUT_PLAYEROVERLAY = 103;

  private static final int LAYOUT_PROFILESITEM = 104;

  private static final int LAYOUT_QUOTARECORDINGDIALOG = 105;

  private static final int LAYOUT_RECORDINGSTRIPEITEM = 106;

  private static final int LAYOUT_RECORDINGVERTICALITEM = 107;

  private static final int LAYOUT_SEARCHVERTICALITEM = 108;

  private static final int LAYOUT_SEASONITEM = 109;

  private static final int LAYOUT_SECTIONMENUITEM = 110;

  private static final int LAYOUT_SELECTABLELISTITEM = 111;

  /**
   * still_watching (112) is the last of the ten array-built layouts; both getDataBinder overloads
   * construct it.
   */
  private static final int LAYOUT_STILLWATCHING = 112;

  private static final int LAYOUT_STRIPEITEM = 113;

  private static final int LAYOUT_STRIPEVIEW = 114;

  private static final int LAYOUT_SUBITEM = 115;

  private static final int LAYOUT_SUPERHERO = 116;

  /**
   * 117 is the highest id; (117 - 1) / 50 = 2 keeps it in block 2. Block 2 has room up to 150. An
   * id of 151 would give (151 - 1) / 50 = 3, a value the outer switch in getDataBinder has no case
   * for, so that layout would return null rather than a binding.
   */
  private static final int LAYOUT_VIEWTOP10STRIPE = 117;

  /**
   * Keyed by the R.layout resource id and valued by the local constants above. The capacity of 117
   * equals the number of entries the static block puts, so the backing arrays need not grow while
   * it fills. Within this class it is written only in the static initialiser and afterwards only
   * read through get, in both getDataBinder overloads.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(117);

  static {
    // Each line pairs one layout resource with its local constant. A layout left out here makes
    // both getDataBinder overloads return null for it even when a switch case exists, because the
    // lookup then yields 0 and the positive-id check fails.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_base, LAYOUT_ACTIVITYBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alert_component_view, LAYOUT_ALERTCOMPONENTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_item, LAYOUT_AUDIOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.avatar_item, LAYOUT_AVATARITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.background_image, LAYOUT_BACKGROUNDIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.binge_watch_next, LAYOUT_BINGEWATCHNEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.button_action_dip, LAYOUT_BUTTONACTIONDIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.button_progress_bar, LAYOUT_BUTTONPROGRESSBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.channel_item, LAYOUT_CHANNELITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.channel_item_search, LAYOUT_CHANNELITEMSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.credit_detail_item, LAYOUT_CREDITDETAILITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_dialog, LAYOUT_CUSTOMDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_dialog_options, LAYOUT_CUSTOMDIALOGOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_pack_message_dialog, LAYOUT_CUSTOMPACKMESSAGEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_seekbar_thumb, LAYOUT_CUSTOMSEEKBARTHUMB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_spinner_view, LAYOUT_CUSTOMSPINNERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_toast_component, LAYOUT_CUSTOMTOASTCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_toast_epg, LAYOUT_CUSTOMTOASTEPG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.detail_buttons, LAYOUT_DETAILBUTTONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.detail_credits_list, LAYOUT_DETAILCREDITSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.detail_external_content_message, LAYOUT_DETAILEXTERNALCONTENTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.detail_metadata, LAYOUT_DETAILMETADATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.detail_slide_metadata, LAYOUT_DETAILSLIDEMETADATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_audio_subs, LAYOUT_DIALOGAUDIOSUBS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_communication_tool, LAYOUT_DIALOGCOMMUNICATIONTOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_emissions, LAYOUT_DIALOGEMISSIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_notification_alert, LAYOUT_DIALOGFRAGMENTNOTIFICATIONALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_qr_message, LAYOUT_DIALOGQRMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_qr_message_new_design, LAYOUT_DIALOGQRMESSAGENEWDESIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_record_error_message, LAYOUT_DIALOGRECORDERRORMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_subs_format, LAYOUT_DIALOGSUBSFORMAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.epg_program_item, LAYOUT_EPGPROGRAMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.epg_timeline_item, LAYOUT_EPGTIMELINEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.epg_vertical_item, LAYOUT_EPGVERTICALITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.episode_item, LAYOUT_EPISODEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filter_applied_item, LAYOUT_FILTERAPPLIEDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filter_delete_filters_item, LAYOUT_FILTERDELETEFILTERSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filter_item, LAYOUT_FILTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filter_section_item, LAYOUT_FILTERSECTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_new_activation, LAYOUT_FRAGMENTACCOUNTNEWACTIVATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_delete_profile, LAYOUT_FRAGMENTDELETEPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_detail, LAYOUT_FRAGMENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_easy_login, LAYOUT_FRAGMENTEASYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_easy_login_code_expiration, LAYOUT_FRAGMENTEASYLOGINCODEEXPIRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_email_number_otp, LAYOUT_FRAGMENTEMAILNUMBEROTP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_epg, LAYOUT_FRAGMENTEPG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_episodes, LAYOUT_FRAGMENTEPISODES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_filter_results, LAYOUT_FRAGMENTFILTERRESULTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_filters, LAYOUT_FRAGMENTFILTERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_flow_id_select, LAYOUT_FRAGMENTFLOWIDSELECT);
    // fragment_generic_error receives local id 51, the first layout whose binding is built by the
    // second helper rather than the first.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_generic_error, LAYOUT_FRAGMENTGENERICERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_generic_error_with_qr, LAYOUT_FRAGMENTGENERICERRORWITHQR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_generic_error_with_two_qr, LAYOUT_FRAGMENTGENERICERRORWITHTWOQR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_grid_of_posters, LAYOUT_FRAGMENTGRIDOFPOSTERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_info_slot, LAYOUT_FRAGMENTINFOSLOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_menu, LAYOUT_FRAGMENTMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_menu_profile, LAYOUT_FRAGMENTMENUPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_search, LAYOUT_FRAGMENTNEWSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_otp_code, LAYOUT_FRAGMENTOTPCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_page, LAYOUT_FRAGMENTPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_parental_control_pin, LAYOUT_FRAGMENTPARENTALCONTROLPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_parental_control_profile, LAYOUT_FRAGMENTPARENTALCONTROLPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_player, LAYOUT_FRAGMENTPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_prelogin, LAYOUT_FRAGMENTPRELOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_form, LAYOUT_FRAGMENTPROFILEFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_lang, LAYOUT_FRAGMENTPROFILELANG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_lang_inner, LAYOUT_FRAGMENTPROFILELANGINNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_lang_type, LAYOUT_FRAGMENTPROFILELANGTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profiles, LAYOUT_FRAGMENTPROFILES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recording_dialog, LAYOUT_FRAGMENTRECORDINGDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recordings, LAYOUT_FRAGMENTRECORDINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rentals_no_pin, LAYOUT_FRAGMENTRENTALSNOPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rentals_pin, LAYOUT_FRAGMENTRENTALSPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_section, LAYOUT_FRAGMENTSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_section_menu, LAYOUT_FRAGMENTSECTIONMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_section_radio, LAYOUT_FRAGMENTSECTIONRADIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_section_top_menu, LAYOUT_FRAGMENTSECTIONTOPMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_avatar, LAYOUT_FRAGMENTSELECTAVATAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_spinner, LAYOUT_FRAGMENTSPINNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_splash, LAYOUT_FRAGMENTSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_stripe_metadata_content, LAYOUT_FRAGMENTSTRIPEMETADATACONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_subscription_landing, LAYOUT_FRAGMENTSUBSCRIPTIONLANDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_subscriptions, LAYOUT_FRAGMENTSUBSCRIPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_empty_state, LAYOUT_HOMEEMPTYSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_banner, LAYOUT_ITEMBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pack, LAYOUT_ITEMPACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_packs_section_title, LAYOUT_ITEMPACKSSECTIONTITLE);
    // keyboard maps to 90, so (90 - 1) / 50 = 1 routes single-view requests to the second helper,
    // while array requests go straight to the View[] switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.keyboard, LAYOUT_KEYBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.keyboard_pin, LAYOUT_KEYBOARDPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.keyboard_profile, LAYOUT_KEYBOARDPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.keyboard_rentals_pin, LAYOUT_KEYBOARDRENTALSPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.keyboard_search, LAYOUT_KEYBOARDSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.keyboard_slide, LAYOUT_KEYBOARDSLIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.keyboard_slide_pin, LAYOUT_KEYBOARDSLIDEPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.keyboard_slide_rentals_pin, LAYOUT_KEYBOARDSLIDERENTALSPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_item, LAYOUT_MENUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_home_empty_state, LAYOUT_NEWHOMEEMPTYSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.other_emissions_item, LAYOUT_OTHEREMISSIONSITEM);
    // packs_card receives local id 101, the first layout routed to the third helper.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.packs_card, LAYOUT_PACKSCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.packs_custom_alert, LAYOUT_PACKSCUSTOMALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.player_overlay, LAYOUT_PLAYEROVERLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profiles_item, LAYOUT_PROFILESITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.quota_recording_dialog, LAYOUT_QUOTARECORDINGDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recording_stripe_item, LAYOUT_RECORDINGSTRIPEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recording_vertical_item, LAYOUT_RECORDINGVERTICALITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_vertical_item, LAYOUT_SEARCHVERTICALITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.season_item, LAYOUT_SEASONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.section_menu_item, LAYOUT_SECTIONMENUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.selectable_list_item, LAYOUT_SELECTABLELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.still_watching, LAYOUT_STILLWATCHING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.stripe_item, LAYOUT_STRIPEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.stripe_view, LAYOUT_STRIPEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sub_item, LAYOUT_SUBITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.super_hero, LAYOUT_SUPERHERO);
    // The key on the left is the resource id callers pass in as layoutId; the local number on the
    // right never leaves this class.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_top_10_stripe, LAYOUT_VIEWTOP10STRIPE);
  }

  /**
   * Single-view entry point. Resolves layoutId to a local id, insists that the root view carries a
   * tag, then hands off to the helper whose block of 50 contains the id. Returns null when the
   * layout is not in INTERNAL_LAYOUT_ID_LOOKUP, and throws when the layout is known but the tag is
   * missing or names a different layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for a resource id it does not hold. Local ids start at 1, so 0
    // can only mean that this mapper does not serve the layout.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Unknown layouts skip the tag read entirely and fall to the final return null, so a view
    // without a tag raises an error only for layouts this mapper owns.
    if(localizedLayoutId > 0) {
      // The tag is read once and passed down, so the helper compares against this single value
      // instead of calling getTag again.
      final Object tag = view.getTag();
      // A null tag is turned into a RuntimeException here. Without this check the string equals in
      // the helper would also fail, but the caller would get an IllegalArgumentException saying
      // the tag was invalid and showing "null", which hides that no tag was set at all.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // layouts are dispatched in blocks of 50 ids
      switch ((localizedLayoutId-1)/50) {
        // Block 0 covers local ids 1 to 50; for example channel_item has id 9, and (9 - 1) / 50 =
        // 0 sends it to the first helper.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Block 1 covers 51 to 100; for example fragment_player has id 64, and (64 - 1) / 50 = 1
        // selects the second helper.
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        // Block 2 covers 101 to 117; for example stripe_item has id 113, and (113 - 1) / 50 = 2.
        // There is no default branch, so any quotient of 3 or more would skip every helper and
        // reach return null.
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for layout ids this mapper does not own, and for any block quotient the switch above
    // does not list.
    return null;
  }

  /**
   * Covers local ids 1 to 50. Each case compares the tag with one fixed string and either builds
   * that layout's binding around the given view or throws IllegalArgumentException naming the
   * layout and the tag it actually got. The match is exact String equality, so a tag that is not a
   * String, or a string with any other suffix, is rejected.
   */
  private  ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case  LAYOUT_ACTIVITYBASE: {
        // The constant string is the receiver of equals, so this comparison cannot itself throw
        // whatever the tag's type; an Integer tag simply compares unequal and leads to the throw
        // below.
        if ("layout/activity_base_0".equals(tag)) {
          return new ActivityBaseBindingImpl(component, view);
        }
        // Reached when the tag names another layout or has another form; the message appends the
        // received tag through string concatenation, so its toString text is what the log shows.
        throw new IllegalArgumentException("The tag for activity_base is invalid. Received: " + tag);
      }
      case  LAYOUT_ALERTCOMPONENTVIEW: {
        if ("layout/alert_component_view_0".equals(tag)) {
          return new AlertComponentViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for alert_component_view is invalid. Received: " + tag);
      }
      case  LAYOUT_AUDIOITEM: {
        if ("layout/audio_item_0".equals(tag)) {
          return new AudioItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for audio_item is invalid. Received: " + tag);
      }
      case  LAYOUT_AVATARITEM: {
        if ("layout/avatar_item_0".equals(tag)) {
          return new AvatarItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for avatar_item is invalid. Received: " + tag);
      }
      case  LAYOUT_BACKGROUNDIMAGE: {
        if ("layout/background_image_0".equals(tag)) {
          return new BackgroundImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for background_image is invalid. Received: " + tag);
      }
      case  LAYOUT_BINGEWATCHNEXT: {
        if ("layout/binge_watch_next_0".equals(tag)) {
          // binge_watch_next's binding constructor takes an array of views, so the single root is
          // wrapped in a one-element array here; the View[] overload builds the same class from a
          // caller-supplied array.
          return new BingeWatchNextBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for binge_watch_next is invalid. Received: " + tag);
      }
      case  LAYOUT_BUTTONACTIONDIP: {
        if ("layout/button_action_dip_0".equals(tag)) {
          return new ButtonActionDipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for button_action_dip is invalid. Received: " + tag);
      }
      case  LAYOUT_BUTTONPROGRESSBAR: {
        if ("layout/button_progress_bar_0".equals(tag)) {
          return new ButtonProgressBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for button_progress_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_CHANNELITEM: {
        if ("layout/channel_item_0".equals(tag)) {
          // The same one-element wrapping as binge_watch_next; a caller holding several root views
          // for channel_item should use the View[] overload instead.
          return new ChannelItemBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for channel_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CHANNELITEMSEARCH: {
        if ("layout/channel_item_search_0".equals(tag)) {
          // channel_item_search takes a single view and has no View[] case, so asking for it
          // through the array overload returns null even though this single-view case exists.
          return new ChannelItemSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for channel_item_search is invalid. Received: " + tag);
      }
      case  LAYOUT_CREDITDETAILITEM: {
        if ("layout/credit_detail_item_0".equals(tag)) {
          return new CreditDetailItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for credit_detail_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMDIALOG: {
        if ("layout/custom_dialog_0".equals(tag)) {
          return new CustomDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMDIALOGOPTIONS: {
        if ("layout/custom_dialog_options_0".equals(tag)) {
          return new CustomDialogOptionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_dialog_options is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMPACKMESSAGEDIALOG: {
        if ("layout/custom_pack_message_dialog_0".equals(tag)) {
          return new CustomPackMessageDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_pack_message_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMSEEKBARTHUMB: {
        if ("layout/custom_seekbar_thumb_0".equals(tag)) {
          return new CustomSeekbarThumbBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_seekbar_thumb is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMSPINNERVIEW: {
        if ("layout/custom_spinner_view_0".equals(tag)) {
          return new CustomSpinnerViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_spinner_view is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMTOASTCOMPONENT: {
        if ("layout/custom_toast_component_0".equals(tag)) {
          return new CustomToastComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_toast_component is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMTOASTEPG: {
        if ("layout/custom_toast_epg_0".equals(tag)) {
          return new CustomToastEpgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_toast_epg is invalid. Received: " + tag);
      }
      case  LAYOUT_DETAILBUTTONS: {
        if ("layout/detail_buttons_0".equals(tag)) {
          return new DetailButtonsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for detail_buttons is invalid. Received: " + tag);
      }
      case  LAYOUT_DETAILCREDITSLIST: {
        if ("layout/detail_credits_list_0".equals(tag)) {
          return new DetailCreditsListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for detail_credits_list is invalid. Received: " + tag);
      }
      case  LAYOUT_DETAILEXTERNALCONTENTMESSAGE: {
        if ("layout/detail_external_content_message_0".equals(tag)) {
          return new DetailExternalContentMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for detail_external_content_message is invalid. Received: " + tag);
      }
      case  LAYOUT_DETAILMETADATA: {
        if ("layout/detail_metadata_0".equals(tag)) {
          return new DetailMetadataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for detail_metadata is invalid. Received: " + tag);
      }
      case  LAYOUT_DETAILSLIDEMETADATA: {
        if ("layout/detail_slide_metadata_0".equals(tag)) {
          return new DetailSlideMetadataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for detail_slide_metadata is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGAUDIOSUBS: {
        if ("layout/dialog_audio_subs_0".equals(tag)) {
          return new DialogAudioSubsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_audio_subs is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCOMMUNICATIONTOOL: {
        if ("layout/dialog_communication_tool_0".equals(tag)) {
          // Worked path for R.layout.dialog_communication_tool: the lookup gives 25, (25 - 1) / 50
          // = 0 sends it to this helper, and a root tagged "layout/dialog_communication_tool_0"
          // yields this binding; a root tagged "layout/dialog_emissions_0" instead reaches the
          // throw below.
          return new DialogCommunicationToolBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_communication_tool is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGEMISSIONS: {
        if ("layout/dialog_emissions_0".equals(tag)) {
          return new DialogEmissionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_emissions is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRAGMENTNOTIFICATIONALERT: {
        if ("layout/dialog_fragment_notification_alert_0".equals(tag)) {
          return new DialogFragmentNotificationAlertBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_notification_alert is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGQRMESSAGE: {
        if ("layout/dialog_qr_message_0".equals(tag)) {
          return new DialogQrMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_qr_message is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGQRMESSAGENEWDESIGN: {
        if ("layout/dialog_qr_message_new_design_0".equals(tag)) {
          return new DialogQrMessageNewDesignBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_qr_message_new_design is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGRECORDERRORMESSAGE: {
        if ("layout/dialog_record_error_message_0".equals(tag)) {
          return new DialogRecordErrorMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_record_error_message is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSUBSFORMAT: {
        if ("layout/dialog_subs_format_0".equals(tag)) {
          return new DialogSubsFormatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_subs_format is invalid. Received: " + tag);
      }
      case  LAYOUT_EPGPROGRAMITEM: {
        if ("layout/epg_program_item_0".equals(tag)) {
          return new EpgProgramItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for epg_program_item is invalid. Received: " + tag);
      }
      case  LAYOUT_EPGTIMELINEITEM: {
        if ("layout/epg_timeline_item_0".equals(tag)) {
          return new EpgTimelineItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for epg_timeline_item is invalid. Received: " + tag);
      }
      case  LAYOUT_EPGVERTICALITEM: {
        if ("layout/epg_vertical_item_0".equals(tag)) {
          return new EpgVerticalItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for epg_vertical_item is invalid. Received: " + tag);
      }
      case  LAYOUT_EPISODEITEM: {
        if ("layout/episode_item_0".equals(tag)) {
          return new EpisodeItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for episode_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FILTERAPPLIEDITEM: {
        if ("layout/filter_applied_item_0".equals(tag)) {
          return new FilterAppliedItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for filter_applied_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FILTERDELETEFILTERSITEM: {
        if ("layout/filter_delete_filters_item_0".equals(tag)) {
          return new FilterDeleteFiltersItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for filter_delete_filters_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FILTERITEM: {
        if ("layout/filter_item_0".equals(tag)) {
          return new FilterItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for filter_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FILTERSECTIONITEM: {
        if ("layout/filter_section_item_0".equals(tag)) {
          return new FilterSectionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for filter_section_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTACCOUNTNEWACTIVATION: {
        if ("layout/fragment_account_new_activation_0".equals(tag)) {
          return new FragmentAccountNewActivationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_account_new_activation is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDELETEPROFILE: {
        if ("layout/fragment_delete_profile_0".equals(tag)) {
          return new FragmentDeleteProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_delete_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDETAIL: {
        if ("layout/fragment_detail_0".equals(tag)) {
          return new FragmentDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEASYLOGIN: {
        if ("layout/fragment_easy_login_0".equals(tag)) {
          return new FragmentEasyLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_easy_login is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEASYLOGINCODEEXPIRATION: {
        if ("layout/fragment_easy_login_code_expiration_0".equals(tag)) {
          return new FragmentEasyLoginCodeExpirationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_easy_login_code_expiration is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEMAILNUMBEROTP: {
        if ("layout/fragment_email_number_otp_0".equals(tag)) {
          return new FragmentEmailNumberOtpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_email_number_otp is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEPG: {
        if ("layout/fragment_epg_0".equals(tag)) {
          return new FragmentEpgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_epg is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEPISODES: {
        if ("layout/fragment_episodes_0".equals(tag)) {
          return new FragmentEpisodesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_episodes is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFILTERRESULTS: {
        if ("layout/fragment_filter_results_0".equals(tag)) {
          return new FragmentFilterResultsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_filter_results is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFILTERS: {
        if ("layout/fragment_filters_0".equals(tag)) {
          return new FragmentFiltersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_filters is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFLOWIDSELECT: {
        if ("layout/fragment_flow_id_select_0".equals(tag)) {
          // Local id 50, the last case in this helper; anything numbered 51 or above must be
          // placed in internalGetViewDataBinding1 instead.
          return new FragmentFlowIdSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_flow_id_select is invalid. Received: " + tag);
      }
    }
    // getDataBinder sends this helper only ids 1 to 50, and each of them has a case above that
    // either returns or throws, so this return is left for an id this switch does not list.
    return null;
  }

  /**
   * Covers local ids 51 to 100 with the same compare, then build or throw, pattern as the first
   * helper.
   */
  private  ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // First case of block 1 (id 51); its tag string differs from the next two cases only in the
      // suffix before "_0", and equals tells them apart exactly.
      case  LAYOUT_FRAGMENTGENERICERROR: {
        if ("layout/fragment_generic_error_0".equals(tag)) {
          return new FragmentGenericErrorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_generic_error is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGENERICERRORWITHQR: {
        if ("layout/fragment_generic_error_with_qr_0".equals(tag)) {
          return new FragmentGenericErrorWithQrBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_generic_error_with_qr is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGENERICERRORWITHTWOQR: {
        if ("layout/fragment_generic_error_with_two_qr_0".equals(tag)) {
          return new FragmentGenericErrorWithTwoQrBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_generic_error_with_two_qr is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGRIDOFPOSTERS: {
        if ("layout/fragment_grid_of_posters_0".equals(tag)) {
          return new FragmentGridOfPostersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_grid_of_posters is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new FragmentHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINFOSLOT: {
        if ("layout/fragment_info_slot_0".equals(tag)) {
          return new FragmentInfoSlotBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_info_slot is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMENU: {
        if ("layout/fragment_menu_0".equals(tag)) {
          return new FragmentMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMENUPROFILE: {
        if ("layout/fragment_menu_profile_0".equals(tag)) {
          return new FragmentMenuProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_menu_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNEWSEARCH: {
        if ("layout/fragment_new_search_0".equals(tag)) {
          return new FragmentNewSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_search is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTOTPCODE: {
        if ("layout/fragment_otp_code_0".equals(tag)) {
          return new FragmentOtpCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_otp_code is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPAGE: {
        if ("layout/fragment_page_0".equals(tag)) {
          return new FragmentPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_page is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPARENTALCONTROLPIN: {
        if ("layout/fragment_parental_control_pin_0".equals(tag)) {
          return new FragmentParentalControlPinBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_parental_control_pin is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPARENTALCONTROLPROFILE: {
        if ("layout/fragment_parental_control_profile_0".equals(tag)) {
          return new FragmentParentalControlProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_parental_control_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPLAYER: {
        // Worked path for R.layout.fragment_player: the lookup gives 64, (64 - 1) / 50 = 1 lands
        // here, and only the exact tag "layout/fragment_player_0" builds the binding; any other
        // tag, including a tag with no "_0", throws below.
        if ("layout/fragment_player_0".equals(tag)) {
          return new FragmentPlayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_player is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRELOGIN: {
        if ("layout/fragment_prelogin_0".equals(tag)) {
          return new FragmentPreloginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_prelogin is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILEFORM: {
        if ("layout/fragment_profile_form_0".equals(tag)) {
          return new FragmentProfileFormBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_form is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILELANG: {
        if ("layout/fragment_profile_lang_0".equals(tag)) {
          return new FragmentProfileLangBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_lang is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILELANGINNER: {
        if ("layout/fragment_profile_lang_inner_0".equals(tag)) {
          return new FragmentProfileLangInnerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_lang_inner is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILELANGTYPE: {
        if ("layout/fragment_profile_lang_type_0".equals(tag)) {
          return new FragmentProfileLangTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_lang_type is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILES: {
        if ("layout/fragment_profiles_0".equals(tag)) {
          return new FragmentProfilesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profiles is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRECORDINGDIALOG: {
        if ("layout/fragment_recording_dialog_0".equals(tag)) {
          return new FragmentRecordingDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recording_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRECORDINGS: {
        if ("layout/fragment_recordings_0".equals(tag)) {
          return new FragmentRecordingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recordings is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRENTALSNOPIN: {
        if ("layout/fragment_rentals_no_pin_0".equals(tag)) {
          return new FragmentRentalsNoPinBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rentals_no_pin is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRENTALSPIN: {
        if ("layout/fragment_rentals_pin_0".equals(tag)) {
          return new FragmentRentalsPinBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rentals_pin is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCH: {
        if ("layout/fragment_search_0".equals(tag)) {
          return new FragmentSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSECTION: {
        if ("layout/fragment_section_0".equals(tag)) {
          return new FragmentSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_section is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSECTIONMENU: {
        if ("layout/fragment_section_menu_0".equals(tag)) {
          return new FragmentSectionMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_section_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSECTIONRADIO: {
        if ("layout/fragment_section_radio_0".equals(tag)) {
          return new FragmentSectionRadioBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_section_radio is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSECTIONTOPMENU: {
        if ("layout/fragment_section_top_menu_0".equals(tag)) {
          return new FragmentSectionTopMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_section_top_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSELECTAVATAR: {
        if ("layout/fragment_select_avatar_0".equals(tag)) {
          return new FragmentSelectAvatarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_avatar is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSPINNER: {
        if ("layout/fragment_spinner_0".equals(tag)) {
          return new FragmentSpinnerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_spinner is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSPLASH: {
        if ("layout/fragment_splash_0".equals(tag)) {
          return new FragmentSplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTRIPEMETADATACONTENT: {
        if ("layout/fragment_stripe_metadata_content_0".equals(tag)) {
          return new FragmentStripeMetadataContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_stripe_metadata_content is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSUBSCRIPTIONLANDING: {
        if ("layout/fragment_subscription_landing_0".equals(tag)) {
          return new FragmentSubscriptionLandingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_subscription_landing is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSUBSCRIPTIONS: {
        if ("layout/fragment_subscriptions_0".equals(tag)) {
          return new FragmentSubscriptionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_subscriptions is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEEMPTYSTATE: {
        if ("layout/home_empty_state_0".equals(tag)) {
          // home_empty_state (86) is wrapped in a one-element array here and also listed in the
          // View[] overload, where the caller's own array is passed through.
          return new HomeEmptyStateBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for home_empty_state is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBANNER: {
        if ("layout/item_banner_0".equals(tag)) {
          return new ItemBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPACK: {
        if ("layout/item_pack_0".equals(tag)) {
          return new ItemPackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pack is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPACKSSECTIONTITLE: {
        if ("layout/item_packs_section_title_0".equals(tag)) {
          return new ItemPacksSectionTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_packs_section_title is invalid. Received: " + tag);
      }
      case  LAYOUT_KEYBOARD: {
        if ("layout/keyboard_0".equals(tag)) {
          // keyboard, keyboard_pin, keyboard_profile and keyboard_rentals_pin (90 to 93) all wrap
          // the root the same way; the search and slide keyboards that follow take a plain view.
          return new KeyboardBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for keyboard is invalid. Received: " + tag);
      }
      case  LAYOUT_KEYBOARDPIN: {
        if ("layout/keyboard_pin_0".equals(tag)) {
          return new KeyboardPinBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for keyboard_pin is invalid. Received: " + tag);
      }
      case  LAYOUT_KEYBOARDPROFILE: {
        if ("layout/keyboard_profile_0".equals(tag)) {
          return new KeyboardProfileBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for keyboard_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_KEYBOARDRENTALSPIN: {
        if ("layout/keyboard_rentals_pin_0".equals(tag)) {
          return new KeyboardRentalsPinBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for keyboard_rentals_pin is invalid. Received: " + tag);
      }
      case  LAYOUT_KEYBOARDSEARCH: {
        if ("layout/keyboard_search_0".equals(tag)) {
          // keyboard_search takes a single view and is absent from the View[] overload, so the
          // array path returns null for it.
          return new KeyboardSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for keyboard_search is invalid. Received: " + tag);
      }
      case  LAYOUT_KEYBOARDSLIDE: {
        if ("layout/keyboard_slide_0".equals(tag)) {
          return new KeyboardSlideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for keyboard_slide is invalid. Received: " + tag);
      }
      case  LAYOUT_KEYBOARDSLIDEPIN: {
        if ("layout/keyboard_slide_pin_0".equals(tag)) {
          return new KeyboardSlidePinBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for keyboard_slide_pin is invalid. Received: " + tag);
      }
      case  LAYOUT_KEYBOARDSLIDERENTALSPIN: {
        if ("layout/keyboard_slide_rentals_pin_0".equals(tag)) {
          return new KeyboardSlideRentalsPinBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for keyboard_slide_rentals_pin is invalid. Received: " + tag);
      }
      case  LAYOUT_MENUITEM: {
        if ("layout/menu_item_0".equals(tag)) {
          return new MenuItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for menu_item is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWHOMEEMPTYSTATE: {
        if ("layout/new_home_empty_state_0".equals(tag)) {
          // new_home_empty_state uses the same array wrapping as home_empty_state and also has a
          // View[] case.
          return new NewHomeEmptyStateBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for new_home_empty_state is invalid. Received: " + tag);
      }
      case  LAYOUT_OTHEREMISSIONSITEM: {
        if ("layout/other_emissions_item_0".equals(tag)) {
          // id 100, the last case in block 1; (100 - 1) / 50 = 1.
          return new OtherEmissionsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for other_emissions_item is invalid. Received: " + tag);
      }
    }
    // Like the first helper's final return, it is reached only for an id this switch does not
    // list; 51 to 100 each have a case above.
    return null;
  }

  /**
   * Covers 101 to 117, the last block, which is only partly filled; new layouts numbered up to 150
   * belong here, since their quotient is still 2.
   */
  private  ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case  LAYOUT_PACKSCARD: {
        if ("layout/packs_card_0".equals(tag)) {
          return new PacksCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for packs_card is invalid. Received: " + tag);
      }
      case  LAYOUT_PACKSCUSTOMALERT: {
        if ("layout/packs_custom_alert_0".equals(tag)) {
          return new PacksCustomAlertBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for packs_custom_alert is invalid. Received: " + tag);
      }
      case  LAYOUT_PLAYEROVERLAY: {
        if ("layout/player_overlay_0".equals(tag)) {
          // player_overlay is built from a one-element array here; in the View[] overload it
          // receives the caller's full array.
          return new PlayerOverlayBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for player_overlay is invalid. Received: " + tag);
      }
      case  LAYOUT_PROFILESITEM: {
        if ("layout/profiles_item_0".equals(tag)) {
          return new ProfilesItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for profiles_item is invalid. Received: " + tag);
      }
      case  LAYOUT_QUOTARECORDINGDIALOG: {
        if ("layout/quota_recording_dialog_0".equals(tag)) {
          return new QuotaRecordingDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for quota_recording_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_RECORDINGSTRIPEITEM: {
        if ("layout/recording_stripe_item_0".equals(tag)) {
          return new RecordingStripeItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recording_stripe_item is invalid. Received: " + tag);
      }
      case  LAYOUT_RECORDINGVERTICALITEM: {
        if ("layout/recording_vertical_item_0".equals(tag)) {
          return new RecordingVerticalItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recording_vertical_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SEARCHVERTICALITEM: {
        if ("layout/search_vertical_item_0".equals(tag)) {
          return new SearchVerticalItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_vertical_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SEASONITEM: {
        if ("layout/season_item_0".equals(tag)) {
          // Worked path for R.layout.season_item: the lookup gives 109, (109 - 1) / 50 = 2 lands
          // in this helper, and the tag "layout/season_item_0" builds the binding.
          return new SeasonItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for season_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SECTIONMENUITEM: {
        if ("layout/section_menu_item_0".equals(tag)) {
          return new SectionMenuItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for section_menu_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SELECTABLELISTITEM: {
        if ("layout/selectable_list_item_0".equals(tag)) {
          return new SelectableListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for selectable_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_STILLWATCHING: {
        if ("layout/still_watching_0".equals(tag)) {
          // still_watching is the last of the ten array-built layouts; the same wrapping applies
          // as for player_overlay.
          return new StillWatchingBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for still_watching is invalid. Received: " + tag);
      }
      case  LAYOUT_STRIPEITEM: {
        if ("layout/stripe_item_0".equals(tag)) {
          return new StripeItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for stripe_item is invalid. Received: " + tag);
      }
      case  LAYOUT_STRIPEVIEW: {
        if ("layout/stripe_view_0".equals(tag)) {
          return new StripeViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for stripe_view is invalid. Received: " + tag);
      }
      case  LAYOUT_SUBITEM: {
        if ("layout/sub_item_0".equals(tag)) {
          return new SubItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sub_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SUPERHERO: {
        if ("layout/super_hero_0".equals(tag)) {
          return new SuperHeroBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for super_hero is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWTOP10STRIPE: {
        if ("layout/view_top_10_stripe_0".equals(tag)) {
          // view_top_10_stripe (117) is the final case of the whole mapper; a layout numbered
          // above it needs a new case here as well as entries in both lookup tables.
          return new ViewTop10StripeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_top_10_stripe is invalid. Received: " + tag);
      }
    }
    // Only an id this switch does not list ends here; 101 to 117 all have cases.
    return null;
  }

  /**
   * Array entry point for layouts whose binding classes take several root views. Only ten layouts
   * are handled; a known layout outside those ten, or an unknown one, gets null. There is no block
   * dispatch here: all ten cases sit in one switch.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, so the index below cannot go out
    // of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same lookup as the single-view path, with 0 again meaning the layout is not served here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read and checked; the other entries in the array are passed
      // to the binding constructor unchecked.
      final Object tag = views[0].getTag();
      // As in the single-view path, a missing tag on the first view is a RuntimeException, not a
      // null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Cases are not in numeric order (the keyboards come last), which does not matter to a
      // switch; for example local id 91 (keyboard_pin) reaches its case with the whole array.
      switch(localizedLayoutId) {
        case  LAYOUT_BINGEWATCHNEXT: {
          if ("layout/binge_watch_next_0".equals(tag)) {
            // Passes the caller's array straight through, whereas the single-view path builds a
            // one-element array around one root.
            return new BingeWatchNextBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for binge_watch_next is invalid. Received: " + tag);
        }
        case  LAYOUT_CHANNELITEM: {
          if ("layout/channel_item_0".equals(tag)) {
            return new ChannelItemBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for channel_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEEMPTYSTATE: {
          if ("layout/home_empty_state_0".equals(tag)) {
            return new HomeEmptyStateBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for home_empty_state is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWHOMEEMPTYSTATE: {
          if ("layout/new_home_empty_state_0".equals(tag)) {
            return new NewHomeEmptyStateBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for new_home_empty_state is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYEROVERLAY: {
          if ("layout/player_overlay_0".equals(tag)) {
            return new PlayerOverlayBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for player_overlay is invalid. Received: " + tag);
        }
        case  LAYOUT_STILLWATCHING: {
          if ("layout/still_watching_0".equals(tag)) {
            return new StillWatchingBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for still_watching is invalid. Received: " + tag);
        }
        // The four keyboard layouts with array-based bindings; keyboard_search and the slide
        // keyboards fall through to return null on this path.
        case  LAYOUT_KEYBOARD: {
          if ("layout/keyboard_0".equals(tag)) {
            return new KeyboardBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for keyboard is invalid. Received: " + tag);
        }
        case  LAYOUT_KEYBOARDPIN: {
          if ("layout/keyboard_pin_0".equals(tag)) {
            return new KeyboardPinBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for keyboard_pin is invalid. Received: " + tag);
        }
        case  LAYOUT_KEYBOARDPROFILE: {
          if ("layout/keyboard_profile_0".equals(tag)) {
            return new KeyboardProfileBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for keyboard_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_KEYBOARDRENTALSPIN: {
          if ("layout/keyboard_rentals_pin_0".equals(tag)) {
            return new KeyboardRentalsPinBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for keyboard_rentals_pin is invalid. Received: " + tag);
        }
      }
    }
    // Reached for unknown layouts and for known layouts with no array-based binding, for example
    // fragment_home (55), whose lookup is positive but which has no case in this switch.
    return null;
  }

  /**
   * Reverse lookup from a root-view tag string to the R.layout resource id; returns 0 when the tag
   * is null or not registered, the same "no layout" value that INTERNAL_LAYOUT_ID_LOOKUP.get gives
   * for an unknown id.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap.get accepts a null key and would find nothing here, so this branch gives the same 0
    // without touching the map and without making InnerLayoutIdLookup initialise.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup fills all 117 entries; later calls only read. Keys
    // must match exactly: "layout/fragment_home_0" returns R.layout.fragment_home, while
    // "layout/fragment_home" returns 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so a missing key is mapped to 0
    // before the conversion.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding-variable id to its name and returns null for ids outside 0 to 12, since
   * SparseArray.get yields null for keys it does not hold; there is no null check because none is
   * needed for an int key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Touches InnerBrLookup, which fills its table on the first call. For example 9 gives
    // "viewmodel" and 0 gives "_all".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a fresh list of four other mappers on each call: the library's base-adapter mapper and
   * one mapper each from the bookmark, content and subtitle playback packages. New instances are
   * made every time and nothing here keeps a reference to the list or to them.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4 matches the four adds below, so the list never grows while it is filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // The library's own mapper for its base adapters comes first; the list order is the order the
    // adds run in.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The three playback-package mappers follow, each a separate class of the same simple name in
    // its own package, hence the fully qualified names.
    result.add(new ar.com.valrorel.playback.bookmark.DataBinderMapperImpl());
    result.add(new ar.com.valrorel.playback.content.DataBinderMapperImpl());
    result.add(new ar.com.valrorel.playback.subtitle.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class: by Java's class initialisation rules its static block runs only when sKeys is
   * first read, which within this class happens only in convertBrIdToString, so the table is not
   * built until a name is asked for.
   */
  private static class InnerBrLookup {
    /**
     * Thirteen entries with dense ids 0 to 12; the capacity passed in equals that count.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(13);

    static {
      // Id 0 is stored as "_all", and the remaining names follow in ascending id order, which here
      // is also alphabetical; convertBrIdToString returns each string exactly as written.
      sKeys.put(0, "_all");
      sKeys.put(1, "args");
      sKeys.put(2, "avatar");
      sKeys.put(3, "isSerie");
      sKeys.put(4, "navItem");
      sKeys.put(5, "position");
      sKeys.put(6, "profileItem");
      sKeys.put(7, "showSpinner");
      sKeys.put(8, "textButton");
      sKeys.put(9, "viewmodel");
      sKeys.put(10, "viewmodelEpg");
      sKeys.put(11, "viewmodelPalyer");
      sKeys.put(12, "viewmodelRec");
    }
  }

  /**
   * Holder for the tag-to-resource map used only by getLayoutId, filled on first access like
   * InnerBrLookup. Its keys are the same strings the getDataBinder cases compare against, so they
   * must stay identical for a tag that getLayoutId resolves to also pass the tag check when the
   * binding is built.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The constructor argument is an initial capacity, not a limit. With 117 the table rounds up
     * to 128 buckets and the default 0.75 load factor gives a threshold of 96, so the map resizes
     * once to 256 buckets while the 117 entries go in.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(117);

    static {
      // Each key is "layout/" plus the layout name plus "_0", the same form the switch cases test,
      // and each value is the R.layout id that INTERNAL_LAYOUT_ID_LOOKUP maps in the other
      // direction.
      sKeys.put("layout/activity_base_0", R.layout.activity_base);
      sKeys.put("layout/alert_component_view_0", R.layout.alert_component_view);
      sKeys.put("layout/audio_item_0", R.layout.audio_item);
      sKeys.put("layout/avatar_item_0", R.layout.avatar_item);
      sKeys.put("layout/background_image_0", R.layout.background_image);
      sKeys.put("layout/binge_watch_next_0", R.layout.binge_watch_next);
      sKeys.put("layout/button_action_dip_0", R.layout.button_action_dip);
      sKeys.put("layout/button_progress_bar_0", R.layout.button_progress_bar);
      sKeys.put("layout/channel_item_0", R.layout.channel_item);
      sKeys.put("layout/channel_item_search_0", R.layout.channel_item_search);
      sKeys.put("layout/credit_detail_item_0", R.layout.credit_detail_item);
      sKeys.put("layout/custom_dialog_0", R.layout.custom_dialog);
      sKeys.put("layout/custom_dialog_options_0", R.layout.custom_dialog_options);
      sKeys.put("layout/custom_pack_message_dialog_0", R.layout.custom_pack_message_dialog);
      sKeys.put("layout/custom_seekbar_thumb_0", R.layout.custom_seekbar_thumb);
      sKeys.put("layout/custom_spinner_view_0", R.layout.custom_spinner_view);
      sKeys.put("layout/custom_toast_component_0", R.layout.custom_toast_component);
      sKeys.put("layout/custom_toast_epg_0", R.layout.custom_toast_epg);
      sKeys.put("layout/detail_buttons_0", R.layout.detail_buttons);
      sKeys.put("layout/detail_credits_list_0", R.layout.detail_credits_list);
      sKeys.put("layout/detail_external_content_message_0", R.layout.detail_external_content_message);
      sKeys.put("layout/detail_metadata_0", R.layout.detail_metadata);
      sKeys.put("layout/detail_slide_metadata_0", R.layout.detail_slide_metadata);
      sKeys.put("layout/dialog_audio_subs_0", R.layout.dialog_audio_subs);
      sKeys.put("layout/dialog_communication_tool_0", R.layout.dialog_communication_tool);
      sKeys.put("layout/dialog_emissions_0", R.layout.dialog_emissions);
      sKeys.put("layout/dialog_fragment_notification_alert_0", R.layout.dialog_fragment_notification_alert);
      sKeys.put("layout/dialog_qr_message_0", R.layout.dialog_qr_message);
      sKeys.put("layout/dialog_qr_message_new_design_0", R.layout.dialog_qr_message_new_design);
      sKeys.put("layout/dialog_record_error_message_0", R.layout.dialog_record_error_message);
      sKeys.put("layout/dialog_subs_format_0", R.layout.dialog_subs_format);
      sKeys.put("layout/epg_program_item_0", R.layout.epg_program_item);
      sKeys.put("layout/epg_timeline_item_0", R.layout.epg_timeline_item);
      sKeys.put("layout/epg_vertical_item_0", R.layout.epg_vertical_item);
      sKeys.put("layout/episode_item_0", R.layout.episode_item);
      sKeys.put("layout/filter_applied_item_0", R.layout.filter_applied_item);
      sKeys.put("layout/filter_delete_filters_item_0", R.layout.filter_delete_filters_item);
      sKeys.put("layout/filter_item_0", R.layout.filter_item);
      sKeys.put("layout/filter_section_item_0", R.layout.filter_section_item);
      sKeys.put("layout/fragment_account_new_activation_0", R.layout.fragment_account_new_activation);
      sKeys.put("layout/fragment_delete_profile_0", R.layout.fragment_delete_profile);
      sKeys.put("layout/fragment_detail_0", R.layout.fragment_detail);
      sKeys.put("layout/fragment_easy_login_0", R.layout.fragment_easy_login);
      sKeys.put("layout/fragment_easy_login_code_expiration_0", R.layout.fragment_easy_login_code_expiration);
      sKeys.put("layout/fragment_email_number_otp_0", R.layout.fragment_email_number_otp);
      sKeys.put("layout/fragment_epg_0", R.layout.fragment_epg);
      sKeys.put("layout/fragment_episodes_0", R.layout.fragment_episodes);
      sKeys.put("layout/fragment_filter_results_0", R.layout.fragment_filter_results);
      sKeys.put("layout/fragment_filters_0", R.layout.fragment_filters);
      sKeys.put("layout/fragment_flow_id_select_0", R.layout.fragment_flow_id_select);
      // From here the keys belong to layouts with local ids 51 and up, but this map does not care
      // about blocks; it is one flat lookup by string.
      sKeys.put("layout/fragment_generic_error_0", R.layout.fragment_generic_error);
      sKeys.put("layout/fragment_generic_error_with_qr_0", R.layout.fragment_generic_error_with_qr);
      sKeys.put("layout/fragment_generic_error_with_two_qr_0", R.layout.fragment_generic_error_with_two_qr);
      sKeys.put("layout/fragment_grid_of_posters_0", R.layout.fragment_grid_of_posters);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_info_slot_0", R.layout.fragment_info_slot);
      sKeys.put("layout/fragment_menu_0", R.layout.fragment_menu);
      sKeys.put("layout/fragment_menu_profile_0", R.layout.fragment_menu_profile);
      sKeys.put("layout/fragment_new_search_0", R.layout.fragment_new_search);
      sKeys.put("layout/fragment_otp_code_0", R.layout.fragment_otp_code);
      sKeys.put("layout/fragment_page_0", R.layout.fragment_page);
      sKeys.put("layout/fragment_parental_control_pin_0", R.layout.fragment_parental_control_pin);
      sKeys.put("layout/fragment_parental_control_profile_0", R.layout.fragment_parental_control_profile);
      sKeys.put("layout/fragment_player_0", R.layout.fragment_player);
      sKeys.put("layout/fragment_prelogin_0", R.layout.fragment_prelogin);
      sKeys.put("layout/fragment_profile_form_0", R.layout.fragment_profile_form);
      sKeys.put("layout/fragment_profile_lang_0", R.layout.fragment_profile_lang);
      sKeys.put("layout/fragment_profile_lang_inner_0", R.layout.fragment_profile_lang_inner);
      sKeys.put("layout/fragment_profile_lang_type_0", R.layout.fragment_profile_lang_type);
      sKeys.put("layout/fragment_profiles_0", R.layout.fragment_profiles);
      sKeys.put("layout/fragment_recording_dialog_0", R.layout.fragment_recording_dialog);
      sKeys.put("layout/fragment_recordings_0", R.layout.fragment_recordings);
      sKeys.put("layout/fragment_rentals_no_pin_0", R.layout.fragment_rentals_no_pin);
      sKeys.put("layout/fragment_rentals_pin_0", R.layout.fragment_rentals_pin);
      sKeys.put("layout/fragment_search_0", R.layout.fragment_search);
      sKeys.put("layout/fragment_section_0", R.layout.fragment_section);
      sKeys.put("layout/fragment_section_menu_0", R.layout.fragment_section_menu);
      sKeys.put("layout/fragment_section_radio_0", R.layout.fragment_section_radio);
      sKeys.put("layout/fragment_section_top_menu_0", R.layout.fragment_section_top_menu);
      sKeys.put("layout/fragment_select_avatar_0", R.layout.fragment_select_avatar);
      sKeys.put("layout/fragment_spinner_0", R.layout.fragment_spinner);
      sKeys.put("layout/fragment_splash_0", R.layout.fragment_splash);
      sKeys.put("layout/fragment_stripe_metadata_content_0", R.layout.fragment_stripe_metadata_content);
      sKeys.put("layout/fragment_subscription_landing_0", R.layout.fragment_subscription_landing);
      sKeys.put("layout/fragment_subscriptions_0", R.layout.fragment_subscriptions);
      // home_empty_state's tag resolves here to the same resource id whether its binding is later
      // built from one view or from an array.
      sKeys.put("layout/home_empty_state_0", R.layout.home_empty_state);
      sKeys.put("layout/item_banner_0", R.layout.item_banner);
      sKeys.put("layout/item_pack_0", R.layout.item_pack);
      sKeys.put("layout/item_packs_section_title_0", R.layout.item_packs_section_title);
      sKeys.put("layout/keyboard_0", R.layout.keyboard);
      sKeys.put("layout/keyboard_pin_0", R.layout.keyboard_pin);
      sKeys.put("layout/keyboard_profile_0", R.layout.keyboard_profile);
      sKeys.put("layout/keyboard_rentals_pin_0", R.layout.keyboard_rentals_pin);
      sKeys.put("layout/keyboard_search_0", R.layout.keyboard_search);
      sKeys.put("layout/keyboard_slide_0", R.layout.keyboard_slide);
      sKeys.put("layout/keyboard_slide_pin_0", R.layout.keyboard_slide_pin);
      sKeys.put("layout/keyboard_slide_rentals_pin_0", R.layout.keyboard_slide_rentals_pin);
      sKeys.put("layout/menu_item_0", R.layout.menu_item);
      sKeys.put("layout/new_home_empty_state_0", R.layout.new_home_empty_state);
      sKeys.put("layout/other_emissions_item_0", R.layout.other_emissions_item);
      sKeys.put("layout/packs_card_0", R.layout.packs_card);
      sKeys.put("layout/packs_custom_alert_0", R.layout.packs_custom_alert);
      sKeys.put("layout/player_overlay_0", R.layout.player_overlay);
      sKeys.put("layout/profiles_item_0", R.layout.profiles_item);
      sKeys.put("layout/quota_recording_dialog_0", R.layout.quota_recording_dialog);
      sKeys.put("layout/recording_stripe_item_0", R.layout.recording_stripe_item);
      sKeys.put("layout/recording_vertical_item_0", R.layout.recording_vertical_item);
      sKeys.put("layout/search_vertical_item_0", R.layout.search_vertical_item);
      sKeys.put("layout/season_item_0", R.layout.season_item);
      sKeys.put("layout/section_menu_item_0", R.layout.section_menu_item);
      sKeys.put("layout/selectable_list_item_0", R.layout.selectable_list_item);
      sKeys.put("layout/still_watching_0", R.layout.still_watching);
      sKeys.put("layout/stripe_item_0", R.layout.stripe_item);
      sKeys.put("layout/stripe_view_0", R.layout.stripe_view);
      sKeys.put("layout/sub_item_0", R.layout.sub_item);
      sKeys.put("layout/super_hero_0", R.layout.super_hero);
      // The last of the 117 entries. A layout added to INTERNAL_LAYOUT_ID_LOOKUP and the switches
      // but not here can still be bound by getDataBinder, yet getLayoutId returns 0 for its tag.
      sKeys.put("layout/view_top_10_stripe_0", R.layout.view_top_10_stripe);
    }
  }
}
