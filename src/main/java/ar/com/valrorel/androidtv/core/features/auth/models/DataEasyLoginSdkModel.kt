/*
 * Gson-mapped flow fields where JSON key flowaccesstoken fills flowAccessToken; as a plain class
 * it gets no generated equals or copy.
 */
package ar.com.valrorel.androidtv.core.features.auth.models

import com.google.gson.annotations.SerializedName

class DataEasyLoginSdkModel(
    @SerializedName("flowaccesstoken") val flowAccessToken: String = "",
    @SerializedName("crm") val crm: String = "",
    @SerializedName("accountId") val accountId: String = "",
    @SerializedName("flowName") val flowName: String = ""
)
