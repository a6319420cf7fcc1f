@file:JvmName("FiltersAppliedAdapterKt")

package ar.com.valrorel.androidtv.filters

/**
 * onCreateViewHolder builds the delete-all holder for any view type other than
 * SIMPLE_FILTER_VIEW_TYPE.
 */
const val SIMPLE_FILTER_VIEW_TYPE = 0
const val DELETE_FILTER_VIEW_TYPE = 1
