package ar.com.valrorel.core.content.domain.models

/**
 * What the app knows how to show: the pages library drops slots, stripe-item targets and
 * "view more" kinds that are not listed.
 */
data class Implementations(
    val implementedSlots: List<ISlotImplemented> = ISlotImplemented.entries,
    val implementedStripeItemTargets: List<StripeItemTargetImplemented> = StripeItemTargetImplemented.entries,
    val implementedStripeShowAll: List<ShowAllImplemented> = ShowAllImplemented.entries,
)

enum class ISlotImplemented { MOVIE, SERIES, LIVE_TV, CHANNEL, VIEW_MORE, RADIO }

enum class StripeItemTargetImplemented { PAGE, STRIPE, APP, EPG, APPLICATION_LINKS_YOUTUBE, SUBSCRIPTIONS, TARGET_INSIDE_PAGE }

enum class ShowAllImplemented { PAGE, STRIPE, EPG, MY_LIST_VOD }
