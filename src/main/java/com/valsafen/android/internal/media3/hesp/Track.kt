/*
 * Describes a media track within a Presentation; the parent is a var, so it can be reassigned
 * after the track is created.
 */
package com.valsafen.android.internal.media3.hesp

interface Track {

    var parent: Presentation

    val qualities: List<MediaQuality>

    val language: String

    val role: String

    val mimeType: String
}
