/*
 * Runs one parental-PIN cycle from start to end: the login's child profile is loaded into the
 * ParentalControlManager, PinProfileViewModel switches control off, and PinParentalWorker, run by
 * hand, switches it back on. The manager fetched from Koin is the state that every step shares, so
 * each restriction check reads what the step before it wrote. The PIN and rating checks depend on
 * updateParentalControl having run first. The worker's two-hour delay is checked on the request,
 * not waited out.
 */
package ar.com.valrorel.androidtv.profiles

import android.content.Context
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import ar.com.valrorel.androidtv.Browse
import ar.com.valrorel.androidtv.core.features.auth.mappers.toDomain
import ar.com.valrorel.androidtv.parentalControl.ParentalControlManager
import ar.com.valrorel.androidtv.profiles.editProfile.pin.PinParentalWorker
import ar.com.valrorel.androidtv.profiles.editProfile.pin.PinProfileViewModel
import ar.com.valrorel.core.common.utils.Either
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.UUID
import java.util.concurrent.Executor

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ParentalPinTest {

    @Test
    fun theRightPinTurnsControlOffAndTheWorkerTurnsItBackOn() = runBlocking {
        val login = Browse().logIn()
        // Tomás' profile: parental control on, films up to rating 2, PIN 1234.
        val child = (login as Either.Success).value.accounts.first { it.userName == "Tomás" }.toDomain()
        // The worker below is built without this manager, yet the last assertion reads the
        // worker's effect through this instance.
        val manager = get<ParentalControlManager>(ParentalControlManager::class.java)
        manager.enableParentalControl()
        manager.updateParentalControl(child)

        val pinViewModel = PinProfileViewModel(manager)
        assertEquals("1234", pinViewModel.getPinValue())
        // A rating above the profile's limit of 2 is restricted: 5 is blocked, while 2, at the
        // limit, is not.
        assertTrue(manager.isRestrictedContent(5, "MOVIE"))
        assertFalse(manager.isRestrictedContent(2, "MOVIE"))

        // What the PIN dialog does once the PIN matches: control off, and the worker two hours on.
        pinViewModel.disableParentalControl()
        assertFalse(manager.isRestrictedContent(5, "MOVIE"))
        val request = pinViewModel.setWorkerRequest()
        assertEquals(PinParentalWorker::class.java.name, request.workSpec.workerClassName)
        // 2 * 60 * 60 * 1000 = 7,200,000 ms, the two hours, read from the WorkSpec instead of
        // waited for.
        assertEquals(2 * 60 * 60 * 1000L, request.workSpec.initialDelay)

        // What WorkManager runs two hours later.
        val direct = Executor { it.run() }
        // The parameters are built by hand: no input data, no tags, run attempt and generation 0,
        // and a factory that creates no worker. The last two lambdas are the progress and
        // foreground updaters, and they throw if the worker ever calls them.
        val parameters = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0, direct,
            Dispatchers.Unconfined, WorkManagerTaskExecutor(direct),
            object : WorkerFactory() {
                override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters) = null
            },
            { _, _, _ -> throw UnsupportedOperationException() }, { _, _, _ -> throw UnsupportedOperationException() },
        )
        // doWork is called directly, with Robolectric's application as the context, so it runs at
        // once instead of after the delay.
        val result = PinParentalWorker(RuntimeEnvironment.getApplication(), parameters).doWork()
        assertEquals(ListenableWorker.Result.success(), result)
        // After the worker runs, rating 5 is restricted again.
        assertTrue(manager.isRestrictedContent(5, "MOVIE"))
    }
}
