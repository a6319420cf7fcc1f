/*
 * Stores the app's session values, device identity and feature flags in one private
 * SharedPreferences file, behind the typed getter and setter pairs of SharedPreferencesRepository.
 * Each setter opens an editor and calls apply, and each getter reads with a default, so a key that
 * was never written gives an empty string, zero, or a default chosen per key. Some values are
 * changed on the way in: the JWT setters add a "Bearer " prefix through formatJwt, setPacks
 * records a timestamp in the same edit, and setProductType stores an enum ordinal that
 * getProductType maps back. Three getters convert a key that was saved as an Int into a String and
 * write it back.
 */
package ar.com.valrorel.androidtv.sharedPreferences

import android.content.Context

import ar.com.valrorel.androidtv.core.features.auth.models.CacheToken
import ar.com.valrorel.androidtv.core.features.geo.Country
import ar.com.valrorel.androidtv.core.features.geo.getCountry
import ar.com.valrorel.androidtv.core.utils.SharedPreferencesRepository
import ar.com.valrorel.core.accounts.domain.models.ProductType

import java.util.Date

/**
 * Uses the Context only to open the preferences file, so every value lives in that file and not in
 * this object; instances opened with the same file name read and write the same data.
 */
class SharedPreferencesRepositoryImpl(private val context: Context) : SharedPreferencesRepository {

    /**
     * MODE_PRIVATE keeps the "FlowSharedPreferences" file readable only by this app; every key
     * used below belongs to this one file.
     */
    private val sharedPreferenceInstance = context.getSharedPreferences("FlowSharedPreferences", Context.MODE_PRIVATE)

    override fun getCacheToken(): CacheToken {
        // On a fresh install both defaults apply, so the result is CacheToken("", 0).
        val token = sharedPreferenceInstance?.getString("cacheToken", "") ?: ""
        val expiration = sharedPreferenceInstance.getLong("expiration", 0)

        return CacheToken(token, expiration)
    }

    override fun setCacheToken(cacheToken: CacheToken) {
        // Token and expiration are written through two separate editors, each committed by its own
        // apply, rather than in one edit as setPacks does.
        sharedPreferenceInstance?.edit()?.putString("cacheToken", cacheToken.token)?.apply()
        sharedPreferenceInstance?.edit()?.putLong("expiration", cacheToken.expiration)?.apply()
    }

    override fun getPrimaryJwt(): String {
        return sharedPreferenceInstance?.getString("primaryJwt", "") ?: ""
    }

    override fun setPrimaryJwt(jwt: String) {
        // The stored value carries the Bearer prefix, so setPrimaryJwt("abc") makes getPrimaryJwt
        // return "Bearer abc"; callers must pass the raw token, or the prefix is added a second
        // time.
        sharedPreferenceInstance?.edit()?.putString("primaryJwt", formatJwt(jwt))?.apply()
    }

    override fun getJwt(): String {
        return sharedPreferenceInstance?.getString("jwt", "") ?: ""
    }

    override fun setJwt(jwt: String) {
        // Same formatting as the primary token: an empty jwt is stored as "" and any other value
        // gets "Bearer " in front.
        sharedPreferenceInstance?.edit()?.putString("jwt", formatJwt(jwt))?.apply()

    }

    override fun setMacAddress(mac: String) {
        sharedPreferenceInstance?.edit()?.putString("macAddress", mac)?.apply()
    }

    override fun getMacAddress(): String {
        return sharedPreferenceInstance?.getString("macAddress", "") ?: ""
    }

    override fun setJwtBaerer(jwt: String) {
        // Unlike setJwt, the value is stored exactly as given, with no prefix added.
        sharedPreferenceInstance?.edit()?.putString("jwt_bearer", jwt)?.apply()
    }

    override fun getJwtBaerer(): String {
        return sharedPreferenceInstance?.getString("jwt_bearer", "") ?: ""
    }

    override fun setFlowBoxSerial(serial: String) {
        sharedPreferenceInstance?.edit()?.putString("serial", serial)?.apply()
    }

    override fun getFlowBoxSerial(): String {
        return sharedPreferenceInstance?.getString("serial", "") ?: ""
    }

