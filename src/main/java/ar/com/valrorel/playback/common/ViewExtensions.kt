/*
 * Shows a View, or hides it with GONE, which also frees its layout space.
 */
package ar.com.valrorel.playback.common

import android.view.View

fun View.setVisible(visible: Boolean) {
    this.visibility = if (visible) View.VISIBLE else View.GONE
}
