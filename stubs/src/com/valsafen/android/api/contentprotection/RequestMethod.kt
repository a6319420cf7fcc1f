// Stand-in for the player SDK (com.valsafen.android.api, not served): only the members that the app and the SDK's in-tree internals call.
package com.valsafen.android.api.contentprotection

/** httpMethodCode is media3's DataSpec.HTTP_METHOD_* value. */
enum class RequestMethod(val httpMethodCode: Int) { GET(1), POST(2), HEAD(3) }
