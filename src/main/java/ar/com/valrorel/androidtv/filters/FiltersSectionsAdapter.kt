/*
 * Shows a vertical list of filter sections, each with a title, a rotating arrow and an inner
 * flexbox RecyclerView of that section's filter values built by FiltersAdapter. All inner lists
 * share one view pool. Focus on a section title expands that section and moves focus to its first
 * filter. A ViewModel LiveData reports which section holds focus, and the adapter then collapses
 * the section it last recorded. The RecyclerView reference and that observer are set up in
 * onAttachedToRecyclerView, so attachment must happen before any focus callback runs.
 */
package ar.com.valrorel.androidtv.filters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import ar.com.valrorel.androidtv.core.extensions.collapse
import ar.com.valrorel.androidtv.core.extensions.expand
import ar.com.valrorel.androidtv.core.features.filters.models.FilterModel
import ar.com.valrorel.androidtv.databinding.FilterSectionItemBinding
import com.google.android.flexbox.FlexboxLayoutManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FiltersSectionsAdapter(
    private val filterList: List<FilterModel>,
    private val viewModel: FiltersViewModel,
    private val fragment: FiltersFragment
) : RecyclerView.Adapter<FiltersSectionsAdapter.FiltersSectionViewHolder>() {

    //here we define which RecyclerView is it attached to
    private lateinit var recyclerView: RecyclerView
    //here we create the RecycledViewPool to be used for all the inner RecyclerView
    private val viewPool = RecyclerView.RecycledViewPool()
    /**
     * Position and id of the section treated as open; both start at 0, matching the section
     * auto-expanded on first bind, and change only in the focus observer.
     */
    private var previousPosition = 0
    private var previousSectionId = 0
    /**
     * Makes the auto-expand of position 0 happen once, so a later rebind of that row after
     * recycling does not flip its arrow again.
     */
    private var firstBoot = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FiltersSectionViewHolder {
        val itemBinding = FilterSectionItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return FiltersSectionViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holderSection: FiltersSectionViewHolder, position: Int) {
        val filterModel = filterList[position]
        holderSection.title.text = filterModel.name

        //set the shared recycledViewPool
        holderSection.filtersRv.setRecycledViewPool(viewPool)

        //create a horizontal layout manager
        holderSection.filtersRv.layoutManager = FlexboxLayoutManager(holderSection.itemView.context)

        //create an adapters and pass the list of items
        val filtersAdapter = FiltersAdapter(
            filterModel.values,
            viewModel,
            filterModel.id,
            position,
            fragment
        )
        holderSection.filtersRv.adapter = filtersAdapter

        //here we handle the first section when fragment is opened
        if (position == 0 && !firstBoot) {
            // The first section is shown directly without the expand animation; animateArrow moves
            // the arrow to 180 so it matches the open state.
            holderSection.filtersRv.visibility = View.VISIBLE
            holderSection.animateArrow()
            firstBoot = true
        }

        //Here we handle when user navigate with padding arrows and get into another category
        holderSection.title.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                //if selected section is the same that the already selected
                if (previousPosition == position && previousSectionId == filterModel.id) {
                    // After a 100 ms delay, the holder at previousPosition - 1 is looked up, or
                    // position 0 when this section is at position 0. For example, with
                    // previousPosition 3 the holder at position 2 is expanded and its first filter
                    // gets focus.
                    fragment.lifecycleScope.launch {
                        delay(100L)
                        val indexPosition = if (position > 0) previousPosition - 1 else 0
                        val holder = recyclerView.findViewHolderForAdapterPosition(indexPosition)
                        (holder as FiltersSectionViewHolder?)?.let {
                            it.filtersRv.expand()
                            it.animateArrow()
                            it.filtersRv.findViewHolderForAdapterPosition(0)?.let { firstFilterHolder ->
                                (firstFilterHolder as FiltersAdapter.FiltersViewHolder).title.requestFocus()
                            }
                        }
                    }
                } else {
                    //in this case it means that has to expand the section item on focus.
                    if (holderSection.filtersRv.visibility != View.VISIBLE) {
                        // The visibility check keeps an already open section from being expanded
                        // again and having its arrow flipped back.
                        holderSection.filtersRv.expand()
                        holderSection.animateArrow()
                    }

                    // post defers the lookup until queued layout work has run, because before that
                    // the inner list's first item holder may not exist yet and the lookup would
                    // return null.
                    holderSection.filtersRv.post {
                        holderSection.filtersRv.findViewHolderForAdapterPosition(0)
                            ?.let { firstFilterHolder ->
                                (firstFilterHolder as FiltersAdapter.FiltersViewHolder).title.requestFocus()
                            }
                    }
                }
            }
        }
    }

    override fun getItemCount() = filterList.size

    //this RecyclerView will display items horizontally
    inner class FiltersSectionViewHolder(binding: FilterSectionItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val title: TextView = binding.filterSectionTitle
        val filtersRv: RecyclerView = binding.filtersList
        /**
         * This holds 0 or 180 and belongs to the holder, so a recycled holder keeps the angle from
         * its earlier section.
         */
        private var rotationAngle = 0
        private val arrow = binding.arrowFilters

        fun animateArrow() {
            rotationAngle = if (rotationAngle == 0) {
                180
            } else 0
            arrow.animate().rotation(rotationAngle.toFloat()).setDuration(500).start()
        }
    }

    private fun observeSectionOnFocus() {
        // Collapses only when both the position and the id differ from the stored ones. If the old
        // holder is off screen, the lookup returns null, and nothing is collapsed or updated.
        viewModel.filterSectionOnFocus.observe(fragment.viewLifecycleOwner) { filterOnFocus ->
            if (filterOnFocus.sectionPosition != previousPosition && filterOnFocus.sectionId != previousSectionId) {
                //Collapses the RecyclerView of the previous selected Section
                recyclerView.findViewHolderForAdapterPosition(previousPosition)
                    ?.let { viewholder ->
                        (viewholder as FiltersSectionViewHolder).filtersRv.collapse()
                        // The stored section changes only after a successful collapse, inside the
                        // let.
                        previousPosition = filterOnFocus.sectionPosition
                        previousSectionId = filterOnFocus.sectionId
                        viewholder.animateArrow()
                    }
            }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
        // The RecyclerView field is assigned first because the observer and the focus callbacks
        // read it.
        observeSectionOnFocus()
    }
}