    override fun getSubtitleSize(): Int {
        // Returns 0 when no subtitle size was ever chosen, so 0 also acts as the default option.
        return sharedPreferenceInstance?.getInt("subtitleSize", 0) ?: 0
    }

    override fun setSubtitleSize(option: Int) {
        sharedPreferenceInstance?.edit()?.putInt("subtitleSize", option)?.apply()
    }

    override fun getSubtitleLetterFormat(): Int {
        return sharedPreferenceInstance?.getInt("subtitleLetterFormat", 0) ?: 0
    }

    override fun setSubtitleLetterFormat(option: Int) {
        sharedPreferenceInstance?.edit()?.putInt("subtitleLetterFormat", option)?.apply()
    }

    override fun setDeviceId(deviceId: String) {
        sharedPreferenceInstance?.edit()?.putString("deviceId", deviceId)?.apply()
    }

    override fun getDeviceId(): String {
        // Normally getString succeeds. If "deviceId" was saved as an Int, getString throws
        // ClassCastException, the Int is read, turned into text and written back through
        // setDeviceId, so later calls take the normal path; for a stored Int 42 this returns "42"
        // and the key then holds "42". Any other exception returns "" and leaves the key
        // unchanged.
        var device: String

        try {
            device = sharedPreferenceInstance?.getString("deviceId", "") ?: ""
        } catch (e: Exception) {

            device = when (e) {
                is ClassCastException -> {
                    val storedId = sharedPreferenceInstance?.getInt("deviceId", 0) ?: 0
                    val deviceIdText = storedId.toString()
                    setDeviceId(deviceIdText)
                    deviceIdText
                }
                else -> {
                    ""
                }
            }
        }

        return device
    }

    override fun setExternalId(externalId: String) {
        sharedPreferenceInstance?.edit()?.putString("externalId", externalId)?.apply()
    }

    override fun getExternalId(): String {
        return sharedPreferenceInstance?.getString("externalId", "") ?: ""
    }

    override fun setMultiRightVuid(multiRightVuid: String) {
        sharedPreferenceInstance?.edit()?.putString("multiVuid", multiRightVuid)?.apply()
    }

    override fun getMultiRightVuid(): String {
        return sharedPreferenceInstance?.getString("multiVuid", "") ?: ""
    }

    override fun setPRMJwt(prmJwt: String) {
        sharedPreferenceInstance?.edit()?.putString("prmJWT", formatJwt(prmJwt))?.apply()
    }

    override fun getPRMJwt(): String {
        return sharedPreferenceInstance?.getString("prmJWT", "") ?: ""
    }

    override fun setCustomerId(id: String) {
        sharedPreferenceInstance?.edit()?.putString("customerId", id)?.apply()
    }

    override fun getCustomerId(): String {
        return sharedPreferenceInstance?.getString("customerId", "") ?: ""
    }

    override fun setAccountId(id: String) {
        sharedPreferenceInstance?.edit()?.putString("account", id)?.apply()
    }

    override fun getAccountId(): String {
        // Same conversion idea as getDeviceId, but any exception from getString leads to reading
        // "account" as an Int and saving its text form; a stored Int 7 becomes "7" both in the
        // result and in the file.
        var account: String
        try {
            account = sharedPreferenceInstance?.getString("account", "")!!
        } catch (e: Exception) {
            account = sharedPreferenceInstance?.getInt("account", 0).toString()
            sharedPreferenceInstance?.edit()?.putString("account", account)?.apply()
        }
        return account
    }

    override fun setAndroidUniqueId(setAndroidUniqueId: String) {
        sharedPreferenceInstance?.edit()?.putString("androidUniqueId", setAndroidUniqueId)?.apply()
    }

    override fun getDrmProxyState(): Boolean {
        // The DRM proxy counts as enabled until something stores false.
        return sharedPreferenceInstance?.getBoolean("drmProxy", true) ?: true
    }

    override fun setDrmProxyState(isEnable: Boolean) {
        sharedPreferenceInstance?.edit()?.putBoolean("drmProxy", isEnable)?.apply()
    }

