/*
 * Thin view model over ParentalControlManager for the PIN dialog. It exposes the stored PIN, turns
 * control off, turns it back on only when the manager reports it activated, and builds the delayed
 * work request that re-enables it.
 */
package ar.com.valrorel.androidtv.profiles.editProfile.pin

import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkRequest
import ar.com.valrorel.androidtv.base.view.BaseViewModel
import ar.com.valrorel.androidtv.parentalControl.ParentalControlManager
import java.util.concurrent.TimeUnit

class PinProfileViewModel(private val parentalControlManager: ParentalControlManager) : BaseViewModel() {

    fun getPinValue(): String? {
        return parentalControlManager.getPinValue()
    }

    fun disableParentalControl() {
        parentalControlManager.disableParentalControl()
    }

    fun restoreParentalControlState() {
        // When the manager does not report control as activated, nothing is changed.
        if (parentalControlManager.isParentalControlActivated()) {
            parentalControlManager.enableParentalControl()
        }
    }

    /**
     * One-shot request that runs no earlier than two hours after enqueueing and only once a
     * network is connected, so it may run later than that. Its tag is the one the dialog cancels
     * when it opens.
     */
    fun setWorkerRequest(): WorkRequest {
       return OneTimeWorkRequest.Builder(PinParentalWorker::class.java)
            .setInitialDelay(2,TimeUnit.HOURS)
            .addTag("pingParentalWorker")
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
                )
            .build()
    }
}
