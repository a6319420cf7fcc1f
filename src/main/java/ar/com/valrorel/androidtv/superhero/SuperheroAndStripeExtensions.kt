/*
 * Switches a TextView button between a focused look (focused background, black text and icons) and
 * a default look (default background, white text and icons). Icons get a SRC_IN filter, which
 * keeps each drawable's shape but replaces its colour, and only compound drawables already set at
 * call time are tinted.
 */
package ar.com.valrorel.androidtv.superhero

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.widget.TextView

import androidx.core.content.ContextCompat

import ar.com.valrorel.androidtv.R

fun TextView.setButtonInFocus() {
    val color = ContextCompat.getColor(this.context, R.color.black)
    this.setBackgroundResource(R.drawable.bg_button_app_focused)
    this.setTextViewDrawableColor(color)
    this.setTextColor(color)
}

fun TextView.setButtonOutOfFocus() {
    val color = ContextCompat.getColor(this.context, R.color.white)
    this.setBackgroundResource(R.drawable.bg_button_app_default)
    this.setTextViewDrawableColor(color)
    this.setTextColor(color)
}

/* DRAWABLES */
private fun TextView.setTextViewDrawableColor(color: Int) {
    for (drawable in this.compoundDrawables) {
        if (drawable != null) {
            drawable.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
        }
    }
}
