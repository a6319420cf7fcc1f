package ar.com.valrorel.playback.player.presentation

/**
 * Entry names serve as route strings, so renaming an entry changes its route.
 */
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
