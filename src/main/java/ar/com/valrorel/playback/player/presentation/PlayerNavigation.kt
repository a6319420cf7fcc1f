/*
 * Routes player dialogs through one module-level `NavHostController`, using the enum names as
 * route strings. `initPlayerNavigation` must run before any navigation. Until then, and after
 * `clearPlayerNavigation`, every navigate call does nothing and returns null.
 */
package ar.com.valrorel.playback.player.presentation

import androidx.navigation.NavHostController

enum class PlayerNavigation {
    PlayerScreen,
    AudioSubtitlesDialog,
    EmissionsDialog,
    ConfigDialog,
    SubtitleConfigDialog,
    EpisodesDialog,
    BingePostplayDialog,
    ContentInfoOverlayDialog
}

/**
 * Shared by all functions below. It is null before `initPlayerNavigation` and after
 * `clearPlayerNavigation`.
 */
private var navController: NavHostController? = null

/**
 * Later calls are ignored until the controller is cleared, so a second host cannot replace the
 * first.
 */
fun initPlayerNavigation(navHostController: NavHostController) {
    if (navController == null) {
        navController = navHostController
    }
}

fun clearPlayerNavigation() {
    // Clears the saved back stack state for the PlayerScreen route before dropping the reference.
    navController?.clearBackStack(PlayerNavigation.PlayerScreen.name)
    navController = null
}

fun navigateToAudioSubtitlesDialog() = navController?.navigate(PlayerNavigation.AudioSubtitlesDialog.name)

fun navigateToSubtitleConfigDialog() =  navController?.navigate(PlayerNavigation.SubtitleConfigDialog.name)

fun navigateToConfigSettingsDialog() =  navController?.navigate(PlayerNavigation.ConfigDialog.name)

fun navigateToEmissionsDialog() =  navController?.navigate(PlayerNavigation.EmissionsDialog.name)

fun navigateToEpisodesDialog() =  navController?.navigate(PlayerNavigation.EpisodesDialog.name)

fun navigateToBingePostplayDialog() =  navController?.navigate(PlayerNavigation.BingePostplayDialog.name)

fun navigateToContentInfoOverlayDialog() =  navController?.navigate(PlayerNavigation.ContentInfoOverlayDialog.name)

fun navigateToBack() = navController?.popBackStack()
