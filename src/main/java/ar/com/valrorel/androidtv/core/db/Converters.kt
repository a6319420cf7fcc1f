/*
 * Converts the app's model objects, lists and maps to and from JSON text so Room can keep each of
 * them in a single string column. Every writer sends its value through serializeToJson, which
 * builds a Gson with HTML escaping turned off. Every JSON reader goes through fromJsonString,
 * which records the full generic target type with a TypeToken so that lists and maps come back
 * with typed elements. Converters come in writer/reader pairs keyed by the declared parameter and
 * return types, so a writer's output must stay parseable by its partner. DownloadStatus is the one
 * type stored by constant name rather than JSON, and no state is kept between calls.
 */
package ar.com.valrorel.androidtv.core.db

import androidx.room.TypeConverter

import ar.com.valrorel.androidtv.core.features.auth.models.Account
import ar.com.valrorel.androidtv.core.features.auth.models.ParentalData
import ar.com.valrorel.androidtv.core.features.content.models.ContentModel
import ar.com.valrorel.androidtv.core.features.downloads.DownloadStatus
import ar.com.valrorel.androidtv.core.features.downloads.SerieData
import ar.com.valrorel.androidtv.core.features.dynamicStripes.models.Name
import ar.com.valrorel.androidtv.core.features.dynamicStripes.models.NavItem
import ar.com.valrorel.androidtv.core.features.dynamicStripes.models.Page
import ar.com.valrorel.androidtv.core.features.dynamicStripes.models.SourceInfo
import ar.com.valrorel.androidtv.core.features.dynamicStripes.models.Stripe
import ar.com.valrorel.androidtv.core.features.dynamicStripes.models.StripeItem
import ar.com.valrorel.androidtv.core.features.remoteConfig.models.DrmConfig
import ar.com.valrorel.androidtv.core.features.remoteConfig.models.DynamicStripes
import ar.com.valrorel.androidtv.core.features.remoteConfig.models.Environment
import ar.com.valrorel.androidtv.core.features.remoteConfig.models.NavDrawer
import ar.com.valrorel.androidtv.core.features.remoteConfig.models.RecordingsConfig
import ar.com.valrorel.androidtv.core.features.remoteConfig.models.ReloadStripe
import ar.com.valrorel.androidtv.core.features.remoteConfig.models.RemoteConfig
import ar.com.valrorel.androidtv.core.utils.models.LanguageConfig
import ar.com.valrorel.androidtv.core.utils.models.audiosubs.Channel
import ar.com.valrorel.androidtv.core.utils.models.audiosubs.Subtitle
import ar.com.valrorel.androidtv.subscriptions.domain.model.PacksRemoteConfig

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

import java.io.StringReader

/**
 * Has no fields or constructor parameters, so Room can instantiate it itself. The types of each
 * method's parameter and return value, not the method names, decide which entity fields it serves.
 */
class Converters {
    /**
     * Because the function is inline with a reified T, T is the caller's full declared return
     * type, and the anonymous TypeToken subclass keeps its type arguments, such as List<NavItem>,
     * instead of an erased List. Without that, Gson would fill collections with generic maps. For
     * example, stringToArrayInt reading "[1,2]" yields Int 1 and 2, where an untyped read would
     * give Double 1.0 and 2.0.
     */
    private inline fun <reified T> fromJsonString(jsonString: String): T {
        val stringReader = StringReader(jsonString)
        val gson = Gson()
        // Malformed text makes Gson throw, and nothing here catches it, so the exception
        // propagates out of whichever converter made the call.
        return gson.fromJson(stringReader, object : TypeToken<T>() {}.type)
    }

    // Region Banners-------------------------------
    @TypeConverter
    fun bannersToString(banners: List<RemoteConfig.Banner>): String {
        // Read back by stringToBanners further down; unlike stringToStripeItemApps, that reader
        // has no blank-string guard.
        return banners.serializeToJson()
    }

    @TypeConverter
    fun stripeItemAppsToString(stripeItemApps: List<RemoteConfig.StripeItemApp>): String {
        // An empty list is written as "[]", not as a blank string, so it goes through the normal
        // parse path in stringToStripeItemApps and comes back as an empty list.
        return stripeItemApps.serializeToJson()
    }

    @TypeConverter
    fun stringToStripeItemApps(string: String): List<RemoteConfig.StripeItemApp> {
        // Blank or whitespace-only text returns an empty list without calling Gson. For example,
        // "" and "   " both give emptyList(), while "[]" is parsed and also gives an empty list.
        return if (string.isBlank()) emptyList()
        else fromJsonString(string)
    }
    // EndRegion --------------------------------------------

    // Region Channels-------------------------------
    @TypeConverter
    fun channelsToString(channels: List<Channel>): String {
        // Read back by stringToChannels, which restores the element type Channel from its reified
        // return type.
        return channels.serializeToJson()
    }

