package ar.com.valrorel.playback.player.domain.usecase.swipeChannel

/** LEFT zaps to the previous channel of the line-up, RIGHT to the next. */
enum class SwipeDirection { LEFT, RIGHT }
