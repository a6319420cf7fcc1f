/*
 * Holds the screen-view names for the detail screens: live TV, rental, VOD series and VOD movies.
 */
package ar.com.valrorel.androidtv.detail

object DetailAnalytics {
    const val SCREEN_VIEW_LIVE_TV = "DIP_LiveTV"
    const val SCREEN_VIEW_RENT = "DIP_Alquiler"
    const val SCREEN_VIEW_DIP_VOD_SERIES = "DIP_VOD_Series"
    const val SCREEN_VIEW_DIP_VOD_MOVIES = "DIP_VOD_Movies"
}