    @TypeConverter
    fun subtitleToString(subtitle: Subtitle): String {
        // Read back by stringToSubtitle. Gson matches JSON keys to field names (or their
        // serialized names), so renaming a field leaves that value unread in rows already stored.
        return subtitle.serializeToJson()

    }

    // EndRegion --------------------------------------------

    // Region Account and ParentalData -------------------------------

    @TypeConverter
    fun accountToString(account: Account): String {
        return account.serializeToJson()
    }

    @TypeConverter
    fun parentalLevelToString(parentalLevel: ContentModel.ParentalLevel): String {
        // Goes through Gson rather than a plain name string like DownloadStatus, so the column
        // holds JSON text that stringToParentalLevel must parse.
        return parentalLevel.serializeToJson()
    }

    @TypeConverter
    fun serieDatatoString(serieData: SerieData): String {
        // Read back by stringToSerieData with the same field-name matching, so stored rows depend
        // on SerieData's field names staying the same.
        return serieData.serializeToJson()
    }

    @TypeConverter
    fun downloadStatustoString(downloadStatus: DownloadStatus): String {
        // The constant's name, which stringToDownloadStatus reads back with valueOf.
        return downloadStatus.name
    }

    @TypeConverter
    fun stringToDownloadStatus(string: String): DownloadStatus {
        // valueOf needs an exact, case-sensitive match, and an unknown or blank name throws
        // IllegalArgumentException instead of returning a default. For example, "done" does not
        // match a constant named DONE. Renaming or removing a constant therefore breaks reading
        // rows that stored the old name.
        return DownloadStatus.valueOf(string)
    }

    @TypeConverter
    fun navItemstoString(navItem: List<NavItem>): String {
        // Read back by stringToNavItems, whose reified List<NavItem> return type makes Gson build
        // NavItem elements.
        return navItem.serializeToJson()
    }

    @TypeConverter
    fun parentalDataToString(parentalData: ParentalData): String {
        return parentalData.serializeToJson()
    }

    @TypeConverter
    fun episodesToString(episodes: List<ContentModel>): String {
        // Each episode is a whole ContentModel written with the same Gson settings, so the column
        // holds a JSON array of full objects.
        return episodes.serializeToJson()
    }

    @TypeConverter
    fun resourcesToString(resources: List<ContentModel.Resource>): String {
        return resources.serializeToJson()
    }

    @TypeConverter
    fun tvChannelToString(tvChannel: ContentModel.TvChannel): String {
        return tvChannel.serializeToJson()
    }

    @TypeConverter
    fun imageListToString(imageList: List<ContentModel.Image>): String {
        // imagesToString and stringToImages handle the same element type declared as ArrayList.
        // Both pairs produce the same JSON array text, so a column written by one pair can be read
        // by the other.
        return imageList.serializeToJson()
    }

    @TypeConverter
    fun relatedRatingsToString(relatedRatings: ContentModel.RelatedRatings): String {
        return relatedRatings.serializeToJson()
    }

    @TypeConverter
    fun dipImageM11ToString(dipImageM11: ContentModel.DipImageM11): String {
        return dipImageM11.serializeToJson()
    }

    @TypeConverter
    fun creditsToString(credits: ContentModel.Credits): String {
        return credits.serializeToJson()
    }

    @TypeConverter
    fun ndvrToString(ndvr: ContentModel.Ndvr): String {
        return ndvr.serializeToJson()
    }

    @TypeConverter
    fun sourceInfoToString(sourceInfo: SourceInfo): String {
        return sourceInfo.serializeToJson()
    }

    @TypeConverter
    fun stripeToString(stripe: Stripe): String {
        return stripe.serializeToJson()
    }

    @TypeConverter
    fun pageToString(page: Page): String {
        return page.serializeToJson()
    }

    @TypeConverter
    fun namesToString(names: List<Name>): String {
        return names.serializeToJson()
    }

    @TypeConverter
    fun imagesToString(images: ArrayList<ContentModel.Image>): String {
        // The ArrayList counterpart of imageListToString. It produces identical JSON, and
        // stringToImages returns an ArrayList because its reified type asks Gson for one.
        return images.serializeToJson()
    }

    @TypeConverter
    fun arrayStringToString(arrayString: ArrayList<String>): String {
        // Strings containing <, > or & are stored literally because serializeToJson disables HTML
        // escaping. stringToArrayString reads them back unchanged.
        return arrayString.serializeToJson()
    }

    @TypeConverter
    fun arrayIntToString(arrayInt: ArrayList<Int>): String {
        // Written as a plain JSON number array, for example [3,7]. The reader needs its
        // ArrayList<Int> type token to get Ints back rather than Doubles.
        return arrayInt.serializeToJson()
    }

