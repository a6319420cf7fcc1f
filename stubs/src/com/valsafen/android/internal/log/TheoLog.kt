// Stand-in for the player SDK's missing internals (com.valsafen.android.internal, not served): only the members that
// the in-tree SDK files call.
package com.valsafen.android.internal.log

import android.util.Log

object TheoLog {
    fun logDebug(tag: String, message: String) {
        Log.d(tag, message)
    }
}
