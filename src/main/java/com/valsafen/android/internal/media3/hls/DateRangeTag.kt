/*
 * Holds the attributes parsed from one #EXT-X-DATERANGE tag by DateRangeCueHandler.parseDateRange;
 * ID and START-DATE are non-null because the parser throws without them.
 */
package com.valsafen.android.internal.media3.hls

import com.valsafen.android.api.player.track.texttrack.cue.DateRangeCue
import com.valsafen.android.internal.cue.DateRangeCueImpl.CustomAttributesImpl
import java.util.Date

internal class DateRangeTag(
    val id: String,
    val className: String?,
    val startDate: Date,
    val endDate: Date?,
    val duration: Double?,
    val plannedDuration: Double?,
    val endOnNext: Boolean,
    val scte35Cmd: ByteArray?,
    val scte35Out: ByteArray?,
    val scte35In: ByteArray?,
    customAttributes: CustomAttributesImpl,
) {

    /**
     * Exposed only as the public DateRangeCue.CustomAttributes type.
     */
    val customAttributes: DateRangeCue.CustomAttributes = customAttributes

}
