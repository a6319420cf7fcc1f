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

    @SerializedName("ssoPgBundles")
    private var ssoPgBundles: SsoPgBundles,

    @SerializedName("salesOnTvSubscriptionsLanding")
    private var salesOnTvSubscriptionsLanding: SalesOnTvSubscriptionsLanding,

    @SerializedName("skinny")
    private var skinny: Skinny,

    @SerializedName("bundlesQr")
    private var bundlesQr: BundlesQr,

    @SerializedName("newSearchUi")
    private var newSearchUi: NewSearchUi,

    @SerializedName("newQrSubsToWebPg")
    private var newQrSubsToWebPg: NewQrSubsToWebPg,

    @SerializedName("logs")
    private val logsConfig: LogsConfig?,

    @SerializedName("preSearchPageId")
    private val preSearchPageId: String?,

    @SerializedName("newPreSearch")
    private val newPreSearch: NewPreSearch,

    @SerializedName("FF_EASYLOGIN_ADJUST")
    private val ffEasyLoginAdjust: FfEasyLoginAdjust?,
)