    @TypeConverter
    fun arrayNavDrawerToString(arrayNavDrawer: ArrayList<NavDrawer>): String {
        // Read back by stringToArrayNavDrawer into an ArrayList of NavDrawer.
        return arrayNavDrawer.serializeToJson()
    }

    @TypeConverter
    fun arrayReloadStripeToString(arrayReloadStripe: ArrayList<ReloadStripe>): String {
        // Read back by stringToArrayReloadStripe into an ArrayList of ReloadStripe.
        return arrayReloadStripe.serializeToJson()
    }

    private fun <T> T.serializeToJson(): String = GsonBuilder().disableHtmlEscaping().create().toJson(this)

    // EndRegion --------------------------------------------

    // Region LangConfig -------------------------------
    @TypeConverter
    fun langConfigToString(langConfig: Map<String, @JvmSuppressWildcards LanguageConfig?>?): String {
        // The @JvmSuppressWildcards on the value type keeps the Java signature as Map<String,
        // LanguageConfig> rather than Map<String, ? extends LanguageConfig>, so the parameter's
        // declared type has no wildcard for Room to match against. A null map is written as the
        // text null.
        return langConfig.serializeToJson()
    }

    @TypeConverter
    fun stringToLangConfig(string: String?): Map<String, LanguageConfig?> {
        // This is the only reader that takes a nullable String. A null column gets a new empty
        // mutable map here instead of reaching Gson.
        if (string == null) return mutableMapOf()

        // "{}" yields an empty map, and values may be null as the declared type allows; for
        // example, {"es":null} gives key es mapped to null.
        return fromJsonString(string)
    }

    //EndRegion ------------------------------

    // Region All -------------------------------

    @TypeConverter
    fun stripeItemsToString(stripeItems: List<StripeItem>): String {
        // Read back by stringToStripeItems, whose return type lets both the list and its items be
        // null.
        return stripeItems.serializeToJson()
    }

    @TypeConverter
    fun environmentToString(environment: Environment): String {
        // Read back by stringToEnvironment, one of the readers declared with a nullable return
        // type.
        return environment.serializeToJson()
    }

    // EndRegion --------------------------------------------

    // Region DrmConfig -------------------------------

    @TypeConverter
    fun drmConfigToString(drmConfig: DrmConfig): String {
        // Read back by stringToDrmConfig with the same Gson field-name matching as the other
        // object converters.
        return drmConfig.serializeToJson()
    }

    // EndRegion --------------------------------------------

    // Region RecordingsConfig -------------------------------

    @TypeConverter
    fun recordingsConfigToString(recordingsConfig: RecordingsConfig): String {
        return recordingsConfig.serializeToJson()
    }

    // EndRegion --------------------------------------------

    // Region SdkMinervaConfig -------------------------------

    @TypeConverter
    fun sdkMinervaConfigToString(sdkMinervaConfig: RemoteConfig.SdkMinerva): String {
        return sdkMinervaConfig.serializeToJson()
    }

    // EndRegion --------------------------------------------

    // Region Flags -------------------------------

    @TypeConverter
    fun groupBySeriesConfigToString(groupBySeries: RemoteConfig.GroupBySeries): String {
        return groupBySeries.serializeToJson()
    }

    @TypeConverter
    fun refreshStripeToString(refreshStripe: RemoteConfig.RefreshStripe): String {
        return refreshStripe.serializeToJson()
    }

    @TypeConverter
    fun dynamicStripesToString(dynamicStripes: DynamicStripes): String {
        return dynamicStripes.serializeToJson()
    }

    @TypeConverter
    fun easyLoginToString(easyLogin: RemoteConfig.EasyLogin): String {
        return easyLogin.serializeToJson()
    }

    @TypeConverter
    fun easyLoginDebugModeToString(easyLogin: RemoteConfig.EasyLoginDebugMode): String {
        return easyLogin.serializeToJson()
    }

    @TypeConverter
    fun packsToString(packs: List<PacksRemoteConfig.Pack>): String {
        // A list of Pack objects. stringToPacks needs its reified List<PacksRemoteConfig.Pack>
        // type to rebuild Pack elements rather than maps.
        return packs.serializeToJson()
    }

    @TypeConverter
    fun disabledSubscriptionToString(disabledSubscription: PacksRemoteConfig.DisabledSubscription): String {
        return disabledSubscription.serializeToJson()
    }

    @TypeConverter
    fun logDrmFailFullToString(logDrmFailFull: RemoteConfig.LogDrmFailFull): String {
        return logDrmFailFull.serializeToJson()
    }

    @TypeConverter
    fun jumpPointsToString(jumpPoints: List<ContentModel.JumpPoints>): String {
        // Read back by stringToJumpPoints as List<ContentModel.JumpPoints>; an empty list
        // round-trips as "[]".
        return jumpPoints.serializeToJson()
    }

    @TypeConverter
    fun loginSdkToString(loginSdk: RemoteConfig.LoginSdk): String {
        return loginSdk.serializeToJson()
    }

