/*
 * Shared string keys for Youbora tracking: environment and error labels, playback types, and the
 * account codes sent to the analytics plugin.
 */
package ar.com.valrorel.androidtv.analytics.youbora.domain

object Constant {
    const val PROD="prod"
    const val PRM_ERROR="error prm"
    const val LIVE = "live"
    const val CATCH_UP = "catchup"
    const val VOD = "vod"
    const val RESTART = "restart"
    const val PROD_ACCOUNT_CODE = "tecoar"
    const val DEV_ACCOUNT_CODE = "tecoardev"
}
