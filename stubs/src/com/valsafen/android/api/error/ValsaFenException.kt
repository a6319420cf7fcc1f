// Stand-in for the player SDK (com.valsafen.android.api, not served): only the members that the app and the SDK's in-tree internals call.
package com.valsafen.android.api.error

class ValsaFenException(val code: ErrorCode, message: String, cause: Throwable? = null) : Exception(message, cause)
