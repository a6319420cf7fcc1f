/*
 * Bridges the untyped upstream of RecordQuotaFlow to a typed collector: each value passed to emit
 * is unwrapped from Either, and only a Success yields a downstream emission, one QuotaModel per
 * value.
 */
package ar.com.valrorel.androidtv.core.features.recordings.repository

import ar.com.valrorel.androidtv.core.features.recordings.models.QuotaModel
import ar.com.valrorel.androidtv.exceptions.errorWithCode
import ar.com.valrorel.core.common.utils.Either
import ar.com.valrorel.core.common.utils.ErrorNetwork
import com.google.gson.Gson
import java.io.StringReader
import kotlinx.coroutines.flow.FlowCollector

// Parses a successful JSON response into the quota model; a failure throws with its error code.
class RecordQuotaMapCollector<T>(
    private val collector: FlowCollector<QuotaModel>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A value that is not an Either fails this cast with ClassCastException.
        when (val either = value as Either<*, *>) {
            is Either.Fail -> {
                errorWithCode((either.value as ErrorNetwork?)?.error ?: "")
            }
            is Either.Success -> {
                // The Success payload must be a String holding JSON; a new Gson instance is built
                // for every value.
                collector.emit(
                    Gson().fromJson(
                        StringReader(either.value as String),
                        RecordQuotaTypeToken().type
                    )
                )
            }
        }
    }
}
