package ar.com.valrorel.playback.player.domain.usecase

/** Which neighbour episode to change to; index is its offset from the current one. */
enum class ChangeEpisode(val index: Int) { NEXT(1), PREVIOUS(-1) }
