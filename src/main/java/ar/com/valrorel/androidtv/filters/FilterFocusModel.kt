/*
 * Mutable pair of section position and section id, both defaulting to zero.
 */
package ar.com.valrorel.androidtv.filters

data class FilterFocusModel(
    var sectionPosition: Int = 0,
    var sectionId: Int = 0
)
