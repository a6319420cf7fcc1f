/*
 * Holds a signed-in user's session data, which Gson maps to and from JSON through the
 * @SerializedName key on each property.
 */
package ar.com.valrorel.androidtv.core.features.auth.models

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor for Gson, and absent
 * keys keep these defaults; selectedAccountId reads key selectedAccount.
 */
data class AuthModel(
    @SerializedName("id") var id: Int = 0,
    @SerializedName("type") var type: String = "S",
    @SerializedName("userName") var userName: String = "userName",
    @SerializedName("selectedAccount") val selectedAccountId: String = "",
    @SerializedName("cacheToken") var cacheToken: String = "",
    @SerializedName("cacheTokenExpiration") var cacheTokenExpiration: Long = 0,
    @SerializedName("deviceId") val deviceId: String = "",
    @SerializedName("accountSize") val accountSize: Int = 0,
    @SerializedName("customerServices") var customerServices: ArrayList<String> = arrayListOf(),
    @SerializedName("region") var region: Int = 0,
    @SerializedName("multiRightVuid") val multiRightVuid: String = ""
)