    override fun getRecordingsState(): Boolean {
        // Recordings count as enabled by default, like the DRM proxy flag.
        return sharedPreferenceInstance?.getBoolean("recordingsConfig", true) ?: true
    }

    override fun setRecordingsState(isEnable: Boolean) {
        sharedPreferenceInstance?.edit()?.putBoolean("recordingsConfig", isEnable)?.apply()
    }

    override fun getRegion(): Country {
        // The region is stored as a plain Int and turned into a Country by the getCountry
        // extension; an unset key passes 0 to it.
        val intValue = sharedPreferenceInstance?.getInt("region", 0) ?: 0
        return intValue.getCountry()

    }

    override fun setRegion(region: Int) {
        sharedPreferenceInstance?.edit()?.putInt("region", region)?.apply()
    }

    override fun setLocation(lat: Double, lon: Double) {
        // Coordinates are saved as text from Double.toString, so -34.6 is stored as "-34.6"; each
        // one is committed by its own apply.
        sharedPreferenceInstance?.edit()?.putString("lat", lat.toString())?.apply()
        sharedPreferenceInstance?.edit()?.putString("lon", lon.toString())?.apply()
    }

    /**
     * The return type is nullable, but an unset key yields "" here, not null.
     */
    override fun getLat(): String? {
        return sharedPreferenceInstance?.getString("lat", "")
    }

    override fun getLon(): String? {
        return sharedPreferenceInstance?.getString("lon", "")
    }

    override fun getAndroidUniqueId(): String {
        return sharedPreferenceInstance?.getString("androidUniqueId", "") ?: ""
    }

    override fun getLastLoggedEmail(): String? {
        return sharedPreferenceInstance?.getString("lastLoggedEmail", "")
    }

    override fun setLastLoggedEmail(email: String) {
        sharedPreferenceInstance?.edit()?.putString("lastLoggedEmail", email)?.apply()
    }

    override fun savePRMSessionID(prmSessionId: String) {
        sharedPreferenceInstance?.edit()?.putString("PRM_SESSION_ID", prmSessionId)?.apply()
    }

    override fun getPRMSessionID(): String = sharedPreferenceInstance?.getString("PRM_SESSION_ID", "") ?: ""

    override fun removePRMSessionID() {
        // Clearing stores an empty string instead of removing the key, so getPRMSessionID returns
        // "" whether the ID was cleared or never saved.
        sharedPreferenceInstance?.edit()?.putString("PRM_SESSION_ID", "")?.apply()
    }

    override fun savePRMResourceID(prmResourceId: String) {
        sharedPreferenceInstance?.edit()?.putString("PRM_RESOURCE_ID", prmResourceId)?.apply()
    }

    override fun getPRMResourceID(): String = sharedPreferenceInstance?.getString("PRM_RESOURCE_ID", "") ?: ""

    override fun removePRMResourceID() {
        // Same clearing rule as the session ID: the key stays, holding "".
        sharedPreferenceInstance?.edit()?.putString("PRM_RESOURCE_ID", "")?.apply()
    }

    override fun saveRetailInactive(isRetailInactive: Boolean) {
        sharedPreferenceInstance?.edit()?.putBoolean("retail_inactive", isRetailInactive)?.apply()
    }

    override fun isRetailInactive(): Boolean {
        return sharedPreferenceInstance?.getBoolean("retail_inactive", false) ?: false
    }

    override fun setDecoType(decoType: String) {
        sharedPreferenceInstance?.edit()?.putString("deco_type", decoType)?.apply()
    }

    override fun getDecoType(): String {
        return sharedPreferenceInstance?.getString("deco_type", "") ?: ""
    }

    override fun setNeededCallDecoType(isNeededDecoType: Boolean) {
        sharedPreferenceInstance?.edit()?.putBoolean("needed_deco_type", isNeededDecoType)?.apply()
    }

    override fun isNeededCallDecoType(): Boolean {
        // Defaults to true, so the deco type counts as needed until something stores false.
        return sharedPreferenceInstance?.getBoolean("needed_deco_type", true) ?: true
    }

    //region Utils
    private fun formatJwt(jwt: String): String {
        // Adds the prefix only to non-empty input: "abc" becomes "Bearer abc" and "" stays "", so
        // a cleared token is never saved as just "Bearer ".
        val startOfToken = "Bearer "
        return if (jwt.isNotEmpty()) {
            startOfToken + jwt
        } else {
            jwt
        }
    }

