package ar.com.valrorel.androidtv.base.view

import android.os.Handler
import android.os.Looper

/**
 * Runs view work on the main thread after the current frame's work, in the order submitted, so
 * binding a row does not wait for image loads and text updates of its items.
 */
object UIJobScheduler {
    private val handler = Handler(Looper.getMainLooper())

    fun submitJob(job: () -> Unit) {
        handler.post(job)
    }
}
