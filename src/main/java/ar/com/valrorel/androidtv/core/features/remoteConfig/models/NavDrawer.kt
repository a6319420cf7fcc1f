/*
 * Models a navigation drawer entry and maps its icon name to a drawable resource.
 */
package ar.com.valrorel.androidtv.core.features.remoteConfig.models

import android.content.Context
import ar.com.valrorel.androidtv.core.features.dynamicStripes.models.Item

data class NavDrawer(
    var item: Item?,
    val icon: String,
    val id: Int,
    val order: Int,
    var hasFocus: Boolean = false,
) {
    /**
     * Yields 0 when no drawable named ic_icon_ plus icon exists in this package.
     */
    fun getIconResId(context: Context): Int {
        return context.resources.getIdentifier(
            "ic_icon_$icon",
            "drawable",
            context.packageName
        )
    }
}
