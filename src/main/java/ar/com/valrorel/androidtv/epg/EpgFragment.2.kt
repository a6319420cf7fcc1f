package ar.com.valrorel.androidtv.epg

private const val EPG_MENU_DENSITY = 72.1f
private const val EPG_CHANNEL_IMAGE_DENSITY = 120f
/**
 * 72.1 + 120 = 192.1.
 */
private const val EPG_CHANNEL_IMAGE_AND_MENU_DENSITY =
    EPG_MENU_DENSITY + EPG_CHANNEL_IMAGE_DENSITY
private const val EPG_SHOWN_MINUTES = 120f
const val EPG_TIME_LINE_CELL_DENSITY = 193.0517f

/**
 * 60 × 5,000 = 300,000.
 */
const val EPG_AUTO_FOCUS_COUNTDOWN = 60.times(5_000L)
