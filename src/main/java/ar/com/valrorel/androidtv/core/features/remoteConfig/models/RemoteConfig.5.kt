package ar.com.valrorel.androidtv.core.features.remoteConfig.models

import com.google.gson.annotations.SerializedName

data class RemoteConfig(
    private val id: Int,
    @SerializedName("sdkMinerva")
    private val sdkMinerva: SdkMinerva,
    @SerializedName("drmConfig")
    private val drmConfig: DrmConfig,
    @SerializedName("dashULL")
    private val dashULL: DashULL,
    @SerializedName("dynamicStripes")
    private val dynamicStripes: DynamicStripes,
    @SerializedName("environment")
    private val environment: Environment?,
    @SerializedName("ignoredChannelsId")
    private val ignoredChannelsId: ArrayList<Int>,

    private var expiration: Long,

    @SerializedName("bannersList")
    private var bannersList: List<Banner>,

    @SerializedName("stripeItemApps")
    private var stripeItemApps: List<StripeItemApp>,

    @SerializedName("recordingsConfig")
    private val recordingsConfig: RecordingsConfig,

    @SerializedName("easyLogin")
    private val easyLogin: EasyLogin,

    @SerializedName("easyLoginDebugMode")
    private val easyLoginDebugMode: EasyLoginDebugMode,

    @SerializedName("drmChannelList")
    private val drmChannelList: ArrayList<String>,

    @SerializedName("refreshStripe")
    private val refreshStripe: RefreshStripe,

    @SerializedName("logDrmFailFull")
    private val logDrmFailFull: LogDrmFailFull,

    @SerializedName("groupBySeries")
    private val groupBySeries: GroupBySeries,

    @SerializedName("otpLogin")
    private val otpLogin: OtpLogin,

    @SerializedName("accountActivate")
    private val accountActivate: AccountActivate,

    @SerializedName("continueWatching")
    private val continueWatching: ContinueWatching,

    @SerializedName("simultaneityError")
    private val simultaneityError: SimultaneityError?,

    @SerializedName("packFutbol")
    private val packFutbol: PackFutbol?,

    @SerializedName("loginSdk")
    private val loginSdk: LoginSdk,

    @SerializedName("sections")
    private val sections: Sections,

    @SerializedName("refreshMyList")
    private val refreshMyList: RefreshMyList,

    @SerializedName("subscriptions")
    private val subscriptions: Subscriptions,

    @SerializedName("ShLiveTv")
    private val superheroLiveTv: ShLiveTv,

    @SerializedName("audioAndSubs")
    private var audioAndSubs: AudioAndSubs,

    @SerializedName("gaScreenView")
    private var gaScreenView: GaScreenView,

    @SerializedName("gaZapping")
    private var gaZapping: GaZapping,

    @SerializedName("gaSeek")
    private var gaSeek: GaSeek,

    @SerializedName("gaPopupShow")
    private var gaPopupShow: GaPopupShow,

    @SerializedName("gaPopupButton")
    private var gaPopupButton: GaPopupButton,

    @SerializedName("gaSkipAd")
    private var gaSkipAd: GaSkipAd,

    @SerializedName("skipAd")
    private var skipAd: SkipAd,

    @SerializedName("sdkDip")
    private var sdkDip: SdkDip,

    @SerializedName("subscriptionsInMainDrawerMenu")
    private val subscriptionsInMainDrawerMenu: SubscriptionsInMainDrawerMenu,

    @SerializedName("player_v2")
    private var playerV2: Playerv2,

    @SerializedName("downgradeValidationInterval")
    private val downgradeValidationInterval: Long,

    @SerializedName("playbackSdk")
    private var playbackSdk: PlaybackSdk,

    @SerializedName("youbora_init")
    private var youboraInit: YouboraInit,

    @SerializedName("sdkGop")
    private var sdkGop: SdkGop,

    @SerializedName("concurrency")
    private var concurrencyState: ConcurrencyState,

    @SerializedName("settingsOption")
    private val settingsOption: SettingsOption,

    @SerializedName("refreshStripePack")
    private val refreshStripePack: RefreshStripePack,

    @SerializedName("sdkRec")
    private var sdkRec: SdkRec,

    @SerializedName("stripesSuperTitle")
    private var stripesSuperTitle: StripesSuperTitle,

    @SerializedName("stripesAttributes")
    private val stripesAttributes: List<StripeAttributes>,

    @SerializedName("sdkEpg")
    private var sdkEpg: SdkEpg,

    @SerializedName("packsModeFlexAbono")
    private var packsModeFlexAbono: PacksModeFlexAbono,

    @SerializedName("continueWatchingEnhanced")
    private var continueWatchingEnhanced: ContinueWatchingEnhanced,

    @SerializedName("searchSdk")
    private var searchSdk: SearchSdk,

    @SerializedName("retailSdk")
    private var retailSdk: RetailSdk,

    @SerializedName("accountNewActivation")
    private var accountNewActivation: AccountNewActivation,

    @SerializedName("searchWithSlotsActive")
    private var searchWithSlotsActive: SearchWithSlots,

    @SerializedName("searchSectionNavPanelId")
    private var searchSectionNavPanelId: Int?,

    @SerializedName("multipleFlowId")
    private var multipleFlowId: MultipleFlowId,

    @SerializedName("ffMora")
    private var ffMora: FfMora,

    @SerializedName("topMenu")
    private var topMenu: TopMenu,

    @SerializedName("skinny")
    private var skinny: Skinny
) {

    // Folds every field into one hash in a fixed order, multiplying by 31 before each step. Two
    // configs with the same values always give the same hash, and swapping two lines changes the
    // result. A field added to the class only affects the hash once a line for it is added here.
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + sdkMinerva.hashCode()
        result = 31 * result + drmConfig.hashCode()
        result = 31 * result + dashULL.hashCode()
        result = 31 * result + dynamicStripes.hashCode()
        // Nullable fields add 0 when null, so a missing environment hashes the same as any other
        // absent value at this step.
        result = 31 * result + (environment?.hashCode() ?: 0)
        result = 31 * result + ignoredChannelsId.hashCode()
        result = 31 * result + expiration.hashCode()
        result = 31 * result + bannersList.hashCode()
        result = 31 * result + stripeItemApps.hashCode()
        result = 31 * result + recordingsConfig.hashCode()
        result = 31 * result + easyLogin.hashCode()
        result = 31 * result + easyLoginDebugMode.hashCode()
        result = 31 * result + drmChannelList.hashCode()
        result = 31 * result + refreshStripe.hashCode()
        result = 31 * result + logDrmFailFull.hashCode()
        result = 31 * result + groupBySeries.hashCode()
        result = 31 * result + otpLogin.hashCode()
        result = 31 * result + accountActivate.hashCode()
        result = 31 * result + continueWatching.hashCode()
        result = 31 * result + (simultaneityError?.hashCode() ?: 0)
        result = 31 * result + (packFutbol?.hashCode() ?: 0)
        result = 31 * result + loginSdk.hashCode()
        result = 31 * result + sections.hashCode()
        result = 31 * result + refreshMyList.hashCode()
        result = 31 * result + subscriptions.hashCode()
        result = 31 * result + superheroLiveTv.hashCode()
        result = 31 * result + audioAndSubs.hashCode()
        result = 31 * result + gaScreenView.hashCode()
        result = 31 * result + gaZapping.hashCode()
        result = 31 * result + gaSeek.hashCode()
        result = 31 * result + gaPopupShow.hashCode()
        result = 31 * result + gaPopupButton.hashCode()
        result = 31 * result + gaSkipAd.hashCode()
        result = 31 * result + skipAd.hashCode()
        result = 31 * result + sdkDip.hashCode()
        result = 31 * result + subscriptionsInMainDrawerMenu.hashCode()
        result = 31 * result + playerV2.hashCode()
        result = 31 * result + downgradeValidationInterval.hashCode()
        result = 31 * result + playbackSdk.hashCode()
        result = 31 * result + youboraInit.hashCode()
        result = 31 * result + sdkGop.hashCode()
        result = 31 * result + concurrencyState.hashCode()
        result = 31 * result + settingsOption.hashCode()
        result = 31 * result + refreshStripePack.hashCode()
        result = 31 * result + sdkRec.hashCode()
        result = 31 * result + stripesSuperTitle.hashCode()
        result = 31 * result + stripesAttributes.hashCode()
        result = 31 * result + sdkEpg.hashCode()
        result = 31 * result + packsModeFlexAbono.hashCode()
        result = 31 * result + continueWatchingEnhanced.hashCode()
        result = 31 * result + searchSdk.hashCode()
        result = 31 * result + retailSdk.hashCode()
        result = 31 * result + accountNewActivation.hashCode()
        result = 31 * result + searchWithSlotsActive.hashCode()
        // searchSectionNavPanelId is a nullable Int, so a null panel id adds 0 here, not the hash
        // of some number.
        result = 31 * result + (searchSectionNavPanelId?.hashCode() ?: 0)
        result = 31 * result + multipleFlowId.hashCode()
        result = 31 * result + ffMora.hashCode()
        result = 31 * result + topMenu.hashCode()
        result = 31 * result + ssoPgBundles.hashCode()
        result = 31 * result + salesOnTvSubscriptionsLanding.hashCode()
        result = 31 * result + skinny.hashCode()
        result = 31 * result + bundlesQr.hashCode()
        result = 31 * result + newSearchUi.hashCode()
        result = 31 * result + newQrSubsToWebPg.hashCode()
        result = 31 * result + (logsConfig?.hashCode() ?: 0)
        result = 31 * result + (preSearchPageId?.hashCode() ?: 0)
        result = 31 * result + newPreSearch.hashCode()
        result = 31 * result + (ffEasyLoginAdjust?.hashCode() ?: 0)
        return result
    }

    // Every field, including nested configs and lists, is printed through its own toString(). The
    // string grows with the payload and exposes everything the server sent. A field added to the
    // class only shows up once it is added to this template.
    override fun toString(): String {
        return "RemoteConfig(id=$id, sdkMinerva=$sdkMinerva, drmConfig=$drmConfig, dashULL=$dashULL, dynamicStripes=$dynamicStripes, environment=$environment, ignoredChannelsId=$ignoredChannelsId, expiration=$expiration, bannersList=$bannersList, stripeItemApps=$stripeItemApps, recordingsConfig=$recordingsConfig, easyLogin=$easyLogin, easyLoginDebugMode=$easyLoginDebugMode, drmChannelList=$drmChannelList, refreshStripe=$refreshStripe, logDrmFailFull=$logDrmFailFull, groupBySeries=$groupBySeries, otpLogin=$otpLogin, accountActivate=$accountActivate, continueWatching=$continueWatching, simultaneityError=$simultaneityError, packFutbol=$packFutbol, loginSdk=$loginSdk, sections=$sections, refreshMyList=$refreshMyList, subscriptions=$subscriptions, superheroLiveTv=$superheroLiveTv, audioAndSubs=$audioAndSubs, gaScreenView=$gaScreenView, gaZapping=$gaZapping, gaSeek=$gaSeek, gaPopupShow=$gaPopupShow, gaPopupButton=$gaPopupButton, gaSkipAd=$gaSkipAd, skipAd=$skipAd, sdkDip=$sdkDip, subscriptionsInMainDrawerMenu=$subscriptionsInMainDrawerMenu, playerV2=$playerV2, downgradeValidationInterval=$downgradeValidationInterval, playbackSdk=$playbackSdk, youboraInit=$youboraInit, sdkGop=$sdkGop, concurrencyState=$concurrencyState, settingsOption=$settingsOption, refreshStripePack=$refreshStripePack, sdkRec=$sdkRec, stripesSuperTitle=$stripesSuperTitle, stripesAttributes=$stripesAttributes, sdkEpg=$sdkEpg, packsModeFlexAbono=$packsModeFlexAbono, continueWatchingEnhanced=$continueWatchingEnhanced, searchSdk=$searchSdk, retailSdk=$retailSdk, accountNewActivation=$accountNewActivation, searchWithSlotsActive=$searchWithSlotsActive, searchSectionNavPanelId=$searchSectionNavPanelId, multipleFlowId=$multipleFlowId, ffMora=$ffMora, topMenu=$topMenu, ssoPgBundles=$ssoPgBundles, salesOnTvSubscriptionsLanding=$salesOnTvSubscriptionsLanding, skinny=$skinny, bundlesQr=$bundlesQr, newSearchUi=$newSearchUi, newQrSubsToWebPg=$newQrSubsToWebPg, logsConfig=$logsConfig, preSearchPageId=$preSearchPageId, newPreSearch=$newPreSearch, ffEasyLoginAdjust=$ffEasyLoginAdjust)"
    }

    // Every parameter has a default, so Kotlin also generates a no-arg constructor, which Gson
    // uses. When "isEnable" is absent, enable stays false instead of being left unset.
    data class AccountActivate(@SerializedName("isEnable") val enable: Boolean = false)

    // Both strings default to "" and the class has a no-arg constructor, so a missing
    // "numberPhone" or "qrActivationUrl" yields an empty string, never null. Callers should check
    // for emptiness, not null.
    data class AccountNewActivation(
        @SerializedName("numberPhone")
        val numberPhone: String = "",
        @SerializedName("qrActivationUrl")
        val qrActivationUrl: String = "",
    )

    // Same pattern as AccountActivate: a missing "isEnable" key leaves the feature off (false).
    data class AudioAndSubs(
        @SerializedName("isEnable")
        val isEnable: Boolean = false
    )

}
