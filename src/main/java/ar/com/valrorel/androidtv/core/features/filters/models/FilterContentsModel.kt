/*
 * Holds a filtered-content response parsed by Gson: the matching count, active ids, available
 * filters and contents, with error fields inherited from ErrorModel.
 */
package ar.com.valrorel.androidtv.core.features.filters.models

import ar.com.valrorel.androidtv.core.features.content.models.ContentModel
import ar.com.valrorel.androidtv.core.features.content.models.ErrorModel
import com.google.gson.annotations.SerializedName

/**
 * originalFilters defaults to the filters list given at construction, so reassigning filters later
 * does not change it.
 */
data class FilterContentsModel(
	val title: String = "",
	@SerializedName("matching")
	val matching: Int = 0,
	@SerializedName("active")
	val active: List<Int> = ArrayList(),
	@SerializedName("filters")
	var filters: List<FilterModel> = ArrayList(),
	var originalFilters: List<FilterModel> = filters,
	@SerializedName("contents")
	var contents: List<ContentModel> = ArrayList(),
	val appliedFilters : List<Int> = ArrayList()
) : ErrorModel() {

}
