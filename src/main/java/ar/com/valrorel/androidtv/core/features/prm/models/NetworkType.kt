/*
 * Enumerates four network type constants; declaration order sets each ordinal.
 */
package ar.com.valrorel.androidtv.core.features.prm.models

enum class NetworkType{
    WIFI,
    MOBILE,
    BROADBAND,
    DOCSIS
}