    @TypeConverter
    fun subscriptionsToString(subscriptions: RemoteConfig.Subscriptions): String {
        return subscriptions.serializeToJson()
    }

    @TypeConverter
    fun otpLoginToString(otpLogin: RemoteConfig.OtpLogin): String {
        return otpLogin.serializeToJson()
    }

    @TypeConverter
    fun accountActivateToString(accountActivate: RemoteConfig.AccountActivate): String {
        return accountActivate.serializeToJson()
    }

    @TypeConverter
    fun packFutbolToString(value: RemoteConfig.PackFutbol): String {
        return value.serializeToJson()
    }

    @TypeConverter
    fun simultaneityErrorToString(error: RemoteConfig.SimultaneityError): String {
        return error.serializeToJson()
    }

    @TypeConverter
    fun continueWatchingConfigToString(continueWatching: RemoteConfig.ContinueWatching): String {
        return continueWatching.serializeToJson()
    }

    @TypeConverter
    fun refreshMyListConfigToString(refreshMyList: RemoteConfig.RefreshMyList): String {
        return refreshMyList.serializeToJson()
    }

    @TypeConverter
    fun shLiveTvToString(shLiveTv: RemoteConfig.ShLiveTv): String {
        return shLiveTv.serializeToJson()
    }

    @TypeConverter
    fun sectionsToString(sections: RemoteConfig.Sections): String {
        return sections.serializeToJson()
    }

    @TypeConverter
    fun audioAndSubsToString(audioAndSubs: RemoteConfig.AudioAndSubs): String {
        return audioAndSubs.serializeToJson()
    }

    @TypeConverter
    fun gaScreenViewToString(gaScreenView: RemoteConfig.GaScreenView): String {
        return gaScreenView.serializeToJson()
    }

    @TypeConverter
    fun gaZappingToString(gaZapping: RemoteConfig.GaZapping): String {
        return gaZapping.serializeToJson()
    }

    @TypeConverter
    fun gaSeekToString(gaSeek: RemoteConfig.GaSeek): String {
        return gaSeek.serializeToJson()
    }

    @TypeConverter
    fun gaPopupShowToString(gaPopupShow: RemoteConfig.GaPopupShow): String {
        return gaPopupShow.serializeToJson()
    }

    @TypeConverter
    fun gaPopupButtonToString(gaPopupButton: RemoteConfig.GaPopupButton): String {
        return gaPopupButton.serializeToJson()
    }

    @TypeConverter
    fun gaSkipAdToString(gaSkipAd: RemoteConfig.GaSkipAd): String {
        return gaSkipAd.serializeToJson()
    }

    @TypeConverter
    fun skipAdToString(skipAd: RemoteConfig.SkipAd): String {
        return skipAd.serializeToJson()
    }

    @TypeConverter
    fun sdkDipConfigToString(sdkDip: RemoteConfig.SdkDip): String {
        return sdkDip.serializeToJson()
    }

    @TypeConverter
    fun sdkGoPConfigToString(sdkGop: RemoteConfig.SdkGop): String {
        return sdkGop.serializeToJson()
    }

    @TypeConverter
    fun refreshStripePackToString(refreshStripePack: RemoteConfig.RefreshStripePack): String {
        return refreshStripePack.serializeToJson()
    }

    @TypeConverter
    fun subscriptionsInMainDrawerMenuConfigToString(subscriptionsInMainDrawerMenu: RemoteConfig.SubscriptionsInMainDrawerMenu): String {
        return subscriptionsInMainDrawerMenu.serializeToJson()
    }

    @TypeConverter
    fun playerv2ToString(playerv2: RemoteConfig.Playerv2): String {
        return playerv2.serializeToJson()
    }

    @TypeConverter
    fun playbackSdkConfigToString(playbackSdk: RemoteConfig.PlaybackSdk): String {
        return playbackSdk.serializeToJson()
    }

    @TypeConverter
    fun youboraInitConfigToString(youboraInit: RemoteConfig.YouboraInit): String {
        return youboraInit.serializeToJson()
    }

    @TypeConverter
    fun concurrencyStateToString(concurrencyState: RemoteConfig.ConcurrencyState): String {
        return concurrencyState.serializeToJson()
    }

    @TypeConverter
    fun stringToStripeAttributes(string: String): List<RemoteConfig.StripeAttributes> {
        // Blank text returns an empty list without parsing, the same guard as
        // stringToStripeItemApps. Any other text must be a JSON array of StripeAttributes.
        return if (string.isBlank()) emptyList()
        else fromJsonString(string)
    }

    @TypeConverter
    fun stripeAttributesToString(stripeAttributes: List<RemoteConfig.StripeAttributes>): String {
        // The writer side of stringToStripeAttributes; an empty list is stored as "[]", so the
        // reader's blank guard is not needed for it.
        return stripeAttributes.serializeToJson()
    }

