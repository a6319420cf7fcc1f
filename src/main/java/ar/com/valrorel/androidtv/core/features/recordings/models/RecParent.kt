/*
 * Gives recording items a shared, mutable type label and checked flag.
 */
package ar.com.valrorel.androidtv.core.features.recordings.models

interface RecParent {
    var recType: String
    var isChecked: Boolean
}
