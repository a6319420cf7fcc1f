/*
 * Holds two flags, one per login type, both false by default.
 */
package ar.com.valrorel.androidtv.login.views

class VisibilityLoginTypes(
    val easyLogin: Boolean = false,
    val otpLogin: Boolean = false
)
