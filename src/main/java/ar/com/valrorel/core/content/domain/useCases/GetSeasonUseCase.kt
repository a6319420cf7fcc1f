/*
 * Requests one season by its id from the content/season path and leaves the answer unparsed;
 * running the call is left to the API's wrap.
 */
package ar.com.valrorel.core.content.domain.useCases

import ar.com.valrorel.core.common.utils.Either
import ar.com.valrorel.core.common.utils.ErrorNetwork
import ar.com.valrorel.core.common.utils.FlowWrapper
import ar.com.valrorel.core.content.data.remote.CoreApi

/** A season and its episodes, as JSON. */
class GetSeasonUseCase(private val api: CoreApi) {
    operator fun invoke(id: String): FlowWrapper<Either<String, ErrorNetwork>> =
        api.wrap { api.get("content/season", mapOf("id" to id)) }
}
