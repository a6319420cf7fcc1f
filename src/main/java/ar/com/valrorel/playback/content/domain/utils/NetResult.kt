/*
 * Wraps a network call's outcome as decoded data, a Retrofit response treated as error, or a
 * thrown exception.
 */
package ar.com.valrorel.playback.content.domain.utils

import retrofit2.Response

sealed class NetResult<out T> {
    data class Success<out T>(val data: T) : NetResult<T>()
    data class Error(val error: Response<*>, var code: Int? = null) : NetResult<Nothing>()
    data class ErrorException(val error: Throwable, var code: Int? = null) : NetResult<Nothing>()
}
