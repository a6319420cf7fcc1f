/*
 * Lays out the recordings screen as a vertical list in which each row is a titled horizontal
 * stripe. The row's id picks either a stripe of recorded items or one of scheduled items. Each
 * bind builds a new stripe adapter fed with the shared view model and the parental manager it
 * returns. Callbacks from those stripe adapters reach showPin unchanged.
 */
package ar.com.valrorel.androidtv.recordings

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.core.extensions.setVisible
import ar.com.valrorel.androidtv.databinding.RecordingVerticalItemBinding

class RecordingsVerticalAdapter(
    private val recordings: List<RecordingsFragment.RecordingData>,
    private val viewModel: RecordingsViewModel,
    private val showPin: ((() -> Unit) -> Unit),
) :
    RecyclerView.Adapter<RecordingsVerticalAdapter.RecordingsVerticalStripeViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecordingsVerticalStripeViewHolder {
        return RecordingsVerticalStripeViewHolder(
            RecordingVerticalItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecordingsVerticalStripeViewHolder, position: Int) {
        val context = holder.itemView.context
        val item = recordings[position]
        // Each row gets its own stripe adapter depending on whether it holds recorded or scheduled content
        if(item.id == "recordings"){
            // A null or empty recorded list hides both the title and the stripe instead of showing
            // an empty row.
            if(item.contentRecorded.isNullOrEmpty()){
                holder.title.setVisible(false)
                holder.horizontalSearchRv.setVisible(false)
            }else{
                holder.title.text = context.getString(R.string.my_recordings)
                holder.horizontalSearchRv.adapter = RecordingStripeAdapter(item.contentRecorded,viewModel,viewModel.getParentalManager()){
                    showPin(it)
                }
            }
        }else{
            // Any id other than "recordings" is handled as the scheduled row; when it has no
            // scheduled items, nothing on the holder is set.
            if(!item.contentScheduled.isNullOrEmpty()){
                holder.title.text = context.getString(R.string.scheduled_recordings)
                holder.horizontalSearchRv.adapter = ScheduledRecordingStripeAdapter(item.contentScheduled,viewModel,viewModel.getParentalManager()){
                    showPin(it)
                }
            }
        }
    }

    override fun getItemCount() = recordings.size

    /**
     * Keeps the inflated binding and caches the two views that onBindViewHolder updates.
     */
    inner class RecordingsVerticalStripeViewHolder(val binding: RecordingVerticalItemBinding) :
            RecyclerView.ViewHolder(binding.root) {
        val horizontalSearchRv: RecyclerView = binding.horizontalSearchRv
        val title: TextView = binding.stripeTitle
    }
}
