/*
 * Checks whether the channel at a given index may be shown. It takes the first result of a content
 * lookup for that channel over the next second. It succeeds with the channel and its content only
 * when parental control is given and does not restrict the content's rating, and any other case
 * becomes a failure.
 */
package ar.com.valrorel.playback.player.domain.usecase.swipeChannel

import ar.com.valrorel.core.common.utils.Either
import ar.com.valrorel.core.common.utils.ErrorNetwork
import ar.com.valrorel.core.content.domain.models.contentLegacy.ContentModelLegacy
import ar.com.valrorel.core.content.domain.useCases.GetChannelContentUseCase
import ar.com.valrorel.playback.content.domain.entity.ParentalControl

import java.util.Date

import kotlinx.coroutines.flow.first

class GetValidChannelUseCase(
    private val getChannelContentUseCase: GetChannelContentUseCase
) {
    companion object {
        private const val LAST_CHANNEL_ERROR = "Last channel reached"
    }

    suspend operator fun invoke(
        index: Int,
        channelCircularList: CircularList<ContentModelLegacy.TvChannel>,
        parental: ParentalControl?
    ): Either<Pair<ContentModelLegacy.TvChannel, ContentModelLegacy>, ErrorNetwork> {
        val currentContent = getChannelContentUseCase(
            channelId = channelCircularList[index].id.toLong(),
            currentTime = Date().time,
            plusTime = Date().time + 1000
        ).first()

        return currentContent.fold(
            onSuccess = {
                if (parental != null && !parental.isRestrictedByParentalControl(it.parentalLevel.ratingId))
                    Either.success(channelCircularList[index] to it)
                else
                    Either.fail(ErrorNetwork(LAST_CHANNEL_ERROR))
            },
            onFailure = {

                Either.fail(ErrorNetwork(cause = it))
            }
        )
    }

}
