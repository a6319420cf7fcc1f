package ar.com.valrorel.androidtv.section

/**
 * Offset used when Paging passes no key.
 */
internal const val STARTING_OFFSET = 0
