/*
 * Turns the untyped results collected by RecordSeriesFlow into RecordsParamsSeries values: each
 * value goes through emit, which forwards at most one parsed result to the wrapped collector.
 */
package ar.com.valrorel.androidtv.core.features.recordings.repository

import ar.com.valrorel.androidtv.core.features.recordings.models.RecordsParamsSeries
import ar.com.valrorel.androidtv.exceptions.errorWithCode
import ar.com.valrorel.core.common.utils.Either
import ar.com.valrorel.core.common.utils.ErrorNetwork
import com.google.gson.Gson
import java.io.StringReader
import kotlinx.coroutines.flow.FlowCollector

// Parses a successful JSON response into the series params; a failure throws with its error code.
class RecordSeriesMapCollector<T>(
    private val collector: FlowCollector<RecordsParamsSeries>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast is unchecked against T, so a value that is not an Either throws
        // ClassCastException here.
        when (val either = value as Either<*, *>) {
            is Either.Fail -> {
                // A null ErrorNetwork falls back to an empty string as the code, and this branch
                // emits nothing downstream.
                errorWithCode((either.value as ErrorNetwork?)?.error ?: "")
            }
            is Either.Success -> {
                collector.emit(
                    Gson().fromJson(
                        StringReader(either.value as String),
                        RecordSeriesTypeToken().type
                    )
                )
            }
        }
    }
}
