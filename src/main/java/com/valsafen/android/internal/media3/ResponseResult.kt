/*
 * Wraps raw response bytes as a LicenseResult variant.
 */
package com.valsafen.android.internal.media3

class ResponseResult(val response: ByteArray) : LicenseResult()
