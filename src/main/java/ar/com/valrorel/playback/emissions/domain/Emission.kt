/*
 * Pairs a date and time string with one content item.
 */
package ar.com.valrorel.playback.emissions.domain

import ar.com.valrorel.playback.content.torefactor.ContentModel

data class Emission(val date: String, val time: String, val content: ContentModel)
