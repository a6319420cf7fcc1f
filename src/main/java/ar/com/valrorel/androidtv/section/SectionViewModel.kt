package ar.com.valrorel.androidtv.section

/**
 * Prefetch distance equals the page size, so the next page loads a full page ahead.
 */
private const val PAGE_SIZE = 7
private const val PREFETCH_DISTANCE = 7
