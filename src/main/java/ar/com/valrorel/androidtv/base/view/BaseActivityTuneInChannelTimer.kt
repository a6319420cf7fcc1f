/*
 * Counts down three seconds after a channel digit and then tunes the typed channel, but only if no
 * later digit has started a newer timer. When the current screen is not a player, it opens one,
 * new or old depending on newPlayer. When a player is shown or the destination is unknown, the
 * number goes to that player. It reads and changes BaseActivity state: tuneInEventTime,
 * baseViewModel, navViewModel and keyListenerViewModel.
 */
package ar.com.valrorel.androidtv.base.view

import android.os.CountDownTimer
import android.view.KeyEvent
import ar.com.valrorel.androidtv.NavGraphDirections
import ar.com.valrorel.androidtv.core.features.content.models.ContentModel
import ar.com.valrorel.androidtv.player.PlayerFragment
import java.util.Date

/**
 * Total time and interval are both 3000 ms; onTick is empty.
 */
class BaseActivityTuneInChannelTimer(
    private val keyEvent: KeyEvent?,
    private val baseActivity: BaseActivity,
    private val newPlayer: Boolean
) : CountDownTimer(3000L, 3000L) {
    override fun onTick(millisUntilFinished: Long) {
    }

    override fun onFinish() {
        //Here we will perform the tuneInChannel
        if (keyEvent?.eventTime == baseActivity.tuneInEventTime) {
            baseActivity.baseViewModel?.tuneInChannel()
            // Tunes first, then hides the overlay and resets; the number used below is read from
            // the view model afterwards.
            baseActivity.stopTuneInChannelTimer()

            val currentDestination = baseActivity.getNavControllerSafe()?.currentDestination

            // Navigates only when the destination and label exist and the label does not contain
            // "playerFragment". A null destination, null label or player label takes the else
            // branch.
            if (currentDestination != null && currentDestination.label?.contains(
                    other = "playerFragment",
                    ignoreCase = true
                ) == false ) {
                if (newPlayer) {
                    baseActivity.navViewModel.playContent(
                        channelNumber = "${baseActivity.baseViewModel.channelNumber}",
                        startTime = Date().time,
                        endTime = Date().time + (2 * 60 * 1000),
                        contentType = "TV_SCHEDULE"
                    ) {
                        baseActivity.getNavControllerSafe()?.navigate(
                            NavGraphDirections.actionGlobalNewPlayer(
                                statusCode = it?.statusCode,
                                isConcurrencyError = it?.isConcurrencyError ?: false
                            )
                        )

                    }
                } else {
                    baseActivity.getNavControllerSafe()?.navigate(
                        NavGraphDirections.actionGlobalPlayer(
                            contentModel = ContentModel(),
                            channelNumber = baseActivity.baseViewModel?.channelNumber ?: 0,
                        )
                    )
                }

            } else {
                // On the player, the new player gets the number through keyListenerViewModel. The
                // old player is the first fragment's first child and is tuned directly when it is
                // a PlayerFragment.
                if (newPlayer) {
                    baseActivity.keyListenerViewModel.setNewChannelNumber(
                        baseActivity.baseViewModel?.channelNumber.toString()
                    )
                } else {
                    (baseActivity.supportFragmentManager
                        .fragments[0]?.childFragmentManager
                        ?.fragments?.get(0) as? PlayerFragment)?.tuneInChannelFromMediaButtons(
                        baseActivity.baseViewModel?.channelNumber ?: 0L
                    )
                }
            }
        }
    }
}
