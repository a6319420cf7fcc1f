/*
 * Fetches sections and stripes from the pages service and turns the JSON answers into stripe
 * models through PagesParser. getSection gives a section's stripe list with left-out ids removed.
 * getSectionStripes then fills one page of that list: it calls getStripe for each stripe and
 * merges the fetched slots into the listed stripe. getGridOfPosters reuses getStripe with an
 * offset and a size. Each stripe that getStripe fetches is handed to the shared LiveEnds.
 */
package ar.com.valrorel.core.pages.data

import ar.com.valrorel.core.common.utils.Either
import ar.com.valrorel.core.common.utils.ErrorNetwork
import ar.com.valrorel.core.content.data.remote.CoreApi
import ar.com.valrorel.core.content.domain.models.Implementations
import ar.com.valrorel.core.pages.domain.models.DefaultStripe
import ar.com.valrorel.core.pages.domain.models.GetGOPResponse
import ar.com.valrorel.core.pages.domain.models.GetSectionRequest
import ar.com.valrorel.core.pages.domain.models.GetSectionResponse
import ar.com.valrorel.core.pages.domain.models.GetSectionStripesRequest
import ar.com.valrorel.core.pages.domain.models.GetSectionStripesResponse
import ar.com.valrorel.core.pages.domain.models.IStripe
import ar.com.valrorel.core.pages.domain.models.SuperHeroStripe
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject

/**
 * The pages service: a section lists its stripes (pages/section); each stripe's slots come from
 * pages/stripe, a page of them at a time.
 */
class PagesRepository(private val api: CoreApi, private val liveEnds: LiveEnds) {

    /**
     * Non-object entries of the stripes array, and stripes the parser returns null for, are
     * skipped. A missing or non-array stripes field gives an empty list.
     */
    suspend fun getSection(request: GetSectionRequest): Either<GetSectionResponse, ErrorNetwork> =
        api.get("pages/section", mapOf("id" to request.sectionId, "lang" to request.language, "onlyStripes" to request.onlyStripes)).map { text ->
            val obj = text.toJsonObject()
            val parser = PagesParser(request.implementations)
            val left = (request.ignoredStripes + request.adultStripes).toSet()
            val stripes = (obj["stripes"] as? JsonArray).orEmpty()
                .mapNotNull { (it as? JsonObject)?.let { stripe -> parser.stripe(stripe, request.sectionId) } }
                .filter { it.id !in left }
                .filter { request.isSubscriptionsEnabled || (it as? DefaultStripe)?.stripeType != SUBSCRIPTIONS }
            GetSectionResponse(obj.str("id"), obj.str("title"), stripes)
        }

    /** The stripes from offset, paginationSize of them, each with its slots. */
    suspend fun getSectionStripes(request: GetSectionStripesRequest): Either<GetSectionStripesResponse, ErrorNetwork> {
        val left = (request.filteredStripeIds + request.adultStripes).toSet()
        val all = request.stripes.filter { it.id !in left }
        // The offset counts into the filtered list. For example, with 10 stripes left, offset 7
        // and paginationSize 7, the page holds stripes 7 to 9.
        val page = all.drop(request.offset).take(request.paginationSize)
        // Stripes are fetched one after another, and the first Fail returns from the whole call at
        // once. Filled DefaultStripes without slots are then left out, while other stripe types
        // stay even when empty.
        val filled = page.map { stripe ->
            when (val answer = getStripe(stripe.id, sectionOf(stripe), request.implementations)) {
                is Either.Fail -> return answer
                is Either.Success -> merge(stripe, answer.value.first)
            }
        }.filter { it.hasSlots() || it !is DefaultStripe }
        // next counts the stripes dropped for having no slots, so they are not asked for again. In
        // the example, next is 10, and 10 < 10 gives no next page.
        val next = request.offset + page.size
        return Either.success(GetSectionStripesResponse(filled, next < all.size, next))
    }

    /** A stripe with a page of its slots (all of them without size), and whether more follow. */
    suspend fun getStripe(
        id: String,
        sectionId: String,
        implementations: Implementations,
        offset: Int? = null,
        size: Int? = null,
    ): Either<Pair<IStripe, Boolean>, ErrorNetwork> =
        api.get("pages/stripe", mapOf("id" to id, "section" to sectionId, "offset" to offset, "size" to size)).map { text ->
            val obj = text.toJsonObject()
            val parser = PagesParser(implementations)
            // If the parser returns null, a DefaultStripe with only the asked id is returned.
            val stripe = parser.stripe(obj["stripe"] as JsonObject, sectionId) ?: DefaultStripe(id = id)
            liveEnds.note(stripe)
            (if (size == null) parser.withViewMore(stripe) else stripe) to obj.bool("hasNextPage")
        }

    /**
     * pageId is sent as the stripe's section. Pages start at 0: page 2 with size 20 asks from
     * offset 40.
     */
    suspend fun getGridOfPosters(
        pageId: String,
        stripeId: String,
        page: Int,
        size: Int,
        adultStripes: List<Int>,
        implementations: Implementations,
    ): Either<GetGOPResponse, ErrorNetwork> {
        // Adult stripes are answered with an empty DefaultStripe and no next page, without calling
        // the service.
        if (stripeId in adultStripes.map { it.toString() }) return Either.success(GetGOPResponse(DefaultStripe(id = stripeId), false))
        return getStripe(stripeId, pageId, implementations, page * size, size).map { (stripe, more) -> GetGOPResponse(stripe, more) }
    }

    suspend fun getTarget(target: String, adult: Boolean): Either<JsonObject, ErrorNetwork> =
        api.get("pages/target", mapOf("id" to target, "adult" to adult)).map { it.toJsonObject() }

    suspend fun getSearchStripesId(sectionId: String): Either<String, ErrorNetwork> =
        api.get("pages/search-stripes", mapOf("section" to sectionId)).map { it.toJsonObject().str("ids") }

    /**
     * Other stripe types get an empty section.
     */
    private fun sectionOf(stripe: IStripe) = when (stripe) {
        is DefaultStripe -> stripe.sectionId
        is SuperHeroStripe -> stripe.sectionId
        else -> ""
    }

    /**
     * Keeps the listed stripe's own fields and takes only slots and refreshAt from the fetched
     * one. If the two types differ, the listed stripe comes back unchanged.
     */
    private fun merge(stub: IStripe, full: IStripe): IStripe = when {
        stub is DefaultStripe && full is DefaultStripe -> stub.copy(slots = full.slots, refreshAt = full.refreshAt)
        stub is SuperHeroStripe && full is SuperHeroStripe -> stub.copy(slots = full.slots, refreshAt = full.refreshAt)
        else -> stub
    }

    private companion object {
        /** The stripe type of the subscriptions' stripe, shown only where subscriptions are enabled. */
        const val SUBSCRIPTIONS = "subscriptions"
    }
}
