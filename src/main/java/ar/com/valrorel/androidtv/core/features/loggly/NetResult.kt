/*
 * Network outcome: Success holds the data, and the three failure variants extend
 * NetResult<Nothing>, so with out T each fits any NetResult<T>.
 */
package ar.com.valrorel.androidtv.core.features.loggly

import retrofit2.Response

sealed class NetResult<out T> {
    data class Success<out T>(val data: T) : NetResult<T>()
    data class Error(val error: Response<*>, var code: Int? = null) : NetResult<Nothing>()
    data class ErrorException(val error: Throwable, var code: Int? = null) : NetResult<Nothing>()
    data class ErrorHttp(val error: okhttp3.Response) : NetResult<Nothing>()
}
