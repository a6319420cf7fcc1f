/*
 * Language categories whose toString returns a fixed string instead of the name.
 */
package ar.com.valrorel.androidtv.profiles.editProfile.language

enum class LangType{
    TV_LIVE {
        override fun toString(): String = "CATCH_UP_TV"
    },
    VOD {
        override fun toString(): String = "vod"
    }
}
