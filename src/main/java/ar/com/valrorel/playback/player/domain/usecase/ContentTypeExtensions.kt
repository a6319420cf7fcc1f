package ar.com.valrorel.playback.player.domain.usecase

import java.util.Date

/** How SetContentToPlayUseCase tells the kind of a content from its contentType (a service value). */
internal fun String.isContentRecord() = equals("NDVR", true) || equals("RECORDING", true)

/** A programme that already ended. */
internal fun String.isContentCatchUp(endTime: Long) = equals("TV_SCHEDULE", true) && endTime < Date().time

/** A channel or programme asked to restart from the programme's start. */
internal fun String.isContentChannelRestart(isRestart: Boolean) =
    isRestart && (equals("TV_SCHEDULE", true) || equals("TV_CHANNEL", true))

/** A channel, or a programme on now, played live. */
internal fun String.isContentChannel() = equals("TV_CHANNEL", true) || equals("TV_SCHEDULE", true)

/** A film: its PRM type ASSET (an episode has a series) or MOVIE/VOD. */
internal fun String.isContentMovie(serieId: String) =
    equals("MOVIE", true) || equals("VOD", true) || (serieId.isEmpty() && equals("ASSET", true))

internal fun String.isContentSerie() = equals("SERIES", true) || equals("VOD_SERIES", true)

internal fun String.isContentEpisode(serieId: String) = equals("EPISODE", true) || (serieId.isNotEmpty() && equals("ASSET", true))

internal fun String.isContentTrailer() = equals("TRAILER", true)
