/*
 * Event names, action labels and metadata values that the Firebase log use cases send verbatim as
 * event names or Bundle parameter strings.
 */
package ar.com.valrorel.androidtv.analytics.firebase

const val ACTION_AUTOPLAY = "Autoplay"
const val ACTION_PLAY = "Play"
const val ACTION_MORE_INFO = "More_Info"
const val ACTION_SEE_CREDITS = "Ver_créditos"
const val ACTION_SHOW_BINGE = "Show_binge"
const val ACTION_SHOW_POST_PLAY = "Show_Postplay"
const val METADATA_DISNEY = "Disney"
const val METADATA_FLOW = "Flow"
const val EVENT_BINGE_WATCHING = "Binge_Watching"
const val EVENT_POST_PLAY = "Post_Play"
