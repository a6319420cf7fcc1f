/*
 * Contract for sending Youbora playback analytics. It starts or restarts tracking for a content
 * item, reports fatal errors, and updates edge host and bandwidth values while a session runs.
 */
package ar.com.valrorel.androidtv.analytics.youbora.domain

import ar.com.valrorel.androidtv.core.features.content.models.ContentModel

interface OldYouboraTracking {
    fun track(contentModel: ContentModel?, type: String?=null, url:String?=null)
    fun trackRestart()
    fun trackZapping(contentModel: ContentModel?)
    fun sendFatalError(name: String, code: Int, statusMessage: String, metadata: String)
    /**
     * Overload for failures that come as a status string, an error type and a response body, not a
     * numeric code.
     */
    fun sendFatalError(statusCode: String, typeError: String, body: String)
    fun setEdgeUrl(host: String)
    fun setMaxBandwidth(bandwidth: String)
}
