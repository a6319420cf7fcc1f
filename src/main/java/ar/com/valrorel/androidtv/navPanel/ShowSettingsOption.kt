/*
 * Writes the given flag into the view model's settings-option visibility state.
 */
package ar.com.valrorel.androidtv.navPanel

fun MenuViewModel.setShowSettingsOption(showSettings: Boolean) {
    _showSettingsOption.value = showSettings
}
