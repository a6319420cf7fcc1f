package ar.com.valrorel.androidtv.home

import ar.com.valrorel.androidtv.base.utils.Utils
import ar.com.valrorel.androidtv.core.features.content.models.ContentModel
import ar.com.valrorel.androidtv.core.features.content.models.DetailModel
import ar.com.valrorel.androidtv.core.features.content.models.SerieModel
import ar.com.valrorel.androidtv.core.utils.detailNavigation.ParentContent
import ar.com.valrorel.androidtv.detail.utils.DetailUtils
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/**
 * Stores the content chosen for playback in contentModel.element, then starts playback with it.
 */
internal class FetchContentCollector(private val type: String,
      private val viewModel: HomeViewModel,
      private val detailModel: DetailUtils.DetailMetadataModel,
      private val contentModel: Ref.ObjectRef<ContentModel>,
      private val showTitle: String?) : FlowCollector<ParentContent>{
    override suspend fun emit(value: ParentContent) {
        when (type) {
            "vod_series" -> {
                // The type string decides the cast, so a value of another model type throws
                // ClassCastException.
                val c = value as SerieModel
                val newContentModel = c.episode
                viewModel.buildSeriesTitle(newContentModel)
                Utils.setCoverImgUrl(
                    newContentModel,
                    c.seasons.parent.images
                )
                // Series episodes take their cover images and title from the parent series, not
                // from the episode.
                newContentModel.title = c.seasons.parent.title
                newContentModel.isVodSeries = true
                detailModel.isSeries = true
                contentModel.element = newContentModel
            }
            "recording" -> {
                val c = value as ContentModel
                Utils.setCoverImgUrl(
                    c,
                    ArrayList()
                )
                c.isRecording = true
                contentModel.element = c
            }
            else -> {
                val c = value as DetailModel
                Utils.setCoverImgUrl(
                    c.item,
                    ArrayList()
                )
                // Only a non-empty showTitle replaces the item's own title.
                if (!showTitle.isNullOrEmpty())
                    c.item.title = showTitle
                contentModel.element = c.item
            }
        }
        // Runs after every branch, once contentModel.element holds the new item.
        viewModel.initPlayContent(contentModel.element)
    }
}
