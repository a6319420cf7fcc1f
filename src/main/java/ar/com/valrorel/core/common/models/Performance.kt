/*
 * Records an operation's start in epoch seconds and the milliseconds elapsed from then until
 * creation.
 */
package ar.com.valrorel.core.common.models

import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable
import kotlin.time.DurationUnit

@Serializable
data class Performance(
    val date: Long,
    val latencyMilliseconds: Int,
) {
    companion object {
        fun createPerformance(date: Instant): Performance {
            return Performance(
                date.epochSeconds,
                (Clock.System.now() - date).toInt(DurationUnit.MILLISECONDS)
            )
        }
    }
}
