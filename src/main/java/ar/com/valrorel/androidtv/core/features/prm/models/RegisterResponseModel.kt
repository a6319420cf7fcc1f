/*
 * Holds the single token for PRM that registration returns, defaulting to an empty string.
 */
package ar.com.valrorel.androidtv.core.features.prm.models

data class RegisterResponseModel(
    val tokenForPRM: String = ""
)
