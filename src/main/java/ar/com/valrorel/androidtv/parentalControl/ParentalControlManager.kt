/*
 * Tracks whether parental control is on and decides whether content is restricted by its rating.
 * The on/off state lives in a StateFlow that starts from the stored flag, and every change is
 * written back to shared preferences. The rating limits, PIN and purchase flag come from a
 * snapshot of the selected account. updateParentalControl must run before the rating checks, or
 * they compare against a default ParentalControl().
 */
package ar.com.valrorel.androidtv.parentalControl

import ar.com.valrorel.androidtv.core.features.auth.models.Account
import ar.com.valrorel.androidtv.core.features.content.models.ContentModel
import ar.com.valrorel.androidtv.core.utils.SharedPreferencesRepository
import ar.com.valrorel.androidtv.core.utils.models.ParentalControl
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class ParentalControlManager(
    private val sharedPreferencesRepository: SharedPreferencesRepository,
) {

    companion object {
        private const val MOVIE_RATING_TYPE = "MOVIE"
        private const val ADULT_RATING_TYPE = "XXX"
        /**
         * Ratings of these types are checked against the movie limit; every other type uses the TV
         * limit.
         */
        private val movieRatingsType = listOf(MOVIE_RATING_TYPE, ADULT_RATING_TYPE)
    }

    // Parental Control state
    private val _parentalControlState: MutableStateFlow<ParentalControlState> = MutableStateFlow(
        if (sharedPreferencesRepository.parentalControlEnabled)
            ParentalControlState.ParentalControlON
        else
            ParentalControlState.ParentalControlOFF
    )
    val parentalControlState: StateFlow<ParentalControlState> = _parentalControlState

    private val state: ParentalControlState
        get() = parentalControlState.value

    /**
     * Updates the flow and the stored flag together, so a new instance starts in the last state
     * that was set.
     */
    private fun setState(state: ParentalControlState) {
        _parentalControlState.value = state
        persistParentalControl(state)
    }

    private fun persistParentalControl(state: ParentalControlState) {
        when (state) {
            is ParentalControlState.ParentalControlON -> {
                sharedPreferencesRepository.parentalControlEnabled = true
            }
            is ParentalControlState.ParentalControlOFF -> {
                sharedPreferencesRepository.parentalControlEnabled = false
            }
        }
    }

    // Parental Control values
    private var parentalControl: ParentalControl = ParentalControl()

    fun disableParentalControl() {
        setState(ParentalControlState.ParentalControlOFF)
    }

    fun enableParentalControl() {
        setState(ParentalControlState.ParentalControlON)
    }

    /**
     * A null account leaves both the snapshot and the state unchanged. Re-applying the stored flag
     * through setState keeps the flow in step with preferences.
     */
    fun updateParentalControl(lastSelectedAccount: Account?) {
        if (lastSelectedAccount != null) {
            parentalControl = ParentalControl(
                sharedPreferencesRepository.parentalControlEnabled,
                lastSelectedAccount.requiresPin,
                lastSelectedAccount.parentalData.movieRatingId,
                lastSelectedAccount.parentalData.tvRatingId,
                lastSelectedAccount.pin,
            )
            if (sharedPreferencesRepository.parentalControlEnabled) {
                enableParentalControl()
            } else {
                disableParentalControl()
            }
        }
    }

    /**
     * Switching on needs no PIN and calls activationSuccess at once. Switching off only opens the
     * PIN screen, and the state stays ON until disableParentalControl is called.
     */
    fun changeParentalControlState(
        goToPinScreen: () -> Unit,
        activationSuccess: () -> Unit,
    ) {
        if (state == ParentalControlState.ParentalControlOFF) {
            enableParentalControl()
            activationSuccess.invoke()
        } else {
            goToPinScreen.invoke()
        }
    }

    fun isRestrictedContentLegacy(contentParentalLevel: ContentModel.ParentalLevel): Boolean {
        return isRestrictedContent(contentParentalLevel.ratingId, contentParentalLevel.ratingType)
    }

    /**
     * With control ON and a movie limit of 3, ("MOVIE", 4) is restricted and ("MOVIE", 3) is not.
     * Ratings equal to the limit pass, and nothing is restricted while control is OFF.
     */
    fun isRestrictedContent(ratingId: Int, ratingType: String): Boolean {
        return if (ratingType in movieRatingsType) {
            state == ParentalControlState.ParentalControlON && ratingId > parentalControl.movieRating
        } else {
            state == ParentalControlState.ParentalControlON && ratingId > parentalControl.tvRating
        }
    }

    /**
     * Returns the PIN from the last snapshot, not from the live account.
     */
    fun getPinValue() = parentalControl.pin

    fun isParentalControlActivated() = state == ParentalControlState.ParentalControlON

    fun hasPurchaseControl(): Boolean {
        return parentalControl.parentalControlPurchase
    }
}
