/*
 * Asks content/binge for what follows a content, and decodes the first entry of its contents array
 * into a Movie or a Series slot. The result comes back as one Either through the CoreApi flow.
 */
package ar.com.valrorel.core.content.domain.useCases

import ar.com.valrorel.core.common.utils.Either
import ar.com.valrorel.core.common.utils.ErrorNetwork
import ar.com.valrorel.core.common.utils.FlowWrapper
import ar.com.valrorel.core.common.utils.json
import ar.com.valrorel.core.content.data.remote.CoreApi
import ar.com.valrorel.core.content.domain.models.contentSlot.ISlot
import ar.com.valrorel.core.content.domain.models.contentSlot.Movie
import ar.com.valrorel.core.content.domain.models.contentSlot.Series
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/** What plays after the content id ends: the next episode of its series, or a film like it. */
class GetBingeWatchingUseCase(private val api: CoreApi) {
    operator fun invoke(id: String, type: String): FlowWrapper<Either<ISlot, ErrorNetwork>> = api.wrap {
        // A failed call is passed on unchanged.
        when (val answer = api.get("content/binge", mapOf("id" to id, "type" to type))) {
            is Either.Fail -> answer
            is Either.Success -> runCatching {
                // A missing contents key, an empty array or an entry that is not an object throws
                // here and becomes the "no binge content" failure.
                val next = json.parseToJsonElement(answer.value).jsonObject["contents"]!!.jsonArray.first() as JsonObject
                // An entry without a seriesId, or with an empty one, is decoded as a Movie; any
                // other entry is decoded as a Series.
                val slot: ISlot = if (next["seriesId"]?.jsonPrimitive?.content.isNullOrEmpty())
                    json.decodeFromJsonElement(Movie.serializer(), next)
                else json.decodeFromJsonElement(Series.serializer(), next)
                Either.success(slot)
            }.getOrElse { Either.fail(ErrorNetwork(message = "no binge content", cause = it)) }
        }
    }
}
