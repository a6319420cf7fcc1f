@file:JvmName("RetrofitBuilderKt")

package ar.com.valrorel.androidtv.core.utils

/**
 * Seconds. RetrofitBuilder uses it for both read and connect timeouts unless one is passed in.
 */
const val DEFAULT_TIMEOUT = 10L
