/*
 * Holds a segment number and an optional byte offset, which the factory copies straight from emsg
 * init data fields.
 */
package com.valsafen.android.internal.media3.hesp

internal data class HspcIndex(
    val number: Long,
    val offset: Long?
) {

    companion object {

        fun fromEmsgInitData(emsgInitData: HespEmsgInitData): HspcIndex {
            return HspcIndex(
                number = emsgInitData.segmentIndex,
                offset = emsgInitData.byteOffset
            )
        }
    }
}
