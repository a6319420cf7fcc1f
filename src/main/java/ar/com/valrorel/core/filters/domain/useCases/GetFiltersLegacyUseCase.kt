package ar.com.valrorel.core.filters.domain.useCases

import ar.com.valrorel.core.common.utils.Either
import ar.com.valrorel.core.common.utils.ErrorNetwork
import ar.com.valrorel.core.common.utils.FlowWrapper
import ar.com.valrorel.core.content.data.remote.CoreApi

/**
 * The filters (with the values still possible) and the contents that match the selected filter
 * values, a page of pageSize from offset, as the legacy JSON (filters, contents).
 */
class GetFiltersLegacyUseCase(private val api: CoreApi) {
    operator fun invoke(
        language: String,
        selected: List<Int>,
        offset: Int,
        pageSize: Int,
        adult: Boolean,
    ): FlowWrapper<Either<String, ErrorNetwork>> = api.wrap {
        api.get(
            "content/filter",
            mapOf(
                "filters" to selected.joinToString(",").ifEmpty { null },
                "lang" to language,
                "adult" to adult,
                "size" to pageSize,
                "page" to if (pageSize > 0) offset / pageSize else 0,
            ),
        )
    }
}
