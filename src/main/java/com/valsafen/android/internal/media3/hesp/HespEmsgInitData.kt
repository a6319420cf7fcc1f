/*
 * JSON payload of the initdata emsg, read to pick the first segment.
 */
package com.valsafen.android.internal.media3.hesp

import kotlinx.serialization.Serializable

@Serializable
data class HespEmsgInitData(
    val index: Long,
    val offset: Long,
)
