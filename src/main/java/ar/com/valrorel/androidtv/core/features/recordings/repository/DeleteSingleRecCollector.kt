/*
 * Unwraps each upstream Either for the single delete request. A failure becomes a thrown error
 * built from its ErrorNetwork text, and a success body is parsed as a JSON string and emitted
 * downstream.
 */
package ar.com.valrorel.androidtv.core.features.recordings.repository

import ar.com.valrorel.androidtv.exceptions.errorWithCode
import ar.com.valrorel.core.common.utils.Either
import ar.com.valrorel.core.common.utils.ErrorNetwork

import com.google.gson.Gson

import java.io.StringReader

import kotlinx.coroutines.flow.FlowCollector

class DeleteSingleRecCollector<T>(
    private val collector: FlowCollector<String>
) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Values that match neither branch are dropped without emitting anything.
        when (value) {
            is Either.Fail<*> -> {
                // A null payload or a null error field falls back to an empty string.
                val error = (value.value as ErrorNetwork?)?.error ?: ""
                // errorWithCode always throws
                errorWithCode(error)
            }
            is Either.Success<*> -> {
                val temp = Gson().fromJson(
                    StringReader(value.value as String),
                    DeleteSingleRecToken().type
                ) as String
                collector.emit(temp)
            }
        }
    }
}