    /**
     * Removes every colon, so "AA:BB:CC" becomes "AABBCC"; setMacAddress stores its argument as
     * given and does not call this.
     */
    private fun formatMacAddress(macAddress: String): String {
        return macAddress.replace(":", "")
    }

    override fun getRefreshContinueWatching(): Boolean {
        return sharedPreferenceInstance?.getBoolean("refreshContinueWatching", false) ?: false
    }

    override fun setRefreshContinueWatching(isEnable: Boolean) {
        sharedPreferenceInstance?.edit()?.putBoolean("refreshContinueWatching", isEnable)?.apply()
    }

    override fun getRefreshMyListVOD(): Boolean {
        return sharedPreferenceInstance?.getBoolean("refreshMyListVOD", false) ?: false
    }

    override fun setRefreshMyListVOD(isEnable: Boolean) {
        sharedPreferenceInstance?.edit()?.putBoolean("refreshMyListVOD", isEnable)?.apply()
    }

    override fun getReloadGOP(): Boolean {
        return sharedPreferenceInstance?.getBoolean("reloadGOP", false) ?: false
    }

    override fun setReloadGOP(reload: Boolean) {
        sharedPreferenceInstance?.edit()?.putBoolean("reloadGOP", reload)?.apply()
    }

    override fun saveMenuCurrentPage(currentPageId: Int) {
        sharedPreferenceInstance?.edit()?.putInt("saveMenuCurrentPageId", currentPageId)?.apply()
    }

    override fun getMenuCurrentPage(): Int {
        // The default page id is 1, not 0, so a fresh install reports page 1.
        return sharedPreferenceInstance?.getInt("saveMenuCurrentPageId", 1) ?: 1
    }

    override fun setPRMContentSourceId(id: String) {
        sharedPreferenceInstance?.edit()?.putString("PRMLastContentId", id)?.apply()
    }

    override fun getPRMContentSourceId(defaultValue: String): String {
        // The caller chooses the value returned when no content id has been saved.
        return sharedPreferenceInstance?.getString("PRMLastContentId", defaultValue) ?: defaultValue
    }

    override fun setPRMContentSourceType(type: String) {
        sharedPreferenceInstance?.edit()?.putString("PRMLastContentType", type)?.apply()
    }

    override fun getPRMContentSourceType(defaultValue: String): String {
        return sharedPreferenceInstance?.getString("PRMLastContentType", defaultValue) ?: defaultValue
    }

    override fun setDrmLogFailFullState(state: Boolean) {
        sharedPreferenceInstance?.edit()?.putBoolean("drmLogFailFullState", state)?.apply()
    }

    override fun getDrmLogFailFullState(): Boolean {
        return sharedPreferenceInstance?.getBoolean("drmLogFailFullState", false) ?: false
    }

    override fun setConcurrencyState(state: Boolean) {
        sharedPreferenceInstance?.edit()?.putBoolean("concurrencyState", state)?.apply()
    }

    override fun getConcurrencyState(): Boolean {
        return sharedPreferenceInstance?.getBoolean("concurrencyState", false) ?: false
    }

    override fun getCastHostUrl(): String {
        return sharedPreferenceInstance?.getString("castHostUrl", "") ?: ""
    }

    override fun setCastHostUrl(url: String) {
        sharedPreferenceInstance?.edit()?.putString("castHostUrl", url)?.apply()
    }

    override fun getClientType(): String {
        return sharedPreferenceInstance?.getString("clientType", "") ?: ""
    }

    override fun setClientType(client: String) {
        sharedPreferenceInstance?.edit()?.putString("clientType", client)?.apply()
    }

    override fun getClientCRM(): String {
        return sharedPreferenceInstance?.getString("clientCRM", "") ?: ""
    }

    override fun setClientCRM(crm: String) {
        sharedPreferenceInstance?.edit()?.putString("clientCRM", crm)?.apply()
    }

