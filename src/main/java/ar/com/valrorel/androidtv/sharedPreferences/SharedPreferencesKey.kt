/*
 * Declares one stateless object whose members are all compile-time string constants, each bound to
 * a different literal.
 */
package ar.com.valrorel.androidtv.sharedPreferences

/**
 * Each const val is inlined at its use sites as a plain literal, so code compiled against an
 * earlier value keeps that earlier string until it is rebuilt.
 */
object SharedPreferencesKey {
    /**
     * A literal need not echo its constant's name: ACCOUNT_ID is "account", and
     * LAST_SELECTED_PROFILE_ID, SKINNY_FLAVOR and FLOW_BOX_SERIAL below differ too, so search by
     * the literal.
     */
    const val ACCOUNT_ID = "account"
    const val EXTERNAL_ID = "externalId"
    const val CLIENT_TYPE = "clientType"
    const val CUSTOMER_ID = "customerId"
    const val RETAIL_INACTIVE = "retail_inactive"
    /**
     * Literal casing is mixed (camelCase, snake_case, all upper-case), and string equality is
     * case-sensitive, so "PACKS" and "packs" would be different values.
     */
    const val PACKS = "PACKS"
    const val LAST_STOP_APP_TIME = "lastStopTimeApp"
    const val FLOW_ID_SELECTED = "flowIdSelected"
    const val EXPIRATION_STR = "expiration"
    const val CACHE_TOKEN_STR = "cacheToken"
    const val ANDROID_UNIQUE_ID = "androidUniqueId"
    const val CAST_HOST_URL = "castHostUrl"
    const val DRM_PROXY = "drmProxy"
    const val MULTI_VUID = "multiVuid"
    const val CONCURRENCY_STATE = "concurrencyState"
    const val DRM_LOG_FAIL_FULL_STATE = "drmLogFailFullState"
    const val PRM_LAST_CONTENT_ID = "PRMLastContentId"
    const val PRM_LAST_CONTENT_TYPE = "PRMLastContentType"
    /**
     * No two literals repeat, even close ones such as "jwt", "jwt_bearer", "primaryJwt" and
     * "prmJWT"; a new constant reusing one would be indistinguishable from it.
     */
    const val JWT = "jwt"
    const val JWT_BEARER = "jwt_bearer"
    const val PRIMARY_JWT= "primaryJwt"
    const val CLIENT_CRM = "clientCRM"
    const val RELOAD_GOP = "reloadGOP"
    const val REFRESH_CONTINUE_WATCHING = "refreshContinueWatching"
    const val REFRESH_MY_LIST_VOD = "refreshMyListVOD"
    const val DEVICE_ID = "deviceId"
    const val MAC_ADDRESS = "macAddress"
    const val SAVE_MENU_CURRENT_PAGE_ID = "saveMenuCurrentPageId"
    const val LAST_SELECTED_PROFILE_ID = "lastSelectedProfile"
    const val MORA_CLIENT = "moraClient"
    const val MORA_SHOWN_IN_HOME = "moraShownInHome"
    const val DECO_TYPE = "deco_type"
    const val NEEDED_CALL_DECO_TYPE = "needed_deco_type"
    const val PRM_RESOURCE_ID = "PRM_RESOURCE_ID"
    const val PRM_SESSION_ID = "PRM_SESSION_ID"
    const val SALES_ON_TV_SUBSCRIPTIONS_ENABLED = "salesOnTvSubscriptionsEnabled"
    const val BUNDLES_QR_MY_ACCOUNT_ENABLED = "bundlesQrMyAccountEnabled"
    const val BUNDLES_QR_SUBSCRIPTIONS_ENABLED = "bundlesQrSubscriptionsEnabled"
    const val BUNDLES_MY_ACCOUNT_BUTTON_ENABLED = "bundlesMyAccountButtonEnabled"
    const val BUNDLES_PACKS_ENABLED = "bundlesPacksEnabled"
    const val SKINNY_FLAVOR = "isSkinnyFlavor"
    const val PARENTAL_CONTROL_SWITCH = "parentalControl"
    const val PRODUCT_TYPE = "productType"
    const val SUBTITLE_SIZE = "subtitleSize"
    const val REGION = "region"
    const val LAST_LOGGED_EMAIL = "lastLoggedEmail"
    const val LAST_PACKS_UPDATE_TIMESTAMP = "LAST_PACKS_UPDATE_TIMESTAMP"
    const val LAT = "lat"
    const val LON = "lon"
    const val FLOW_BOX_SERIAL = "serial"
    const val SUBTITLE_LETTER_FORMAT = "subtitleLetterFormat"
    const val RECORDINGS_CONFIG = "recordingsConfig"
    const val PRM_JWT = "prmJWT"
}
