/*
 * Parses a detail JSON string with Gson and feeds the result into the view model. Episodes also
 * replace the current content, and then the related list, analytics page and series URI are set
 * before initDetail runs with the item.
 */
package ar.com.valrorel.androidtv.detail

import ar.com.valrorel.androidtv.base.utils.Utils
import ar.com.valrorel.androidtv.core.features.content.models.DetailModel
import ar.com.valrorel.androidtv.core.features.content.repository.CurrentContent
import ar.com.valrorel.androidtv.detail.utils.DetailUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.StringReader

internal class VodContentLoader(
    private val currentContent: CurrentContent,
    private val viewModel: DetailViewModel,
    private val detailMetadataModel: DetailUtils.DetailMetadataModel,
    private val schudeledRecording: String,
) : suspend (String) -> Unit {
    override suspend fun invoke(json: String) {
        val jsonReader = StringReader(json)
        // Malformed JSON makes Gson throw here, before any view model state is touched.
        val detailModel = Gson().fromJson<DetailModel>(
            jsonReader,
            object : TypeToken<DetailModel>() {}.type
        )
        if (currentContent.type == "episode") {
            viewModel.contentRepository.setCurrentContent(detailModel.item)
        }
        Utils.setCoverImgUrl(detailModel.item, ArrayList())

        viewModel._relatedContentList.value = detailModel.related.contents.toMutableList()
        viewModel.trackAnalyticsPage(detailModel.item)
        // Set before initDetail so the metadata model it receives already holds the season URI.
        detailMetadataModel.SKDSeriesUri = detailModel.item.seasonUri
        viewModel.initDetail(
            detailModel.item,
            detailMetadataModel,
            currentContent.type == "episode",
            schudeledRecording
        )
    }
}
