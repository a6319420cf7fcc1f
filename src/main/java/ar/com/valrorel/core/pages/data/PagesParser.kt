/*
 * Turns the pages service's JSON into stripe and slot models by hand. Each field is read with the
 * lenient str/int/long/bool helpers, so missing or mistyped fields become empty or default values
 * rather than errors. stripe picks the model by kind and calls slots, which calls slot on each
 * entry. slot, stripeItem, showAll and bannerTarget each map a type string to a model, giving null
 * when the type is unknown or not in the given Implementations. withViewMore is a separate step
 * the caller applies to a parsed stripe.
 */
package ar.com.valrorel.core.pages.data

import ar.com.valrorel.core.common.utils.json
import ar.com.valrorel.core.content.domain.models.ISlotImplemented
import ar.com.valrorel.core.content.domain.models.Implementations
import ar.com.valrorel.core.content.domain.models.ShowAllImplemented
import ar.com.valrorel.core.content.domain.models.StripeItemTargetImplemented
import ar.com.valrorel.core.content.domain.models.contentSlot.AppsType
import ar.com.valrorel.core.content.domain.models.contentSlot.Channel
import ar.com.valrorel.core.content.domain.models.contentSlot.ISlot
import ar.com.valrorel.core.content.domain.models.contentSlot.LiveTv
import ar.com.valrorel.core.content.domain.models.contentSlot.Movie
import ar.com.valrorel.core.content.domain.models.contentSlot.Radio
import ar.com.valrorel.core.content.domain.models.contentSlot.Series
import ar.com.valrorel.core.content.domain.models.contentSlot.StripeItem
import ar.com.valrorel.core.content.domain.models.contentSlot.StripeItemTarget
import ar.com.valrorel.core.pages.domain.models.BannerStripe
import ar.com.valrorel.core.pages.domain.models.BannerTarget
import ar.com.valrorel.core.pages.domain.models.DefaultStripe
import ar.com.valrorel.core.pages.domain.models.DefaultStyle
import ar.com.valrorel.core.pages.domain.models.Effect
import ar.com.valrorel.core.pages.domain.models.IStripe
import ar.com.valrorel.core.pages.domain.models.OnClick
import ar.com.valrorel.core.pages.domain.models.Orientation
import ar.com.valrorel.core.pages.domain.models.Scaling
import ar.com.valrorel.core.pages.domain.models.ShowAll
import ar.com.valrorel.core.pages.domain.models.StripeImages
import ar.com.valrorel.core.pages.domain.models.StripeSectionAttributes
import ar.com.valrorel.core.pages.domain.models.SuperHeroStripe
import ar.com.valrorel.core.pages.domain.models.SuperHeroStyle
import ar.com.valrorel.core.pages.domain.models.Tags
import ar.com.valrorel.core.pages.domain.models.ViewMore
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.longOrNull

/**
 * Reads the pages service's stripes and slots. What the app has not implemented (a slot type, a
 * stripe item's target, a "view more" kind) is left out, as the Implementations given say.
 */
internal class PagesParser(private val implementations: Implementations) {

