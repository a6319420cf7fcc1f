/*
 * Holds a mutable cookie token and TV channel list, both empty by default.
 */
package ar.com.valrorel.playback.content.data.local

import ar.com.valrorel.core.content.domain.models.contentLegacy.ContentModelLegacy

data class PlayerModuleRepository(
    var cookieToken: String = "",
    var channelList: MutableList<ContentModelLegacy.TvChannel> = mutableListOf(),
)
