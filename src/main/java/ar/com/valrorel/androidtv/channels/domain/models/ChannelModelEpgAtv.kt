package ar.com.valrorel.androidtv.channels.domain.models

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Each default instance gets its own flow, starting with an empty program list.
 */
data class ChannelModelEpgAtv(var contentChannel: ContentChannel = ContentChannel(), var programList: MutableStateFlow<List<ContentModelEpgLite>> = MutableStateFlow(mutableListOf()))
