package ar.com.valrorel.androidtv.core.utils

import ar.com.valrorel.androidtv.core.features.auth.models.CacheToken
import ar.com.valrorel.androidtv.core.features.geo.Country
import ar.com.valrorel.core.accounts.domain.models.ProductType

/**
 * Responsible for providing all the information to shared preferences.
 */
interface SharedPreferencesRepository {
    var myAccountMenuButtonEnabled: Boolean
    var salesOnTvSubscriptionsEnabled: Boolean
    var bundlesNativeEnabled: Boolean
    var bundlesQrMyAccountEnabled: Boolean
    var bundlesQrSubscriptionsEnabled: Boolean
    var skinnyFlavor: Boolean
    var macAddress: String
    var deviceId: String
    var customerId: String
    var externalId: String
    var refreshContinueWatching: Boolean
    var androidUniqueId: String
    var castHostUrl: String
    var cacheToken: CacheToken?
    var drmProxyState: Boolean
    var drmLogFailFullState: Boolean
    var lastCurrentTimeStopApp: Long
    /**
     * Read-only here, so the interface gives no way to set it.
     */
    val lastPacksUpdateTimestamp: Long
    var lastSelectedProfileId: String
    var refreshMyListVOD: Boolean
    var lastLoggedEmail: String
    var primaryJwt: String
    var jwt: String
    var jwtBaerer: String
    var packs: List<String>
    var recordingsState: Boolean
    var parentalControlEnabled: Boolean
    /**
     * Written only through saveRetailInactive.
     */
    val isRetailInactive: Boolean
    var subtitleSize: Int
    var subtitleLetterFormat: Int
    var multiRightVuid: String

    var flowIdSelected: String
    var isNeededCallDecoType: Boolean
    var reloadGOP: Boolean

    var decoType: String
    var accountId: String
    var clientType: String
    var clientCRM: String

    var flowBoxSerial: String

    var productType: ProductType
    var isMoraClient: Boolean
    /**
     * Written through moraShownInHome and read back through wasMoraShownInHome.
     */
    fun moraShownInHome(isMoraShownInHome: Boolean)
    fun wasMoraShownInHome(): Boolean
    var concurrencyState: Boolean

    fun savePRMSessionID(prmSessionId: String)
    fun savePRMResourceID(prmResourceId: String)
    fun removePRMSessionID()
    fun removePRMResourceID()
    fun getPRMSessionID(): String?
    fun getPRMResourceID(): String?
    fun setPRMContentSourceId(id: String)
    fun getPRMContentSourceId(id: String): String
    fun setPRMContentSourceType(id: String)
    fun getPRMContentSourceType(id: String): String
    /**
     * Strings here, although setLocation takes both coordinates as Double.
     */
    val lon: String?
    val lat: String?
    fun getPRMJwt(): String
    fun setPRMJwt(prmJwt: String)
    fun saveRetailInactive(isRetailInactive: Boolean)

    fun saveMenuCurrentPage(currentPageId: Int)
    /**
     * Written only through saveMenuCurrentPage.
     */
    val menuCurrentPage: Int

    fun setLocation(lat: Double, lon: Double)
    fun setRegion(region: Int)
    /**
     * Exposed as a Country but written through setRegion as an Int.
     */
    val region: Country
}
