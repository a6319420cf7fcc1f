/*
 * Two content types whose toString yields "VOD" or "Live".
 */
package ar.com.valrorel.androidtv.analytics.domain.constants

enum class AnalyticsType {
    VOD {
        override fun toString(): String = "VOD"
    },
    LIVE {
        override fun toString(): String = "Live"
    }

}
