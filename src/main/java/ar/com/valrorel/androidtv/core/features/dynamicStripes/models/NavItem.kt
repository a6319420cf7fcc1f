/*
 * Wraps one Item read from the JSON key "item", defaulting to an empty Item.
 */
package ar.com.valrorel.androidtv.core.features.dynamicStripes.models

import com.google.gson.annotations.SerializedName

data class NavItem (
    @SerializedName("item")
    val item: Item = Item()
)
