/*
 * Function object returning the view model's channel number, read on every call.
 */
package ar.com.valrorel.androidtv.player

class ChannelNumberProvider(
    private val receiver: PlayerViewModel
) : () -> Int {
    override fun invoke() = receiver.channelNumber
}
