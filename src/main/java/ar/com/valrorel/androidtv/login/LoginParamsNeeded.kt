/*
 * Bundles the inputs a login attempt may need, with defaults so a caller fills only the fields its
 * login type uses.
 */
package ar.com.valrorel.androidtv.login

import ar.com.valrorel.androidtv.core.features.auth.models.DataEasyLoginSdkModel

data class LoginParamsNeeded(
    val typeLogin: TypeLogin = TypeLogin.NONE,
    val emailOrNumber: String = "",
    val pass: String = "",
    val androidId: String = "",
    val mac: String = "",
    val uuid: String = "",
    val otpCredentials: String = "",
    val dataEasyLoginSdkModel: DataEasyLoginSdkModel = DataEasyLoginSdkModel()
)
