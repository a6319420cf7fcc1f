package ar.com.valrorel.androidtv.core.utils.models

/**
 * The state of a screen while its data is being fetched.
 */
object Loading: UIState()
