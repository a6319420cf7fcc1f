/*
 * Collects binge results: it takes the first content, fills its binge title and subtitle, and sets
 * its cover image. It then publishes that content as the view model's next content and toggles the
 * next-episode button.
 */
package ar.com.valrorel.androidtv.player

import ar.com.valrorel.androidtv.base.utils.Utils
import ar.com.valrorel.androidtv.core.features.binge.models.BingeModel
import ar.com.valrorel.androidtv.core.features.content.models.ContentModel

import kotlinx.coroutines.flow.FlowCollector

internal class BingeContentCollector(
    private val isSeries: Boolean,
    private val contentModel: ContentModel,
    private val viewModel: PlayerViewModel
) : FlowCollector<BingeModel> {
    override suspend fun emit(value: BingeModel) {
        // first() throws NoSuchElementException if the model's contents list is empty.
        val content = value.contents.first()
        // Episodes of the same series get a series-built title only; other content uses its plain
        // title plus a duration-and-rating subtitle.
        if (isSeries && content.seriesId == contentModel.seriesId) {
            content.bingeTitle = viewModel.buildSeriesTitle(content)
        } else {
            content.bingeTitle = content.title
            content.bingeSubtitle = Utils.durationAndRatingPostPlay(content)
        }
        Utils.setCoverImgUrl(content)
        viewModel._bingeNextContent.value = content
        viewModel._btnNextEpisodeVisibility.value = viewModel.isSerie(content)
    }
}
