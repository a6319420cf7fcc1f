/*
 * Describes one filter group as parsed by Gson, with its id, its name and its selectable values.
 */
package ar.com.valrorel.androidtv.core.features.filters.models

import com.google.gson.annotations.SerializedName

data class FilterModel(
	@SerializedName("id")
	var id: Int = 0,
	@SerializedName("name")
	var name: String = "",
	@SerializedName("values")
    var values: ArrayList<Value> = ArrayList()
) {
	/**
	 * One option within a filter group; show stays false when the JSON omits it.
	 */
	data class Value(
		@SerializedName("id")
		var id: Int = 0,
		@SerializedName("name")
		var name: String = "",
		@SerializedName("show")
		var show: Boolean = false
	)
}
