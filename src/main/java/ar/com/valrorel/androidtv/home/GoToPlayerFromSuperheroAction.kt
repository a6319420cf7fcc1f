/*
 * Chooses where a superhero content item leads, from the button type derived from the content and
 * the live TV flag; the scope parameter is not used.
 */
package ar.com.valrorel.androidtv.home

import ar.com.valrorel.androidtv.core.features.content.models.ContentModel
import ar.com.valrorel.androidtv.core.utils.ContentTime
import ar.com.valrorel.androidtv.superhero.getButtonType

import kotlinx.coroutines.CoroutineScope

class GoToPlayerFromSuperheroAction(
    private val content: ContentModel,
    private val viewModel: HomeViewModel,
) : suspend (CoroutineScope) -> Unit {


    override suspend fun invoke(scope: CoroutineScope) {
        // PRESENT opens the live channel when channelId is set, otherwise looks the content up as
        // "TV_CHANNEL". PAST looks it up as "TV_SCHEDULE" with false. Any other value shows the
        // detail screen.
        when (content.getButtonType(viewModel.isShLiveTvFlagEnabled)) {
            ContentTime.Moment.PRESENT ->
                if (content.channelId.isNullOrEmpty()) {
                    viewModel.getContentAndGoToPlayer(content.id, "TV_CHANNEL")
                } else {
                    viewModel.navigateToPlayerLiveChannel(content.channelId)
                }
            ContentTime.Moment.PAST ->
                viewModel.getContentAndGoToPlayer(content.id, "TV_SCHEDULE", false)
            else ->
                viewModel.showDetail(content = content)
        }
    }
}
