/*
 * Groups the parsed app configuration: country, environments, EPG filters, storefront, UI, dynamic
 * stripes, account URLs and player settings.
 */
package ar.com.valrorel.androidtv.core.utils.models.config

import com.google.gson.annotations.SerializedName

/**
 * Each nested section defaults to a fresh instance, so callers can read it even when its key is
 * absent; ignoredFilters holds integers, unlike the string filters elsewhere.
 */
data class Config(
    @SerializedName("country") val country: String = "",
    @SerializedName("environments") val environments: List<Environment> = emptyList(),
    @SerializedName("epgFilters") val epgFilters: EpgFilters = EpgFilters(),
    @SerializedName("ignoredFilters") val ignoredFilters: List<Int> = listOf(),
    @SerializedName("storeFront") val storeFront: StoreFront = StoreFront(),
    @SerializedName("ui") val ui: Ui = Ui(),
    @SerializedName("dynamicStripes") val dynamicStripes: DynamicStripes = DynamicStripes(),
    @SerializedName("accountUrls") val accountUrls: AccountURL = AccountURL(),
    @SerializedName("playerConfig") val playerConfig: PlayerConfig = PlayerConfig()
)
