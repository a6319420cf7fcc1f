/*
 * Turns 4-byte and 8-byte arrays into Int and Long values, most significant byte first. The
 * timestamps emsg payload is laid out this way.
 */
package com.valsafen.android.internal.media3.hesp

import java.nio.ByteBuffer
import java.nio.ByteOrder

fun readInt(byteArray: ByteArray): Int {
    // Any other size throws IllegalArgumentException before the buffer is read.
    require(byteArray.size == 4) { "Byte array must be exactly 4 bytes long" }

    val buffer = ByteBuffer.wrap(byteArray)
    buffer.order(ByteOrder.BIG_ENDIAN)
    return buffer.int
}

fun readLong(byteArray: ByteArray): Long {
    require(byteArray.size == 8) { "Byte array must be exactly 8 bytes long" }

    val buffer = ByteBuffer.wrap(byteArray)
    buffer.order(ByteOrder.BIG_ENDIAN)
    return buffer.long
}
