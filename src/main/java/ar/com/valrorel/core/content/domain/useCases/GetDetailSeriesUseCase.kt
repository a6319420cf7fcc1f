package ar.com.valrorel.core.content.domain.useCases

import ar.com.valrorel.core.common.utils.Either
import ar.com.valrorel.core.common.utils.ErrorNetwork
import ar.com.valrorel.core.common.utils.FlowWrapper
import ar.com.valrorel.core.content.data.remote.CoreApi

/** A series (its seasons and the episodes of the season that its uri names), as JSON. */
class GetDetailSeriesUseCase(private val api: CoreApi) {
    operator fun invoke(uri: String): FlowWrapper<Either<String, ErrorNetwork>> = api.wrap { api.get(uri) }
}
