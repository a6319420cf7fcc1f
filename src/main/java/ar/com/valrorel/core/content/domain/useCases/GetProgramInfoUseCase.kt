package ar.com.valrorel.core.content.domain.useCases

import ar.com.valrorel.core.common.utils.Either
import ar.com.valrorel.core.common.utils.ErrorNetwork
import ar.com.valrorel.core.common.utils.FlowWrapper
import ar.com.valrorel.core.content.data.remote.CoreApi

/** A programme of the schedule (a film on a channel, say), as the detail's JSON. */
class GetProgramInfoUseCase(private val api: CoreApi) {
    operator fun invoke(programId: String): FlowWrapper<Either<String, ErrorNetwork>> =
        api.wrap { api.get("content", mapOf("id" to programId, "type" to "TV_SCHEDULE")) }
}
