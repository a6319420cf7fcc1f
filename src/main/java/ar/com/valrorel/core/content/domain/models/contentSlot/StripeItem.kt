package ar.com.valrorel.core.content.domain.models.contentSlot

/** A poster that leads somewhere else than a content: a page, a stripe, an app, the guide... */
data class StripeItem(
    val id: Int = 0,
    val name: String = "",
    val imageUrl: String = "",
    val target: StripeItemTarget = StripeItemTarget.EPG,
) : ISlot

sealed class StripeItemTarget {
    data class Page(val pageId: Int) : StripeItemTarget()
    data class Stripe(val stripeId: Int, val stripeUri: String) : StripeItemTarget()
    data class App(val id: String) : StripeItemTarget()
    data class ApplicationsLinks(val app: AppsType) : StripeItemTarget()
    data class TargetInsidePage(val pageId: String) : StripeItemTarget()
    data object EPG : StripeItemTarget()
    data object Subscriptions : StripeItemTarget()
}

/** An outside app that a stripe item opens by link. */
sealed class AppsType {
    data class Youtube(val url: String) : AppsType()
}

/** Where a TargetInsidePage item leads once resolved: a page, or a grid of posters of a stripe. */
sealed class StripeItemTargetInsidePage {
    data class Page(val pageId: String) : StripeItemTargetInsidePage()
    data class GOP(val stripeId: String, val pageId: String) : StripeItemTargetInsidePage()
}
