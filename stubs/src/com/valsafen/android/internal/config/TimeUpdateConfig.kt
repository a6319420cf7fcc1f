// Stand-in for the player SDK's missing internals (com.valsafen.android.internal, not served): only the members that
// the in-tree SDK files call.
package com.valsafen.android.internal.config

object TimeUpdateConfig {
    /** Milliseconds between two time updates while playing. */
    fun getTimeUpdateInterval(): Long = 250L
}
