/*
 * Turns a Flow of Retrofit responses into NetResult values: Success wraps a non-null body, and
 * Error carries the response and its status code.
 */
package ar.com.valrorel.androidtv.core.utils

import ar.com.valrorel.androidtv.core.features.loggly.NetResult

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import retrofit2.Response

fun <T : Any> Flow<Response<T>>.parseResult() : Flow<NetResult<T>> = this.map {
    return@map if (it.isSuccessful && it.body() != null)
        NetResult.Success(it.body()!!)
    else
        NetResult.Error(it, it.code())
}
