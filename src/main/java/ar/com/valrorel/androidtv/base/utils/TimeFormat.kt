/*
 * Converts a millisecond value, or the gap between a timestamp and a clock reading taken at
 * construction, into whole seconds, minutes, hours or days. Each conversion overwrites
 * convertedTime and type and returns the same object for chaining. Integer division truncates
 * toward zero, so past timestamps give negative results.
 */
package ar.com.valrorel.androidtv.base.utils

import java.util.Date

data class TimeFormat(
    var inputType: InputType,
    var milliseconds: Long = 0,
    var convertedTime: Long = 0,
    var type: Type = Type.MILLISECONDS,
    private val currentTime: Long = Date().time
) {

    fun toSeconds(): TimeFormat {
        convertedTime = switchByInputType().div(1000)
        type = Type.SECONDS
        return this
    }

    fun toMinutes(): TimeFormat {
        convertedTime = switchByInputType().div(1000).div(60)
        type = Type.MINUTES
        return this
    }

    fun toHours(): TimeFormat {
        // For example, 5,400,000 ms becomes 1 hour, and −5,400,000 ms becomes −1.
        convertedTime = switchByInputType().div(1000).div(60).div(60)
        type = Type.HOURS
        return this
    }

    fun toDays(): TimeFormat {
        convertedTime = switchByInputType().div(1000).div(60).div(60).div(24)
        type = Type.DAYS
        return this
    }

    private fun switchByInputType(): Long {
        return when (inputType) {
            InputType.MILLISECONDS -> milliseconds
            // currentTime is captured when the object is created, so later calls measure against
            // that moment, not the present.
            InputType.TIMESTAMP -> milliseconds - currentTime
        }
    }

    enum class InputType {
        MILLISECONDS,
        TIMESTAMP
    }

    enum class Type {
        MILLISECONDS,
        SECONDS,
        MINUTES,
        HOURS,
        DAYS
    }
}
