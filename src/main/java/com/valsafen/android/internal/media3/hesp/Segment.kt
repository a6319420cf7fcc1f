/*
 * Serializable record with an integer id and optional time-bounds text that defaults to null.
 */
package com.valsafen.android.internal.media3.hesp

import kotlinx.serialization.Serializable

@Serializable
data class Segment(
    val id: Int,
    val timeBounds: String? = null,
)
