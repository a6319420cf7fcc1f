@file:JvmName("OnSingleClickListenerKt")

package ar.com.valrorel.androidtv.base.utils

import android.view.View

/**
 * Every view set this way shares one throttle clock.
 */
fun View.setOnSingleClickListener(l: (View) -> Unit) {
    setOnClickListener(OnSingleClickListener(l))
}

fun View.setOnSingleClickListener(l: View.OnClickListener) {
    setOnClickListener(OnSingleClickListener(l))
}