    @TypeConverter
    fun logsConfigToString(logsConfig: RemoteConfig.LogsConfig): String {
        return logsConfig.serializeToJson()
    }

    @TypeConverter
    fun settingsOptionToString(settingsOption: RemoteConfig.SettingsOption): String {
        return settingsOption.serializeToJson()
    }

    @TypeConverter
    fun sdkRecConfigToString(sdkRec: RemoteConfig.SdkRec): String {
        return sdkRec.serializeToJson()
    }

    @TypeConverter
    fun stripesSuperTitleConfigToString(stripesSuperTitle: RemoteConfig.StripesSuperTitle): String {
        return stripesSuperTitle.serializeToJson()
    }

    @TypeConverter
    fun sdkEpgConfigToString(sdkEpg: RemoteConfig.SdkEpg): String {
        return sdkEpg.serializeToJson()
    }

    @TypeConverter
    fun retailSdkConfigToString(retailSdk: RemoteConfig.RetailSdk): String {
        return retailSdk.serializeToJson()
    }

    @TypeConverter
    fun packsModeFlexAbonoToString(packsModeFlexAbono: RemoteConfig.PacksModeFlexAbono): String {
        return packsModeFlexAbono.serializeToJson()
    }

    @TypeConverter
    fun continueWatchingEnhancedToString(continueWatchingEnhanced: RemoteConfig.ContinueWatchingEnhanced): String {
        return continueWatchingEnhanced.serializeToJson()
    }
    @TypeConverter
    fun searchSdkToString(searchSdk: RemoteConfig.SearchSdk): String {
        return searchSdk.serializeToJson()
    }
    @TypeConverter
    fun dashULLToString(dashULL: RemoteConfig.DashULL): String {
        // Read back by stringToDashULL. Like the other RemoteConfig flag converters, the column
        // stores the whole nested object as JSON.
        return dashULL.serializeToJson()
    }

    @TypeConverter
    fun subscriptionsAlertsToString(subscriptionsAlerts: PacksRemoteConfig.SubscriptionsAlerts): String {
        return subscriptionsAlerts.serializeToJson()
    }

    @TypeConverter
    fun accountNewActivationToString(newAccountActivation: RemoteConfig.AccountNewActivation): String {
        return newAccountActivation.serializeToJson()
    }

    @TypeConverter
    fun searchWithSlotsToString(searchWithSlots: RemoteConfig.SearchWithSlots): String {
        return searchWithSlots.serializeToJson()
    }

    @TypeConverter
    fun multipleFlowIdConfigToString(multipleFlowId: RemoteConfig.MultipleFlowId): String {
        return multipleFlowId.serializeToJson()
    }

    @TypeConverter
    fun ffMoraToString(ffMora: RemoteConfig.FfMora): String {
        return ffMora.serializeToJson()
    }

    @TypeConverter
    fun topMenuFeatureFlagToString(topMenu: RemoteConfig.TopMenu): String {
        return topMenu.serializeToJson()
    }

    @TypeConverter
    fun salesOnTvSubscriptionsLandingToString(salesOnTvSubscriptionsLanding: RemoteConfig.SalesOnTvSubscriptionsLanding): String {
        return salesOnTvSubscriptionsLanding.serializeToJson()
    }

    @TypeConverter
    fun ssoPgBundlesToString(ssoPgBundles: RemoteConfig.SsoPgBundles): String {
        return ssoPgBundles.serializeToJson()
    }

    @TypeConverter
    fun skinnyToString(skinny: RemoteConfig.Skinny): String {
        return skinny.serializeToJson()
    }

    @TypeConverter
    fun bundlesQrToString(bundlesQr: RemoteConfig.BundlesQr): String {
        return bundlesQr.serializeToJson()
    }

    @TypeConverter
    fun newSearchUiToString(newSearchUi: RemoteConfig.NewSearchUi): String {
        return newSearchUi.serializeToJson()
    }

    @TypeConverter
    fun newPresearchToString(newPresearch: RemoteConfig.NewPreSearch): String {
        return newPresearch.serializeToJson()
    }
    @TypeConverter
    fun newQrSubsToWebPgToString(newQrSubsToWebPg: RemoteConfig.NewQrSubsToWebPg): String {
        return newQrSubsToWebPg.serializeToJson()
    }

    @TypeConverter
    fun ffEasyLoginAdjustToString(ffEasyLoginAdjust: RemoteConfig.FfEasyLoginAdjust): String {
        return ffEasyLoginAdjust.serializeToJson()
    }

    @TypeConverter
    fun stringToBanners(string: String): List<RemoteConfig.Banner> {
        // Unlike stringToStripeItemApps and stringToStripeAttributes, blank text is not
        // special-cased here and goes straight to Gson.
        return fromJsonString(string)
    }

