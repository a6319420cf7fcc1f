@file:JvmName("ApiGatewayInterceptorKt")

package ar.com.valrorel.androidtv.core.utils.interceptor

/**
 * Matched with contains on the encoded path, so these can appear anywhere in it.
 */
const val API_PATH = "/api/v1/"
const val CACHE_TOKEN_PATH = "/auth/v2/cachetoken"
const val EVENTS_PATH = "/events/v1/"
