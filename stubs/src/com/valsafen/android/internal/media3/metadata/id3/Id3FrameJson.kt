// Stand-in for the player SDK's missing internals (com.valsafen.android.internal, not served): only the members that
// the in-tree SDK files call.
package com.valsafen.android.internal.media3.metadata.id3

import androidx.media3.extractor.metadata.id3.Id3Frame

/** The frame that an ID3 cue carries, or null for frames that cues do not carry (none here). */
fun Id3Frame.toID3Frame(): Id3Frame? = this
