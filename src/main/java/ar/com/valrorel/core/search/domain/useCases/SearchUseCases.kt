/*
 * Runs search requests through CoreApi. SearchAllUseCase fetches search/slots and turns its JSON
 * into stripes of slots with PagesParser, while SearchAllLegacyUseCase fetches search/all and
 * returns the raw text, which the caller reads as the legacy format. The stripeIds string goes to
 * the service unchanged.
 */
package ar.com.valrorel.core.search.domain.useCases

import ar.com.valrorel.core.common.utils.Either
import ar.com.valrorel.core.common.utils.ErrorNetwork
import ar.com.valrorel.core.common.utils.FlowWrapper
import ar.com.valrorel.core.content.data.remote.CoreApi
import ar.com.valrorel.core.content.domain.models.Implementations
import ar.com.valrorel.core.pages.data.PagesParser
import ar.com.valrorel.core.pages.data.str
import ar.com.valrorel.core.pages.data.toJsonObject
import ar.com.valrorel.core.search.domain.models.SearchAll
import ar.com.valrorel.core.search.domain.models.SearchItem
import ar.com.valrorel.core.search.domain.models.SearchStripes
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject

/** Searches the words: stripes of slots (with the CNC stripes whose ids come comma-separated). */
class SearchAllUseCase(private val api: CoreApi) {
    operator fun invoke(words: String, stripeIds: String): FlowWrapper<Either<SearchAll, ErrorNetwork>> = api.wrap {
        api.get("search/slots", mapOf("text" to words, "stripes" to stripeIds)).map { text ->
            val parser = PagesParser(Implementations())
            // A missing or non-array items key gives an empty SearchAll, and entries that are not
            // JSON objects are dropped.
            SearchAll((text.toJsonObject()["items"] as? JsonArray).orEmpty().mapNotNull { item ->
                (item as? JsonObject)?.let {
                    // If contents is absent or not an array, slots receives null.
                    SearchItem(it.str("name"), parser.slots(it["contents"] as? JsonArray), it.str("stripeType"))
                }
            })
        }
    }
}

/** Searches the query in the given stripes; the answer is the legacy search JSON (SearchLegacy). */
class SearchAllLegacyUseCase(private val api: CoreApi) {
    operator fun invoke(query: String, stripes: List<SearchStripes>): FlowWrapper<Either<String, ErrorNetwork>> = api.wrap {
        // The stripe types are joined with commas, so [Vod, Live] sends stripes=flowVod,flowLive.
        api.get("search/all", mapOf("text" to query, "stripes" to stripes.joinToString(",") { it.stripeType }))
    }
}
