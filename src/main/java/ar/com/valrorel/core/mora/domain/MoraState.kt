package ar.com.valrorel.core.mora.domain

import com.russhwolf.settings.Settings

/** Whether the EPG already told the customer about the arrears (kept in the settings). */
class MoraState(private val settings: Settings) {
    var shownInEpg: Boolean
        get() = settings.getBoolean(KEY_SHOWN_IN_EPG, false)
        set(value) = settings.putBoolean(KEY_SHOWN_IN_EPG, value)

    private companion object {
        const val KEY_SHOWN_IN_EPG = "core_mora_shown_in_epg"
    }
}
