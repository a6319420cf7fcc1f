/*
 * Adapts a flow of untyped results into a flow of ContentModelLegacy results. Each success is
 * expected to hold a JSON string, which Gson parses and the code emits again. Each failure is
 * rebuilt as a new ErrorNetwork that carries only the original message, or an empty string when
 * there is none.
 */
package ar.com.valrorel.playback.content.data

import ar.com.valrorel.core.common.utils.Either
import ar.com.valrorel.core.common.utils.ErrorNetwork
import ar.com.valrorel.core.content.domain.models.contentLegacy.ContentModelLegacy
import com.google.gson.Gson
import java.io.StringReader
import kotlinx.coroutines.flow.FlowCollector

internal class LegacyContentCollector(private val collector: FlowCollector<Either<ContentModelLegacy, ErrorNetwork>>) :
    FlowCollector<Either<Any, ErrorNetwork>> {
    override suspend fun emit(result: Either<Any, ErrorNetwork>) {
        when (result) {
            is Either.Success -> {
                // The cast throws ClassCastException if the success value is not a String, and
                // that exception propagates out of emit.
                val value = result.value as String
                val reader = StringReader(value)
                val legacy =
                    Gson().fromJson(reader, ContentModelLegacyTypeToken().type) as ContentModelLegacy
                collector.emit(Either.Success(legacy))
            }
            is Either.Fail -> {
                collector.emit(
                    Either.Fail(
                        ErrorNetwork(
                            message = result.value?.message ?: ""
                        )
                    )
                )
            }
            else -> {
                collector.emit(Either.Fail(ErrorNetwork(message = "Unknown Error")))
            }
        }
    }
}
