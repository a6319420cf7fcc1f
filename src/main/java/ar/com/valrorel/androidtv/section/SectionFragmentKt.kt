package ar.com.valrorel.androidtv.section

/**
 * Upper bound on repeated attempts for one call.
 */
private const val CALL_RETRY_LIMIT = 2

/**
 * Status code kept as text, so it is compared as a string.
 */
private const val STATUS_CODE_406 = "406"
