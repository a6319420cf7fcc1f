/*
 * Serializable model holding five lists, four of integers plus one of ReloadStripeEntity and one
 * of ConfigsEntity, decoded through kotlinx.serialization.
 */
package ar.com.valrorel.core.remoteconfig.data.remote.models

import kotlinx.serialization.Serializable

/**
 * Each property defaults to an empty list, so a key missing from the input decodes as empty
 * instead of failing.
 */
@Serializable
data class DynamicStripesEntity(
    val availableStripes: ArrayList<Int> = arrayListOf(),
    val ignoredItems: ArrayList<Int> = arrayListOf(),
    val reloadStripe: ArrayList<ReloadStripeEntity> = arrayListOf(),
    val ignoredStripe: ArrayList<Int> = arrayListOf(),
    val adultStripes: ArrayList<Int> = arrayListOf(),
    val configsVisibility: ArrayList<ConfigsEntity> = arrayListOf()
)
