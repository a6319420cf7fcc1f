/*
 * Keeps the result it was resumed with, then emits null to the UserDataCollector.
 */
package ar.com.valrorel.androidtv.splash

open class UserDataEmitContinuation(
    private val collector: UserDataCollector
) {
    var result: Any? = null

    suspend fun invokeSuspend(result: Any?) {
        this.result = result
        collector.emit(null)
    }
}
