/*
 * Orders nav drawer entries by ascending order value, for use when sorting them.
 */
package ar.com.valrorel.androidtv.navPanel

import ar.com.valrorel.androidtv.core.features.remoteConfig.models.NavDrawer

object NavDrawerOrderComparator : Comparator<NavDrawer> {
    override fun compare(o1: NavDrawer, o2: NavDrawer) = compareValues(o1.order, o2.order)
}
