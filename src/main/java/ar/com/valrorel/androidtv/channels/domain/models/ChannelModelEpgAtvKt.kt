package ar.com.valrorel.androidtv.channels.domain.models

import kotlin.math.abs

/**
 * Null on an empty list; on a tie, the earlier channel wins.
 */
fun List<ChannelModelEpgAtv>.closestValue(value: Int) = minByOrNull { abs(value - it.contentChannel.number) }
