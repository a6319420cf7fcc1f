/*
 * Recomputes the model's jumpPoint from the current jump points, position, live and trailer flags
 * and duration; a null list changes nothing.
 */
package ar.com.valrorel.androidtv.player

import ar.com.valrorel.androidtv.core.features.content.models.ContentModel
import kotlin.math.max

internal class UpdateJumpPointsAction(
    private val currentContentJumpPoints: List<ContentModel.JumpPoints>?,
    private val model: PlayerViewModel,
    private val position: Int
) {

    suspend fun execute() {
        currentContentJumpPoints?.run {
            val useCase = model.getJumpPointUseCase
            val isLiveTV = model.isLiveTvTypeCurrent()
            val isTrailer = model.isTrailer
            // The larger of model.duration and endTime, each 0 when null: 0 and 5400 give 5400.
            val videoDuration = max(
                model.duration?.toLong() ?: 0,
                model.currentContentPlaying.value?.endTime ?: 0
            )
            model.jumpPoint = useCase(
                position,
                isLiveTV,
                isTrailer,
                this,
                videoDuration
            )
        }
    }
}
