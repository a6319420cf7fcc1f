/*
 * Sealed base for UI states, so its subclasses must be declared in this package and module.
 */
package ar.com.valrorel.androidtv.core.utils.models

sealed class UIState
