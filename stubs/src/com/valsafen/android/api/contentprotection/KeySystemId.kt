// Stand-in for the player SDK (com.valsafen.android.api, not served): only the members that the app and the SDK's in-tree internals call.
package com.valsafen.android.api.contentprotection

enum class KeySystemId { WIDEVINE, PLAYREADY, CLEARKEY }
