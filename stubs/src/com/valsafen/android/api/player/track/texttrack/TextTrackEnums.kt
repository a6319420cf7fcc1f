// Stand-in for the player SDK (com.valsafen.android.api, not served): only the members that the app and the SDK's in-tree internals call.
package com.valsafen.android.api.player.track.texttrack

enum class TextTrackMode { DISABLED, HIDDEN, SHOWING }

enum class TextTrackKind(val type: String) {
    SUBTITLES("subtitles"), CAPTIONS("captions"), DESCRIPTIONS("descriptions"), CHAPTERS("chapters"), METADATA("metadata")
}

/** Declared in loading order, so readyState < LOADED compares as expected. */
enum class TextTrackReadyState { NONE, LOADING, LOADED, ERROR }

enum class TextTrackType { NONE, WEBVTT, TTML, SRT, EMSG, ID3, DATERANGE }