    /**
     * Returns null for any kind other than superhero, banner or default. sectionId does not come
     * from obj but from the caller.
     */
    fun stripe(obj: JsonObject, sectionId: String): IStripe? {
        val id = obj.str("id")
        val attributes = StripeSectionAttributes(
            sectionTitle = obj.str("sectionTitle"),
            imagePath = obj.str("imagePath"),
            description = obj.str("description"),
            images = StripeImages(obj.str("imagePortrait"), obj.str("imageLandscape")),
        )
        // Attributes and slots are parsed for every kind, though the banner model takes no slots.
        val slots = slots(obj["slots"] as? JsonArray)
        // In default stripes, onClick is PLAYER only for the exact text PLAYER, and anything else,
        // absent included, is DIP. Likewise effect is NONE only for NONE, otherwise ROUNDED, and
        // an empty oTag becomes null. showTitle defaults to true while the other flags default to
        // false. Orientation and scaling fall back to PORTRAIT and MEDIUM when absent or unknown.
        return when (obj.str("kind")) {
            "superhero" -> SuperHeroStripe(
                id = id,
                title = obj.str("title"),
                sectionId = sectionId,
                stripeSectionAttributes = attributes,
                style = SuperHeroStyle(obj.int("rotationFrequency")),
                slots = slots,
                refreshAt = obj.long("refreshAt"),
            )
            "banner" -> BannerStripe(
                id = id,
                name = obj.str("name"),
                imgURL = obj.str("imgURL"),
                sectionId = sectionId,
                stripeSectionAttributes = attributes,
                target = (obj["target"] as? JsonObject)?.let(::bannerTarget),
            )
            "default" -> DefaultStripe(
                id = id,
                title = obj.str("title"),
                stripeTitle = obj.bool("showTitle", true),
                sectionId = sectionId,
                stripeType = obj.str("stripeType"),
                stripeSectionAttributes = attributes,
                defaultStyle = DefaultStyle(
                    onCLick = if (obj.str("onClick") == "PLAYER") OnClick.PLAYER else OnClick.DIP,
                    effect = if (obj.str("effect") == "NONE") Effect.NONE else Effect.ROUNDED,
                    tags = Tags(obj.str("oTag").ifEmpty { null }),
                ),
                orientation = enumOr(obj.str("orientation"), Orientation.PORTRAIT),
                scaling = enumOr(obj.str("scaling"), Scaling.MEDIUM),
                slots = slots,
                showAll = (obj["showAll"] as? JsonObject)?.let(::showAll),
                isContinueWatching = obj.bool("isContinueWatching"),
                isLiveTV = obj.bool("isLiveTV"),
                isLiveTVMinervaTrending = obj.bool("isLiveTVMinervaTrending"),
                progressBar = obj.bool("progressBar"),
                isAdultStripe = obj.bool("isAdult"),
                refreshAt = obj.long("refreshAt"),
            )
            else -> null
        }
    }

    /** A stripe with its slots; a "view more" card closes it when it has one. */
    fun withViewMore(stripe: IStripe): IStripe =
        if (stripe is DefaultStripe && stripe.showAll != null && ISlotImplemented.VIEW_MORE in implementations.implementedSlots)
            /**
             * The ViewMore card is appended after the existing slots, so it is always the last
             * one.
             */
            stripe.copy(slots = stripe.slots + ViewMore(stripe.showAll))
        else stripe

    /**
     * A missing or non-array slots field gives an empty list. Entries that are not objects, are
     * unknown or are unimplemented are dropped, so the result can be shorter than the array.
     */
    fun slots(array: JsonArray?): List<ISlot> = array.orEmpty().mapNotNull { (it as? JsonObject)?.let(::slot) }

    /**
     * slotType picks the model; stripeItem entries go through their own check, and unknown types
     * give null.
     */
    fun slot(obj: JsonObject): ISlot? {
        val kind = when (obj.str("slotType")) {
            "movie" -> ISlotImplemented.MOVIE
            "series" -> ISlotImplemented.SERIES
            "liveTv" -> ISlotImplemented.LIVE_TV
            "channel" -> ISlotImplemented.CHANNEL
            "radio" -> ISlotImplemented.RADIO
            "stripeItem" -> return stripeItem(obj)
            else -> return null
        }
        // A known type the app has not implemented is dropped here, before any decoding.
        if (kind !in implementations.implementedSlots) return null
        // Decoding goes through the shared json and the model serializers, so unlike the helpers
        // it can throw when obj does not fit the model. Only RADIO can reach the else branch,
        // since kind was narrowed to five values above.
        return when (kind) {
            ISlotImplemented.MOVIE -> json.decodeFromJsonElement(Movie.serializer(), obj)
            ISlotImplemented.SERIES -> json.decodeFromJsonElement(Series.serializer(), obj)
            ISlotImplemented.LIVE_TV -> json.decodeFromJsonElement(LiveTv.serializer(), obj)
            ISlotImplemented.CHANNEL -> json.decodeFromJsonElement(Channel.serializer(), obj)
            else -> json.decodeFromJsonElement(Radio.serializer(), obj)
        }
    }

