/*
 * Holds a manifest decoded from JSON by kotlinx.serialization, plus a manifestUrl that is not
 * serialized and must be set before it is read. It also parses the creation date string into a
 * Date and finds the presentation whose id equals activePresentation.
 */
package com.valsafen.android.internal.media3.hesp

import android.net.Uri
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class HespManifest(
    val availabilityDuration: ScaledValue,
    val creationDate: String,
    val fallbackPollRate: Int,
    val manifestVersion: String,
    val streamType: String,
    val presentations: List<Presentation>,
    val activePresentation: String,
    val contentBaseUrl: String? = null,
    val timeSource: TimeSource,
) {
  // Set by the parser
  @Transient lateinit var manifestUrl: Uri

  fun parseCreationDate(): Date {
    // SimpleDateFormat reads the whole fraction as a millisecond count, so only its first three digits are kept.
    val millisDate = creationDate.replace(Regex("(\\.\\d{3})\\d+"), "\$1")
    // The nine-S pattern reads the three remaining fraction digits as milliseconds, so
    // ":05.123456789Z" is trimmed to ":05.123Z" and gives 123 ms.
    val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSSSSS'Z'", Locale.getDefault())
    // The trailing Z is only a literal in the pattern, so UTC must be set here or the time would
    // be read in the device zone.
    sdf.timeZone = TimeZone.getTimeZone("UTC")
    return sdf.parse(millisDate)!!
  }

  fun findActivePresentation(): Presentation {
    // Throws if no presentation has an id matching activePresentation.
    return presentations.find { it.id == activePresentation }!!
  }
}
