/*
 * Holds a single MAC address string, with data-class value equality.
 */
package ar.com.valrorel.androidtv.core.features.retail.models

data class MacAddress(
    val macAddress: String
)
