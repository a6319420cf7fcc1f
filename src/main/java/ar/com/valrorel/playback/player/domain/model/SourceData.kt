package ar.com.valrorel.playback.player.domain.model

import ar.com.valrorel.core.popupcomponent.domain.entity.PopupComponentInformation
import ar.com.valrorel.playback.player.presentation.ui.view.buttons.EmissionsButtonState

/**
 * Every var in the constructor takes part in equals and hashCode, so consuming a flag changes
 * equality. copy() is shallow: copies share the same headers map.
 */
data class SourceData(
    val licenseServer: String = "",
    val headers: MutableMap<String, String> = mutableMapOf(),
    val url: String = "",
    val contentData: ContentData = ContentData(),
    // Flag to indicate that the player needs to consume the video data models to prepare and
    // play the video, after being used should be set to false.
    var loadContent: Boolean = true,
    var stopPlayer: Boolean = false,
    // Flag to indicate that the player needs to restart seek to live, after being used should be set to false.
    var restartContent: Boolean = false,
    val emissionsButtonShow: Boolean = false,
    val emissionsButtonState: EmissionsButtonState = EmissionsButtonState.UNFOCUS,
    val isEpisodesViewOpen: Boolean = false,
    var jumpPoint: JumpPointState = JumpPointState.EMPTY,
    var bingePostplay: BingePostplayState = BingePostplayState(),
    var popupComponentInformation: PopupComponentInformation = PopupComponentInformation(),
    var contentInfoOverlayState: ContentInfoOverlayState = ContentInfoOverlayState.INIT,
    var seeking: Int = 0,
    var gotoLive: Boolean = false,
    var ffPlusEnabled: Boolean = true,
    var rwPlusEnabled: Boolean = false,
    var realDuration: Double = 0.0
) {
    enum class ContentInfoOverlayState {
        VISIBLE,
        INVISIBLE,
        INIT
    }

    /**
     * Returns true at most once per set: the flag is cleared as it is read, so the content is not
     * prepared twice.
     */
    fun loadContent(): Boolean {
        return if (loadContent) {
            loadContent = false
            true
        } else {
            false
        }
    }

    fun stopPlayer(): Boolean {
        return if (stopPlayer) {
            stopPlayer = false
            true
        } else {
            false
        }
    }

    /**
     * Reads and clears restartContent, not a flag named after this method.
     */
    fun restartLive(): Boolean {
        return if (restartContent) {
            restartContent = false
            true
        } else {
            false
        }
    }

    /**
     * Returns the pending seek once and resets it, so seeking = 15 yields 15.0, then 0.0; zero
     * also means nothing pending.
     */
    fun takeSeeking(): Double {
        return if (seeking != 0) {
            val take = seeking.toDouble()
            seeking = 0
            take
        } else {
            0.0
        }
    }

    fun gotoLive(): Boolean {
        return if (gotoLive) {
            gotoLive = false
            true
        } else {
            false
        }
    }
}
