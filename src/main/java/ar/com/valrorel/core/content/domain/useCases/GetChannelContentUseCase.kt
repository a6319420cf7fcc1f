/*
 * Asks the API for a channel's schedule in a time window and turns the answer into a single
 * Result: either the first programme, or the failure of the call or of the parsing.
 */
package ar.com.valrorel.core.content.domain.useCases

import ar.com.valrorel.core.common.utils.Either
import ar.com.valrorel.core.content.data.remote.CoreApi
import ar.com.valrorel.core.content.domain.models.contentLegacy.ContentModelLegacy
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** What a channel airs between currentTime and plusTime (epoch ms): its first programme there. */
class GetChannelContentUseCase(private val api: CoreApi) {
    operator fun invoke(channelId: Long, currentTime: Long, plusTime: Long): Flow<Result<ContentModelLegacy>> = flow {
        val answer = api.get("content/channel", mapOf("id" to channelId, "dateFrom" to currentTime, "dateTo" to plusTime))
        emit(
            when (answer) {
                is Either.Success -> runCatching {
                    // The answer is a list of lists. flatten keeps their order and first takes the
                    // head, so an empty answer throws NoSuchElementException, which runCatching
                    // turns into a failure just like bad JSON.
                    Gson().fromJson<List<List<ContentModelLegacy>>>(answer.value, object : TypeToken<List<List<ContentModelLegacy>>>() {}.type)
                        .flatten().first()
                }
                is Either.Fail -> Result.failure(answer.value.throwable ?: IllegalStateException(answer.value.message))
            }
        )
    }
}
