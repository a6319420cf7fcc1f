/*
 * Holds a NavItem with a Long date; both fields can be reassigned.
 */
package ar.com.valrorel.androidtv.core.utils

import ar.com.valrorel.androidtv.core.features.dynamicStripes.models.NavItem

data class DynamicItem(
    var item: NavItem,
    var date: Long
)
