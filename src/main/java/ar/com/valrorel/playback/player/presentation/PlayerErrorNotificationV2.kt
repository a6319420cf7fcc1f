/*
 * Keeps one pending playback error and turns it into an error dialog. The state lives in the
 * companion object, so every instance shares it. Callers record an error through either
 * `setErrorState` overload. `playerShowError` then picks the stored state, or the fallback passed
 * in when nothing is stored, and builds the title, message and button text from string resources
 * or remote config. The dialog is opened through `showPlayContentError` or `openErrorDialog`, and
 * both paths reset the shared state to NO_ERROR.
 */
package ar.com.valrorel.playback.player.presentation

import android.content.Intent
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import ar.com.valrorel.playback.player.R
import ar.com.valrorel.playback.player.domain.GetConfigRepository
import ar.com.valrorel.playback.player.domain.PlayErrorState
import ar.com.valrorel.playback.player.domain.usecase.GetPlayerErrorCodeUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class PlayerErrorNotificationV2(
    private val getConfigRepository: GetConfigRepository,
    private val getPlayerErrorCodeUseCase: GetPlayerErrorCodeUseCase
) {

    /**
     * These codes are only used as the format argument of the generic error message string, so
     * each dialog shows its own code.
     */
    companion object {
        private const val ERROR_2000 = "ATV2000"
        private const val ERROR_2001 = "ATV2001"
        private const val ERROR_2002 = "ATV2002"
        private const val ERROR_2003 = "ATV2003"
        private const val ERROR_2006 = "ATV2006"
        private const val ERROR_2026 = "ATV2026"

        /**
         * Because this sits in the companion, a state set through one instance is the state
         * `playerShowError` reads on any other instance.
         */
        private val _errorState = MutableStateFlow<PlayErrorState>(PlayErrorState.NO_ERROR)
    }

    val errorState: StateFlow<PlayErrorState>
        get() = _errorState.asStateFlow()

    /**
     * First error wins: this only stores when nothing is pending. For example, A2001 followed by
     * A2003 keeps A2001 until something resets the state to NO_ERROR.
     */
    fun setErrorState(error: PlayErrorState) {
        if (_errorState.value == PlayErrorState.NO_ERROR) _errorState.value = error
    }

    /**
     * Unlike the overload above, this always overwrites any pending error with whatever the use
     * case maps the code and concurrency flag to.
     */
    suspend fun setErrorState(errorCode: String, isConcurrency: Boolean) {
        _errorState.value = getPlayerErrorCodeUseCase(errorCode, isConcurrencyError = isConcurrency)
    }

    suspend fun playerShowError(
        activity: FragmentActivity,
        stateError: PlayErrorState = PlayErrorState.NO_ERROR,
        action: () -> Unit = {}
    ) {
        // The stored state takes precedence, and `stateError` is only used while the store holds
        // NO_ERROR. For example, stored A2002 with `stateError` A2004 shows the ATV2002 dialog.
        // States without a branch, NO_ERROR included, show nothing and leave the state as it is.
        // `action` becomes the positive button's click handler.
        when (if (_errorState.value != PlayErrorState.NO_ERROR) _errorState.value else stateError) {

            PlayErrorState.A404_ERROR_MUSIC_LIVE_TRANSMITION -> {
                showPlayContentError(
                    activity,
                    activity.getString(R.string.error_title_music_live_transmission),
                    activity.getString(R.string.error_msg_music_live_transmission),
                    action = action
                )
            }

            // Every numbered generic branch below follows this pattern: generic title, generic
            // message formatted with that branch's code, and the default dismiss button.
            PlayErrorState.A2000_ERROR -> {
                showPlayContentError(
                    activity, activity.getString(R.string.error_title_generic), activity.getString(
                        R.string.error_msg_generic,
                       ERROR_2000
                    ),
                    action = action
                )
            }

            PlayErrorState.A2001_ERROR -> {
                showPlayContentError(
                    activity, activity.getString(R.string.error_title_generic), activity.getString(
                        R.string.error_msg_generic,
                        ERROR_2001
                    ),
                    action = action
                )
            }

            PlayErrorState.A2002_ERROR -> {
                showPlayContentError(
                    activity, activity.getString(R.string.error_title_generic), activity.getString(
                        R.string.error_msg_generic,
                        ERROR_2002
                    ),
                    action = action
                )
            }

            PlayErrorState.A2003_ERROR -> {
                showPlayContentError(
                    activity, activity.getString(R.string.error_title_generic), activity.getString(
                        R.string.error_msg_generic,
                        ERROR_2003
                    ),
                    action = action
                )
            }

            // A2004 has its own message, with no code formatted into it.
            PlayErrorState.A2004_ERROR -> {
                showPlayContentError(
                    activity, activity.getString(R.string.error_title_generic),
                    activity.getString(R.string.error_msg_a2004),
                    action = action
                )
            }

            // No title is passed, so `showPlayContentError` falls back to the default dialog title
            // and the dismiss button.
            PlayErrorState.A2005_ERROR_CONCURRENCY -> {
                showPlayContentError(
                    activity,
                    message = activity.getString(R.string.error_msg_a2005),
                    action = action
                )
            }

            // The remote subtitle decides the layout. When it is present, title and button text
            // each fall back separately to string resources. When it is null, the A2004 message is
            // shown and any configured title or button text is ignored.
            PlayErrorState.A2005_ERROR -> {
                val errorSubtitle = getConfigRepository.simultaneityErrorSubtitle()
                if (errorSubtitle != null) {
                    val title = getConfigRepository.simultaneityErrorTitle()
                        ?: activity.getString(R.string.playback_get_dialog_error_title)

                    val textButton = getConfigRepository.simultaneityErrorCta()
                        ?: activity.getString(R.string.accept)

                    showPlayContentError(
                        activity,
                        title,
                        errorSubtitle,
                        textButton,
                        action
                    )
                } else {
                    showPlayContentError(
                        activity,
                        message = activity.getString(R.string.error_msg_a2004),
                        action = action
                    )
                }
            }

            PlayErrorState.A2006_ERROR -> {
                showPlayContentError(
                    activity, activity.getString(R.string.error_title_generic), activity.getString(
                        R.string.error_msg_generic,
                        ERROR_2006
                    ),
                    action = action
                )
            }

            PlayErrorState.A2026_ERROR -> {
                showPlayContentError(
                    activity, activity.getString(R.string.error_title_generic), activity.getString(
                        R.string.error_msg_generic,
                        ERROR_2026
                    ),
                    action = action
                )
            }

            // This branch calls `openErrorDialog` directly, so unlike the other branches it does
            // not reset the state right away; only the callback handed to the dialog clears it.
            PlayErrorState.PACKS_UPDATE -> {
                openErrorDialog(
                    activity, activity.getString(R.string.packageUpdateTitle),
                    activity.getString(R.string.packageUpdateErrorCode),
                    positiveTextButton = activity.getString(R.string.packageUpdateBack),
                    actionPositiveClick = action
                )
            }

            else -> {}
        }
    }

    /**
     * Error code and both button texts default to empty strings, and the negative click does
     * nothing unless given.
     */
    private fun openErrorDialog(
        activity: FragmentActivity,
        title: String,
        description: String,
        errorCode: String = "",
        positiveTextButton: String = "",
        negativeTextButton: String = "",
        actionPositiveClick: () -> Unit,
        actionNegativeClick: () -> Unit = {}
    ) {

        // Arguments are positional and follow the fragment's constructor order, which puts
        // `errorCode` after the two button texts rather than where it sits in this method's
        // signature.
        ErrorDialogFragment(
            title,
            description,
            positiveTextButton,
            negativeTextButton,
            errorCode,
            actionPositiveClick,
            actionNegativeClick
        ) {
            // This callback resets the shared state, which lets the first-error-wins setter accept
            // a new error again.
            _errorState.value = PlayErrorState.NO_ERROR
        }.show(activity.supportFragmentManager, "")
    }

    private fun openNetworkConfigPhone(activity: FragmentActivity) {
        val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
        val settingsActivities =
            activity.packageManager.queryIntentActivities(
                intent,
                0
            )
        if (settingsActivities.isNotEmpty()) {
            activity.startActivity(intent)
        } else {
            showPlayContentError(activity, message = activity.getString(R.string.error_msg_a2000))
        }
    }

    /**
     * A null title becomes the default dialog title resource, and a null button label becomes the
     * dismiss resource.
     */
    private fun showPlayContentError(
        activity: FragmentActivity,
        title: String? = null,
        message: String,
        positiveTextButton: String? = null,
        action: () -> Unit = {}
    ) {

        openErrorDialog(
            activity,
            title ?: activity.getString(R.string.playback_get_dialog_error_title),
            message,
            positiveTextButton = positiveTextButton ?: activity.getString(R.string.dismiss),
            actionPositiveClick = action
        )

        // The state is cleared as soon as the dialog is requested, not when it is dismissed. A new
        // error can therefore be recorded while this dialog is still on screen.
        _errorState.value = PlayErrorState.NO_ERROR

    }
}
