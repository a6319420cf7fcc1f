/*
 * Wraps a click listener so repeated clicks inside a short window are dropped. The last accepted
 * time lives in the companion object, so it is shared by every instance. An accepted click on one
 * view therefore blocks clicks on every other wrapped view for 200 ms.
 */
package ar.com.valrorel.androidtv.base.utils

import android.view.View

// Ignores clicks that arrive within DELAY_MILLIS of the previous accepted click
class OnSingleClickListener(private val onClickListener: View.OnClickListener) :
    View.OnClickListener {

    constructor(listener: (View) -> Unit) : this(View.OnClickListener { listener(it) })

    companion object {
        private const val DELAY_MILLIS = 200L
        private var previousClickTimeMillis = 0L
    }

    override fun onClick(v: View) {
        val nowTimeMillis = System.currentTimeMillis()
        // If a click is accepted at 1000, a click at 1150 is ignored and one at 1200 passes.
        if (nowTimeMillis >= (previousClickTimeMillis + DELAY_MILLIS)) {
            previousClickTimeMillis = nowTimeMillis
            onClickListener.onClick(v)
        }
    }
}

fun View.setOnSingleClickListener(l: (View) -> Unit) {
    setOnClickListener(OnSingleClickListener(l))
}

fun View.setOnSingleClickListener(l: View.OnClickListener) {
    setOnClickListener(OnSingleClickListener(l))
}
