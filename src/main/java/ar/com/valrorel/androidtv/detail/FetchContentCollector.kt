/*
 * Turns one fetched detail payload into the ContentModel that the detail screen shows. emit casts
 * the payload to the class that matches currentContent.type, and for recordings also contentType.
 * It then prepares cover images and recording flags, stores the chosen item in the shared
 * contentModel reference and sets the related-content list. The detailModel passed in is changed
 * in place for series and for recordings with several episodes. After the branch, analytics and
 * initDetail run with whatever contentModel.element holds.
 */
package ar.com.valrorel.androidtv.detail

import ar.com.valrorel.androidtv.base.utils.Utils
import ar.com.valrorel.androidtv.core.features.content.models.ContentModel
import ar.com.valrorel.androidtv.core.features.content.models.DetailModel
import ar.com.valrorel.androidtv.core.features.content.models.SerieModel
import ar.com.valrorel.androidtv.core.features.content.repository.CurrentContent
import ar.com.valrorel.androidtv.core.features.recordings.models.RecordingDetailModel
import ar.com.valrorel.androidtv.core.features.recordings.models.ScheduledInfoModel
import ar.com.valrorel.androidtv.core.utils.detailNavigation.ParentContent
import ar.com.valrorel.androidtv.detail.utils.DetailUtils
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

internal class FetchContentCollector(
    private val viewModel: DetailViewModel,
    private val currentContent: CurrentContent,
    private val detailModel: DetailUtils.DetailMetadataModel,
    private val contentModel: Ref.ObjectRef<ContentModel>,
    private val contentType: String
) : FlowCollector<ParentContent> {
    override suspend fun emit(value: ParentContent) {
        // The fetch has produced a value, so the pending forced connectivity check is cancelled
        // first.
        viewModel.connectivityManager.cancelForceCheck()
        // Each branch casts with "as", so a payload whose class does not match its type string
        // throws ClassCastException and ends this emit.
        when (currentContent.type) {
            "recording" -> {
                if (contentType == "season") {
                    value as RecordingDetailModel
                    // With no recordings nothing is assigned, and contentModel.element keeps its
                    // earlier value.
                    if (value.recordings.isNotEmpty()) {
                        val episode = value.recordings.first().content
                        Utils.setCoverImgUrl(episode, mutableListOf())
                        episode.isRecording = true
                        episode.comesFromRecordings = viewModel.args.isRecording
                        // Two or more recordings (for example, 3) turn on the recording-episodes
                        // list. With exactly one, the flag is left as it was.
                        if (value.recordings.size > 1)  detailModel.showRecordingsEpisodes = true
                        episode.dipImageM11 = value.dipImageM11
                        contentModel.element = episode
                    }
                } else {
                    value as ContentModel
                    Utils.setCoverImgUrl(value, mutableListOf())
                    value.isRecording = true
                    value.comesFromRecordings = viewModel.args.isRecording
                    contentModel.element = value
                }
                // Recordings show no related content, so the list is reset to empty.
                viewModel._relatedContentList.value = mutableListOf()
            }
            "vod_series" -> {
                value as SerieModel
                val episode = value.episode
                viewModel.buildSeriesTitle(episode)
                // The cover images and the title come from the parent series, not from the
                // episode.
                Utils.setCoverImgUrl(episode, value.seasons.parent.images)
                episode.title = value.seasons.parent.title
                episode.isVodSeries = true
                detailModel.isSeries = true
                detailModel.SKDSeriesUri = value.seasons.parent.uri
                episode.dipImageM11 = value.dipImageM11
                contentModel.element = episode
                viewModel._relatedContentList.value =
                    value.related.contents.toMutableList()
            }
            "schedule" -> {
                value as ScheduledInfoModel
                // first() throws NoSuchElementException if the scheduled list is empty.
                val episode = value.scheduled.first()
                contentModel.element = episode
                contentModel.element.dipImageM11 = episode.dipImageM11

                // The item is flagged as a recording only when recordingType is non-empty and no
                // scheduled recording id was passed in the args.
                if (currentContent.recordingType.isNotEmpty() && viewModel.args.schudeledRecordingNvdrID.isEmpty()) {
                    contentModel.element.isRecording = true
                }
                contentModel.element.comesFromRecordings =
                    viewModel.args.isRecording
                Utils.setCoverImgUrl(episode, mutableListOf())
                // Scheduled items show no related content, so the list is reset to empty.
                viewModel._relatedContentList.value = mutableListOf()
            }
            else -> {
                value as DetailModel
                Utils.setCoverImgUrl(value.item, mutableListOf())
                contentModel.element = value.item

                // This uses the same rule as the schedule branch: a recording type with an empty
                // scheduled id sets the flag.
                if (currentContent.recordingType.isNotEmpty() && viewModel.args.schudeledRecordingNvdrID.isEmpty()) {
                    contentModel.element.isRecording = true
                }
                contentModel.element.comesFromRecordings =
                    viewModel.args.isRecording

                viewModel._relatedContentList.value = value.related.contents.toMutableList()
            }
        }


        viewModel.trackAnalyticsPage(contentModel.element)
        // The episode flag is true only when the type is exactly "episode", which is handled by
        // the else branch.
        viewModel.initDetail(contentModel.element, detailModel, currentContent.type == "episode", viewModel.args.schudeledRecordingNvdrID)
    }
}
