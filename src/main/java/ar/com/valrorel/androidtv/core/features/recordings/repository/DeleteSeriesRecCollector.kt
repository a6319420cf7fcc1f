/*
 * Unwraps each upstream Either for the series delete. Failures become thrown errors from their
 * ErrorNetwork text, while a success emits an empty string and discards the payload.
 */
package ar.com.valrorel.androidtv.core.features.recordings.repository

import ar.com.valrorel.androidtv.exceptions.errorWithCode
import ar.com.valrorel.core.common.utils.Either
import ar.com.valrorel.core.common.utils.ErrorNetwork

import kotlinx.coroutines.flow.FlowCollector

class DeleteSeriesRecCollector<T>(
    private val collector: FlowCollector<String>
) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        when (value) {
            is Either.Fail<*> -> {
                // A null payload or a null error field yields an empty string.
                val error = (value.value as ErrorNetwork?)?.error ?: ""
                // errorWithCode always throws
                errorWithCode(error)
            }
            is Either.Success<*> -> {
                collector.emit("")
            }
            else -> error("")
        }
    }
}
