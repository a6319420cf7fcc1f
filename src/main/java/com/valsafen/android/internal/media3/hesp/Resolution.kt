/*
 * Serializable width and height pair; neither value is range-checked.
 */
package com.valsafen.android.internal.media3.hesp

import kotlinx.serialization.Serializable

@Serializable
data class Resolution(
    val width: Int,
    val height: Int
)
