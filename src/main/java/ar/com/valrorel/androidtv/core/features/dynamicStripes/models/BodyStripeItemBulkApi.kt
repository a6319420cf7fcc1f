/*
 * Serializable Gson wrapper for the "content" object, defaulting to a new ContentStripeItem() when
 * built without arguments.
 */
package ar.com.valrorel.androidtv.core.features.dynamicStripes.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class BodyStripeItemBulkApi(@SerializedName("content") val content: ContentStripeItem = ContentStripeItem()) : Serializable
