/*
 * Declares the tracking operations a player analytics backend must offer: starting, restarting and
 * zapping content tracking, reporting fatal errors and setting an edge host.
 */
package ar.com.valrorel.androidtv.analytics.youbora.domain

import ar.com.valrorel.androidtv.core.features.content.models.ContentModel

interface YouboraTracking {
    fun track(contentModel: ContentModel?, type: String? = null, url: String? = null)
    fun trackRestart()
    fun trackZapping(contentModel: ContentModel?)
    fun sendFatalError(name: String, code: Int, statusMessage: String, metadata: String)
    fun setEdgeUrl(host: String)
}
