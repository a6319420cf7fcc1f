/*
 * Turns a fetched ParentContent into the ContentModel to play. The cast is chosen by type, and the
 * cover image, title and flags are adjusted. The result is stored in the shared Ref so the caller
 * also sees it, and then initPlayContent starts playback. Series use the episode with the season
 * parent's images and title; recordings use the content itself; anything else uses the detail's
 * item.
 */
package ar.com.valrorel.androidtv.home

import ar.com.valrorel.androidtv.base.utils.Utils
import ar.com.valrorel.androidtv.core.features.content.models.ContentModel
import ar.com.valrorel.androidtv.core.features.content.models.DetailModel
import ar.com.valrorel.androidtv.core.features.content.models.SerieModel
import ar.com.valrorel.androidtv.core.utils.detailNavigation.ParentContent
import ar.com.valrorel.androidtv.detail.utils.DetailUtils
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

internal class FetchContentCollector(private val type: String,
      private val viewModel: HomeViewModel,
      private val detailModel: DetailUtils.DetailMetadataModel,
      private val contentModel: Ref.ObjectRef<ContentModel>,
      private val showTitle: String?) : FlowCollector<ParentContent>{
    override suspend fun emit(value: ParentContent) {
        when (type) {
            "vod_series" -> {
                // Each cast assumes type matches the emitted subtype; a mismatch throws
                // ClassCastException.
                val serie = value as SerieModel
                val newContentModel = serie.episode
                viewModel.buildSeriesTitle(newContentModel)
                Utils.setCoverImgUrl(
                    newContentModel,
                    serie.seasons.parent.images
                )
                // This title is set after buildSeriesTitle has run on the episode.
                newContentModel.title = serie.seasons.parent.title
                newContentModel.isVodSeries = true
                detailModel.isSeries = true
                contentModel.element = newContentModel
            }
            "recording" -> {
                val content = value as ContentModel
                // An empty image list is passed, unlike the series branch, which supplies the
                // parent's images.
                Utils.setCoverImgUrl(
                    content,
                    ArrayList()
                )
                content.isRecording = true
                contentModel.element = content
            }
            else -> {
                val detail = value as DetailModel
                Utils.setCoverImgUrl(
                    detail.item,
                    ArrayList()
                )
                // A null or empty showTitle keeps the item's own title.
                if (!showTitle.isNullOrEmpty())
                    detail.item.title = showTitle
                contentModel.element = detail.item
            }
        }
        // This reads the value that every branch has just assigned.
        viewModel.initPlayContent(contentModel.element)
    }
}