    @TypeConverter
    fun stringToChannels(string: String): List<Channel> {
        return fromJsonString(string)
    }

    @TypeConverter
    fun stringToSubtitle(string: String): Subtitle {
        // The reified return type Subtitle is the class Gson instantiates, whatever fields the
        // stored JSON carries.
        return fromJsonString(string)
    }

    @TypeConverter
    fun stringToAccount(string: String): Account {
        // Rebuilds Account from the JSON written by accountToString. Keys with no matching field
        // are ignored, and fields with no key keep whatever Gson's construction gives them.
        return fromJsonString(string)
    }

    @TypeConverter
    fun stringToParentalLevel(string: String): ContentModel.ParentalLevel {
        return fromJsonString(string)
    }

    @TypeConverter
    fun stringToSerieData(string: String): SerieData {
        return fromJsonString(string)
    }

    @TypeConverter
    fun stringToNavItems(string: String): List<NavItem> {
        return fromJsonString(string)
    }

    @TypeConverter
    fun stringToParentalData(string: String): ParentalData {
        return fromJsonString(string)
    }

    @TypeConverter
    fun stringToEpisodes(string: String): List<ContentModel> {
        // The reified List<ContentModel> type makes each array element a ContentModel rather than
        // a map.
        return fromJsonString(string)
    }

    @TypeConverter
    fun stringToResources(string: String): List<ContentModel.Resource> {
        return fromJsonString(string)
    }

    @TypeConverter
    fun stringToTvChannel(string: String): ContentModel.TvChannel {
        return fromJsonString(string)
    }

    @TypeConverter
    fun stringToImagesList(string: String): List<ContentModel.Image> {
        return fromJsonString(string)
    }

    @TypeConverter
    fun stringToRelatedRating(string: String): ContentModel.RelatedRatings {
        return fromJsonString(string)
    }

    @TypeConverter
    fun stringToCredits(string: String): ContentModel.Credits {
        return fromJsonString(string)
    }

    @TypeConverter
    fun stringToDipImageM11(string: String): ContentModel.DipImageM11 {
        return fromJsonString(string)
    }

    @TypeConverter
    fun stringToNdvr(string: String): ContentModel.Ndvr {
        return fromJsonString(string)
    }

    @TypeConverter
    fun stringToSourceInfo(string: String): SourceInfo {
        return fromJsonString(string)
    }

    @TypeConverter
    fun stringToStripe(string: String): Stripe {
        return fromJsonString(string)
    }

    @TypeConverter
    fun stringToPage(string: String): Page {
        return fromJsonString(string)
    }

    @TypeConverter
    fun stringToNames(string: String): List<Name> {
        return fromJsonString(string)
    }

    @TypeConverter
    fun stringToImages(string: String): ArrayList<ContentModel.Image> {
        return fromJsonString(string)
    }

    @TypeConverter
    fun stringToArrayString(string: String): ArrayList<String> {
        // Returns an ArrayList because the TypeToken asks Gson for that concrete type; "[]" gives
        // an empty ArrayList.
        return fromJsonString(string)
    }

    @TypeConverter
    fun stringToArrayInt(string: String): ArrayList<Int> {
        // Relies on the TypeToken carrying Integer as the element type; "[1,2]" yields Ints 1 and
        // 2.
        return fromJsonString(string)
    }

    @TypeConverter
    fun stringToArrayNavDrawer(string: String): ArrayList<NavDrawer> {
        return fromJsonString(string)
    }

    @TypeConverter
    fun stringToArrayReloadStripe(string: String): ArrayList<ReloadStripe> {
        // Counterpart of arrayReloadStripeToString; the element class comes from the reified
        // ArrayList<ReloadStripe>.
        return fromJsonString(string)
    }

    @TypeConverter
    fun stringToStripeItems(string: String): List<StripeItem?>? {
        // Both the list and its elements are declared nullable, so a JSON null inside the array,
        // such as [null], comes back as a null item.
        return fromJsonString(string)
    }

    @TypeConverter
    fun stringToEnvironment(string: String): Environment? {
        // With a nullable reified type, the TypeToken records the same Environment class as the
        // non-null form; nullability affects only what Kotlin callers see.
        return fromJsonString(string)
    }

    @TypeConverter
    fun stringToDrmConfig(string: String): DrmConfig? {
        return fromJsonString(string)
    }

    @TypeConverter
    fun stringToRecordingsConfig(string: String): RecordingsConfig? {
        return fromJsonString(string)
    }

    @TypeConverter
    fun stringToSdkMinervaConfig(string: String): RemoteConfig.SdkMinerva? {
        return fromJsonString(string)
    }

    @TypeConverter
    fun stringToGroupBySeriesConfig(string: String): RemoteConfig.GroupBySeries? {
        return fromJsonString(string)
    }

