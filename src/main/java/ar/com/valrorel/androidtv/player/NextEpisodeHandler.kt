/*
 * Handles the result of a next-episode request for a fixed content. Success records the content as
 * current and asks the player to load it. Failure sends a generic fetch error event.
 */
package ar.com.valrorel.androidtv.player

import ar.com.valrorel.androidtv.core.features.content.models.ContentModel
import ar.com.valrorel.core.common.utils.Either
import ar.com.valrorel.core.common.utils.ErrorNetwork

class NextEpisodeHandler(
    private val model: PlayerViewModel,
    private val content: ContentModel,
) {
    suspend operator fun invoke(either: Either<String, ErrorNetwork>) {
        // The success payload string is never read. The content's source type is set before
        // LoadNewContent is sent, so the event carries the updated object.
        either.suspendFold(
            success = {
                model.setCurrentContentUseCase(content)
                content.typeContentSource = "ASSET"
                model.eventsChannel.send(PlayerEvents.LoadNewContent(content))
            },
            failure = {
                model.eventsChannel.send(PlayerEvents.FetchGenericError)
            }
        )
    }
}
