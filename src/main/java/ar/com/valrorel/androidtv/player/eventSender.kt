package ar.com.valrorel.androidtv.player

/**
 * Returns a suspending function that sends PlayerEvents through the model.
 */
internal fun eventSender(model: PlayerViewModel): suspend (PlayerEvents) -> Unit =
    model::sendEvents
