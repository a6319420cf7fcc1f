/*
 * Payload-free UIState singleton that Result.error assigns to every error result.
 */
package ar.com.valrorel.androidtv.core.utils.models

object ErrorState: UIState()
