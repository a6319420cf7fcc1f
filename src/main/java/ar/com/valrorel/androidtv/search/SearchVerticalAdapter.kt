/*
 * Renders each related group of an all-results search as a titled row with its own horizontal
 * adapter. Channel groups use ChannelStripeAdapter after rating-filtered channels are removed. All
 * other groups use SearchStripeAdapter, titled as TV guide or as movies, series and programs. The
 * row index is passed down as rowPosition, so the inner stripe can tell whether it is the top row
 * for D-pad up handling.
 */
package ar.com.valrorel.androidtv.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.core.features.content.models.SearchAllResultModel
import ar.com.valrorel.androidtv.databinding.SearchVerticalItemBinding

class SearchVerticalAdapter(
    private val searchResult: List<SearchAllResultModel.Related>,
    private val listener: ChannelStripeAdapter.InteractionListener,
    private val posterOnFocusChange: ((Boolean, View) -> Unit),
    private val searchViewModel: SearchViewModel
) :
    RecyclerView.Adapter<SearchVerticalAdapter.SearchVerticalStripeViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SearchVerticalStripeViewHolder {
        val binding =
            SearchVerticalItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SearchVerticalStripeViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SearchVerticalStripeViewHolder, position: Int) {
        val relatedObject = searchResult[position]
        // The group's type string selects the branch; only the exact value "channels" takes the
        // channel path.
        if (relatedObject.type == "channels") {
            val allowedChannels =
                relatedObject.contents.filter {
                    // Drops channels whose rating is TVMA or NC-17. For example, channels rated
                    // TVMA, PG and NC-17 leave only the PG one.
                    !arrayOf("TVMA", "NC-17").contains(it.parentalLevel.rating)
                }

            if (allowedChannels.isNotEmpty()) {
                val title =
                    holder.itemView.context.getString(R.string.live_channels)
                holder.title.text = title
                holder.horizontalSearchRv.adapter =
                    ChannelStripeAdapter(listener, allowedChannels.toMutableList(), posterOnFocusChange)
            } else {
                // An empty result clears the title and the adapter, so a recycled holder shows
                // nothing left over from an earlier row.
                holder.title.text = ""
                holder.horizontalSearchRv.adapter = null
            }
        } else {
            // Any type other than "channels" or "tv_schedule" gets the movies, series and programs
            // title.
            val title = if (relatedObject.type == "tv_schedule") {
                holder.itemView.context.getString(R.string.tv_guide)
            } else {
                holder.itemView.context.getString(R.string.movies_series_programs)
            }
            holder.title.text = title
            // A new adapter is created on every bind. Passing position as rowPosition makes only
            // row 0 send D-pad up to the edit or filter field, and the title becomes the
            // sectionTitle in click events.
            holder.horizontalSearchRv.adapter = SearchStripeAdapter(
                contentList = relatedObject.contents.toMutableList(),
                viewModel = searchViewModel,
                parentalControlManager = searchViewModel.parentalControlManager,
                posterOnFocusChange = posterOnFocusChange,
                listener = listener,
                rowPosition = position,
                stripeTitle = title
            )
        }
    }

    override fun getItemCount(): Int = searchResult.size

    inner class SearchVerticalStripeViewHolder(val binding: SearchVerticalItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val horizontalSearchRv: RecyclerView = binding.horizontalSearchRv
        val title: TextView = binding.stripeTitle
    }
}