    override fun getLastSelectedProfileId(): String {
        var profileId: String
        try {
            // Same conversion as getAccountId: an Int stored under "lastSelectedProfile" is
            // returned and saved again as text, so 3 becomes "3".
            profileId = sharedPreferenceInstance?.getString("lastSelectedProfile", "")!!
        } catch (e: Exception) {
            profileId = sharedPreferenceInstance?.getInt("lastSelectedProfile", 0).toString()
            sharedPreferenceInstance?.edit()?.putString("lastSelectedProfile", profileId)?.apply()
        }
        return profileId
    }

    override fun setLastSelectedProfileId(id: String) {
        sharedPreferenceInstance?.edit()?.putString("lastSelectedProfile", id)?.apply()
    }

    override fun getLastCurrentTimeStopApp(): Long {
        // Returns 0 until a stop time in milliseconds has been recorded.
        return sharedPreferenceInstance?.getLong("lastStopTimeApp", 0) ?: 0
    }

    override fun setLastCurrentTimeStopApp(currentMillis: Long) {
        sharedPreferenceInstance?.edit()?.putLong("lastStopTimeApp", currentMillis)?.apply()
    }

    override fun getPacks(): List<String> {
        // The stored set has no fixed order, so the list order may differ from what was passed to
        // setPacks; toList gives the caller its own list, apart from the set the preferences
        // returned.
        return sharedPreferenceInstance
            ?.getStringSet("PACKS", emptySet())
            ?.toList() ?: emptyList()
    }

    override fun setPacks(packs: List<String>) {
        // The pack set and its timestamp go through one editor and one apply, so they are written
        // together. toSet drops duplicates, so ["a","a","b"] is stored as {"a","b"}. Date().time
        // is milliseconds since the epoch.
        sharedPreferenceInstance
            ?.edit()
            ?.putStringSet("PACKS", packs.toSet())
            ?.putLong("LAST_PACKS_UPDATE_TIMESTAMP", Date().time)
            ?.apply()
    }

    override fun getLastPacksUpdateTimestamp(): Long {
        // Returns 0 until the first setPacks call, which lets callers tell that packs were never
        // saved.
        return sharedPreferenceInstance?.getLong("LAST_PACKS_UPDATE_TIMESTAMP", 0) ?: 0
    }

    override fun setFlowIdSelected(flowId: String) {
        sharedPreferenceInstance?.edit()?.putString("flowIdSelected", flowId)?.apply()
    }

    override fun getFlowIdSelected(): String {
        return sharedPreferenceInstance?.getString("flowIdSelected", "") ?: ""
    }

    override fun setMoraClient(isMoraClient: Boolean) {
        sharedPreferenceInstance?.edit()?.putBoolean("moraClient", isMoraClient)?.apply()
    }

    override fun isMoraClient(): Boolean = sharedPreferenceInstance?.getBoolean("moraClient", false) ?: false

    override fun moraShownInHome(isMoraShownInHome: Boolean) {
        sharedPreferenceInstance?.edit()?.putBoolean("moraShownInHome", isMoraShownInHome)?.apply()
    }

    /**
     * Defaults to true when nothing was stored, unlike isMoraClient, which defaults to false.
     */
    override fun wasMoraShownInHome(): Boolean = sharedPreferenceInstance?.getBoolean("moraShownInHome", true) ?: true

    override fun setBundlesNativeEnabled(enabled: Boolean) {
        sharedPreferenceInstance?.edit()?.putBoolean("bundlesPacksEnabled", enabled)?.apply()
    }

    override fun getBundlesNativeEnabled(): Boolean = sharedPreferenceInstance?.getBoolean("bundlesPacksEnabled", false) ?: false

    override fun setBundlesQrMyAccountEnabled(enabled: Boolean) {
        sharedPreferenceInstance?.edit()?.putBoolean("bundlesQrMyAccountEnabled", enabled)?.apply()
    }

    override fun getBundlesQrMyAccountEnabled(): Boolean = sharedPreferenceInstance?.getBoolean("bundlesQrMyAccountEnabled", false) ?: false

    override fun setBundlesQrSubscriptionsEnabled(enabled: Boolean) {
        sharedPreferenceInstance?.edit()?.putBoolean("bundlesQrSubscriptionsEnabled", enabled)?.apply()
    }

