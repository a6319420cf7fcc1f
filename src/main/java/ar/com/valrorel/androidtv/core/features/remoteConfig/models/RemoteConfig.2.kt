package ar.com.valrorel.androidtv.core.features.remoteConfig.models

import com.google.gson.annotations.SerializedName

data class RemoteConfig(

    val id: Int = 0,

    //Aca agregar las configuraciones

    @SerializedName("sdkMinerva")
    val sdkMinerva: SdkMinerva = SdkMinerva(),

    @SerializedName("drmConfig")
    val drmConfig: DrmConfig = DrmConfig(true),

    @SerializedName("dashULL")
    val dashULL: DashULL = DashULL(false),

    @SerializedName("dynamicStripes")
    val dynamicStripes: DynamicStripes = DynamicStripes(),

    @SerializedName("environment")
    val environment: Environment = Environment(),

    @SerializedName("ignoredChannelsId")
    val ignoredChannelsId: ArrayList<Int> = ArrayList(),

    var expiration: Long = 0L,

    @SerializedName("bannersList")
    var bannersList: List<Banner> = emptyList(),

    @SerializedName("stripeItemApps")
    var stripeItemApps : List<StripeItemApp> = emptyList(),

    @SerializedName("recordingsConfig")
    val recordingsConfig: RecordingsConfig = RecordingsConfig(true),

    @SerializedName("easyLogin")
    val easyLogin: EasyLogin = EasyLogin(),

    @SerializedName("easyLoginDebugMode")
    val easyLoginDebugMode: EasyLoginDebugMode = EasyLoginDebugMode(),

    @SerializedName("drmChannelList")
    val drmChannelList: ArrayList<String> = ArrayList(),

    @SerializedName("refreshStripe")
    val refreshStripe: RefreshStripe = RefreshStripe(false),

    @SerializedName("logDrmFailFull")
    val logDrmFailFull: LogDrmFailFull = LogDrmFailFull(false),

    @SerializedName("groupBySeries")
    val groupBySeries: GroupBySeries = GroupBySeries(false),

    @SerializedName("otpLogin")
    val otpLogin: OtpLogin = OtpLogin(),

    @SerializedName("accountActivate")
    val accountActivate: AccountActivate = AccountActivate(),

    @SerializedName("continueWatching")
    val continueWatching: ContinueWatching = ContinueWatching(false),

    @SerializedName("simultaneityError")
    val simultaneityError: SimultaneityError = SimultaneityError(),

    @SerializedName("packFutbol")
    val packFutbol: PackFutbol = PackFutbol(),

    @SerializedName("loginSdk")
    val loginSdk: LoginSdk = LoginSdk(),

    @SerializedName("sections")
    val sections: Sections = Sections(),

    @SerializedName("refreshMyList")
    val refreshMyList: RefreshMyList = RefreshMyList(),

    @SerializedName("subscriptions")
    val subscriptions: Subscriptions = Subscriptions(),

    @SerializedName("ShLiveTv")
    val superheroLiveTv: ShLiveTv = ShLiveTv(false),

    @SerializedName("audioAndSubs")
    var audioAndSubs : AudioAndSubs = AudioAndSubs(),

    @SerializedName("gaScreenView")
    var gaScreenView : GaScreenView = GaScreenView(),

    @SerializedName("gaZapping")
    var gaZapping : GaZapping = GaZapping(),

    @SerializedName("gaSeek")
    var gaSeek : GaSeek = GaSeek(),

    @SerializedName("gaPopupShow")
    var gaPopupShow : GaPopupShow = GaPopupShow(),

    @SerializedName("gaPopupButton")
    var gaPopupButton : GaPopupButton = GaPopupButton(),

    @SerializedName("gaSkipAd")
    var gaSkipAd : GaSkipAd = GaSkipAd(),

    @SerializedName("skipAd")
    var skipAd: SkipAd = SkipAd(),

    @SerializedName("sdkDip")
    var sdkDip: SdkDip = SdkDip(false),

    @SerializedName("subscriptionsInMainDrawerMenu")
    val subscriptionsInMainDrawerMenu: SubscriptionsInMainDrawerMenu = SubscriptionsInMainDrawerMenu(false),

    @SerializedName("player_v2")
    var playerV2 : Playerv2 = Playerv2(),

    @SerializedName("downgradeValidationInterval")
    val downgradeValidationInterval: Long = 720,

    @SerializedName("playbackSdk")
    var playbackSdk : PlaybackSdk = PlaybackSdk(),

    @SerializedName("youbora_init")
    var youboraInit: YouboraInit = YouboraInit(),

    @SerializedName("sdkGop")
    var sdkGop : SdkGop = SdkGop(false),

    @SerializedName("concurrency")
    var concurrencyState : ConcurrencyState = ConcurrencyState(),

    @SerializedName("settingsOption")
    val settingsOption: SettingsOption = SettingsOption(),

    @SerializedName("refreshStripePack")
    val refreshStripePack: RefreshStripePack = RefreshStripePack(),

    @SerializedName("sdkRec")
    var sdkRec : SdkRec = SdkRec(false),

    @SerializedName("stripesSuperTitle")
    var stripesSuperTitle : StripesSuperTitle = StripesSuperTitle(false),

    @SerializedName("stripesAttributes")
    val stripesAttributes : List<StripeAttributes> = emptyList(),

    @SerializedName("sdkEpg")
    var sdkEpg : SdkEpg = SdkEpg(false),

    @SerializedName("packsModeFlexAbono")
    var packsModeFlexAbono : PacksModeFlexAbono = PacksModeFlexAbono(),

    @SerializedName("continueWatchingEnhanced")
    var continueWatchingEnhanced : ContinueWatchingEnhanced = ContinueWatchingEnhanced(false),

    @SerializedName("searchSdk")
    var searchSdk : SearchSdk = SearchSdk(false),

    @SerializedName("retailSdk")
    var retailSdk : RetailSdk = RetailSdk(false),

    @SerializedName("accountNewActivation")
    var accountNewActivation: AccountNewActivation = AccountNewActivation(),

    @SerializedName("searchWithSlotsActive")
    var searchWithSlotsActive : SearchWithSlots = SearchWithSlots(false),

    @SerializedName("searchSectionNavPanelId")
    val searchSectionNavPanelId: Int? = null,

    @SerializedName("multiple_flow_id")
    val multipleFlowId: MultipleFlowId = MultipleFlowId(false),

    @SerializedName("ffMora")
    val ffMora: FfMora = FfMora(false),

    @SerializedName("topMenu")
    val topMenu: TopMenu = TopMenu(false),

    @SerializedName("ssoPgBundles")
    val ssoPgBundles: SsoPgBundles = SsoPgBundles(false),

    @SerializedName("salesOnTvSubscriptionsLanding")
    val salesOnTvSubscriptionsLanding: SalesOnTvSubscriptionsLanding = SalesOnTvSubscriptionsLanding(false),

    @SerializedName("skinny")
    val skinny: Skinny = Skinny(false),

    @SerializedName("bundlesQr")
    val bundlesQr: BundlesQr = BundlesQr(false),

    @SerializedName("newSearchUi")
    val newSearchUi: NewSearchUi = NewSearchUi(false),

    @SerializedName("newQrSubsToWebPg")
    var newQrSubsToWebPg : NewQrSubsToWebPg = NewQrSubsToWebPg(false),

    @SerializedName("logsConfig")
    val logsConfig: LogsConfig = LogsConfig(),

    @SerializedName("youboraKey")
    val youboraKey: String? = null,

    @SerializedName("newPreSearch")
    var newPreSearch: NewPreSearch = NewPreSearch(false),

    @SerializedName("ffEasyLoginAdjust")
    val ffEasyLoginAdjust: FfEasyLoginAdjust = FfEasyLoginAdjust()
)
