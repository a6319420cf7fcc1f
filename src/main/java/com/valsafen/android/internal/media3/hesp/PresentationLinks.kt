/*
 * Sets each track's parent to the given presentation and each quality's parent to its track.
 */
package com.valsafen.android.internal.media3.hesp

fun linkTracks(tracks: List<Track>, presentation: Presentation) {
  tracks.forEach { track ->
    track.parent = presentation

    track.qualities.forEach { quality ->
        quality.parent = track
    }
  }
}
