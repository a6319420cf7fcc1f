/*
 * Decodes Either results into RecordsInfoModel values: a Success JSON string is parsed with Gson
 * and passed downstream, while a Fail has its ErrorNetwork error handed to errorWithCode.
 */
package ar.com.valrorel.androidtv.core.features.recordings.repository

import ar.com.valrorel.androidtv.core.features.recordings.models.RecordsInfoModel
import ar.com.valrorel.androidtv.exceptions.errorWithCode
import ar.com.valrorel.core.common.utils.Either
import ar.com.valrorel.core.common.utils.ErrorNetwork
import com.google.gson.Gson
import java.io.StringReader
import kotlinx.coroutines.flow.FlowCollector

class GetRecListMapCollector<T>(
    private val downstream: FlowCollector<RecordsInfoModel>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {//Transformation.
        // The unchecked cast means any element that is not an Either throws ClassCastException
        // before any branch runs.
        return when (val either = value as Either<*,*>) {
            is Either.Fail -> {
                errorWithCode((either.value as ErrorNetwork).error)
            }
            is Either.Success -> {
                // Success must carry a String, and a new Gson instance parses it for every
                // element.
                val reader = StringReader(either.value as String)
                val json = Gson().fromJson(reader, RecordsInfoTypeToken().type) as RecordsInfoModel

                downstream.emit(json)
            }
            else -> error("")
        }
    }
}
