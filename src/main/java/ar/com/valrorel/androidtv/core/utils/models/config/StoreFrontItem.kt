/*
 * One storefront section: an id, a title, and the categories, stripes and channels that fill it,
 * each read from the JSON key of the same name.
 */
package ar.com.valrorel.androidtv.core.utils.models.config

import com.google.gson.annotations.SerializedName

/**
 * The lists are mutable, so a change made through one reference is seen by every holder of the
 * same item; a missing id stays -1.
 */
data class StoreFrontItem(
    @field:SerializedName("categories")
    val categories: MutableList<Category> = mutableListOf(),
    @field:SerializedName("id")
    val id: Int = -1,
    @field:SerializedName("title")
    val title: String = "",
    @field:SerializedName("stripes")
    val stripes: MutableList<Stripe> = mutableListOf(),
    @field:SerializedName("channels")
    val channels: MutableList<Channel> = mutableListOf()
)
