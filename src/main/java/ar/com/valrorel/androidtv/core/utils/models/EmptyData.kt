/*
 * UIState singleton with no payload, distinct from HasData and the error states.
 */
package ar.com.valrorel.androidtv.core.utils.models

object EmptyData: UIState()
