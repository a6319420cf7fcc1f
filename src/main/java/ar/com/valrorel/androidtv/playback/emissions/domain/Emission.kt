package ar.com.valrorel.androidtv.playback.emissions.domain

import ar.com.valrorel.androidtv.core.features.content.models.ContentModel

/**
 * One airing in the emissions menu: its date and time as shown, and the content it plays.
 */
data class Emission(val date: String, val time: String, val content: ContentModel)
