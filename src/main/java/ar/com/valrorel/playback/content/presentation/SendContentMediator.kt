/*
 * Contract for handing a chosen episode on to be cast.
 */
package ar.com.valrorel.playback.content.presentation

import ar.com.valrorel.playback.content.domain.entity.Episode

interface SendContentMediator {
    fun sendContentToCast(episode: Episode)
}
