// Stand-in for the player SDK's missing internals (com.valsafen.android.internal, not served): only the members that
// the in-tree SDK files call.
package com.valsafen.android.internal.media3

/** What an integration answers to a licence request: a request to send (RequestResult) or the licence (ResponseResult). */
abstract class LicenseResult
