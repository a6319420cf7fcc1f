package ar.com.valrorel.core.content.domain.useCases

import ar.com.valrorel.core.common.utils.Either
import ar.com.valrorel.core.common.utils.ErrorNetwork
import ar.com.valrorel.core.common.utils.FlowWrapper
import ar.com.valrorel.core.content.data.local.CurrentContentCache
import ar.com.valrorel.core.content.data.remote.CoreApi
import ar.com.valrorel.core.content.domain.models.contentLegacy.ContentModelLegacy
import com.google.gson.Gson

/**
 * A content by its uri, as the API's JSON. With contentShare the content also becomes the
 * current one (as the player shares it), keeping its play state.
 */
class GetContentUseCase(
    private val api: CoreApi,
    private val cache: CurrentContentCache,
) {
    operator fun invoke(contentUid: String, contentShare: Boolean = false): FlowWrapper<Either<String, ErrorNetwork>> =
        api.wrap {
            api.get(contentUid).also { result ->
                if (contentShare && result is Either.Success) {
                    runCatching { Gson().fromJson(result.value, ContentModelLegacy::class.java) }.getOrNull()?.let {
                        cache.currentContent = cache.currentContent.copy(content = it)
                    }
                }
            }
        }
}
