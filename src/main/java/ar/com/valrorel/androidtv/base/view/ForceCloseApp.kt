/*
 * Kills the app's own process after suspending for one millisecond.
 */
package ar.com.valrorel.androidtv.base.view

internal suspend fun forceCloseAppJob() {
    kotlinx.coroutines.delay(1)
    android.os.Process.killProcess(android.os.Process.myPid())
}
