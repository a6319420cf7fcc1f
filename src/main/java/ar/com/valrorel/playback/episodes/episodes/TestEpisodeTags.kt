/*
 * Episode test tags; Modifier.testTag passes each constant's name as the tag string.
 */
package ar.com.valrorel.playback.episodes.episodes

enum class TestEpisodeTags {
    EpisodeMenuItemRootTag,
    EpisodesMenuRootTag,
    ImgEpisodePosterTag,
    ImgEpisodePlayTag,
    LinEpisodeBookmarkTag,
    LRowEpisodesMenuTag,
    TxtEpisodeDurationTag,
    TxtEpisodeTitleTag
}
