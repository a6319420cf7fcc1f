/*
 * Serializable bounds whose start, end and scale are each optional and default to null.
 */
package com.valsafen.android.internal.media3.hesp

import kotlinx.serialization.Serializable

@Serializable
data class TimeBounds(
    val startTime: Long? = null,
    val endTime: Long? = null,
    val scale: Int? = null,
)
