/*
 * Suspending callable that starts the view model's channel fetch and waits for getChannels to
 * return.
 */
package ar.com.valrorel.androidtv.player

import kotlinx.coroutines.CoroutineScope

class ChannelsLoader(
    private val model: PlayerViewModel,
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        model.getChannels()
    }
}
