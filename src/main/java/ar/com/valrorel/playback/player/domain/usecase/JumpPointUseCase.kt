/*
 * Chooses which skip point (intro, recap or credits) to offer at a playback position. Codes are
 * tried in list order, so an earlier code wins when several are valid. A default JumpPoints()
 * means there is nothing to offer.
 */
package ar.com.valrorel.playback.player.domain.usecase

import ar.com.valrorel.playback.player.domain.model.JumpPoints

class JumpPointUseCase {

    /**
     * With the default duration of 0, validateSkip always fails, so callers must pass a positive
     * duration to get any result.
     */
    operator fun invoke(
        position: Long,
        jumpPoints: List<JumpPoints> = emptyList(),
        duration: Long = 0,
        trickModeOn: Boolean = false,
    ): JumpPoints {
        // find takes only the first point of each type with a nonzero jumpTo; if that one fails
        // validation, later points of the same type are never tried.
        jumpPointsValidList.forEach { jumpPointCode ->
            jumpPoints.find {
                it.typeName == jumpPointCode && it.jumpTo != 0
            }?.let { validPoint ->
                if (
                    validateSkip(validPoint, duration, position, trickModeOn)
                ) {
                    return validPoint
                }
            }
        }
        return JumpPoints()
    }

    private fun validateSkip(
        validPoint: JumpPoints,
        duration: Long,
        position: Long,
        trickModeOn: Boolean
    ): Boolean {
        // && binds tighter than ||, so trick mode gates only the later window. With jumpFrom 30
        // and jumpTo 90: position 35 passes, 50 passes only with trick mode on, and 90 fails
        // because both windows exclude jumpTo.
        return duration > 0 &&
            validPoint.jumpFrom <= position &&
            position <= validPoint.jumpTo &&
            (
                    (
                            validPoint.jumpFrom <= position &&
                                    position < validPoint.jumpFrom + AUTO_HIDE_SKIP_INTRO_SECONDS
                            )
                            || (validPoint.jumpFrom + AUTO_HIDE_SKIP_INTRO_SECONDS <= position &&
                            position < validPoint.jumpTo) &&
                            trickModeOn
                    )
    }

    companion object {
        // post_credits too: PopupOverlayView titles it "Saltar créditos" and logs it as Skip_Ad.
        val jumpPointsValidList = listOf(SKIP_INTRO, SKIP_RESUME, SKIP_CREDITS)
        const val SKIP_INTRO = "skip_intro"
        const val SKIP_RESUME = "skip_recap"
        const val SKIP_CREDITS = "post_credits"
        /**
         * It is added directly to jumpFrom, so it uses the same units as the jump point positions.
         */
        const val AUTO_HIDE_SKIP_INTRO_SECONDS = 10
    }
}
