@file:JvmName("TimeLineAdapterKt")

package ar.com.valrorel.androidtv.epg

import kotlin.math.abs

/**
 * Milliseconds in one minute: 60,000.
 */
const val MS_TO_MINUTES = 60 * 1000

/**
 * Returns null for an empty list. The list need not be sorted. On equal distances the earlier
 * element wins, because only a strictly smaller distance replaces it.
 */
internal fun List<TimelineModel>.closestValue(value: Long) =
    when (size) {
        0 -> null
        1 -> first()
        else -> {
            iterator().run {
                var closestElement = next()
                var minDistance = abs(value - closestElement.time)
                while (hasNext()) {
                    val element = next()
                    val distance = abs(value - element.time)

                    if (minDistance > distance) {
                        closestElement = element
                        minDistance = distance
                    }
                }
                closestElement
            }
        }
    }
