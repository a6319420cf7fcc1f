/*
 * Holds the app's remote configuration as a Gson-mapped model. A root data class maps each JSON
 * key through @SerializedName onto a nested data class, and most nested classes wrap a single
 * boolean flag. Constructor defaults decide what a key that is absent from the JSON becomes.
 * Banner turns itself into a StripeBulk for the stripe UI. A closing extension converts the
 * SdkMinerva block into the SDK's SdkMinervaRCInfo.
 */
package ar.com.valrorel.androidtv.core.features.remoteConfig.models

import ar.com.valrorel.androidtv.core.features.dynamicStripes.models.Name
import ar.com.valrorel.androidtv.core.features.dynamicStripes.models.Stripe
import ar.com.valrorel.androidtv.core.features.dynamicStripes.models.StripeBulk
import ar.com.valrorel.androidtv.core.features.dynamicStripes.models.Style
import com.google.gson.annotations.SerializedName
import ar.com.valrorel.core.sdk.data.models.SDKPlatform
import ar.com.valrorel.core.sdk.data.models.SdkMinervaRCInfo

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor and Gson starts from these
 * values, replacing only keys found in the JSON. id and expiration carry no annotation, so Gson
 * matches them by field name. Several keys differ from the property names, for example ShLiveTv to
 * superheroLiveTv, logs to logsConfig and concurrency to concurrencyState, so renaming a property
 * is harmless but editing an annotation breaks parsing. equals compares every property, including
 * the var ones, so two configs differing only in expiration are unequal.
 */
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
    val environment: Environment? = Environment(),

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
    val simultaneityError: SimultaneityError? = SimultaneityError(),

    @SerializedName("packFutbol")
    val packFutbol: PackFutbol? = PackFutbol(),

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
    var searchSectionNavPanelId: Int? = null,

    @SerializedName("multipleFlowId")
    var multipleFlowId: MultipleFlowId = MultipleFlowId(false),

    @SerializedName("ffMora")
    var ffMora: FfMora = FfMora(false),

    @SerializedName("topMenu")
    var topMenu: TopMenu = TopMenu(false),

    @SerializedName("ssoPgBundles")
    var ssoPgBundles: SsoPgBundles = SsoPgBundles(false),

    @SerializedName("salesOnTvSubscriptionsLanding")
    var salesOnTvSubscriptionsLanding: SalesOnTvSubscriptionsLanding = SalesOnTvSubscriptionsLanding(false),

    @SerializedName("skinny")
    var skinny: Skinny = Skinny(false),

    @SerializedName("bundlesQr")
    var bundlesQr: BundlesQr = BundlesQr(false),

    @SerializedName("newSearchUi")
    var newSearchUi: NewSearchUi = NewSearchUi(false),

    @SerializedName("newQrSubsToWebPg")
    var newQrSubsToWebPg : NewQrSubsToWebPg = NewQrSubsToWebPg(false),

    @SerializedName("logs")
    val logsConfig: LogsConfig? = LogsConfig(),

    @SerializedName("preSearchPageId")
    val preSearchPageId: String? = null,

    @SerializedName("newPreSearch")
    var newPreSearch: NewPreSearch = NewPreSearch(false),

    @SerializedName("FF_EASYLOGIN_ADJUST")
    val ffEasyLoginAdjust: FfEasyLoginAdjust? = FfEasyLoginAdjust()
) {
    // Reads JSON key isEnable into a property named enable, the same mismatch used by EasyLogin,
    // EasyLoginDebugMode, OtpLogin and SdkGop.
    data class AccountActivate(@SerializedName("isEnable") val enable: Boolean = false)

    // Holds a flag plus two strings; when the keys are absent, numberPhone and qrActivationUrl
    // stay empty rather than null.
    data class AccountNewActivation(
        @SerializedName("isEnable")
        val isEnable: Boolean = false,
        @SerializedName("numberPhone")
        val numberPhone: String = "",
        @SerializedName("qrActivationUrl")
        val qrActivationUrl: String = "",
    )

    // Single flag read from isEnable, off unless the JSON turns it on.
    data class AudioAndSubs(
        @SerializedName("isEnable")
        val isEnable: Boolean = false
    )


    // One entry of bannersList. Its flag key is isEnabled, not the isEnable that the flag classes
    // use.
    data class Banner(
        @SerializedName("description")
        val description: String = "",
        @SerializedName("id")
        val id: Int = 0,
        @SerializedName("img")
        val img: String = "",
        @SerializedName("isEnabled")
        val isEnabled: Boolean = false,
        @SerializedName("navigationAction")
        val navigationAction: String = "",
        @SerializedName("type")
        val type: String = ""
    ) {
        // Wraps this banner as a single stripe inside a bulk keyed by the banner id.
        fun getBannerStripeBulk(): StripeBulk {
            // The builder takes a string id, so the Int id is converted: banner id 42 gives bulk
            // id "42" and a stripe whose id is 42. The bulk holds exactly one stripe.
            val builder = StripeBulk.Builder().id(id.toString())
            // The banner type is reused as the stripe's style type, and the description becomes
            // its only title. The image goes to stripeUri and to the bulk's uris beside it (HomeViewModel).
            return builder.stripe(
                Stripe(
                    id = id,
                    style = Style(styleType = type),
                    titles = listOf(Name(title = description)),
                    // StripesListAdapter.setBanner loads the banner's art from stripeUri.
                    stripeUri = img
                )
            ).build()
        }
    }

    // Flag read from isEnable, default off.
    data class BundlesQr(
        @SerializedName("isEnable")
        val isEnable: Boolean = false
    )

    // Reads key enable, not isEnable; the root stores it under JSON key concurrency.
    data class ConcurrencyState(
        @SerializedName("enable")
        val enable: Boolean = false
    )

    // The root builds it with false, the same value as its own default.
    data class ContinueWatching(
        @SerializedName("isEnable")
        val isEnable: Boolean = false
    )

    // No default, so there is no no-arg constructor. Gson then allocates it without running a
    // constructor, and a missing isEnable key leaves the JVM default false. Code that builds it
    // must pass the value.
    data class ContinueWatchingEnhanced(
        @SerializedName("isEnable")
        val isEnable: Boolean
    )

    // Reads key enable, not isEnable; the root default passes false.
    data class DashULL(
        @SerializedName("enable")
        val enable: Boolean = false
    )

    // isEnable in the JSON maps to property enable.
    data class EasyLogin(
        @SerializedName("isEnable")
        val enable: Boolean = false
    )

    // Same shape as EasyLogin but read from its own root key, easyLoginDebugMode.
    data class EasyLoginDebugMode(
        @SerializedName("isEnable")
        val enable: Boolean = false
    )

    // The root reads it from key FF_EASYLOGIN_ADJUST and declares it nullable, so an explicit JSON
    // null reaches readers as null.
    data class FfEasyLoginAdjust(
        @SerializedName("isEnable")
        val isEnable: Boolean = false
    )

    // Flag read from isEnable, default off.
    data class FfMora(
        @SerializedName("isEnable")
        val isEnable: Boolean = false
    )

    // Each Ga class up to GaSkipAd has the same single isEnable flag; only the root key tells them
    // apart.
    data class GaPopupButton(
        @SerializedName("isEnable")
        val isEnable: Boolean = false
    )

    data class GaPopupShow(
        @SerializedName("isEnable")
        val isEnable: Boolean = false
    )

    data class GaScreenView(
        @SerializedName("isEnable")
        val isEnable: Boolean = false
    )

    data class GaSeek(
        @SerializedName("isEnable")
        val isEnable: Boolean = false
    )

    data class GaSkipAd(
        @SerializedName("isEnable")
        val isEnable: Boolean = false
    )



    // Reads key enable rather than isEnable.
    data class PlaybackSdk(
        @SerializedName("enable")
        val enable: Boolean = false
    )

    // Reads key enable; the root maps it from player_v2 to playerV2.
    data class Playerv2(
        @SerializedName("enable")
        val enable: Boolean = false
    )

    // No default, so a missing key leaves false through Gson's constructor-less allocation; the
    // root passes false explicitly.
    data class LogDrmFailFull(
        @SerializedName("enable")
        val enable: Boolean
    )

    // Both this list and the root property are nullable, so callers must handle null as well as an
    // empty list.
    data class PackFutbol(
        @SerializedName("channels")
        val channels: ArrayList<Int>? = arrayListOf(),
    )

    // isEnable maps to property enable.
    data class OtpLogin(
        @SerializedName("isEnable")
        val enable: Boolean = false
    )

    // Flag read from isEnable, default off.
    data class PacksModeFlexAbono(
        @SerializedName("isEnable")
        val isEnable: Boolean = false
    )

    // Has no default, like LogDrmFailFull; the root supplies false.
    data class GroupBySeries(
        @SerializedName("isEnable")
        val isEnable: Boolean
    )

    // Flag read from isEnable, default off.
    data class RefreshMyList(
        @SerializedName("isEnable")
        val isEnable: Boolean = false
    )

    // Flag read from isEnable, default off.
    data class MultipleFlowId(
        @SerializedName("isEnable")
        val isEnable: Boolean = false
    )

    // Flag read from isEnable, default off.
    data class NewQrSubsToWebPg(
        @SerializedName("isEnable")
        val isEnable: Boolean = false
    )

    // Same single-flag shape as the other Ga classes.
    data class GaZapping(
        @SerializedName("isEnable")
        val isEnable: Boolean = false
    )

    // Flag read from isEnable, default off.
    data class NewSearchUi(
        @SerializedName("isEnable")
        val isEnable: Boolean = false
    )

    // Flag read from isEnable, default off.
    data class NewPreSearch(
        @SerializedName("isEnable")
        val isEnable: Boolean = false
    )

    // Among the classes declared here, the only one whose own default is true, so login through
    // the SDK stays on when the key is absent.
    data class LoginSdk(
        @SerializedName("isEnable")
        val isEnable: Boolean = true
    )

    // The root reads it from key logs. Both children are nullable and default to instances whose
    // logLevel is null.
    data class LogsConfig(
        @SerializedName("loggly")
        val loggly: Loggly? = Loggly(),
        @SerializedName("metrics")
        val metrics: Metrics? = Metrics()
    ){
        // logLevel is kept as a raw nullable string; nothing here checks its value.
        data class Loggly(
            @SerializedName("logLevel")
            val logLevel: String? = null
        )

        // Same shape as Loggly, read from key metrics.
        data class Metrics(
            @SerializedName("logLevel")
            val logLevel: String? = null
        )
    }


    // Flag read from isEnable, default off.
    data class RetailSdk(
        @SerializedName("isEnable")
        val isEnable: Boolean = false
    )

    // Flag read from isEnable, default off.
    data class SdkEpg(
        @SerializedName("isEnable")
        val isEnable: Boolean = false
    )

    // Flag read from isEnable, default off.
    data class SdkRec(
        @SerializedName("isEnable")
        val isEnable: Boolean = false
    )

    // Flag read from isEnable; the root default passes false.
    data class SdkDip(
        @SerializedName("isEnable")
        val isEnable: Boolean = false
    )

    // isEnable maps to property enable, unlike the other Sdk flag classes, which keep isEnable.
    data class SdkGop(
        @SerializedName("isEnable")
        val enable: Boolean = false
    )

    // Flag read from isEnable, default off.
    data class SearchSdk(
        @SerializedName("isEnable")
        val isEnable: Boolean = false
    )

    // JSON keys navbarTop and navbarLeft map to navBarTop and navBarLeft; all three lists default
    // to empty.
    data class Sections(
        @SerializedName("isEnable")
        val isEnable: Boolean = false,
        @SerializedName("menuItems")
        val menuItems: List<String> = listOf(),
        @SerializedName("navbarTop")
        val navBarTop: List<String> = listOf(),
        @SerializedName("navbarLeft")
        val navBarLeft: List<String> = listOf()
    )

    // time defaults to 0 when the key is absent.
    data class RefreshStripePack(
        @SerializedName("time")
        val time: Long = 0
    )

    // Keys are capitalised (Operator, UrlM10, DefaultPlatform) and MSCS_ACTIVE is upper snake
    // case, so the annotations must match those exact spellings. toSdkMinervaRCInfo below consumes
    // this block.
    data class SdkMinerva(
        @SerializedName("Operator")
        val operator: String = "",
        @SerializedName("UrlM10")
        val urlM10: String = "",
        @SerializedName("UrlM11")
        val urlM11: String = "",
        @SerializedName("DefaultPlatform")
        val defaultPlatform: String = "",
        @SerializedName("CacheDefaultPlatform")
        val cacheDefaultPlatform: Boolean = false,
        @SerializedName("MSCS_ACTIVE")
        val mscsActive: Boolean = false
    )

    // The root stores it under key searchWithSlotsActive.
    data class SearchWithSlots(
        @SerializedName("isEnable")
        val isEnable: Boolean = false
    )

    // Flag read from isEnable, default off.
    data class SalesOnTvSubscriptionsLanding(
        @SerializedName("isEnable")
        val isEnable: Boolean = false
    )

    // No default, so a missing key yields false through Gson's constructor-less allocation.
    data class RefreshStripe(
        @SerializedName("isEnable")
        val isEnable: Boolean
    )


    // Reads key enable; the root maps it from youbora_init.
    data class YouboraInit(
        @SerializedName("enable")
        val enable: Boolean = false,
    )

    // Flag read from isEnable, default off.
    data class SettingsOption(
        @SerializedName("isEnable")
        val isEnable: Boolean = false,
    )

    // Three display strings that default to empty; the root property itself is nullable.
    data class SimultaneityError(
        @SerializedName("title")
        val title: String = "",
        @SerializedName("subtitle")
        val subtitle: String = "",
        @SerializedName("cta")
        val cta: String = "",
    )

    // Flag read from isEnable, default off.
    data class Skinny(
        @SerializedName("isEnable")
        val isEnable: Boolean = false,
    )

    // Flag read from isEnable, default off.
    data class SkipAd(
        @SerializedName("isEnable")
        val isEnable: Boolean = false,
    )

    // Flag read from isEnable, default off.
    data class SsoPgBundles(
        @SerializedName("isEnable")
        val isEnable: Boolean = false,
    )

    // No default; the root passes false.
    data class SubscriptionsInMainDrawerMenu(
        @SerializedName("isEnable")
        val isEnable: Boolean,
    )

    // Flag read from isEnable, default off.
    data class Subscriptions(
        @SerializedName("isEnable")
        val isEnable: Boolean = false,
    )

    // No default. The root reads it from key ShLiveTv into superheroLiveTv.
    data class ShLiveTv(
        @SerializedName("isEnable")
        val isEnable: Boolean,
    )

    // Flag read from isEnable, default off.
    data class TopMenu(
        @SerializedName("isEnable")
        val isEnable: Boolean = false,
    )

    // Flag read from isEnable; the root passes false.
    data class StripesSuperTitle(
        @SerializedName("isEnable")
        val isEnable: Boolean = false,
    )

    // Pairs a stripe id with a list of Name titles. The root keeps these in stripesAttributes,
    // empty by default.
    data class StripeAttributes(
        @SerializedName("stripeId")
        val stripeId: Int = 0,
        @SerializedName("sectionTitle")
        val sectionTitle: List<Name> = emptyList(),
    )

    // Each of the three strings defaults to empty when its key is absent.
    data class StripeItemApp(
        @SerializedName("id")
        val id: String = "",
        @SerializedName("deeplink")
        val deeplink: String = "",
        @SerializedName("packageName")
        val packageName: String = "",
    )
}

/**
 * SDKPlatform.valueOf is case-sensitive and throws IllegalArgumentException for any string that is
 * not exactly a constant name. A missing or misspelled DefaultPlatform therefore makes this
 * conversion throw instead of returning.
 */
fun RemoteConfig.SdkMinerva.toSdkMinervaRCInfo(): SdkMinervaRCInfo {
    // Arguments are passed by position, so their order must follow the SdkMinervaRCInfo
    // constructor. mscsActive is not carried over.
    return SdkMinervaRCInfo(
        this.operator,
        this.urlM10,
        this.urlM11,
        SDKPlatform.valueOf(this.defaultPlatform),
        this.cacheDefaultPlatform
    )
}
