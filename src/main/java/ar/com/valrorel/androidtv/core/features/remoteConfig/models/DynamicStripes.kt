/*
 * Groups lists of integer ids, reload stripes, nav drawer entries and visibility configs for the
 * stripes. Every list defaults to an empty ArrayList when the constructor leaves it out.
 */
package ar.com.valrorel.androidtv.core.features.remoteConfig.models

import java.util.ArrayList

data class DynamicStripes(
    val availableStripes: ArrayList<Int> = arrayListOf(),
    val ignoredItems: ArrayList<Int> = arrayListOf(),
    val reloadStripe: ArrayList<ReloadStripe> = arrayListOf(),
    val ignoredStripe: ArrayList<Int> = arrayListOf(),
    val navDrawer: ArrayList<NavDrawer> = arrayListOf(),
    val configsVisibility: ArrayList<Configs> = arrayListOf(),
    val adultStripes: ArrayList<Int> = arrayListOf(),
)
