package ar.com.valrorel.androidtv.epg

import androidx.recyclerview.widget.RecyclerView
import ar.com.valrorel.androidtv.databinding.EpgTimelineItemBinding

class TimelineViewHolder(val binding: EpgTimelineItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

    /**
     * Only the preformatted label is shown. The model's time is not formatted here.
     */
    fun bind(timelineModel: TimelineModel) {
        binding.txtTimeLine.text = timelineModel.parsedTime
    }
}
