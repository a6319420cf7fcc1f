package ar.com.valrorel.androidtv.base.view

/**
 * Waits one millisecond before killing this process; nothing queued after the kill ever runs.
 */
private suspend fun forceCloseApp() {
    kotlinx.coroutines.delay(1)
    android.os.Process.killProcess(android.os.Process.myPid())
}
