/*
 * Computes a live offset as a presentation's manifest creation time minus its current position.
 */
package com.valsafen.android.internal.media3.hesp

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

object LiveOffsetUtils {

    fun getLiveOffset(presentation: Presentation): Duration {
        // Creation date is epoch milliseconds and currentTime seconds; e.g. 5,000,000 ms and 40 s
        // give 4,960,000 ms.
        return presentation.parent.parseCreationDate().time.toDuration(DurationUnit.MILLISECONDS) - presentation.currentTime.value.toDuration(DurationUnit.SECONDS)
    }
}
