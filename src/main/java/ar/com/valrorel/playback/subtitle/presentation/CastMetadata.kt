package ar.com.valrorel.playback.subtitle.presentation

/** What a cast receiver reports of the content it plays: its audio and subtitle tracks. */
data class CastMetadata(
    val audioTracks: List<Track> = emptyList(),
    val subtitleTracks: List<Track> = emptyList(),
) {
    data class Track(val id: Long, val language: String)
}
