/*
 * Enumerates two TypeSTB constants, each holding its own name as a String value.
 */
package ar.com.valrorel.androidtv.splash

enum class TypeSTB(val value: String){
    RETAIL("RETAIL"),
    COMODATO("COMODATO")
}
