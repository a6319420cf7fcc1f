package ar.com.valrorel.playback.common

import android.content.Context
import android.text.format.DateUtils
import android.util.DisplayMetrics
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import java.io.StringReader
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Returns the formatted day part given the start time.
 *
 * @param startTime The start time in milliseconds.
 * @return The formatted day part.
 */
fun getFormattedDayForStartTime(startTime: Long): String {
    // The "dd/MM E" output is split on spaces: first is the date, last is the day name, e.g.
    // "05/03 Mon".
    val dayWithDayName = getFormattedDayWithDayName(startTime).split(" ")
    // A same-day start gets a relative label such as "Today" instead of an abbreviated day name.
    val dayName = if (DateUtils.isToday(startTime)) {
        DateUtils.getRelativeTimeSpanString(
            startTime,
            System.currentTimeMillis(),
            DateUtils.DAY_IN_MILLIS,
            DateUtils.FORMAT_ABBREV_ALL
        )
    } else {
        // take(3) keeps at most three characters of the day name, whatever the locale's
        // abbreviation length.
        dayWithDayName.last().capitalizeFirstLetter().take(3)
    }
    // Result looks like "05/03 | Mon", always with " | " between the two parts.
    return "${dayWithDayName.first()} | $dayName"
}

/**
 * Returns the formatted day part with day name given the start time.
 *
 * @param time The start time in milliseconds.
 * @return The formatted day part with day name.
 */
private fun getFormattedDayWithDayName(time: Long): String {
    // A new formatter per call, since SimpleDateFormat keeps mutable state and must not be shared
    // across threads; default locale and time zone apply.
    val dateFormat = SimpleDateFormat("dd/MM E", Locale.getDefault())
    return dateFormat.format(Date(time))
}

/**
 * Returns true if the given start time should show the day name.
 *
 * @param startTime The start time in milliseconds.
 * @return True if the day name should be shown, false otherwise.
 */
private fun shouldShowDayName(startTime: Long): Boolean {
    val now = Date()
    val currentTime = now.time
    val currentDayEnd = getEndOfDay(now)
    return startTime >= getStartOfDay(Date(currentTime.millisOneDayBefore())).time && startTime < currentDayEnd.time
}

/**
 * Returns the start of the given day.
 *
 * @param date The date.
 * @return The start of the day.
 */
private fun getStartOfDay(date: Date): Date {
    // Calendar.getInstance() uses the default time zone, so midnight is local midnight.
    val calendar = Calendar.getInstance().apply { time = date }
    calendar.set(Calendar.HOUR_OF_DAY, 0)
    calendar.set(Calendar.MINUTE, 0)
    calendar.set(Calendar.SECOND, 0)
    calendar.set(Calendar.MILLISECOND, 0)
    return calendar.time
}

/**
 * Returns the end of the given day.
 *
 * @param date The date.
 * @return The end of the day.
 */
private fun getEndOfDay(date: Date): Date {
    val calendar = Calendar.getInstance().apply { time = date }
    calendar.set(Calendar.HOUR_OF_DAY, 23)
    calendar.set(Calendar.MINUTE, 59)
    calendar.set(Calendar.SECOND, 59)
    calendar.set(Calendar.MILLISECOND, 999)
    return calendar.time
}

/**
 * Returns the formatted time part given the start time.
 *
 * @param time The time in milliseconds.
 * @return The formatted time part.
 */
fun getDateTimeFormat(time: Long): String {
    // 24-hour clock, e.g. 14:05, in the default time zone.
    val dateFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
    return dateFormat.format(Date(time))
}

fun compoundDuration(seconds: Int): String {
    if (seconds < 0) return ""
    // Negative input yields an empty string; zero is the only case that yields "0 sec".
    if (seconds == 0) return "0 sec"

    // Whole weeks are dropped; only days, hours and minutes are shown
    val withinWeek = seconds % 604800
    // E.g. 90061 gives 1 day, then 3661 left gives 1 hour and 1 minute: "1 d 1 hr 1 min ". A whole
    // week, 604800, yields "".
    val days = withinWeek / 86400
    val withinDay = withinWeek % 86400
    val hours = withinDay / 3600
    val minutes = withinDay % 3600 / 60

    var result = ""
    if (days > 0) result += "$days d "
    if (hours > 0) result += "$hours hr "
    // Remainders below 60 are not shown, so 45 returns "", and any non-empty result ends with a
    // space.
    if (minutes > 0) result += "$minutes min "

    return result
}


fun convertDpToPx(dp: Int, context: Context): Int {
    val displayMetrics = context.resources.displayMetrics
    // Scales by the logical density dpi over 160, e.g. densityDpi 320 turns 10 dp into 20 px.
    return Math.round(
        (dp * (displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT))
    )
}

inline fun <reified T> serializeToJson(obj: T): String {
    return GsonBuilder().disableHtmlEscaping().create().toJson(obj)
}

inline fun <reified T> fromJsonString(jsonString: String): T {
    val reader = StringReader(jsonString)
    val gson = Gson()
    // The anonymous TypeToken keeps T's generic arguments, e.g. List<Foo>, so Gson builds those
    // element types.
    return gson.fromJson(reader, object : TypeToken<T>() {}.type)
}

fun getMappedRating(rating: String): String {
    // Matching is exact and case-sensitive; any other code, including "", maps to "Sin
    // clasificación".
    return when(rating) {
        "G" -> "ATP"
        "PG" -> "ATP"
        "AO" -> "Adulto"
        "XX" -> "Adulto"
        "XXX" -> "Adulto"
        "TVG" -> "ATP"
        "TVY" -> "ATP"
        "PG-13" -> "+13"
        "TVY7" -> "ATP"
        "TVPG" -> "+13"
        "TV14" -> "+16"
        "TVMA" -> "+18"
        "NC-17" -> "+18"
        "R" -> "+16"
        "X" -> "Adulto"
        else -> "Sin clasificación"
    }
}
