/*
 * Mutable holder for a list of StripeBulk objects and a list of URI strings, both starting empty.
 */
package ar.com.valrorel.androidtv.core.features.dynamicStripes.models

class BulkData(
    var bulkList: MutableList<StripeBulk> = ArrayList(),
    val uris: MutableList<String> = ArrayList()
)
