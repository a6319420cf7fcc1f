/*
 * Holds an integer value with a divisor, turned into a floating-point number on request.
 */
package com.valsafen.android.internal.media3.hesp

import kotlinx.serialization.Serializable

@Serializable
data class ScaledValue(
    val value: Long,
    val scale: Int = 1,
) {
    fun toDouble(): Double {
        // Value 1500 with scale 1000 gives 1.5; the division is done in floating point.
        return value.toDouble() / scale
    }
}
