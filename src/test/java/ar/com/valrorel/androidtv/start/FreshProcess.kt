package ar.com.valrorel.androidtv.start

import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.work.impl.WorkManagerImpl
import java.net.HttpURLConnection
import java.net.URL
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import org.koin.core.context.stopKoin
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Android starts the app in a new process, where Koin holds nothing yet; Robolectric creates the
 * manifest's Application (FlowApp, which starts Koin and sets up WorkManager) once per test in one
 * JVM. Before each test's Application is created, this drops the Koin and WorkManager of the test
 * before, and puts the backend stand-in back to its data files (accounts, lists, bookmarks, recordings),
 * and wakes Compose's main dispatcher.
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
        wakeComposeDispatcher()
    }

    /**
     * Compose's main dispatcher lives as long as the JVM. The dispatch that it had posted went with the
     * test before's main-looper messages, and it waits for that one for ever (no recomposition, effect
     * or focus request runs in a later test): it is to post its next one.
     */
    private fun wakeComposeDispatcher() {
        val main = AndroidUiDispatcher::class.java.getDeclaredField("Main\$delegate").apply { isAccessible = true }.get(null) as Lazy<*>
        if (!main.isInitialized()) return
        val dispatcher = (main.value as CoroutineContext)[ContinuationInterceptor]!!
        listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch").forEach {
            AndroidUiDispatcher::class.java.getDeclaredField(it).apply { isAccessible = true }.setBoolean(dispatcher, false)
        }
    }
}
