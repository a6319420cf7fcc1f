/*
 * Payload-free UIState singleton; neither factory in Result produces it.
 */
package ar.com.valrorel.androidtv.core.utils.models

object NoNetworkState: UIState()
