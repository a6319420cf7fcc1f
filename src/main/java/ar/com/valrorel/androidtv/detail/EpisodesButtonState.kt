/*
 * Four singleton cases of a sealed type; a when over them needs no else.
 */
package ar.com.valrorel.androidtv.detail

sealed class EpisodesButtonState {
    object Empty : EpisodesButtonState()
    object Emissions : EpisodesButtonState()
    object Repetitions : EpisodesButtonState()
    object Episodes : EpisodesButtonState()
}
