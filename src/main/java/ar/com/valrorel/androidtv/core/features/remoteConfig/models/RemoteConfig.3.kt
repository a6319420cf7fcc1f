package ar.com.valrorel.androidtv.core.features.remoteConfig.models

import com.google.gson.annotations.SerializedName

/**
 * Remote configuration settings: the declared fields with their serialized names, and the data
 * class helpers generated from them.
 */
data class RemoteConfig(
    val id: Int = 0,
    @SerializedName("sdkMinerva")
    val sdkMinerva: SdkMinerva? = null,
    @SerializedName("drmConfig")
    val drmConfig: DrmConfig? = null,
    @SerializedName("dashULL")
    val dashULL: DashULL? = null,
    @SerializedName("dynamicStripes")
    val dynamicStripes: DynamicStripes? = null,
    @SerializedName("environment")
    val environment: Environment? = null,
    @SerializedName("ignoredChannelsId")
    val ignoredChannelsId: ArrayList<Int>? = null,
    var expiration: Long = 0,
    @SerializedName("bannersList")
    var bannersList: List<Banner>? = null,
    @SerializedName("stripeItemApps")
    var stripeItemApps: List<StripeItemApp>? = null,
    @SerializedName("recordingsConfig")
    val recordingsConfig: RecordingsConfig? = null,
    @SerializedName("easyLogin")
    val easyLogin: EasyLogin? = null,
    @SerializedName("easyLoginDebugMode")
    val easyLoginDebugMode: EasyLoginDebugMode? = null,
    @SerializedName("drmChannelList")
    val drmChannelList: ArrayList<String>? = null,
    @SerializedName("refreshStripe")
    val refreshStripe: RefreshStripe? = null,
    @SerializedName("logDrmFailFull")
    val logDrmFailFull: LogDrmFailFull? = null,
    @SerializedName("groupBySeries")
    val groupBySeries: GroupBySeries? = null,
    @SerializedName("otpLogin")
    val otpLogin: OtpLogin? = null,
    @SerializedName("accountActivate")
    val accountActivate: AccountActivate? = null,
    @SerializedName("continueWatching")
    val continueWatching: ContinueWatching? = null,
    @SerializedName("simultaneityError")
    val simultaneityError: SimultaneityError? = null,
    @SerializedName("packFutbol")
    val packFutbol: PackFutbol? = null,
    @SerializedName("loginSdk")
    val loginSdk: LoginSdk? = null,
    @SerializedName("sections")
    val sections: Sections? = null,
    @SerializedName("refreshMyList")
    val refreshMyList: RefreshMyList? = null,
    @SerializedName("subscriptions")
    val subscriptions: Subscriptions? = null,
    @SerializedName("ShLiveTv")
    val superheroLiveTv: ShLiveTv? = null,
    @SerializedName("audioAndSubs")
    var audioAndSubs: AudioAndSubs? = null,
    @SerializedName("gaScreenView")
    var gaScreenView: GaScreenView? = null,
    @SerializedName("gaZapping")
    var gaZapping: GaZapping? = null,
    @SerializedName("gaSeek")
    var gaSeek: GaSeek? = null,
    @SerializedName("gaPopupShow")
    var gaPopupShow: GaPopupShow? = null,
    @SerializedName("gaPopupButton")
    var gaPopupButton: GaPopupButton? = null,
    @SerializedName("gaSkipAd")
    var gaSkipAd: GaSkipAd? = null,
    @SerializedName("skipAd")
    var skipAd: SkipAd? = null,
    @SerializedName("sdkDip")
    var sdkDip: SdkDip? = null,
    @SerializedName("subscriptionsInMainDrawerMenu")
    val subscriptionsInMainDrawerMenu: SubscriptionsInMainDrawerMenu? = null,
    @SerializedName("player_v2")
    var playerV2: Playerv2? = null,
    @SerializedName("downgradeValidationInterval")
    val downgradeValidationInterval: Long = 0,
    @SerializedName("playbackSdk")
    var playbackSdk: PlaybackSdk? = null,
    @SerializedName("youbora_init")
    var youboraInit: YouboraInit? = null,
    @SerializedName("sdkGop")
    var sdkGop: SdkGop? = null,
    @SerializedName("concurrency")
    var concurrencyState: ConcurrencyState? = null,
    @SerializedName("settingsOption")
    val settingsOption: SettingsOption? = null,
    @SerializedName("refreshStripePack")
    val refreshStripePack: RefreshStripePack? = null,
    @SerializedName("searchSectionNavPanelId")
    var searchSectionNavPanelId: Int? = null,
    @SerializedName("multipleFlowId")
    var multipleFlowId: MultipleFlowId = MultipleFlowId(),
    @SerializedName("ffMora")
    var ffMora: FfMora = FfMora(),
    @SerializedName("topMenu")
    var topMenu: TopMenu = TopMenu(),
    @SerializedName("ssoPgBundles")
    var ssoPgBundles: SsoPgBundles = SsoPgBundles(),
    @SerializedName("salesOnTvSubscriptionsLanding")
    var salesOnTvSubscriptionsLanding: SalesOnTvSubscriptionsLanding = SalesOnTvSubscriptionsLanding(),
    @SerializedName("skinny")
    var skinny: Skinny = Skinny(),
    @SerializedName("bundlesQr")
    var bundlesQr: BundlesQr = BundlesQr(),
    @SerializedName("newSearchUi")
    var newSearchUi: NewSearchUi = NewSearchUi(),
    @SerializedName("newQrSubsToWebPg")
    var newQrSubsToWebPg: NewQrSubsToWebPg = NewQrSubsToWebPg(),
    @SerializedName("logs")
    val logsConfig: LogsConfig? = null,
    @SerializedName("preSearchPageId")
    val preSearchPageId: String? = null,
    @SerializedName("newPreSearch")
    val newPreSearch : NewPreSearch? = null,
    @SerializedName("FF_EASYLOGIN_ADJUST")
    val ffEasyLoginAdjust: FfEasyLoginAdjust? = null,
) {
}
