/*
 * A FrameLayout that inflates the info-slot layout and fills its title, metadata line and progress
 * bar for a movie, a series or a live TV item. Each setup method writes its own content type's
 * fields into the shared binding and shows the progress bar only when progress is above zero and
 * the caller allows it. setupPercentCoverInfo resizes the container height, both text sizes and
 * the bar height by a percentage of base dimensions read once at construction.
 */
package ar.com.valrorel.androidtv.stripes

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView

import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.base.utils.NewContentTime
import ar.com.valrorel.androidtv.base.utils.Utils
import ar.com.valrorel.androidtv.base.view.extensions.calculateScaleForPercent
import ar.com.valrorel.androidtv.core.extensions.setVisible
import ar.com.valrorel.androidtv.databinding.FragmentInfoSlotBinding
import ar.com.valrorel.core.content.domain.models.contentSlot.LiveTv
import ar.com.valrorel.core.content.domain.models.contentSlot.Movie
import ar.com.valrorel.core.content.domain.models.contentSlot.Series

class SlotCoverInfoView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs) {

    /**
     * Base sizes in pixels; scaling always starts from these values, so repeated percent calls do
     * not compound.
     */
    private val titleTextSize = resources.getDimension(R.dimen.slot_cover_text_title_default_size)
    private val metadataTextSize = resources.getDimension(R.dimen.slot_cover_text_metadata_default_size)
    private val progressBarHeight = resources.getDimension(R.dimen.slot_cover_progress_bar_default_height)
    private val slotCoverHeight = resources.getDimension(R.dimen.slot_cover_default_height)

    /**
     * Set in init; every setup method does nothing while it is null.
     */
    private var binding: FragmentInfoSlotBinding? = null

    init {
        val inflater = LayoutInflater.from(context)
        binding = FragmentInfoSlotBinding.inflate(inflater, this, true)
    }

    /**
     * A null percent leaves all sizes unchanged.
     */
    fun setupPercentCoverInfo(posterScalePercent : Int?) {
        binding?.let { localBinding ->
            posterScalePercent?.let {

                scaleView(localBinding.infoSlotVertical, posterScalePercent)
                scaleSizes(localBinding.tvTitleVertical, localBinding.tvMetadataInfoVertical,
                        localBinding.progressContent, posterScalePercent)
            }
        }
    }

    fun setupCwMovieCoverInfo(movie: Movie, progressBar: Boolean, isContinueWatching: Boolean = false) {
        binding?.let { localBinding ->
            localBinding.tvTitleVertical.text = movie.title
            // The metadata line shows the runtime or the time left; see
            // setSlotCoveInfoMoviesCwRunTime.
            localBinding.tvMetadataInfoVertical.text =
                    setSlotCoveInfoMoviesCwRunTime(movie.runtime, movie.bookmarkPosition, isContinueWatching)
            localBinding.progressContent.progress =
                    NewContentTime(contentType = movie.contentType)
                            .getVodPercent(movie.bookmarkPosition, movie.runtime)
            // The bar stays hidden when progress is 0, even if the caller asks for it.
            localBinding.progressContent.setVisible(localBinding.progressContent.progress > 0
                    && progressBar)
        }
    }

    fun setupSeriesCoverInfo(series: Series, progressBar: Boolean) {
        binding?.let { localBinding ->
            localBinding.tvTitleVertical.text = series.seriesTitle
            // The season and episode numbers fill the placeholders of a string resource.
            localBinding.tvMetadataInfoVertical.text =
                    resources.getString(R.string.season_and_episode_number,
                            series.seasonNumber,
                            series.episodeNumber)
            localBinding.progressContent.progress =
                    NewContentTime(contentType = series.contentType)
                            .getVodPercent(series.bookmarkPosition, series.runtime)
            localBinding.progressContent.setVisible(localBinding.progressContent.progress > 0
                    && progressBar)
        }
    }

    fun setupLiveTvCoverInfo(liveTv: LiveTv, progressBar: Boolean) {
        binding?.let { localBinding ->
            localBinding.tvTitleVertical.text = liveTv.title
            localBinding.tvMetadataInfoVertical.text = setLiveTvMetadataInfo(liveTv)
            // Live progress comes from the start and end times and duration, not from a bookmark.
            localBinding.progressContent.progress =
                    NewContentTime(liveTv.startDateTime, liveTv.endDateTime,
                            liveTv.duration, liveTv.contentType).getLiveTVPercent()
            localBinding.progressContent.setVisible(localBinding.progressContent.progress > 0
                    && progressBar)
        }
    }

    /**
     * The genre prefix is added only when the first genre is at most 9 characters: "Drama" gives
     * "Drama | " plus the time range, while an 11-character genre gives the time range alone.
     */
    private fun setLiveTvMetadataInfo(liveTv: LiveTv) = (if (liveTv.genres.isNotEmpty() &&
            liveTv.genres.first().length <= 9) {
        liveTv.genres.first() + " | "
    } else {
        ""
    }) + Utils.formatSlotCoverLiveTvTime(liveTv.startDateTime, liveTv.endDateTime)

    private fun scaleView(view: ViewGroup, percent: Int) {
        // Runs through post, so the height change is applied after work already queued on the UI
        // thread, such as pending layout.
        view.post {
            val newHeight = calculateScaleForPercent(percent, slotCoverHeight).toInt()
            val layoutParams = view.layoutParams
            layoutParams.height = newHeight
            // Assigning the params back is what makes the view lay out again with the new height.
            view.layoutParams = layoutParams
        }
    }

    private fun scaleSizes(titleTextView: TextView,
                           metadataTextView: TextView,
                           progressBar: ProgressBar,
                           percent: Int) {
        // PX units are needed because getDimension already returns pixels.
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                calculateScaleForPercent(percent, titleTextSize))
        metadataTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                calculateScaleForPercent(percent, metadataTextSize))
        val layoutParams = progressBar.layoutParams
        layoutParams.height =
                calculateScaleForPercent(percent, progressBarHeight).toInt()
        progressBar.layoutParams = layoutParams
    }

    private fun setSlotCoveInfoMoviesCwRunTime(
            runtime: Int = 0, bookmarkPosition: Int = 0,
            isContinueWatching: Boolean = false
    ): String {
        // Outside continue watching, the bookmark is subtracted to show the time remaining: a
        // runtime of 5400 with a bookmark of 1800 leaves 3600.
        var realRunTime = runtime
        if (!isContinueWatching) {
            realRunTime -= bookmarkPosition
        }
        val metadataText = Utils.compoundDuration(realRunTime)

        // A remaining time of 60 or less shows the single-minute string instead; for example, 100
        // minus 50 gives 50.
        return if (realRunTime > 60) {
            metadataText
        } else {
            resources.getString(R.string.cw_single_minute_left)
        }
    }
}
