/*
 * Bundles lists of ignored ids, NavDrawer entries and CustomStripe definitions, each empty by
 * default.
 */
package ar.com.valrorel.androidtv.core.utils.models.config

data class DynamicStripes(
    val ignoredItems: List<Int> = emptyList(),
    val ignoredStripe: List<Int> = emptyList(),
    val navDrawer: List<NavDrawer> = emptyList(),
    val customStripe: List<CustomStripe> = emptyList()
)
