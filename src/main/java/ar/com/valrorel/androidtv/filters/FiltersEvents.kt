/*
 * Holds a filter action with two optional, untyped extra payloads.
 */
package ar.com.valrorel.androidtv.filters

data class FiltersEvents(
    var filtersActions: FiltersAction,
    var extras: Any? = null,
    var extrasTwo: Any? = null
)
