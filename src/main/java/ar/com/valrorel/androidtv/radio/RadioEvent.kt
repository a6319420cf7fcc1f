package ar.com.valrorel.androidtv.radio

/**
 * time lets two events for the same radio and play flag still differ.
 */
data class RadioEvent(
    val name: String,
    val imageUrl: String,
    val url: String,
    val isPlay: Boolean,
    val time: Long
)
