package ar.com.valrorel.androidtv.recordings

import android.widget.ProgressBar
import android.widget.TextView

import androidx.databinding.BindingAdapter

import ar.com.valrorel.androidtv.R

@BindingAdapter("app:availableTime")
fun setAvailable(textView: TextView, freeTime: Int) {

    // Seconds are split into days, hours and minutes, and leftover
    // seconds are dropped. For example, 90061 gives "1 d 1 h 1 min ", while 1 to 59 gives an empty
    // string.
    var durationText = ""

    val secToDay = 86400

    val day = freeTime / secToDay
    val secToHour: Int = 3600

    val hourSec = freeTime % secToDay
    var hours = hourSec / secToHour
    var minutes = (hourSec % secToHour) / 60


    if (freeTime == 0) {
        durationText += "0 sec"
    }

    if (day > 0) {
        durationText += "$day d "
    }
    if (hours > 0) {
        durationText += "$hours h "
    }
    if (minutes > 0) {
        durationText += "$minutes min "
    }


    textView.text = textView.context.getString(R.string.recordings_available_time, durationText)

}

@BindingAdapter("app:totalTime")
fun setTotal(textView: TextView, totalTime: Int) {



    val secToHour: Int = 3600

    // Only whole hours are shown: 7200 gives "2", and anything from 1 to 3599 gives
    // an empty string.
    val hours = totalTime / secToHour
    var durationText = ""

    if (totalTime == 0) {
        durationText += "0 sec"
    }


    if (hours > 0) {
        durationText += "$hours"
    }

    textView.text = textView.context.getString(R.string.recordings_total_time, durationText)

}

@BindingAdapter("app:availableProgress")
fun setAvailableProgress(progressBar: ProgressBar, usedPercentage: Double) {

    progressBar.progress = usedPercentage.toInt()


}
