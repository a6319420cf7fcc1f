package ar.com.valrorel.androidtv.core.features.dynamicStripes.models

import ar.com.valrorel.androidtv.core.features.content.models.ContentModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * As a data class, equals, hashCode and copy use only builder, so two bulks from the same builder
 * compare equal even after their vars are changed.
 */
data class StripeBulk (
    val builder: Builder
) {
    var contents: List<ContentModel> = ArrayList()
    var cleanUp: MutableStateFlow<Boolean> = MutableStateFlow(value = false)
    var id: String
    var stripe: Stripe
    var stripeItemBulkApi: StripeItemBulkApi

    init {
        contents = builder.contents
        id = builder.id
        stripe = builder.stripe
        // The bulk holds the same flow instance as the builder, so a value set through either is
        // seen by the other.
        cleanUp = builder.cleanUp
        stripeItemBulkApi = builder.stripeItemBulkApi
    }

    /**
     * Retrieves the URI of a stripe item based on its position.
     *
     * @param position The position of the stripe item in the list.
     * @return The URI of the stripe item as a string. If the position is valid, the URI is constructed
     * using the stripe item ID. Otherwise, an empty string is returned.
     */
    fun getUriStripeItem(position: Int) : String {
        // A position at or past the stripe item count yields an empty string instead of an index
        // error.
        return if (this.stripe.sourceInfo.stripeItems.size > position) {
            "$STRIPE_ITEM_URI${this.stripe.sourceInfo.stripeItems[position].stripeId}"
        }else {
            ""
        }
    }

    companion object {
        private const val STRIPE_ITEM_URI = "/api/content/item/stripe_item/"
    }

    /**
     * Builder that collects the properties used to create a [StripeBulk].
     */
    class Builder {
        /**
         * Properties never set keep these defaults in the built bulk.
         */
        var contents : List<ContentModel> = ArrayList()
            private set
        var id : String = ""
            private set
        var stripe : Stripe = Stripe()
            private set
        var cleanUp : MutableStateFlow<Boolean> = MutableStateFlow(value = false)
            private set
        var stripeItemBulkApi : StripeItemBulkApi = StripeItemBulkApi()
            private set

        fun contents(contents: List<ContentModel>) = apply { this.contents = contents }
        fun id(id: String) = apply { this.id = id }
        fun stripe(stripe: Stripe) = apply { this.stripe = stripe }
        fun cleanUp(cleanUp: MutableStateFlow<Boolean>) = apply { this.cleanUp = cleanUp }
        fun stripeItemBulkApi(stripeItemBulkApi: StripeItemBulkApi) = apply { this.stripeItemBulkApi = stripeItemBulkApi }

        /**
         * Constructs and returns a new StripeBulk object with the current builder properties.
         */
        fun build() = StripeBulk(this)
    }

}
