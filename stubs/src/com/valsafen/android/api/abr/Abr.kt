// Stand-in for the player SDK (com.valsafen.android.api, not served): only the members that the app and the SDK's in-tree internals call.
package com.valsafen.android.api.abr

/** Adaptive-bitrate settings: targetBuffer is how many seconds ahead the player buffers. */
class Abr(var targetBuffer: Int = 20)
