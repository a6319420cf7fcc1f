/*
 * Shows each recording of a RecordingDetailModel as an episode card in a RecyclerView. Binding
 * runs through setMetadata, which builds the series title, loads the image, and sorts the
 * recording into past, present or future by comparing the current time with its broadcast window.
 * That moment decides the status text, the date line, and whether a click opens the player through
 * the fragment. A focus listener set at bind time runs the enlarge or shrink animation after a
 * short delay.
 */
package ar.com.valrorel.androidtv.episodesAndEmissions

import android.animation.ValueAnimator
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.base.utils.Utils
import ar.com.valrorel.androidtv.base.view.BaseFragment
import ar.com.valrorel.androidtv.core.extensions.getBestImage
import ar.com.valrorel.androidtv.core.features.content.models.ContentModel
import ar.com.valrorel.androidtv.core.features.recordings.models.RecordingDetailModel
import ar.com.valrorel.androidtv.core.features.recordings.models.RecordingModel
import ar.com.valrorel.androidtv.core.utils.ContentTime
import ar.com.valrorel.androidtv.databinding.EpisodeItemBinding

import com.bumptech.glide.Glide

import java.util.Date

/**
 * Rows are read from recordingDetail.recordings by position, so the list must not change size
 * without the adapter being notified; fragment is only used to open the player.
 */
