/*
 * Background job that turns parental control back on through the Koin-injected
 * ParentalControlManager and always returns success, so WorkManager never retries it.
 */
package ar.com.valrorel.androidtv.profiles.editProfile.pin

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import ar.com.valrorel.androidtv.parentalControl.ParentalControlManager
import org.koin.java.KoinJavaComponent.inject

class PinParentalWorker(private val context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {

    private val parentalControlManager: ParentalControlManager by inject(ParentalControlManager::class.java)

    override fun doWork(): Result {
        parentalControlManager.enableParentalControl()
              return Result.success()
    }
}
