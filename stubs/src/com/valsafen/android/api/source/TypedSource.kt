// Stand-in for the player SDK (com.valsafen.android.api, not served): only the members that the app and the SDK's in-tree internals call.
package com.valsafen.android.api.source

import com.valsafen.android.api.player.track.texttrack.TextTrackKind
import com.valsafen.android.api.source.drm.DRMConfiguration

/** One stream: its URL, its MIME type (when the URL does not tell it) and its DRM. */
class TypedSource(val src: String, val type: String? = null, val drm: DRMConfiguration? = null)

/** A side-loaded text track. */
class TextTrackDescription(
    val src: String,
    val srclang: String? = null,
    val label: String? = null,
    val kind: TextTrackKind? = null,
    val isDefault: Boolean = false,
)

/** What the player plays: its sources (the first is used) and side-loaded text tracks. */
class SourceDescription(val sources: List<TypedSource>, val textTracks: List<TextTrackDescription> = emptyList())
