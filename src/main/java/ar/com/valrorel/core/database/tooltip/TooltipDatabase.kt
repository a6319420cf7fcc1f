package ar.com.valrorel.core.database.tooltip

import android.content.SharedPreferences

/** What the tooltips remember across runs: how often the emissions button showed and whether it was used. */
class TooltipDatabase(private val preferences: SharedPreferences) {
    var emissionButtonAppearances: Int
        get() = preferences.getInt(KEY_APPEARANCES, 0)
        set(value) = preferences.edit().putInt(KEY_APPEARANCES, value).apply()

    var emissionButtonInteracted: Boolean
        get() = preferences.getBoolean(KEY_INTERACTED, false)
        set(value) = preferences.edit().putBoolean(KEY_INTERACTED, value).apply()

    private companion object {
        const val KEY_APPEARANCES = "emission_button_appearances"
        const val KEY_INTERACTED = "emission_button_interacted"
    }
}
