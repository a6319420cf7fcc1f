/*
 * Wraps a content-protection Request as a LicenseResult variant.
 */
package com.valsafen.android.internal.media3

import com.valsafen.android.api.contentprotection.Request

class RequestResult(val request: Request) : LicenseResult()
