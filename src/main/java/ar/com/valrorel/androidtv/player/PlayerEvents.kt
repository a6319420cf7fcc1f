/*
 * Defines the closed set of player events, each either a singleton object when no data is needed
 * or a data class carrying its payload. Because the class is sealed, a `when` over PlayerEvents
 * can list every case and skip an else branch; adding a subclass makes such a `when`
 * non-exhaustive.
 */
package ar.com.valrorel.androidtv.player

import ar.com.valrorel.androidtv.base.utils.Constants
import ar.com.valrorel.androidtv.core.features.content.models.ContentModel
import ar.com.valrorel.androidtv.core.features.remoteConfig.models.RemoteConfig
import ar.com.valrorel.androidtv.playback.emissions.domain.Emission

sealed class PlayerEvents {
    data class UpdateLiveChannel(val channelId: String) : PlayerEvents()
    data class ValidateContent(val content: ContentModel) : PlayerEvents()
    data class LoadNewContent(val content: ContentModel) : PlayerEvents()
    /**
     * Only seekingValue is required; StartSeeking(5) equals StartSeeking(5, false, false) under
     * data-class equality.
     */
    data class StartSeeking(
        val seekingValue: Int,
        val showFrame: Boolean = false,
        val moveSeekProgress: Boolean = false
    ) : PlayerEvents()
    data class ManualSeeking(val seekMultiplier: Int) : PlayerEvents()

    object PauseVideo : PlayerEvents()
    object PlayVideo : PlayerEvents()
    object ClearMediaContent : PlayerEvents()
    object RestartPlayer : PlayerEvents()
    object StopPlayer : PlayerEvents()
    object FetchGenericError : PlayerEvents()
    object ErrorRenderChannel : PlayerEvents()
    object DowngradeError : PlayerEvents()
    object NoError : PlayerEvents()
    /**
     * The lambda takes part in equals, and lambdas compare by identity, so two NoInternet events
     * built from separate lambdas are never equal.
     */
    data class NoInternet(val retryAction: () -> Unit) : PlayerEvents()
    object BackToLive : PlayerEvents()
    object NavigateToEpg : PlayerEvents()
    data class NavigateToDipBingeMoreInfo(
        val id: String,
        val type: String,
        val uri: String,
        val isContinueWatching:Boolean
    ) : PlayerEvents()
    object UpdateLiveContent : PlayerEvents()
    data class MusicLiveTransmissionError(val title: Int, val subtitle: Int) : PlayerEvents()
    /**
     * Only errorStr and errorCode are required; concurrencyError and errorTitle default to null.
     */
    data class PRMError(
        val errorStr: Int,
        val errorCode: String,
        val concurrencyError: RemoteConfig.SimultaneityError? = null,
        val errorTitle: Int? = null
    ) : PlayerEvents()

    /**
     * Omitting the argument uses Constants.HIDE_OVERLAY_DEFAULT_TIME.
     */
    data class StartHideTrickModesTimer(val timeInSec: Int = Constants.HIDE_OVERLAY_DEFAULT_TIME) : PlayerEvents()
    /**
     * Equality compares list contents element by element.
     */
    data class EmissionsDialog(val emissions: List<Emission>) : PlayerEvents()
    object StopHideTrickModesTimer : PlayerEvents()
    object RequestPlayButtonFocus : PlayerEvents()
    object RequestEmissionButtonFocus : PlayerEvents()
    object RequestRestartButtonFocus : PlayerEvents()
    object RequestSkipComponentFocus : PlayerEvents()
    object RequestProgressBarFocus : PlayerEvents()
    object RequestLiveButtonFocus : PlayerEvents()
    object AudioSubsDialog : PlayerEvents()
    object RequestDummyFocus : PlayerEvents()

}
