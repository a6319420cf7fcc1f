package ar.com.valrorel.core.login.data.local

import com.russhwolf.settings.Settings

/**
 * The session that login opens, kept in the settings so that it outlives the app: the session
 * token that the account calls send, the flow access token of an easy login, and what the login
 * answer told about the customer (multi-right id, packs, product type, client device OS).
 */
class LoginDataCache(private val settings: Settings) {

    enum class LogoutType { Volunteer, Error }

    var sessionToken: String
        get() = settings.getString(KEY_SESSION, "")
        set(value) = settings.putString(KEY_SESSION, value)

    var flowAccessToken: String
        get() = settings.getString(KEY_FLOW_ACCESS_TOKEN, "")
        set(value) = settings.putString(KEY_FLOW_ACCESS_TOKEN, value)

    var multiRightVuid: String
        get() = settings.getString(KEY_MULTI_RIGHT_VUID, "")
        set(value) = settings.putString(KEY_MULTI_RIGHT_VUID, value)

    var productType: String
        get() = settings.getString(KEY_PRODUCT_TYPE, "")
        set(value) = settings.putString(KEY_PRODUCT_TYPE, value)

    var prmDeviceOs: String
        get() = settings.getString(KEY_PRM_DEVICE_OS, "")
        set(value) = settings.putString(KEY_PRM_DEVICE_OS, value)

    /** Pack names, one a line. */
    var packs: List<String>
        get() = settings.getString(KEY_PACKS, "").lines().filter { it.isNotBlank() }
        set(value) = settings.putString(KEY_PACKS, value.joinToString("\n"))

    /** When packs were last read from the server, in epoch seconds. */
    var packsTimestamp: Long
        get() = settings.getLong(KEY_PACKS_TIMESTAMP, 0L)
        set(value) = settings.putLong(KEY_PACKS_TIMESTAMP, value)

    var lastLogoutType: String
        get() = settings.getString(KEY_LOGOUT_TYPE, "")
        set(value) = settings.putString(KEY_LOGOUT_TYPE, value)

    fun clear() {
        listOf(
            KEY_SESSION, KEY_FLOW_ACCESS_TOKEN, KEY_MULTI_RIGHT_VUID, KEY_PRODUCT_TYPE,
            KEY_PRM_DEVICE_OS, KEY_PACKS, KEY_PACKS_TIMESTAMP,
        ).forEach { settings.remove(it) }
    }

    private companion object {
        const val KEY_SESSION = "core_login_session_token"
        const val KEY_FLOW_ACCESS_TOKEN = "core_login_flow_access_token"
        const val KEY_MULTI_RIGHT_VUID = "core_login_multi_right_vuid"
        const val KEY_PRODUCT_TYPE = "core_login_product_type"
        const val KEY_PRM_DEVICE_OS = "core_login_prm_device_os"
        const val KEY_PACKS = "core_login_packs"
        const val KEY_PACKS_TIMESTAMP = "core_login_packs_timestamp"
        const val KEY_LOGOUT_TYPE = "core_login_logout_type"
    }
}
