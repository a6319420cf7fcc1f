/*
 * Groups an accountId string with a country string as one parameter object.
 */
package ar.com.valrorel.androidtv.core.features.auth.models

data class SendCodeParams(
    val accountId:String,
    val country:String
)
