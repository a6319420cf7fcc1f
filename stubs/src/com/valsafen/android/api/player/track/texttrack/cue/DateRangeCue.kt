// Stand-in for the player SDK (com.valsafen.android.api, not served): only the members that the app and the SDK's in-tree internals call.
package com.valsafen.android.api.player.track.texttrack.cue

/** An HLS EXT-X-DATERANGE tag seen as a cue. */
interface DateRangeCue {
    /** The tag's X- attributes. */
    interface CustomAttributes {
        fun getString(name: String): String?
        fun getDouble(name: String): Double?
        fun getBytes(name: String): ByteArray?
    }
}