    /**
     * A stripe item needs a target object. Without one, or with an unknown or unimplemented target
     * type, the whole item is dropped.
     */
    private fun stripeItem(obj: JsonObject): StripeItem? {
        val target = obj["target"] as? JsonObject ?: return null
        // Numeric ids such as pageId and stripeId go through int, so a missing or non-numeric one
        // becomes 0. targetInsidePage keeps its pageId as a string.
        val (implemented, value) = when (target.str("type")) {
            "page" -> StripeItemTargetImplemented.PAGE to StripeItemTarget.Page(target.int("pageId"))
            "stripe" -> StripeItemTargetImplemented.STRIPE to StripeItemTarget.Stripe(target.int("stripeId"), target.str("stripeUri"))
            "app" -> StripeItemTargetImplemented.APP to StripeItemTarget.App(target.str("appId"))
            "youtube" -> StripeItemTargetImplemented.APPLICATION_LINKS_YOUTUBE to
                StripeItemTarget.ApplicationsLinks(AppsType.Youtube(target.str("url")))
            "epg" -> StripeItemTargetImplemented.EPG to StripeItemTarget.EPG
            "subscriptions" -> StripeItemTargetImplemented.SUBSCRIPTIONS to StripeItemTarget.Subscriptions
            "targetInsidePage" -> StripeItemTargetImplemented.TARGET_INSIDE_PAGE to StripeItemTarget.TargetInsidePage(target.str("pageId"))
            else -> return null
        }
        if (implemented !in implementations.implementedStripeItemTargets) return null
        // The item's id becomes 0 when absent or not an integer, e.g. 12 or "12" give 12 and "12a"
        // gives 0.
        return StripeItem(obj.int("id"), obj.str("name"), obj.str("imageUrl"), value)
    }

    private fun showAll(obj: JsonObject): ShowAll? {
        val title = obj.str("sectionTitle")
        val text = obj.str("text")
        // Filters keep only primitive entries with content, so JSON nulls and nested objects are
        // skipped.
        val (implemented, value) = when (obj.str("type")) {
            "page" -> ShowAllImplemented.PAGE to ShowAll.Page(obj.str("pageId"), title, text)
            "stripe" -> ShowAllImplemented.STRIPE to ShowAll.Stripe(
                obj.str("stripeId"), obj.str("uri"),
                (obj["filters"] as? JsonArray).orEmpty().mapNotNull { (it as? JsonPrimitive)?.contentOrNull }, title, text,
            )
            "epg" -> ShowAllImplemented.EPG to ShowAll.EPG(title, text)
            "myListVod" -> ShowAllImplemented.MY_LIST_VOD to ShowAll.MyListVOD(title, text)
            // Implementations has no kind for it: it is always kept.
            "myListChannels" -> return ShowAll.MyListChannels(title, text)
            else -> return null
        }
        // A known but unimplemented kind becomes null, so the stripe has no showAll and
        // withViewMore adds no card.
        return value.takeIf { implemented in implementations.implementedStripeShowAll }
    }

    /**
     * contentDip and contentPlayer reuse slot, so their content follows the same rules. Missing,
     * unknown or unimplemented content makes the whole target null.
     */
    private fun bannerTarget(obj: JsonObject): BannerTarget? = when (obj.str("type")) {
        "page" -> BannerTarget.Page(obj.int("pageId"))
        "stripe" -> BannerTarget.Stripe(obj.int("stripeId"), obj.str("stripeUri"))
        "contentDip" -> (obj["content"] as? JsonObject)?.let(::slot)?.let { BannerTarget.ContentDIP(it) }
        "contentPlayer" -> (obj["content"] as? JsonObject)?.let(::slot)?.let { BannerTarget.ContentPlayer(it) }
        "subscriptions" -> BannerTarget.Subscriptions
        else -> null
    }

    /**
     * Matches constant names ignoring case, e.g. portrait gives PORTRAIT; an empty or unknown name
     * gives default.
     */
    private inline fun <reified T : Enum<T>> enumOr(name: String, default: T): T =
        enumValues<T>().firstOrNull { it.name.equals(name, true) } ?: default
}

/**
 * A missing key, JSON null, array or object gives an empty string; a number or boolean gives its
 * text, e.g. 5 gives "5".
 */
internal fun JsonObject.str(name: String): String = (this[name] as? JsonPrimitive)?.contentOrNull.orEmpty()

/**
 * Parses through str, so both 7 and "7" give 7, while decimals or values beyond the Int range give
 * 0.
 */
internal fun JsonObject.int(name: String): Int = str(name).toIntOrNull() ?: 0

/**
 * Gives 0L when the key is absent or the value is not a whole number.
 */
internal fun JsonObject.long(name: String): Long = (this[name] as? JsonPrimitive)?.longOrNull ?: 0L

/**
 * Anything not readable as a boolean, absence included, gives default, so showTitle reads as true
 * unless it is false.
 */
internal fun JsonObject.bool(name: String, default: Boolean = false): Boolean =
    (this[name] as? JsonPrimitive)?.booleanOrNull ?: default

/**
 * Throws when the text is not JSON or its top level is not an object.
 */
internal fun String.toJsonObject(): JsonObject = json.parseToJsonElement(this).jsonObject
