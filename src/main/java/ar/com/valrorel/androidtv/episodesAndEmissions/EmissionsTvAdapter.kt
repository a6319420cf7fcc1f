/*
 * Shows the emissions of one detail item as a row list on TV, each with its channel logo, time
 * range and a state taken from the clock. The constructor's DetailModel is flattened once, in
 * init, into an ordered list that onBindViewHolder reads by position. Binding goes through
 * setMetadata, which chooses past, live or future layout by comparing the current time with the
 * emission's start and end. A focus listener recolors text and scales the image frame. Only past
 * and live rows forward their contentId to onEmissionTap when clicked.
 */
package ar.com.valrorel.androidtv.episodesAndEmissions

import android.animation.ValueAnimator
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.base.utils.Utils
import ar.com.valrorel.androidtv.core.extensions.getBestImage
import ar.com.valrorel.androidtv.core.features.content.models.DetailModel
import ar.com.valrorel.androidtv.core.features.content.models.SourceContent
import ar.com.valrorel.androidtv.core.utils.ContentTime
import ar.com.valrorel.androidtv.databinding.OtherEmissionsItemBinding
import com.bumptech.glide.Glide
import java.util.Date

class EmissionsTvAdapter(
    private val detailContent: DetailModel,
    private val onEmissionTap: (id: String) -> Unit,
) : RecyclerView.Adapter<EmissionsTvAdapter.EmissionsTvViewHolder>() {

    /**
     * Filled only by orderEmissionsList during init, so positions and item count stay fixed for
     * the adapter's lifetime.
     */
    private val list = mutableListOf<SourceContent>()

    init {
        orderEmissionsList()
    }

    // Orders emissions as catch-up first, then live, then future; other source types are skipped
    private fun orderEmissionsList() {
        val catchUpEmissions = mutableListOf<SourceContent>()
        val nowEmissions = mutableListOf<SourceContent>()
        val futureEmissions = mutableListOf<SourceContent>()

        // Each emission is grouped by its parent source's type, so within a group the order
        // follows the order of sources and then of their contents.
        detailContent.item.sources.forEach { source ->
            source.sourceContent.forEach { emission ->
                when (source.type) {
                    "FUTURE_LIVE_TV" -> futureEmissions.add(emission)
                    "CATCHUP_TV" -> catchUpEmissions.add(emission)
                    "LIVE_TV" -> nowEmissions.add(emission)
                }
            }
        }

        list.addAll(catchUpEmissions)
        list.addAll(nowEmissions)
        list.addAll(futureEmissions)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmissionsTvViewHolder {
        val binding = OtherEmissionsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return EmissionsTvViewHolder(binding)
    }

    override fun onBindViewHolder(holder: EmissionsTvViewHolder, position: Int) {
        setMetadata(holder, list[position])

        // Set again on every bind because holders are recycled, replacing the listener left by the
        // previous row.
        holder.rootItem.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) onFocusAnimations(holder)
            else lostFocusAnimation(holder)
        }
    }

    private fun setMetadata(holder: EmissionsTvViewHolder, source: SourceContent) {
        holder.title.text = "${source.tvChannel.number} • ${source.tvChannel.callSign}"

        var channelImg = ""
        // If several channels share the callSign, the last one's logo is used; with no match
        // channelImg keeps its initial value.
        detailContent.item.tvChannel.tvChannels.forEach { channel ->
            if (channel.callSign == source.tvChannel.callSign) channelImg =
                channel.images.getBestImage("CH_LOGO").getImageURL()
        }

        Glide
            .with(holder.itemView.context)
            .load(channelImg)
            .into(holder.channelImg)

        val startTime = Utils.getDateTimeFormat(source.startDateTime)
        val finishTime = Utils.getDateTimeFormat(source.endDateTime)
        val fullStartTime = "$startTime  - $finishTime"
        val startDate = Utils.getFormattedDay(source.startDateTime)
        // True only when the start falls on today's date, and read only by the FUTURE branch to
        // choose between two strings.
        val fullDate = DateUtils.isToday(source.startDateTime)

        val nowInMilliseconds = Date().time

        // startDateTime is in milliseconds and duration in seconds, and the end here comes from
        // duration rather than endDateTime. Example: duration 3600, started 900 s ago, so 2700 s
        // remain, trueProgress is 900 and the percentage is 900*100/3600 = 25.
        val endDate = source.startDateTime + source.duration * 1000
        val contentProgress = (endDate - nowInMilliseconds) / 1000
        val trueProgress = (source.duration - contentProgress)
        val percentageContent = trueProgress * 100 / source.duration

        when (source.setContentTime()) {
            ContentTime.Moment.PAST -> {
                holder.playButton.visibility = View.VISIBLE
                holder.progressBar.visibility = View.GONE
                holder.nowTxt.visibility = View.GONE
                holder.tvDateTimeTxt.text =
                    holder.itemView.context.getString(R.string.emitted, startDate, fullStartTime)

                // PAST and PRESENT both set a click listener, and FUTURE clears it, so a recycled
                // holder never keeps a stale tap target.
                holder.rootItem.setOnClickListener {
                    onEmissionTap.invoke(source.contentId)
                }
            }

            ContentTime.Moment.PRESENT -> {
                holder.playButton.visibility = View.VISIBLE
                holder.progressBar.visibility = View.VISIBLE
                holder.nowTxt.visibility = View.VISIBLE
                holder.tvDateTimeTxt.text = "$startDate, $fullStartTime"
                // Matches the 0 to 100 scale of percentageContent.
                holder.progressBar.max = 100
                holder.progressBar.progress = percentageContent.toInt()

                holder.rootItem.setOnClickListener {
                    onEmissionTap.invoke(source.contentId)
                }
            }

            ContentTime.Moment.FUTURE -> {
                holder.playButton.visibility = View.GONE
                holder.progressBar.visibility = View.GONE
                holder.nowTxt.visibility = View.GONE
                holder.rootItem.setOnClickListener(null)
                holder.tvDateTimeTxt.text = if (fullDate) {
                    holder.itemView.context.getString(R.string.start_in_with_date, fullStartTime)
                } else {
                    holder.itemView.context.getString(R.string.start_to, startDate, fullStartTime)
                }
            }
        }
    }

    /**
     * Both bounds are inclusive, so an emission from 10:00 to 11:00 is PRESENT at exactly 11:00
     * and PAST one millisecond later. It is evaluated once per bind, so a row keeps its state
     * until it is bound again.
     */
    private fun SourceContent.setContentTime(): ContentTime.Moment {
        val nowTime = Date().time
        val startDate = startDateTime
        val endDate = endDateTime
        return when {
            endDate < nowTime -> ContentTime.Moment.PAST
            startDate <= nowTime && nowTime <= endDate -> ContentTime.Moment.PRESENT
            else -> ContentTime.Moment.FUTURE
        }
    }

    /**
     * Grows the image frame from 1.0 to 1.1 over 200 ms; a new animator is made on each focus
     * gain.
     */
    private fun onFocusAnimations(holder: EmissionsTvViewHolder) {
        holder.title.setTextColor(holder.title.context.getColor(R.color.accent))
        holder.tvDateTimeTxt.setTextColor(holder.title.context.getColor(R.color.white))

        val animator = ValueAnimator.ofFloat(1.0f, 1.1f)
        animator.addUpdateListener {
            val animatedValue = it.animatedValue as Float
            holder.clImg.scaleX = animatedValue
            holder.clImg.scaleY = animatedValue
        }
        animator.duration = 200L
        animator.start()
    }

    /**
     * Mirrors onFocusAnimations, scaling back from 1.1 to 1.0 and giving both texts the unfocused
     * color.
     */
    private fun lostFocusAnimation(holder: EmissionsTvViewHolder) {
        holder.title.setTextColor(holder.title.context.getColor(R.color.unFocusText))
        holder.tvDateTimeTxt.setTextColor(holder.title.context.getColor(R.color.unFocusText))

        val animator = ValueAnimator.ofFloat(1.1f, 1.0f)
        animator.addUpdateListener {
            val animatedValue = it.animatedValue as Float
            holder.clImg.scaleX = animatedValue
            holder.clImg.scaleY = animatedValue
        }
        animator.duration = 200L
        animator.start()
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Keeps direct references to the binding's views so setMetadata and the focus animations reach
     * them without any lookup.
     */
    class EmissionsTvViewHolder(binding: OtherEmissionsItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val rootItem: ConstraintLayout = binding.rootEmissionItem
        val clImg: ConstraintLayout = binding.clImage
        val title: TextView = binding.channelTitle
        val channelImg: ImageView = binding.backgroundEmissionTvImg
        val playButton: ImageView = binding.playEmissionButton
        val progressBar: ProgressBar = binding.emissionProgress
        val nowTxt: TextView = binding.nowTxt
        val tvDateTimeTxt: TextView = binding.tvDateTimeTxt
    }
}
