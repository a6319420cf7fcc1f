package ar.com.valrorel.playback.player.domain.usecase

/** Which neighbour episode to change to. */
enum class ChangeEpisode { NEXT, PREVIOUS }
