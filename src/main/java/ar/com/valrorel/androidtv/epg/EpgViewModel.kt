package ar.com.valrorel.androidtv.epg

private const val SYM_LOAD_HOURS = 3
/**
 * 2 × 3 = 6.
 */
const val LOAD_HOURS = 2 * SYM_LOAD_HOURS
