/*
 * Helpers for HLS attribute lists: a regex yields each NAME with either an unquoted or a quoted
 * value, and values become strings, bytes from 0x-prefixed hex, or Doubles.
 */
package com.valsafen.android.internal.media3.hls

// RegEx with following groups: 1=name, 2=non-quoted value, 3=quoted value.
internal val attributeRegex: Regex by lazy(mode = LazyThreadSafetyMode.NONE) {
    Regex("\\s*([A-Z0-9-]+)=(?:([^\",]+)|\"([^\"]*)\")\\s*(?:,|$)")
}

internal fun parseHexBytes(data: String): ByteArray =
    data
        .removePrefix("0x")
        .removePrefix("0X")
        .hexToByteArray()

internal fun parseAttributeValue(value: String, quotedValue: String): Any {
    if (quotedValue.isNotEmpty()) {
        return quotedValue
    }
    return if (value.startsWith("0x", ignoreCase = true)) {
        parseHexBytes(value)
    } else {
        value.toDouble()
    }
}