    override fun getBundlesQrSubscriptionsEnabled(): Boolean = sharedPreferenceInstance?.getBoolean("bundlesQrSubscriptionsEnabled", false) ?: false

    override fun setSalesOnTvSubscriptionsEnabled(enabled: Boolean) {
        sharedPreferenceInstance?.edit()?.putBoolean("salesOnTvSubscriptionsEnabled", enabled)?.apply()
    }

    override fun getSalesOnTvSubscriptionsEnabled(): Boolean = sharedPreferenceInstance?.getBoolean("salesOnTvSubscriptionsEnabled", false) ?: false

    override fun setMyAccountMenuButtonEnabled(enabled: Boolean) {
        sharedPreferenceInstance?.edit()?.putBoolean("bundlesMyAccountButtonEnabled", enabled)?.apply()
    }

    override fun getMyAccountMenuButtonEnabled(): Boolean = sharedPreferenceInstance?.getBoolean("bundlesMyAccountButtonEnabled", false) ?: false

    override fun setSkinnyFlavor(isSkinny: Boolean) {
        sharedPreferenceInstance?.edit()?.putBoolean("isSkinnyFlavor", isSkinny)?.apply()
    }

    override fun getSkinnyFlavor(): Boolean = sharedPreferenceInstance?.getBoolean("isSkinnyFlavor", false) ?: false

    override fun setParentalControlEnabled(enabled: Boolean) {
        sharedPreferenceInstance?.edit()?.putBoolean("parentalControl", enabled)?.apply()
    }

    override fun getParentalControlEnabled(): Boolean = sharedPreferenceInstance?.getBoolean("parentalControl", false) ?: false

    override fun setProductType(type: ProductType) {
        // Only the enum's ordinal is saved, so getProductType depends on the declaration order of
        // ProductType.
        sharedPreferenceInstance?.edit()?.putInt("productType", type.ordinal)?.apply()
    }

    override fun getProductType(): ProductType? {
        // 4 is used when the key is missing, a number outside the mapped range 0 to 3, so an unset
        // key gives null. The table must match the ordinals that setProductType writes; if
        // ProductType constants are reordered, a stored 2 would no longer mean FLOW_SKINNY. Any
        // other stored number also gives null.
        val nullVal = 4
        val productType = when (sharedPreferenceInstance?.getInt("productType", nullVal) ?: nullVal) {
            0 -> ProductType.FLOW_FLEX
            1 -> ProductType.FLOW_FULL_PLUS
            2 -> ProductType.FLOW_SKINNY
            3 -> ProductType.FLOW_FULL
            else -> null
        }
        return productType
    }

    override fun saveBundlesState(hasBundles: Boolean) {
        sharedPreferenceInstance?.edit()?.putBoolean("bundlesState", hasBundles)?.apply()
    }

    override fun setFfSsoPgBundleEnabled(enabled: Boolean) {
        sharedPreferenceInstance?.edit()?.putBoolean("ffSsoPgBundleEnabled", enabled)?.apply()
    }

    override fun isFfSsoPgBundleEnabled(): Boolean = sharedPreferenceInstance?.getBoolean("ffSsoPgBundleEnabled", false) ?: false

    override fun setFfSalesOnTvSubscriptionsLandingEnabled(enabled: Boolean) {
        sharedPreferenceInstance?.edit()?.putBoolean("ffSalesOnTvSubscriptionsLandingEnabled", enabled)?.apply()
    }

    override fun isFfSalesOnTvSubscriptionsLandingEnabled(): Boolean =
        sharedPreferenceInstance?.getBoolean("ffSalesOnTvSubscriptionsLandingEnabled", false) ?: false

    override fun setFfBundlesQrEnabled(enabled: Boolean) {
        sharedPreferenceInstance?.edit()?.putBoolean("ffBundlesQrEnabled", enabled)?.apply()
    }

    /**
     * Defaults to false, so the QR bundle feature stays disabled until a value has been saved.
     */
    override fun isFfBundlesQrEnabled(): Boolean = sharedPreferenceInstance?.getBoolean("ffBundlesQrEnabled", false) ?: false

    //endregion

}
