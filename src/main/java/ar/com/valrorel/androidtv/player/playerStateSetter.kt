package ar.com.valrorel.androidtv.player

/**
 * Returns a setter function for updating the player state.
 */
internal fun playerStateSetter(model: PlayerViewModel): (Int) -> Unit =
    model::setPlayerState
