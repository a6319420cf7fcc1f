package ar.com.valrorel.androidtv.core.features.dynamicStripes.models

/**
 * Plain class, so equality is by identity; only bulkList can be reassigned.
 */
class BulkData(
    var bulkList: List<StripeBulk> = ArrayList(),
    val uris: List<String> = ArrayList()
)
