package ar.com.valrorel.core.pages.domain.useCases

import ar.com.valrorel.core.common.utils.Either
import ar.com.valrorel.core.common.utils.ErrorNetwork
import ar.com.valrorel.core.common.utils.FlowWrapper
import ar.com.valrorel.core.content.data.remote.CoreApi
import ar.com.valrorel.core.content.domain.models.Implementations
import ar.com.valrorel.core.content.domain.models.contentSlot.StripeItemTargetInsidePage
import ar.com.valrorel.core.pages.data.PagesRepository
import ar.com.valrorel.core.pages.data.str
import ar.com.valrorel.core.pages.domain.models.GetGOPResponse
import ar.com.valrorel.core.pages.domain.models.GetSectionRequest
import ar.com.valrorel.core.pages.domain.models.GetSectionResponse
import ar.com.valrorel.core.pages.domain.models.GetSectionStripesRequest
import ar.com.valrorel.core.pages.domain.models.GetSectionStripesResponse
import ar.com.valrorel.core.pages.domain.models.IStripe
import ar.com.valrorel.core.pages.domain.models.RefreshStripeRequest
import ar.com.valrorel.core.pages.domain.models.RefreshStripeResponse
import ar.com.valrorel.core.pages.domain.models.DefaultStripe
import ar.com.valrorel.core.pages.domain.models.SuperHeroStripe

/** A section: its title and its stripes (without their slots when onlyStripes). */
class GetSectionUseCase(private val api: CoreApi, private val repository: PagesRepository) {
    operator fun invoke(params: GetSectionRequest): FlowWrapper<Either<GetSectionResponse, ErrorNetwork>> =
        api.wrap { repository.getSection(params) }
}

/** A page of a section's stripes with their slots. */
class GetSectionStripesUseCase(private val api: CoreApi, private val repository: PagesRepository) {
    operator fun invoke(request: GetSectionStripesRequest): FlowWrapper<Either<GetSectionStripesResponse, ErrorNetwork>> =
        api.wrap { repository.getSectionStripes(request) }
}

/** One stripe again, with its slots as they are now (a live stripe, continue watching, my list). */
class RefreshStripeUseCase(private val api: CoreApi, private val repository: PagesRepository) {
    operator fun invoke(request: RefreshStripeRequest): FlowWrapper<Either<RefreshStripeResponse, ErrorNetwork>> = api.wrap {
        repository.getStripe(request.id, request.contextId, request.implementations).map { (stripe, _) ->
            val slots = when {
                stripe.id in request.adultStripes -> emptyList()
                stripe is DefaultStripe -> stripe.slots
                stripe is SuperHeroStripe -> stripe.slots
                else -> emptyList()
            }
            RefreshStripeResponse(stripe.id, slots)
        }
    }
}

/**
 * A page (page numbers from 0) of the posters of a stripe, for the grid: by the stripe's number,
 * or by its id within a page.
 */
class GetGridOfPostersUseCase(private val api: CoreApi, private val repository: PagesRepository) {
    operator fun invoke(
        stripeId: Int,
        page: Int,
        size: Int,
        adultStripes: List<Int>,
        implementations: Implementations,
    ): FlowWrapper<Either<GetGOPResponse, ErrorNetwork>> =
        api.wrap { repository.getGridOfPosters("", stripeId.toString(), page, size, adultStripes, implementations) }

    operator fun invoke(
        pageId: String,
        stripeId: String,
        page: Int,
        size: Int,
        adultStripes: List<Int>,
        implementations: Implementations,
    ): FlowWrapper<Either<GetGOPResponse, ErrorNetwork>> =
        api.wrap { repository.getGridOfPosters(pageId, stripeId, page, size, adultStripes, implementations) }
}

/** Where a stripe item that points inside a page leads: a page, or the grid of a stripe. */
class GetStripeItemTargetInsidePageUseCase(private val api: CoreApi, private val repository: PagesRepository) {
    operator fun invoke(target: String, adult: Boolean): FlowWrapper<Either<StripeItemTargetInsidePage?, ErrorNetwork>> = api.wrap {
        repository.getTarget(target, adult).map { obj ->
            when (obj.str("type")) {
                "page" -> StripeItemTargetInsidePage.Page(obj.str("pageId"))
                "gop" -> StripeItemTargetInsidePage.GOP(obj.str("stripeId"), obj.str("pageId"))
                else -> null
            }
        }
    }
}

/** The ids of the stripes of the search section, comma-separated. */
class GetSearchStripesIdUseCase(private val api: CoreApi, private val repository: PagesRepository) {
    operator fun invoke(id: String): FlowWrapper<Either<String, ErrorNetwork>> = api.wrap { repository.getSearchStripesId(id) }
}
