/*
 * Pairs an avatar suffix with normal and selected drawables and mutable focus.
 */
package ar.com.valrorel.androidtv.core.features.auth.models

data class Avatar(
    val suffix: String,
    val drawable: Int,
    val drawableSelected: Int,
    val imageIdFocused: String,
    var hasFocus: Boolean = false
)
