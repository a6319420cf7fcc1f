/*
 * Holds a binge result: a content list and two flags, defaulting to empty and false.
 */
package ar.com.valrorel.playback.content.domain.entity

import ar.com.valrorel.core.content.domain.models.contentLegacy.ContentModelLegacy

data class BingeEntity(
    val contents: List<ContentModelLegacy> = emptyList(),
    val isConsecutive: Boolean = false,
    val isPreviousMissed: Boolean = false,
)
