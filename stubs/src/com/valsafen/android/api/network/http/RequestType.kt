// Stand-in for the player SDK (com.valsafen.android.api, not served): only the members that the app and the SDK's in-tree internals call.
package com.valsafen.android.api.network.http

enum class RequestType { CONTENT_PROTECTION, MANIFEST, SEGMENT, UNKNOWN }

enum class RequestSubType { WIDEVINE_LICENSE, WIDEVINE_CERTIFICATE, PLAYREADY_LICENSE, UNKNOWN }

enum class RequestMediaType { AUDIO, VIDEO, TEXT, UNKNOWN }

enum class ResponseType { BINARY, TEXT, UNKNOWN }
