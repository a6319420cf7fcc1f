/*
 * Coordinate pair Gson reads from the JSON keys lat and lon, each defaulting to 0.0.
 */
package ar.com.valrorel.androidtv.core.features.location.model

import com.google.gson.annotations.SerializedName

data class LocationModel(
    @SerializedName("lat") val lat: Double = 0.0,
    @SerializedName("lon") val lon: Double = 0.0
)
