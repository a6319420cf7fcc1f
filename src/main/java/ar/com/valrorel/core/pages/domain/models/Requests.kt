package ar.com.valrorel.core.pages.domain.models

import ar.com.valrorel.core.content.domain.models.Implementations

/**
 * A section (page) in a language. onlyStripes asks for the stripe list without slots;
 * ignoredStripes and adultStripes (stripe ids) are left out, and so is the subscriptions stripe
 * unless isSubscriptionsEnabled.
 */
data class GetSectionRequest(
    val language: String,
    val sectionId: String,
    val onlyStripes: Boolean = true,
    val ignoredStripes: List<String> = emptyList(),
    val isSubscriptionsEnabled: Boolean = false,
    val adultStripes: List<String> = emptyList(),
    val implementations: Implementations = Implementations(),
)

data class GetSectionResponse(
    val id: String = "",
    val title: String = "",
    val stripes: List<IStripe> = emptyList(),
)

/**
 * One page of a section's stripes, with their slots: paginationSize stripes from offset, leaving
 * out filteredStripeIds and adultStripes.
 */
data class GetSectionStripesRequest(
    val stripes: List<IStripe>,
    val language: String,
    val filteredStripeIds: List<String> = emptyList(),
    val paginationSize: Int = 7,
    val offset: Int = 0,
    val adultStripes: List<String> = emptyList(),
    val implementations: Implementations = Implementations(),
)

data class GetSectionStripesResponse(
    val stripes: List<IStripe> = emptyList(),
    val hasNextPage: Boolean = false,
    val nextOffset: Int = 0,
)

/** The slots of one stripe again (contextId is its section). */
data class RefreshStripeRequest(
    val id: String,
    val contextId: String,
    val adultStripes: List<String> = emptyList(),
    val implementations: Implementations = Implementations(),
)

/** A stripe's slots as they are now. */
data class RefreshStripeResponse(
    val id: String,
    val slots: List<ar.com.valrorel.core.content.domain.models.contentSlot.ISlot>,
)

/** One page of the posters of a stripe shown as a grid. */
data class GetGOPResponse(
    val stripe: IStripe,
    val hasNextPage: Boolean,
)
