package ar.com.valrorel.androidtv.section

/**
 * View type ids; each must be distinct.
 */
private const val TYPE_BANNER = 3

private const val TYPE_SH = 1

private const val TYPE_STRIPE = 2
