/*
 * Defines analytics categories whose toString gives the reported text, e.g. NAV_PANEL converts to
 * "Nav_Panel" while name() gives "NAV_PANEL".
 */
package ar.com.valrorel.androidtv.analytics.domain.constants

enum class AnalyticsCategory {
    CATEGORY_LABEL {
        override fun toString(): String = "Category"
    },
    HOME {
        override fun toString(): String = "Home"
    },
    LOGIN {
        override fun toString(): String = "Login"
    },
    NAV_PANEL {
        override fun toString(): String = "Nav_Panel"
    },
    PROFILE {
        override fun toString(): String = "Profile"
    }
}
