package ar.com.valrorel.androidtv.epg

import androidx.recyclerview.widget.RecyclerView
import ar.com.valrorel.androidtv.databinding.EpgTimelineItemBinding

class TimelineViewHolder(val binding: EpgTimelineItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

    /**
     * Only the preformatted label is shown. timeline is not formatted here.
     */
    fun bind(timeline: TimelineModel) {
        binding.txtTimeLine.text = timeline.parsedTime
    }
}
