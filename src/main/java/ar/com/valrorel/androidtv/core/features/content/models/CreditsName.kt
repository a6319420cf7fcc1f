/*
 * Gives a person's first and last name for credits.
 */
package ar.com.valrorel.androidtv.core.features.content.models

interface CreditsName {
    val firstName: String
    val lastName: String
}
