/*
 * Holds the login response that Gson fills by each @SerializedName key; since every parameter has
 * a default, Kotlin emits a no-arg constructor, so keys absent from the JSON keep these defaults.
 */
package ar.com.valrorel.androidtv.core.features.auth.models

import ar.com.valrorel.androidtv.core.features.content.models.ErrorModel
import com.google.gson.annotations.SerializedName

/**
 * Only jwt is nullable, so callers must handle a null token as well as the empty default.
 */
class LoginModel(
    @SerializedName("jwt") var jwt:String? = "",
    @SerializedName("accounts") var accounts:Array<Account> = emptyArray(),
    @SerializedName("selectedAccount") var selectedAccount: Account = Account(),
    @SerializedName("deviceId") val deviceId:Int = 0,
    @SerializedName("multiRightVuid") val multiRightVuid:String = "",
    @SerializedName("customerServices") var customerServices: ArrayList<String> = arrayListOf(),
    @SerializedName("externalID") var externalID: String = "",
    @SerializedName("countryByLocalization") var countryByLocalization: String = "",
    @SerializedName("packs") var packs: ArrayList<String> = arrayListOf(),
    @SerializedName("region") var region: Int = 0,
    @SerializedName("isPrm") var isPrm: Boolean = false,
    @SerializedName("crm") var crm: String = "",
    @SerializedName("email") var email: String = ""
): ErrorModel()
