/*
 * Groups storefront sections, each a StoreFrontItem, read from the JSON keys kids, movies,
 * onDemand, series and tvPrograms.
 */
package ar.com.valrorel.androidtv.core.utils.models.config

import com.google.gson.annotations.SerializedName

/**
 * rentals has no annotation, so Gson matches it by field name; when absent it keeps id 802 and a
 * fixed title, while the other sections default to id -1 and an empty title.
 */
data class StoreFront(
    @field:SerializedName("kids")
    val kids: StoreFrontItem = StoreFrontItem(),

    @field:SerializedName("movies")
    val movies: StoreFrontItem = StoreFrontItem(),

    @field:SerializedName("onDemand")
    val onDemand: StoreFrontItem = StoreFrontItem(),

    @field:SerializedName("series")
    val series: StoreFrontItem = StoreFrontItem(),

    @field:SerializedName("tvPrograms")
    val tvPrograms: StoreFrontItem = StoreFrontItem(),

    val rentals: StoreFrontItem = StoreFrontItem(id = 802, title = "Alquileres")
)
