/*
 * Wraps an operation's outcome: a UIState plus optional data, code, message and OkHttp error body,
 * built through the success or error factories.
 */
package ar.com.valrorel.androidtv.core.utils.models

import okhttp3.ResponseBody

data class Result<out T>(val uiState: UIState, val data: T?, val code: Int?, val message: String?, val errorBody: ResponseBody?) {
    companion object {
        fun <T> success(data: T): Result<T> = Result(
                uiState = HasData, data = data, message = null, code = null, errorBody = null)

        /**
         * Returns Result<T?>, so data is nullable even for a non-null T, and uiState is always
         * ErrorState.
         */
        fun <T> error(data: T? = null, code: Int? = null, message: String?, errorBody: ResponseBody?): Result<T?> =
                Result(uiState = ErrorState, data = data, code = code, message = message, errorBody = errorBody)
    }
}
