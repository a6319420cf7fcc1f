/*
 * Plain pair of label and status strings, with no defaults or JSON annotations.
 */
package ar.com.valrorel.androidtv.core.features.auth.models

data class DecoTypeResponse(
    val label: String,
    val status: String
)
