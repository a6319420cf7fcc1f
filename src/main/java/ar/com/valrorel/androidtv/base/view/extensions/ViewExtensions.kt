/*
 * Small helpers for view visibility, string capitalizing and digit checks, and percentage scaling.
 */
package ar.com.valrorel.androidtv.base.view.extensions

import android.view.View
import java.util.Locale

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

/**
 * Throws on an empty string, since substring(0, 1) needs at least one character.
 */
fun String.capitalize() = substring(0, 1).uppercase(Locale.ROOT) + substring(1)

fun String.isOnlyNumber() = "[0-9]+".toRegex().matches(this)

fun calculateScaleForPercent(percent: Int, value: Float) = value * percent / 100

/**
 * Dividing by 100f keeps the fraction, so 50 percent of 3 gives 1.5 rather than 1.
 */
fun calculateScaleForPercent(percent: Int, value: Int) = value * percent / 100f
