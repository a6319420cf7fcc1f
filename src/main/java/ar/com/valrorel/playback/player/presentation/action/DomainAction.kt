/*
 * Gathers the player screen's domain operations into one value of callbacks, covering live
 * switching, episodes, emissions, errors, analytics, bookmarks, popups, trick modes and audio and
 * subtitle tracks. Each callback defaults to a no-op or a neutral result, so a caller supplies
 * only the handlers it needs. The rest of the player screen invokes them without knowing where
 * they are implemented. Track setup passes a list of string pairs together with a callback that
 * receives the chosen LanguageOption.
 */
package ar.com.valrorel.playback.player.presentation.action

import androidx.compose.ui.input.key.KeyEvent
import ar.com.valrorel.audiosubs.domain.entity.LanguageOption
import ar.com.valrorel.core.content.domain.models.contentLegacy.ContentModelLegacy
import ar.com.valrorel.playback.emissions.domain.Emission
import ar.com.valrorel.playback.player.domain.model.BingePostplayState
import ar.com.valrorel.playback.player.domain.model.LogErrorEvent
import ar.com.valrorel.playback.player.presentation.ui.player.PlayerImpl

/**
 * With all defaults, the neutral results are an empty episode and emission list, no next episode,
 * a bookmark at 0.0, an empty title and a default BingePostplayState. Being a data class, copy()
 * swaps single handlers. Equality compares the lambda instances, so two separately built but
 * identical lambdas make the instances unequal.
 */
data class DomainAction(
    val setToLiveNow: () -> Unit = {},
    val setToLive: (Boolean) -> Unit = {},
    val finishCurrentContent: () -> Unit = {},
    val openEpisode: (ContentModelLegacy) -> Unit = {},
    val getEpisodes: () -> List<ContentModelLegacy> = { emptyList() },
    val nextEpisode: () -> Unit = {},
    val hasNextEpisode: () -> Boolean = { false },
    val logGAnalyticsPlayerEvent: (String, String) -> Unit = { _, _ -> },
    val getEmissions: () -> List<Emission> = { emptyList() },
    val callEmissionInteract: () -> Unit = {},
    val callEmissionAppearances: () -> Unit = {},
    val startEmission: (Emission) -> Unit = {},
    val showContentProtectionError: () -> Unit = {},
    val playerUnrecoverableError: () -> Unit = {},
    val setupAnalytics: (PlayerImpl) -> Unit = {},
    val updateTime: (Double, Boolean, Double) -> Unit = { _, _, _ -> },
    val updateRealDuration: (Double) -> Unit = {},
    val sendAnalyticsError: (LogErrorEvent) -> Unit = {},
    val getBingePostplayContent: () -> BingePostplayState = { BingePostplayState() },
    val stopConcurrencyCheck: () -> Unit = {},
    val saveBookmark: (Int) -> Unit = {},
    val getBookmarkPosition: () -> Double = { 0.0 },
    val reloadPlayerPosition: () -> Boolean = { false },
    val isOverlayVisible: (Boolean) -> Unit = {},
    val popupGotoLive: () -> Unit = {},
    val popupCancel: () -> Unit = {},
    val isDrmChannel: () -> Boolean = { false },
    val buildTitle: () -> String = { "" },
    val closeEpisodesDialog: () -> Unit = {},
    val showEpisodesDialog: () -> Unit = {},
    val setBandwidth: (String) -> Unit = {},
    val playerReady: () -> Unit = {},
    val trickmodesOverPlayer: (KeyEvent) -> Unit = {},
    val pausePlayer: () -> Unit = {},
    val progressBarIsFocused: (Boolean) -> Unit = {},
    //track selection
    val setAudio: (String) -> Unit = {},
    val setSubtitles: (String) -> Unit = {},
    val initAudio: (List<Pair<String, String>>, (LanguageOption) -> Unit) -> Unit = { _, _ -> },
    val initSubtitles: (List<Pair<String, String>>, (LanguageOption) -> Unit) -> Unit = { _, _ -> },
)
