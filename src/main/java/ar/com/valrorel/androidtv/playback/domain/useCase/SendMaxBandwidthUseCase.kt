/*
 * Forwards a bandwidth value to the Youbora tracker as its maximum bandwidth, converted to a
 * decimal string.
 */
package ar.com.valrorel.androidtv.playback.domain.useCase

import ar.com.valrorel.androidtv.analytics.youbora.domain.usecase.OldYouboraTracker

class SendMaxBandwidthUseCase(private val youboraTracker: OldYouboraTracker) {

    operator fun invoke(bandwidth: Int) {
        youboraTracker.setMaxBandwidth(bandwidth.toString())
    }
}
