package ar.com.valrorel.core.pages.domain.models

import ar.com.valrorel.core.content.domain.models.contentSlot.ISlot

/** A row of a page. A section lists its stripes first; their slots come page by page after. */
interface IStripe {
    val id: String
    fun hasSlots(): Boolean
}

/** A row of posters. */
data class DefaultStripe(
    override val id: String = "",
    val title: String? = null,
    val stripeTitle: Boolean? = true,
    val sectionId: String = "",
    val stripeType: String = "",
    val stripeSectionAttributes: StripeSectionAttributes = StripeSectionAttributes(),
    val defaultStyle: DefaultStyle = DefaultStyle(),
    val orientation: Orientation = Orientation.PORTRAIT,
    val scaling: Scaling = Scaling.MEDIUM,
    var slots: List<ISlot> = emptyList(),
    val showAll: ShowAll? = null,
    val isContinueWatching: Boolean = false,
    val isLiveTV: Boolean = false,
    val isLiveTVMinervaTrending: Boolean = false,
    val progressBar: Boolean = false,
    val isAdultStripe: Boolean = false,
    val refreshAt: Long = 0L,
) : IStripe {
    override fun hasSlots() = slots.isNotEmpty()
}

/** The slider at the top of a page; it turns every rotationFrequency seconds. */
data class SuperHeroStripe(
    override val id: String = "",
    val title: String? = null,
    val sectionId: String = "",
    val stripeSectionAttributes: StripeSectionAttributes = StripeSectionAttributes(),
    val style: SuperHeroStyle? = null,
    val slots: List<ISlot> = emptyList(),
    val isContinueWatching: Boolean = false,
    val refreshAt: Long = 0L,
) : IStripe {
    override fun hasSlots() = slots.isNotEmpty()
}

/** A single wide image that leads to a target. */
data class BannerStripe(
    override val id: String = "",
    val name: String = "",
    val imgURL: String = "",
    val sectionId: String = "",
    val stripeSectionAttributes: StripeSectionAttributes = StripeSectionAttributes(),
    val target: BannerTarget? = null,
) : IStripe {
    override fun hasSlots() = false
}

data class StripeSectionAttributes(
    val sectionTitle: String = "",
    val imagePath: String = "",
    val description: String = "",
    val images: StripeImages = StripeImages(),
)

data class StripeImages(
    val portrait: String = "",
    val landscape: String = "",
)

data class DefaultStyle(
    val onCLick: OnClick = OnClick.DIP,
    val effect: Effect = Effect.ROUNDED,
    val tags: Tags = Tags(),
)

data class Tags(val oTag: String? = null)

data class SuperHeroStyle(val rotationFrequency: Int = 0)

enum class OnClick { DIP, PLAYER }

enum class Orientation { LANDSCAPE, PORTRAIT, CUSTOM, SIXTEEN_NINE, SQUARE }

enum class Scaling { SMALL, MEDIUM, LARGE }

enum class Effect { ROUNDED, NONE }

/** The "view more" card at the end of a stripe. */
data class ViewMore(val showAll: ShowAll) : ISlot

/** Where a stripe's "view more" leads. */
sealed class ShowAll {
    abstract val sectionTitle: String
    abstract val text: String

    data class Page(val pageId: String, override val sectionTitle: String = "", override val text: String = "") : ShowAll()
    data class Stripe(
        val stripeId: String,
        val uri: String = "",
        val filters: List<String> = emptyList(),
        override val sectionTitle: String = "",
        override val text: String = "",
    ) : ShowAll()
    data class EPG(override val sectionTitle: String = "", override val text: String = "") : ShowAll()
    data class MyListVOD(override val sectionTitle: String = "", override val text: String = "") : ShowAll()
    data class MyListChannels(override val sectionTitle: String = "", override val text: String = "") : ShowAll()
}

/** Where a banner leads. */
sealed class BannerTarget {
    data class Page(val pageId: Int) : BannerTarget()
    data class Stripe(val stripeId: Int, val stripeUri: String) : BannerTarget()
    data class ContentDIP(val content: ISlot) : BannerTarget()
    data class ContentPlayer(val content: ISlot) : BannerTarget()
    data object Subscriptions : BannerTarget()
}

/** Something changed on the page's live stripes (a programme ended): they need a refresh. */
sealed class SectionEvents {
    data class LiveContentChanged(val at: Long) : SectionEvents()
}