    @TypeConverter
    fun stringToRefreshStripe(string: String): RemoteConfig.RefreshStripe {
        // The non-null counterpart in style of the nullable readers above; the TypeToken type is
        // RemoteConfig.RefreshStripe either way.
        return fromJsonString(string)
    }

    @TypeConverter
    fun stringToDynamicStripes(string: String): DynamicStripes {
        return fromJsonString(string)
    }

    @TypeConverter
    fun stringToEasyLogin(string: String): RemoteConfig.EasyLogin {
        return fromJsonString(string)
    }

    @TypeConverter
    fun stringToEasyLoginDebugMode(string: String): RemoteConfig.EasyLoginDebugMode {
        return fromJsonString(string)
    }

    @TypeConverter
    fun stringToPacks(string: String): List<PacksRemoteConfig.Pack> {
        // Parses the array written by packsToString back into PacksRemoteConfig.Pack elements.
        return fromJsonString(string)
    }

    @TypeConverter
    fun stringToDisabledSubscription(string: String): PacksRemoteConfig.DisabledSubscription {
        return fromJsonString(string)
    }

    @TypeConverter
    fun stringToLogDrmFailFull(string: String): RemoteConfig.LogDrmFailFull {
        return fromJsonString(string)
    }

    @TypeConverter
    fun stringToJumpPoints(string: String): List<ContentModel.JumpPoints> {
        return fromJsonString(string)
    }

    @TypeConverter
    fun stringToLoginSdk(string: String): RemoteConfig.LoginSdk? {
        // Declared nullable like the other readers between here and stringToGaScreenView; the
        // parsing path is the same as for the non-null readers.
        return fromJsonString(string)
    }

    @TypeConverter
    fun stringToSubscriptions(string: String): RemoteConfig.Subscriptions? {
        return fromJsonString(string)
    }

    @TypeConverter
    fun stringToOtpLogin(string: String): RemoteConfig.OtpLogin? {
        return fromJsonString(string)
    }

    @TypeConverter
    fun stringToAccountActivate(string: String): RemoteConfig.AccountActivate? {
        return fromJsonString(string)
    }

    @TypeConverter
    fun stringToPackFutbol(string: String): RemoteConfig.PackFutbol? {
        return fromJsonString(string)
    }

    @TypeConverter
    fun stringToSimultaneityError(string: String): RemoteConfig.SimultaneityError? {
        return fromJsonString(string)
    }

    @TypeConverter
    fun stringToContinueWatchingConfig(string: String): RemoteConfig.ContinueWatching? {
        return fromJsonString(string)
    }

    @TypeConverter
    fun stringToRefreshMyListConfig(string: String): RemoteConfig.RefreshMyList? {
        return fromJsonString(string)
    }

    @TypeConverter
    fun stringToShLiveTv(string: String): RemoteConfig.ShLiveTv? {
        return fromJsonString(string)
    }

    @TypeConverter
    fun stringToSections(string: String): RemoteConfig.Sections? {
        return fromJsonString(string)
    }

    @TypeConverter
    fun stringToAudioAndSubs(string: String): RemoteConfig.AudioAndSubs? {
        return fromJsonString(string)
    }

    @TypeConverter
    fun stringToGaScreenView(string: String): RemoteConfig.GaScreenView? {
        return fromJsonString(string)
    }

    /**
     * From here on, the RemoteConfig readers declare non-null returns; each one parses with the
     * single shared fromJsonString path.
     */
    @TypeConverter
    fun stringToGaZapping(string: String): RemoteConfig.GaZapping {
        return fromJsonString(string)
    }

    @TypeConverter
    fun stringToGaSeek(string: String): RemoteConfig.GaSeek {
        return fromJsonString(string)
    }

    @TypeConverter
    fun stringToGaPopupShow(string: String): RemoteConfig.GaPopupShow {
        return fromJsonString(string)
    }

    @TypeConverter
    fun stringToGaPopupButton(string: String): RemoteConfig.GaPopupButton {
        return fromJsonString(string)
    }

    @TypeConverter
    fun stringToGaSkipAd(string: String): RemoteConfig.GaSkipAd {
        return fromJsonString(string)
    }

    @TypeConverter
    fun stringToSkipAd(string: String): RemoteConfig.SkipAd {
        return fromJsonString(string)
    }

    @TypeConverter
    fun stringToSdkDipConfig(string: String): RemoteConfig.SdkDip {
        return fromJsonString(string)
    }
    @TypeConverter
    fun stringToSdkGoPConfig(string: String): RemoteConfig.SdkGop {
        return fromJsonString(string)
    }

    @TypeConverter
    fun stringToRefreshStripePackConfig(string: String): RemoteConfig.RefreshStripePack {
        return fromJsonString(string)
    }

    @TypeConverter
    fun stringToSubscriptionsInMainDrawerMenuConfig(string: String): RemoteConfig.SubscriptionsInMainDrawerMenu {
        return fromJsonString(string)
    }

