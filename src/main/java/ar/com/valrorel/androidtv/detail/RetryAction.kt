package ar.com.valrorel.androidtv.detail

/**
 * Runs the given retry action.
 */
internal suspend fun retryAction(action: () -> Unit) {
    // Calls action once, straight away, on the caller's coroutine; nothing here waits or repeats.
    action()
}
