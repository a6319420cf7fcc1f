/*
 * Shared string constants for player analytics. They hold event and parameter names passed to the
 * analytics mediator, and action names that the player use case also uses as config keys to decide
 * whether each event is sent.
 */
package ar.com.valrorel.playback.player.domain.usecase.analytics.googleAnalytics.domain

const val SKIP_BASE = "skip"
const val ACTION = "Action"
const val POPUP_ITEM = "Item"
const val ANALYTICS_EVENT_NAME = "Componente_emergente_liveTV"
const val POPUP_SHOW_EMERGENTE = "show_emergente"
const val POPUP_VER_EN_VIVO = "Ver en vivo"
const val POPUP_CANCELAR = "Cancelar"
const val ACTION_PLAY = "Play"
const val ACTION_CAST = "Cast"
const val ACTION_BACK = "Back"
const val ACTION_SETTINGS = "Settings"
const val ACTION_SUBTITLES = "Subtitles"
const val ACTION_AUDIO = "Audio"
const val ACTION_PAUSE = "Pause"
const val ACTION_FF_10 = "FF_10"
const val ACTION_RW_10 = "RW_10"
const val ACTION_RW_Progress = "RW_Progress_Bar"
const val ACTION_FF_Progress = "FF_Progress_Bar"
/**
 * Also the config key for the skip-ad overload, which treats a failed lookup as disabled.
 */
const val ACTION_SKIP_AD = "Skip_Ad"
const val ACTION_RESTART = "Restart"
const val ACTION_QUALITY = "Quality"
const val ACTION_EPISODES = "Episodes"
const val ACTION_SKIP_AD_EVENT_NAME = "post_credits"
const val ACTION_SKIP_RESUME_EVENT_NAME = "skip_recap"
const val ACTION_SKIP_INTRO_EVENT_NAME = "skip_intro"
const val ACTION_NEXT_EPISODE = "Next_Episode"
const val ACTION_CHANNEL_UP = "Channel_up"
const val ACTION_CHANNEL_DOWN = "Channel_down"
const val ACTION_SHOW_SKIP_AD = "Show_Skip_ad"
/**
 * Config key checked before the player screen is tracked.
 */
const val ACTION_SCREEN_VIEW = "screenView"
const val PARAM_KEY_TYPE = "Type"
const val PARAM_VALUE_LIVE = "Live"
const val PARAM_VALUE_VOD = "VOD"
/**
 * Event name under which every logEvent call in the player use case is sent.
 */
const val EVENT_PLAYER = "Player"
const val DEVICE_CATEGORY = "deviceCategory"
