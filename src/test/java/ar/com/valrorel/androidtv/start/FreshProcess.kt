package ar.com.valrorel.androidtv.start

import androidx.work.impl.WorkManagerImpl
import java.net.HttpURLConnection
import java.net.URL
import org.koin.core.context.stopKoin
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Android starts the app in a new process, where Koin holds nothing yet; Robolectric creates the
 * manifest's Application (FlowApp, which starts Koin and sets up WorkManager) once per test in one
 * JVM. Before each test's Application is created, this drops the Koin and WorkManager of the test
 * before, and puts the backend stand-in back to its data files (accounts, lists, bookmarks, recordings).
 */
class FreshProcess : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        stopKoin()
        WorkManagerImpl.setDelegate(null)
        (URL("https://web.tvapp.example.ar/_stub/reset").openConnection() as HttpURLConnection).run {
            requestMethod = "POST"
            check(responseCode == 200) { "the backend stand-in did not reset: $responseCode" }
            disconnect()
        }
    }
}