class RecordingsEpisodesAdapter(
    private val recordingDetail: RecordingDetailModel,
    private val fragment : BaseFragment
) :

    RecyclerView.Adapter<RecordingsEpisodesAdapter.RecordingsEpisodesViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecordingsEpisodesViewHolder {
        val binding = EpisodeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RecordingsEpisodesViewHolder(binding)
    }

    /**
     * The focus listener is set again on every bind and replaces the one left by the previous
     * occupant of a recycled holder.
     */
    override fun onBindViewHolder(holder: RecordingsEpisodesViewHolder, position: Int) {
        setMetadata(recordingDetail.recordings[position], holder)
        holder.rootEpisodeItem.setOnFocusChangeListener { _, b ->
            Handler(Looper.getMainLooper()).postDelayed({
                if(b) onFocusAnimations(holder) else lostFocusAnimation(holder)
            },50)
        }
    }

    /**
     * Caches the binding's views once per holder so each bind does not look them up again.
     */
    class RecordingsEpisodesViewHolder(
        binding: EpisodeItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        val recordingDock: ConstraintLayout = binding.recordingDock
        val rootEpisodeItem: ConstraintLayout = binding.rootEpisodeItem
        val clImage: ConstraintLayout = binding.clImage
        val title: TextView = binding.episodeTitle
        val description: TextView = binding.episodeDescription
        val duration: TextView = binding.durationTxt
        val img: ImageView = binding.backgroundEpisodeImg
        val playEpisodeButton: ImageView = binding.playEpisodeButton
        val shadowEpisodeItem: View = binding.shadowEpisodeItem
        val episodeProgress: ProgressBar = binding.episodeProgress
        val nowTxt: TextView = binding.nowTxt
        val tvDateTimeTxt: TextView = binding.tvDateTimeTxt
        val channelLogo: ImageView = binding.channelLogo
        val clTvMetadata: LinearLayout = binding.clTvMetadata
        val recordingStatusTxt: TextView = binding.recordingStatusTxt
    }

    /**
     * Writes the result back into the model. Season 3 and episode 12 with episode title "Pilot"
     * give "T03 E12 ・ Pilot". If either number is 0 or less the "T.. E.." prefix is dropped, and
     * with an empty episode title as well the field becomes empty.
     */
    private fun buildSeriesTitle(contentModel: ContentModel){
        val finalSeries = if(contentModel.seasonNumber > 0 && contentModel.episodeNumber > 0){
            // Numbers below 10 get a leading zero as a string; larger ones stay Int, and the
            // string template renders both the same way.
            val season = if(contentModel.seasonNumber < 10) "0${contentModel.seasonNumber}" else contentModel.seasonNumber
            val episode = if(contentModel.episodeNumber < 10) "0${contentModel.episodeNumber}" else contentModel.episodeNumber
            "T${season} E${episode} "
        }
        else{
            ""
        }

        contentModel.formattedSeriesTitle = finalSeries + if(contentModel.episodeTitle.isEmpty())  "" else "\u30FB ${contentModel.episodeTitle}"
    }

    /**
     * Every view state is set or reset here because holders are reused, and values from a previous
     * recording would otherwise stay on screen.
     */
    private fun setMetadata(recordingModel: RecordingModel, holder: RecordingsEpisodesViewHolder) {
        val content = recordingModel.content
        val contentTimeHandler = ContentTime(content)
        var finalDate = ""
        holder.channelLogo.visibility = View.GONE
        holder.recordingDock.visibility = View.VISIBLE
        buildSeriesTitle(content)
        // Set contentModel Image
        val urlImage = content.images.getBestImage("S_DESC").getImageURL(1920, 1080)
        // "undefined" marks a missing image URL; clearing the Glide target keeps a recycled holder
        // from showing the last row's picture.
        if (urlImage != "undefined") {
            Glide
                .with(holder.itemView.context)
                .load(urlImage)
                .into(holder.img)
        } else {
            Glide.with(holder.itemView.context).clear(holder.img)
        }

        // startTime is in milliseconds and duration is multiplied by 1000, so a start of 1,000,000
        // and a duration of 3600 give an end of 4,600,000.
        val endTime = content.startTime + (1000 * content.duration)
        val timeInterval =
            if (content.startTime != 0L)
                "${Utils.getDateTimeFormat(content.startTime)}  - ${
                    Utils.getDateTimeFormat(endTime)
                }"
            else ""

        // If startTime is 0, endTime equals the duration in milliseconds, so now is later and the
        // item counts as PAST. When now equals endTime exactly, no branch matches because the
        // range excludes its end, and moment keeps whatever ContentTime set.
        val now = Date().time
        if(now > endTime ){
            contentTimeHandler.moment = ContentTime.Moment.PAST
        }
        else if(now in content.startTime until endTime){
            contentTimeHandler.moment = ContentTime.Moment.PRESENT
        }
        else if(now < content.startTime){
            contentTimeHandler.moment = ContentTime.Moment.FUTURE
        }

        // Defaults for every moment: the play icon is shown, progress and "now" are hidden, status
        // is empty, and the item is not clickable.
        holder.clTvMetadata.visibility = View.VISIBLE
        holder.playEpisodeButton.visibility = View.VISIBLE
        holder.episodeProgress.visibility = View.GONE
        holder.nowTxt.visibility = View.GONE
        holder.recordingStatusTxt.text = ""
        holder.rootEpisodeItem.setOnClickListener(null)

        // An empty formatted title from buildSeriesTitle falls back to the plain title.
        holder.title.text = content.formattedSeriesTitle.ifBlank { content.title }
        holder.description.text = content.description.ifEmpty { content.reducedDescription }
        finalDate =
            if (content.startTime != 0L) Utils.getFormattedDay(content.startTime) else finalDate

        // Only PAST items and PRESENT items whose status is "ONGOING" get a click action. Other
        // present items and future ones keep the defaults, with no status text and no click.
        when(contentTimeHandler.moment){
            ContentTime.Moment.PAST -> {
                holder.recordingStatusTxt.text = holder.itemView.context.getString(R.string.emission_recorded)
                holder.tvDateTimeTxt.text = holder.tvDateTimeTxt.context.getString(R.string.broadcast_recording, finalDate, timeInterval)
                holder.rootEpisodeItem.setOnClickListener{
                    // Past recordings open in the player tagged as scheduled content and not as
                    // live.
                    content.typeContentSource = "TV_SCHEDULE"
                    fragment.navigateToPlayer(content)
                }
            }

            ContentTime.Moment.PRESENT -> {
                if(recordingModel.status == "ONGOING"){
                    holder.recordingStatusTxt.text = holder.itemView.context.getString(R.string.emission_ongoing)
                    holder.episodeProgress.max = 100
                    // The progress bar is set to a maximum of 100, so runtimePercent, truncated to
                    // an Int, maps straight onto it.
                    holder.episodeProgress.progress = contentTimeHandler.runtimePercent.toInt()
                    holder.nowTxt.visibility = View.VISIBLE
                    holder.episodeProgress.visibility = View.VISIBLE
                    holder.tvDateTimeTxt.text = holder.tvDateTimeTxt.context.getString(R.string.broadcast_recording_ongoing, finalDate, timeInterval)
                    content.isLiveTV = true
                    content.typeContentSource = "TV_CHANNEL"
                    // The end time is stored on the model before navigation, using the same
                    // formula as the local endTime.
                    content.endTime = content.startTime + (1000 * content.duration)
                    holder.rootEpisodeItem.setOnClickListener{
                        content.typeContentSource = "TV_CHANNEL"
                        content.isLiveTV = true
                        fragment.navigateToPlayer(content)
                    }
                }
            }

            else -> {}
        }



    }

    /**
     * On focus gain, the texts switch to the highlight colours, the shadow is hidden, and only the
     * image container scales from 1 to 1.1 over 200 ms.
     */
    private fun onFocusAnimations(holder: RecordingsEpisodesViewHolder) {
        holder.title.setTextColor(holder.rootEpisodeItem.context.getColor(R.color.accent))
        holder.description.setTextColor(holder.rootEpisodeItem.context.getColor(R.color.white))
        holder.duration.setTextColor(holder.rootEpisodeItem.context.getColor(R.color.white))
        holder.description.setTextColor(holder.rootEpisodeItem.context.getColor(R.color.white))
        holder.tvDateTimeTxt.setTextColor(holder.rootEpisodeItem.context.getColor(R.color.white))

        holder.shadowEpisodeItem.visibility = View.GONE

        val animator: ValueAnimator = ValueAnimator.ofFloat(1f, 1.1f)
        animator.addUpdateListener {
            holder.clImage.scaleX = it.animatedValue as Float
            holder.clImage.scaleY = it.animatedValue as Float
        }
        animator.duration = 200
        animator.start()

    }

    /**
     * Reverses onFocusAnimations: the texts return to the unfocused colour, the shadow comes back,
     * and the image container scales from 1.1 back to 1.
     */
    private fun lostFocusAnimation(holder: RecordingsEpisodesViewHolder) {
        holder.title.setTextColor(holder.rootEpisodeItem.context.getColor(R.color.unFocusText))
        holder.description.setTextColor(holder.rootEpisodeItem.context.getColor(R.color.unFocusText))

        holder.shadowEpisodeItem.visibility = View.VISIBLE
        holder.duration.setTextColor(holder.rootEpisodeItem.context.getColor(R.color.unFocusText))
        holder.tvDateTimeTxt.setTextColor(holder.rootEpisodeItem.context.getColor(R.color.unFocusText))
        holder.tvDateTimeTxt.setTextColor(holder.rootEpisodeItem.context.getColor(R.color.unFocusText))

        // This always starts at 1.1, so if focus is lost before the enlarge animation finishes,
        // the image jumps up to 1.1 and then shrinks.
        val animator: ValueAnimator = ValueAnimator.ofFloat(1.1f, 1f)

        animator.addUpdateListener {
            holder.clImage.scaleX = it.animatedValue as Float
            holder.clImage.scaleY = it.animatedValue as Float
        }
        animator.duration = 200
        animator.start()

    }

    /**
     * Matches the list read in onBindViewHolder, so every position passed to it is valid.
     */
    override fun getItemCount(): Int {
        return recordingDetail.recordings.size
    }
}
