package ar.com.valrorel.androidtv.player

import ar.com.valrorel.androidtv.channels.domain.models.ContentChannel

import kotlinx.coroutines.delay

/** Switches the player to [channel] after a short delay and flags the
 * bookmark to be sent. */
internal suspend fun PlayerViewModel.changeChannel(channel: ContentChannel) {
    // The channel id is recorded before the 800 ms wait and playback.
    setChannelIdForCurrentContent(channel.id)

    delay(800)
    playChannelOfList(channel)
    sendBookmarkFlag = true
}
