/*
 * Gson model wrapping the "navPanel" object, defaulting to a new NavPanel().
 */
package ar.com.valrorel.androidtv.core.features.dynamicStripes.models

import com.google.gson.annotations.SerializedName

data class Content(@SerializedName("navPanel") val navPanel: NavPanel = NavPanel())