    @TypeConverter
    fun stringToPlayerv2(string: String): RemoteConfig.Playerv2 {
        return fromJsonString(string)
    }

    @TypeConverter
    fun stringToPlaybackConfigSdk(string: String): RemoteConfig.PlaybackSdk {
        return fromJsonString(string)
    }

    @TypeConverter
    fun stringToYouboraInit(string: String): RemoteConfig.YouboraInit {
        return fromJsonString(string)
    }

    @TypeConverter
    fun stringToConcurrencyState(string: String): RemoteConfig.ConcurrencyState {
        // Reads back the JSON written by concurrencyStateToString; a field rename in
        // ConcurrencyState changes which stored keys are picked up.
        return fromJsonString(string)
    }
    @TypeConverter
    fun stringToLogsConfig(string: String): RemoteConfig.LogsConfig {
        return fromJsonString(string)
    }

    @TypeConverter
    fun stringToSettingsOption(string: String): RemoteConfig.SettingsOption {
        return fromJsonString(string)
    }

    @TypeConverter
    fun stringToSdkRecConfig(string: String): RemoteConfig.SdkRec {
        return fromJsonString(string)
    }

    @TypeConverter
    fun stringToStripesSuperTitle(string: String): RemoteConfig.StripesSuperTitle {
        return fromJsonString(string)
    }

    @TypeConverter
    fun stringToSdkEpgConfig(string: String): RemoteConfig.SdkEpg {
        return fromJsonString(string)
    }
    @TypeConverter
    fun stringToRetailSdkConfig(string: String): RemoteConfig.RetailSdk {
        return fromJsonString(string)
    }

    @TypeConverter
    fun stringToPacksModeFlexAbono(string: String): RemoteConfig.PacksModeFlexAbono {
        return fromJsonString(string)
    }

    @TypeConverter
    fun stringToContinueWatchingEnhanced(string: String): RemoteConfig.ContinueWatchingEnhanced {
        return fromJsonString(string)
    }

    @TypeConverter
    fun stringToSearchSdk(string: String): RemoteConfig.SearchSdk {
        return fromJsonString(string)
    }

    @TypeConverter
    fun stringToDashULL(string: String): RemoteConfig.DashULL {
        return fromJsonString(string)
    }

    @TypeConverter
    fun stringToSubscriptionsAlerts(string: String): PacksRemoteConfig.SubscriptionsAlerts {
        // Reads PacksRemoteConfig.SubscriptionsAlerts, written by subscriptionsAlertsToString with
        // HTML escaping disabled; that setting does not affect parsing.
        return fromJsonString(string)
    }

    @TypeConverter
    fun stringToAccountNewActivation(string: String): RemoteConfig.AccountNewActivation {
        return fromJsonString(string)
    }

    @TypeConverter
    fun stringToSearchWithSlots(string: String): RemoteConfig.SearchWithSlots {
        return fromJsonString(string)
    }

    @TypeConverter
    fun stringToMultipleFlowIdConfig(string: String): RemoteConfig.MultipleFlowId {
        return fromJsonString(string)
    }

    @TypeConverter
    fun stringToFfMora(string: String): RemoteConfig.FfMora {
        return fromJsonString(string)
    }

    @TypeConverter
    fun stringToTopMenuFeatureFlag(string: String): RemoteConfig.TopMenu {
        return fromJsonString(string)
    }

    @TypeConverter
    fun stringToSalesOnTvSubscriptionsLanding(string: String): RemoteConfig.SalesOnTvSubscriptionsLanding {
        return fromJsonString(string)
    }

    @TypeConverter
    fun stringToSsoPgBundles(string: String): RemoteConfig.SsoPgBundles {
        return fromJsonString(string)
    }

    @TypeConverter
    fun stringToSkinny(string: String): RemoteConfig.Skinny {
        return fromJsonString(string)
    }

    @TypeConverter
    fun stringToBundlesQr(string: String): RemoteConfig.BundlesQr {
        return fromJsonString(string)
    }

    @TypeConverter
    fun stringToNewSearchUi(string: String): RemoteConfig.NewSearchUi {
        return fromJsonString(string)
    }

    @TypeConverter
    fun stringToNewPresearch(string: String): RemoteConfig.NewPreSearch {
        return fromJsonString(string)
    }

    @TypeConverter
    fun stringToNewQrSubsToWebPg(string: String): RemoteConfig.NewQrSubsToWebPg {
        return fromJsonString(string)
    }

    @TypeConverter
    fun stringToFfEasyLoginAdjust(string: String): RemoteConfig.FfEasyLoginAdjust {
        // The last reader pairs with ffEasyLoginAdjustToString. A new feature-flag type needs both
        // a writer and a reader like this pair, so Room can convert it in each direction.
        return fromJsonString(string)
    }
    // EndRegion --------------------------------------------
}
