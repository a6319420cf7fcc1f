/*
 * Holds device and user data for a login flow; only typeLogin lacks a default and must be passed.
 */
package ar.com.valrorel.androidtv.login.models

import ar.com.valrorel.androidtv.login.TypeLogin

data class DataFlowIdLogin(
    val androidId : String = "",
    val androidVersion : String = "",
    val emailOrNumber : String = "",
    val typeLogin : TypeLogin,
    val idToken : String = "",
    val flowIdsList : ArrayList<String>? = arrayListOf()

)
