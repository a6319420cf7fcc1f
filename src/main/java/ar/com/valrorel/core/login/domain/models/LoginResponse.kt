package ar.com.valrorel.core.login.domain.models

import ar.com.valrorel.core.accounts.domain.models.AccountsResponse
import kotlinx.serialization.Serializable

/**
 * The answer to a login: the customer's accounts (profiles), packs and ids, and the session token
 * that the account calls send afterwards.
 */
@Serializable
data class LoginResponse(
    val token: String = "",
    val accounts: List<AccountsResponse> = emptyList(),
    val packs: List<String> = emptyList(),
    val deviceId: String = "",
    val multiRightVuid: String = "",
    val customerServices: List<String> = emptyList(),
    val externalID: String = "",
    val crm: String = "",
    val flowAccessToken: String = "",
    val productType: String = "",
    val prmDeviceOs: String = "",
)
