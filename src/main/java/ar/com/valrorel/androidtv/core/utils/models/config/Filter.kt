/*
 * Config model pairing a display label with a list of integer channel values; missing JSON keys
 * keep the empty defaults.
 */
package ar.com.valrorel.androidtv.core.utils.models.config

import com.google.gson.annotations.SerializedName

data class Filter(

	@field:SerializedName("channels")
	val channels: List<Int> = listOf(),

	@field:SerializedName("label")
	val label: String = ""
)
