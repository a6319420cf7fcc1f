/*
 * Picks the single jump point to offer at the current playback position. Types are tried in a
 * fixed priority: intro, then recap, then post-credits. For each type, only the first entry with a
 * nonzero jumpTo is checked against the position and the content kind. The post-credits type is
 * also gated by a remote config flag, which is read on every check. When nothing qualifies, a
 * default-constructed JumpPoints is returned.
 */
package ar.com.valrorel.androidtv.playback.domain.useCase

import ar.com.valrorel.androidtv.core.db.repository.RemoteConfigRepositoryDb
import ar.com.valrorel.androidtv.core.features.content.models.ContentModel
import javax.inject.Inject

class GetJumpPointUseCase  @Inject constructor(private val remoteConfigRepositoryDb: RemoteConfigRepositoryDb) {

    suspend operator fun invoke(
        position:Int,
        isContentTypeLive: Boolean = false,
        isContentTypeTrailer: Boolean = false,
        jumpPoints : List<ContentModel.JumpPoints> = listOf(),
        duration: Long
    ): ContentModel.JumpPoints {

        // Jump point types in priority order
        val sortedJumpPoints = listOf(
            SKIP_INTRO,
            SKIP_RESUME,
            SKIP_AD
        )
        // If the first entry of a type fails validation, later entries of that same type are never
        // tried; the loop moves straight on to the next type.
        for (jump in sortedJumpPoints){
            val jumpPointValidated = jumpPoints.firstOrNull{
                it.typeName == jump && it.jumpTo != 0
            }?.let { jumpPoint ->
                jumpPoint.takeIf {
                    validateSkip(
                        position = position,
                        isContentTypeLive = isContentTypeLive,
                        isContentTypeTrailer = isContentTypeTrailer,
                        duration = duration,
                        element =  jumpPoint
                    )
                }
            }
            if(jumpPointValidated!=null){
                return jumpPointValidated
            }
        }
        return ContentModel.JumpPoints()
    }

    // Valid only for non-live, non-trailer content when the position lies in [jumpFrom, jumpTo)
    private fun validateJumpPoint(isContentTypeLive: Boolean,isContentTypeTrailer: Boolean,duration:Long,position: Int,jumpPoint : ContentModel.JumpPoints): Boolean{
        // The two range checks together reduce to jumpFrom <= position < jumpTo, and a positive
        // duration is also required. For example, with jumpFrom 10 and jumpTo 40, positions 10 and
        // 39 pass and 40 fails.
        return (!isContentTypeLive && !isContentTypeTrailer && duration > 0 && (position <= jumpPoint.jumpTo && jumpPoint.jumpFrom <= position)) &&
                (position < jumpPoint.jumpTo && jumpPoint.jumpFrom <= position)
    }

    private suspend fun validateSkip(position: Int, isContentTypeLive: Boolean, isContentTypeTrailer: Boolean, duration: Long, element: ContentModel.JumpPoints): Boolean {
        if (element.typeName == SKIP_AD){
            // Post-credits skipping depends on the remote config flag
            val remoteConfig = remoteConfigRepositoryDb.getRemoteConfig()
            // A null config or an absent flag counts as disabled, so a post-credits point is
            // rejected whatever the position.
            return if(remoteConfig?.skipAd?.isEnable == true){
                validateJumpPoint(isContentTypeLive, isContentTypeTrailer, duration, position,element)
            }else false
        }else{
            return validateJumpPoint(isContentTypeLive, isContentTypeTrailer, duration, position,element)
        }
    }

    /**
     * These values are compared with typeName, so they must match the incoming strings exactly;
     * SKIP_RESUME matches "skip_recap".
     */
    companion object{
        const val SKIP_INTRO = "skip_intro"
        const val SKIP_RESUME = "skip_recap"
        const val SKIP_AD = "post_credits"
    }
}
