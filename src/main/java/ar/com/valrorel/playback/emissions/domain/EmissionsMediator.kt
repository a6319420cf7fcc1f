/*
 * Suspending source of the content list for an id, type and URI.
 */
package ar.com.valrorel.playback.emissions.domain

import ar.com.valrorel.playback.content.torefactor.ContentModel

interface EmissionsMediator {
    suspend fun getEmissions(id: String, type: String, uri: String): List<ContentModel>
}
