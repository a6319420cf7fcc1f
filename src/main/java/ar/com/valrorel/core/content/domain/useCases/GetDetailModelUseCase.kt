package ar.com.valrorel.core.content.domain.useCases

import ar.com.valrorel.core.common.utils.Either
import ar.com.valrorel.core.common.utils.ErrorNetwork
import ar.com.valrorel.core.common.utils.FlowWrapper
import ar.com.valrorel.core.content.data.remote.CoreApi

/** The detail of a content, as JSON: by its uri when it has one, else by id and type. */
class GetDetailModelUseCase(private val api: CoreApi) {
    operator fun invoke(uri: String, id: String, type: String): FlowWrapper<Either<String, ErrorNetwork>> = api.wrap {
        if (uri.isNotEmpty()) api.get(uri) else api.get("content", mapOf("id" to id, "type" to type))
    }
}
