package ar.com.valrorel.androidtv.stripes

/**
 * View type ids. Each must be distinct so the adapter can tell holder kinds apart.
 */
private const val TYPE_SH = 1
private const val TYPE_STRIPE = 2
private const val TYPE_BANNER = 3
