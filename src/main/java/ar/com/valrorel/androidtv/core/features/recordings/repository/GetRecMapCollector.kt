/*
 * Decodes Either results into RecordByIdModel values: a Success JSON string is parsed with Gson
 * and sent downstream, while a Fail's ErrorNetwork error goes to errorWithCode.
 */
package ar.com.valrorel.androidtv.core.features.recordings.repository

import ar.com.valrorel.androidtv.core.features.recordings.models.RecordByIdModel
import ar.com.valrorel.androidtv.exceptions.errorWithCode
import ar.com.valrorel.core.common.utils.Either
import ar.com.valrorel.core.common.utils.ErrorNetwork
import com.google.gson.Gson
import java.io.StringReader
import kotlinx.coroutines.flow.FlowCollector

class GetRecMapCollector<T>(
    private val downstream: FlowCollector<RecordByIdModel>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The when compiles without an else branch, so Fail and Success cover every Either.
        return when (val either = value as Either<*,*>) {
            is Either.Fail -> {
                // A null Fail payload does not throw here, because the safe call and elvis supply
                // a fallback instead.
                errorWithCode((either.value as ErrorNetwork?)?.error ?: "")
            }
            is Either.Success -> {
                val reader = StringReader(either.value as String)
                val json = Gson().fromJson(reader, RecordByIdTypeToken().type) as RecordByIdModel

                downstream.emit(json)
            }
        }
    }
}
