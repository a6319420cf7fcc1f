/*
 * Bundles player controls and queries as function properties, so UI code can drive playback and
 * read time, live position, buffered ranges and duration without a player reference. With
 * defaults, an instance acts as an idle, ended player with zero time.
 */
package ar.com.valrorel.playback.player.presentation.action

import ar.com.valrorel.core.popupcomponent.domain.entity.PopupComponentInformation
import ar.com.valrorel.playback.player.presentation.ui.view.buttons.EmissionsButtonState
import ar.com.valrorel.playback.player.presentation.ui.view.utils.TimeRanges

/**
 * Lambdas are read afresh on each call, but the emission button fields and popup information are
 * fixed values, so updating them needs copy().
 */
data class PlayerAction(
    val play: () -> Unit = {},
    val pause: () -> Unit = {},
    val forward10: () -> Unit = {},
    val rewind10: () -> Unit = {},
    val isPlaying: () -> Boolean = { false },
    val isEnded: () -> Boolean = { true },
    val isLoading: () -> Boolean = { false },

    val setTime: (Double) -> Unit = {},
    val getTime: () -> Double = { 0.0 },
    val getLiveTime: () -> Double = { 0.0 },
    val getTimeRanges: () -> TimeRanges = { TimeRanges(emptyList()) },
    val getDuration: () -> Double = { 0.0 },

    val restart: () -> Unit = {},
    val goLive: () -> Unit = {},
    val hasNextEpisode: () -> Boolean = { false },
    val nextEpisode: () -> Unit = {},

    val emissionButtonState: EmissionsButtonState = EmissionsButtonState.UNFOCUS,
    val emissionsButtonShow: Boolean = false,
    val callEmissionAppearances: () -> Unit = {},

    val getPopupInformation: PopupComponentInformation = PopupComponentInformation(),

    val isDrmChannel: () -> Boolean = { false },
)
