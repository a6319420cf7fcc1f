/*
 * Pairs a channel with an observable program list, plus a lookup for the nearest channel number.
 */
package ar.com.valrorel.androidtv.channels.domain.models

import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.math.abs

data class ChannelModelEpgAtv(var contentChannel: ContentChannel = ContentChannel(), var programList: MutableStateFlow<List<ContentModelEpgLite>> = MutableStateFlow(mutableListOf()))

/**
 * When two channels tie, the earlier entry is kept; an empty list gives null.
 */
fun List<ChannelModelEpgAtv>.closestValue(value: Int) = minByOrNull { abs(value - it.contentChannel.number) }
