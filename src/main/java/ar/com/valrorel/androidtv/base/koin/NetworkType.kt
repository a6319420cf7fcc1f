/*
 * Names four kinds of network connection as fixed enum constants.
 */
package ar.com.valrorel.androidtv.base.koin

enum class NetworkType {
    WiFi, Mobile, Broadband, Docsis
}
