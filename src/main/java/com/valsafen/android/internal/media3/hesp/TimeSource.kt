/*
 * A kotlinx-serializable value that pairs a scheme string with a url string.
 */
package com.valsafen.android.internal.media3.hesp

import kotlinx.serialization.Serializable

@Serializable
data class TimeSource(
    val scheme: String,
    val url: String,
)
