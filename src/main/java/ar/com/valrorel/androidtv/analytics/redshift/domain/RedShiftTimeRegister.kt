package ar.com.valrorel.androidtv.analytics.redshift.domain

/** Times a playback: startPeriod marks its start, getPeriod gives the seconds since then. */
class RedShiftTimeRegister {
    private var start = System.currentTimeMillis()

    fun startPeriod() {
        start = System.currentTimeMillis()
    }

    fun getPeriod(): Int = ((System.currentTimeMillis() - start) / 1000).toInt()
}
