/*
 * Closed set of profile kinds, each carrying a one-letter string value.
 */
package ar.com.valrorel.androidtv.profiles

sealed class ProfileType(val value: String) {
    object Principal : ProfileType("P")
    object Secondary : ProfileType("S")
}
