/*
 * Decodes Either results into RecordingDetailModel values: a Success JSON string is parsed with
 * Gson using RecordingDetailTypeToken and sent downstream, while a Fail's error goes to
 * errorWithCode.
 */
package ar.com.valrorel.androidtv.core.features.recordings.repository

import ar.com.valrorel.androidtv.core.features.recordings.models.RecordingDetailModel
import ar.com.valrorel.androidtv.exceptions.errorWithCode
import ar.com.valrorel.core.common.utils.Either
import ar.com.valrorel.core.common.utils.ErrorNetwork
import com.google.gson.Gson
import java.io.StringReader
import kotlinx.coroutines.flow.FlowCollector

class RecSeasonDetailMapCollector<T>(
    private val downstream: FlowCollector<RecordingDetailModel>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {//Transformation.
        return when (val either = value as Either<*,*>) {
            is Either.Fail -> {
                // Unlike GetRecMapCollector, a null Fail payload fails this non-null cast and
                // throws.
                errorWithCode((either.value as ErrorNetwork).error)
            }
            is Either.Success -> {
                // The Success value must be a String holding JSON; any other type throws
                // ClassCastException.
                val reader = StringReader(either.value as String)
                val json = Gson().fromJson(reader, RecordingDetailTypeToken().type) as RecordingDetailModel

                downstream.emit(json)
            }
            else -> error("")
        }
    }
}
