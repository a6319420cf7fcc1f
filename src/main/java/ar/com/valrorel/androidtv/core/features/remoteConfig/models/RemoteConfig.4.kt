package ar.com.valrorel.androidtv.core.features.remoteConfig.models

import com.google.gson.annotations.SerializedName

/**
 * Gson fills this class by reflection. Every parameter has a default, so Kotlin emits a
 * no-argument constructor, and keys missing from the JSON keep the defaults below. A JSON null is
 * still written through reflection, even into the non-null object-typed fields.
 */
class RemoteConfig(
    private val id:Int = 1,
    @SerializedName("sdkMinerva") private val sdkMinerva: SdkMinerva = SdkMinerva(),
    @SerializedName("drmConfig") private val drmConfig: DrmConfig = DrmConfig("","","",""),
    @SerializedName("dashULL") private val dashULL: DashULL = DashULL(),
    @SerializedName("dynamicStripes")private val dynamicStripes: DynamicStripes = DynamicStripes(),
    @SerializedName("environment") private val environment: Environment? = Environment.PROD,
    @SerializedName("ignoredChannelsId") private val ignoredChannelsId: ArrayList<Int> = ArrayList(),
    private var expiration: Long = 0,
    @SerializedName("bannersList") private var bannersList: List<Banner> = listOf(),
    @SerializedName("stripeItemApps") private var stripeItemApps: List<StripeItemApp> = listOf(),
    @SerializedName("recordingsConfig") private val recordingsConfig: RecordingsConfig = RecordingsConfig(0,0,0.0f,0.0f,0,0,0.0f),
    @SerializedName("easyLogin") private val easyLogin: EasyLogin = EasyLogin(),
    @SerializedName("easyLoginDebugMode") private val easyLoginDebugMode: EasyLoginDebugMode = EasyLoginDebugMode(),
    @SerializedName("drmChannelList") private val drmChannelList: ArrayList<String> = arrayListOf(),
    @SerializedName("refreshStripe") private val refreshStripe: RefreshStripe = RefreshStripe(),
    @SerializedName("logDrmFailFull") private val logDrmFailFull: LogDrmFailFull = LogDrmFailFull(),
    @SerializedName("groupBySeries") private val groupBySeries: GroupBySeries = GroupBySeries(),
    @SerializedName("otpLogin") private val otpLogin: OtpLogin = OtpLogin(),
    @SerializedName("accountActivate") private val accountActivate: AccountActivate = AccountActivate(),
    @SerializedName("continueWatching") private val continueWatching: ContinueWatching = ContinueWatching(),
    @SerializedName("simultaneityError") private val simultaneityError: SimultaneityError? = SimultaneityError(),
    @SerializedName("packFutbol") private val packFutbol: PackFutbol? = PackFutbol(),
    @SerializedName("loginSdk") private val loginSdk: LoginSdk = LoginSdk(),
    @SerializedName("sections") private val sections: Sections = Sections(),
    @SerializedName("refreshMyList") private val refreshMyList: RefreshMyList = RefreshMyList(),
    @SerializedName("subscriptions") private val subscriptions: Subscriptions = Subscriptions(),
    @SerializedName("ShLiveTv") private val superheroLiveTv: ShLiveTv = ShLiveTv(),
    @SerializedName("audioAndSubs") private var audioAndSubs: AudioAndSubs = AudioAndSubs(),
    @SerializedName("gaScreenView") private var gaScreenView: GaScreenView = GaScreenView(),
    @SerializedName("gaZapping") private var gaZapping: GaZapping = GaZapping(),
    @SerializedName("gaSeek") private var gaSeek: GaSeek = GaSeek(),
    @SerializedName("gaPopupShow") private var gaPopupShow: GaPopupShow = GaPopupShow(),
    @SerializedName("gaPopupButton") private var gaPopupButton: GaPopupButton = GaPopupButton(),
    @SerializedName("gaSkipAd") private var gaSkipAd: GaSkipAd = GaSkipAd(),
    @SerializedName("skipAd") private var skipAd: SkipAd = SkipAd(),
    @SerializedName("sdkDip") private var sdkDip: SdkDip = SdkDip(),
    @SerializedName("subscriptionsInMainDrawerMenu") private val subscriptionsInMainDrawerMenu: SubscriptionsInMainDrawerMenu = SubscriptionsInMainDrawerMenu(),
    @SerializedName("player_v2") private var playerV2: Playerv2 = Playerv2(),
    @SerializedName("downgradeValidationInterval") private val downgradeValidationInterval: Long = 259200000L,
    @SerializedName("playbackSdk") private var playbackSdk: PlaybackSdk = PlaybackSdk(),
    @SerializedName("youbora_init") private var youboraInit: YouboraInit = YouboraInit(),
    @SerializedName("sdkGop") private var sdkGop: SdkGop = SdkGop(),
    @SerializedName("concurrency") private var concurrencyState: ConcurrencyState = ConcurrencyState(),
    @SerializedName("settingsOption") private val settingsOption: SettingsOption = SettingsOption(),
    @SerializedName("refreshStripePack") private val refreshStripePack: RefreshStripePack = RefreshStripePack(),
    @SerializedName("sdkRec") private var sdkRec: SdkRec = SdkRec(),
    @SerializedName("stripesSuperTitle") private var stripesSuperTitle: StripesSuperTitle = StripesSuperTitle(),
    @SerializedName("stripesAttributes") private val stripesAttributes: List<StripeAttributes> = listOf(),
    @SerializedName("sdkEpg") private var sdkEpg: SdkEpg = SdkEpg(),
    @SerializedName("packsModeFlexAbono") private var packsModeFlexAbono: PacksModeFlexAbono = PacksModeFlexAbono(),
    @SerializedName("continueWatchingEnhanced") private var continueWatchingEnhanced: ContinueWatchingEnhanced = ContinueWatchingEnhanced(false, null, null, null),
    @SerializedName("searchSdk") private var searchSdk: SearchSdk = SearchSdk(),
    @SerializedName("retailSdk") private var retailSdk: RetailSdk = RetailSdk(),
    @SerializedName("accountNewActivation") private var accountNewActivation: AccountNewActivation = AccountNewActivation(),
    @SerializedName("searchWithSlotsActive") private var searchWithSlotsActive: SearchWithSlots = SearchWithSlots(),
    @SerializedName("searchSectionNavPanelId") private var searchSectionNavPanelId: Int? = null,
    @SerializedName("multipleFlowId") private var multipleFlowId: MultipleFlowId = MultipleFlowId(),
    @SerializedName("ffMora") private var ffMora: FfMora = FfMora(),
    @SerializedName("topMenu") private var topMenu: TopMenu = TopMenu(),
    @SerializedName("skinny") private var skinny: Skinny = Skinny()
){
    // This is a hand-written equivalent of a data-class copy. Each parameter defaults to the
    // current value, so callers name only the fields they change. The copy is shallow:
    // ignoredChannelsId, drmChannelList and the nested config objects are passed by reference, so
    // mutating an ArrayList through either instance also changes the other.
    fun copy(
        id: Int = this.id,
        sdkMinerva: SdkMinerva = this.sdkMinerva,
        drmConfig: DrmConfig = this.drmConfig,
        dashULL: DashULL = this.dashULL,
        dynamicStripes: DynamicStripes = this.dynamicStripes,
        environment: Environment? = this.environment,
        ignoredChannelsId: ArrayList<Int> = this.ignoredChannelsId,
        expiration: Long = this.expiration,
        bannersList: List<Banner> = this.bannersList,
        stripeItemApps: List<StripeItemApp> = this.stripeItemApps,
        recordingsConfig: RecordingsConfig = this.recordingsConfig,
        easyLogin: EasyLogin = this.easyLogin,
        easyLoginDebugMode: EasyLoginDebugMode = this.easyLoginDebugMode,
        drmChannelList: ArrayList<String> = this.drmChannelList,
        refreshStripe: RefreshStripe = this.refreshStripe,
        logDrmFailFull: LogDrmFailFull = this.logDrmFailFull,
        groupBySeries: GroupBySeries = this.groupBySeries,
        otpLogin: OtpLogin = this.otpLogin,
        accountActivate: AccountActivate = this.accountActivate,
        continueWatching: ContinueWatching = this.continueWatching,
        simultaneityError: SimultaneityError? = this.simultaneityError,
        packFutbol: PackFutbol? = this.packFutbol,
        loginSdk: LoginSdk = this.loginSdk,
        sections: Sections = this.sections,
        refreshMyList: RefreshMyList = this.refreshMyList,
        subscriptions: Subscriptions = this.subscriptions,
        superheroLiveTv: ShLiveTv = this.superheroLiveTv,
        audioAndSubs: AudioAndSubs = this.audioAndSubs,
        gaScreenView: GaScreenView = this.gaScreenView,
        gaZapping: GaZapping = this.gaZapping,
        gaSeek: GaSeek = this.gaSeek,
        gaPopupShow: GaPopupShow = this.gaPopupShow,
        gaPopupButton: GaPopupButton = this.gaPopupButton,
        gaSkipAd: GaSkipAd = this.gaSkipAd,
        skipAd: SkipAd = this.skipAd,
        sdkDip: SdkDip = this.sdkDip,
        subscriptionsInMainDrawerMenu: SubscriptionsInMainDrawerMenu = this.subscriptionsInMainDrawerMenu,
        playerV2: Playerv2 = this.playerV2,
        downgradeValidationInterval: Long = this.downgradeValidationInterval,
        playbackSdk: PlaybackSdk = this.playbackSdk,
        youboraInit: YouboraInit = this.youboraInit,
        sdkGop: SdkGop = this.sdkGop,
        concurrencyState: ConcurrencyState = this.concurrencyState,
        settingsOption: SettingsOption = this.settingsOption,
        refreshStripePack: RefreshStripePack = this.refreshStripePack,
        sdkRec: SdkRec = this.sdkRec,
        stripesSuperTitle: StripesSuperTitle = this.stripesSuperTitle,
        stripesAttributes: List<StripeAttributes> = this.stripesAttributes,
        sdkEpg: SdkEpg = this.sdkEpg,
        packsModeFlexAbono: PacksModeFlexAbono = this.packsModeFlexAbono,
        continueWatchingEnhanced: ContinueWatchingEnhanced = this.continueWatchingEnhanced,
        searchSdk: SearchSdk = this.searchSdk,
        retailSdk: RetailSdk = this.retailSdk,
        accountNewActivation: AccountNewActivation = this.accountNewActivation,
        searchWithSlotsActive: SearchWithSlots = this.searchWithSlotsActive,
        searchSectionNavPanelId: Int? = this.searchSectionNavPanelId,
        multipleFlowId: MultipleFlowId = this.multipleFlowId,
        ffMora: FfMora = this.ffMora,
        topMenu: TopMenu = this.topMenu,
        ssoPgBundles: SsoPgBundles = this.ssoPgBundles,
        salesOnTvSubscriptionsLanding: SalesOnTvSubscriptionsLanding = this.salesOnTvSubscriptionsLanding,
        skinny: Skinny = this.skinny,
        bundlesQr: BundlesQr = this.bundlesQr,
        newSearchUi: NewSearchUi = this.newSearchUi,
        newQrSubsToWebPg: NewQrSubsToWebPg = this.newQrSubsToWebPg,
        logsConfig: LogsConfig? = this.logsConfig,
        preSearchPageId: String? = this.preSearchPageId,
        newPreSearch: NewPreSearch = this.newPreSearch,
        ffEasyLoginAdjust: FfEasyLoginAdjust? = this.ffEasyLoginAdjust
    ): RemoteConfig = RemoteConfig(
        id,
        sdkMinerva,
        drmConfig,
        dashULL,
        dynamicStripes,
        environment,
        ignoredChannelsId,
        expiration,
        bannersList,
        stripeItemApps,
        recordingsConfig,
        easyLogin,
        easyLoginDebugMode,
        drmChannelList,
        refreshStripe,
        logDrmFailFull,
        groupBySeries,
        otpLogin,
        accountActivate,
        continueWatching,
        simultaneityError,
        packFutbol,
        loginSdk,
        sections,
        refreshMyList,
        subscriptions,
        superheroLiveTv,
        audioAndSubs,
        gaScreenView,
        gaZapping,
        gaSeek,
        gaPopupShow,
        gaPopupButton,
        gaSkipAd,
        skipAd,
        sdkDip,
        subscriptionsInMainDrawerMenu,
        playerV2,
        downgradeValidationInterval,
        playbackSdk,
        youboraInit,
        sdkGop,
        concurrencyState,
        settingsOption,
        refreshStripePack,
        sdkRec,
        stripesSuperTitle,
        stripesAttributes,
        sdkEpg,
        packsModeFlexAbono,
        continueWatchingEnhanced,
        searchSdk,
        retailSdk,
        accountNewActivation,
        searchWithSlotsActive,
        searchSectionNavPanelId,
        multipleFlowId,
        ffMora,
        topMenu,
        ssoPgBundles,
        salesOnTvSubscriptionsLanding,
        skinny,
        bundlesQr,
        newSearchUi,
        newQrSubsToWebPg,
        logsConfig,
        preSearchPageId,
        newPreSearch,
        ffEasyLoginAdjust
    )

    // Equality covers every field and relies on each nested config's own equals, so this
    // comparison is only as deep as theirs. A field added to the class must also be added here and
    // in copy, or it is ignored.
    override fun equals(other: Any?): Boolean {
        // Identity shortcut that skips all of the comparisons below.
        if (this === other) return true
        // The class is final by default in Kotlin, so this check accepts only RemoteConfig itself
        // and never a subclass.
        if (other !is RemoteConfig) return false

        // The checks stop at the first field that differs, so the order affects cost but not the
        // result.
        if (id != other.id) return false
        if (sdkMinerva != other.sdkMinerva) return false
        if (drmConfig != other.drmConfig) return false
        if (dashULL != other.dashULL) return false
        if (dynamicStripes != other.dynamicStripes) return false
        // Kotlin's != treats two nulls as equal and null against a value as unequal, so the
        // nullable environment needs no separate null guard. The same applies to
        // simultaneityError, packFutbol and searchSectionNavPanelId.
        if (environment != other.environment) return false
        // List equality is element by element and in order, so the same ids in a different order
        // count as a different config. The same applies to bannersList, stripeItemApps,
        // drmChannelList and stripesAttributes.
        if (ignoredChannelsId != other.ignoredChannelsId) return false
        // expiration takes part in equality, so two configs with identical content but different
        // expiration values are not equal.
        if (expiration != other.expiration) return false
        if (bannersList != other.bannersList) return false
        if (stripeItemApps != other.stripeItemApps) return false
        if (recordingsConfig != other.recordingsConfig) return false
        if (easyLogin != other.easyLogin) return false
        if (easyLoginDebugMode != other.easyLoginDebugMode) return false
        if (drmChannelList != other.drmChannelList) return false
        if (refreshStripe != other.refreshStripe) return false
        if (logDrmFailFull != other.logDrmFailFull) return false
        if (groupBySeries != other.groupBySeries) return false
        if (otpLogin != other.otpLogin) return false
        if (accountActivate != other.accountActivate) return false
        if (continueWatching != other.continueWatching) return false
        if (simultaneityError != other.simultaneityError) return false
        if (packFutbol != other.packFutbol) return false
        if (loginSdk != other.loginSdk) return false
        if (sections != other.sections) return false
        if (refreshMyList != other.refreshMyList) return false
        if (subscriptions != other.subscriptions) return false
        if (superheroLiveTv != other.superheroLiveTv) return false
        if (audioAndSubs != other.audioAndSubs) return false
        if (gaScreenView != other.gaScreenView) return false
        if (gaZapping != other.gaZapping) return false
        if (gaSeek != other.gaSeek) return false
        if (gaPopupShow != other.gaPopupShow) return false
        if (gaPopupButton != other.gaPopupButton) return false
        if (gaSkipAd != other.gaSkipAd) return false
        if (skipAd != other.skipAd) return false
        if (sdkDip != other.sdkDip) return false
        if (subscriptionsInMainDrawerMenu != other.subscriptionsInMainDrawerMenu) return false
        if (playerV2 != other.playerV2) return false
        // Long comparison by value; the default 259200000L compares equal to a deserialized value
        // with the same number.
        if (downgradeValidationInterval != other.downgradeValidationInterval) return false
        if (playbackSdk != other.playbackSdk) return false
        if (youboraInit != other.youboraInit) return false
        if (sdkGop != other.sdkGop) return false
        if (concurrencyState != other.concurrencyState) return false
        if (settingsOption != other.settingsOption) return false
        if (refreshStripePack != other.refreshStripePack) return false
        if (sdkRec != other.sdkRec) return false
        if (stripesSuperTitle != other.stripesSuperTitle) return false
        if (stripesAttributes != other.stripesAttributes) return false
        if (sdkEpg != other.sdkEpg) return false
        if (packsModeFlexAbono != other.packsModeFlexAbono) return false
        // The default continueWatchingEnhanced is built with explicit false and null arguments, so
        // a config read without that key compares against that exact instance state.
        if (continueWatchingEnhanced != other.continueWatchingEnhanced) return false
        if (searchSdk != other.searchSdk) return false
        if (retailSdk != other.retailSdk) return false
        if (accountNewActivation != other.accountNewActivation) return false
        if (searchWithSlotsActive != other.searchWithSlotsActive) return false
        if (searchSectionNavPanelId != other.searchSectionNavPanelId) return false
        if (multipleFlowId != other.multipleFlowId) return false
        if (ffMora != other.ffMora) return false
        if (topMenu != other.topMenu) return false
        if (ssoPgBundles != other.ssoPgBundles) return false
        if (salesOnTvSubscriptionsLanding != other.salesOnTvSubscriptionsLanding) return false
        if (skinny != other.skinny) return false
        if (bundlesQr != other.bundlesQr) return false
        if (newSearchUi != other.newSearchUi) return false
        if (newQrSubsToWebPg != other.newQrSubsToWebPg) return false
        if (logsConfig != other.logsConfig) return false
        if (preSearchPageId != other.preSearchPageId) return false
        if (newPreSearch != other.newPreSearch) return false
        if (ffEasyLoginAdjust != other.ffEasyLoginAdjust) return false

        // All fields matched.
        return true
    }

}
