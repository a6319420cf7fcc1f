package ar.com.valrorel.androidtv.search

/**
 * Both values are 7, but they are separate constants.
 */
private const val PAGE_SIZE = 7

private const val PREFETCH_DISTANCE = 7
