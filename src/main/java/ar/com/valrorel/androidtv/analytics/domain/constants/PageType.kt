/*
 * Defines the page names reported to analytics, each constant overriding toString with its page
 * text. The text differs from the constant name in spelling and case, e.g. PRE_LOGIN converts to
 * "PreLogin" and OTP_CODE to "OTPCode", so code that needs the page text must use toString rather
 * than name().
 */
package ar.com.valrorel.androidtv.analytics.domain.constants

enum class PageType {
    /**
     * Converts to "NavPanel", unlike AnalyticsCategory.NAV_PANEL and AnalyticsLabel.NAV_PANEL,
     * which give "Nav_Panel".
     */
    NAV_PANEL {
        override fun toString(): String = "NavPanel"
    },
    POST_SEE_MORE {
        override fun toString(): String = "Post_See_More"
    },
    PELICULAS {
        override fun toString(): String = "Peliculas"
    },
    EPG {
        override fun toString(): String = "EPG"
    },
    INICIO {
        override fun toString(): String = "Inicio"
    },
    INFANTILES {
        override fun toString(): String = "Infantiles"
    },
    SERIES {
        override fun toString(): String = "Series"
    },
    LOGIN {
        override fun toString(): String = "Login"
    },
    EASY_LOGIN {
        override fun toString(): String = "Easy_Login"
    },
    PRE_LOGIN {
        override fun toString(): String = "PreLogin"
    },
    LOGIN_OTP {
        override fun toString(): String = "LoginOTP"
    },
    OTP_CODE {
        override fun toString(): String = "OTPCode"
    }
}
