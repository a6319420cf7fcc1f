package ar.com.valrorel.core.login.domain.models

import kotlinx.serialization.Serializable

/** What an easy login hands over once its code is confirmed: the flow access token and the CRM. */
@Serializable
data class FlowAccessToken(
    val flowAccessToken: String,
    val crm: String,
)
