/*
 * Drives an Android TV filter screen: it lists the filter sections, shows the filters the user has
 * picked, and passes that picked list to the shared base view model before navigating to the
 * results screen. LiveData from FiltersViewModel (filters, itemsSelected, filterDeleted,
 * deleteAllFilters) and baseViewModel.filtersAppliedFromResult each rebuild or update the
 * applied-filters adapter. Each also toggles the applied panel against the "no filters" text. Most
 * of them then call getFilters so the section list is refreshed. Focus moves to the apply button
 * when filters exist, and to the first filter item otherwise.
 */
package ar.com.valrorel.androidtv.filters

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.base.view.BaseFragment
import ar.com.valrorel.androidtv.databinding.FragmentFiltersBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class FiltersFragment : BaseFragment() {

    private val viewModel by viewModel<FiltersViewModel>()
    /**
     * Inflated only while null, so the same binding and view tree are returned again when the
     * fragment's view is recreated.
     */
    var viewDataBinding: FragmentFiltersBinding? = null
    private var filtersAppliedAdapter: FiltersAppliedAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        if (viewDataBinding == null) {
            viewDataBinding = FragmentFiltersBinding.inflate(inflater, container, false).also {
                it.viewmodel = viewModel
            }
        }
        // Reassigned on every view creation, because each new view gets a new viewLifecycleOwner.
        viewDataBinding?.lifecycleOwner = viewLifecycleOwner
        return viewDataBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setObservers()
        viewDataBinding?.btnApplyFilters?.setOnClickListener {
            // The adapter exists only after itemsSelected or filtersAppliedFromResult has emitted,
            // so earlier clicks do nothing.
            if (filtersAppliedAdapter != null) {
                val directions: NavDirections = FiltersFragmentDirections.actionNavFragmentFilterResults()
                findNavController().navigate(directions)
                // Hands the current applied items to the base view model after navigating; the
                // list must not be null here.
                baseViewModel.setFiltersApplied(filtersAppliedAdapter?.items!!)
            }
        }
        setListeners()
    }

    /**
     * switches the "apply filters" label color when the button gains or loses focus
     */
    private fun setListeners() {
        viewDataBinding?.btnApplyFilters?.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                viewDataBinding?.let {
                    it.applyFilters?.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
                }
            } else {
                viewDataBinding?.let {
                    it.applyFilters?.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                }
            }
        }
    }

    /**
     * sets up the observers for the filters list, the selected and deleted filters
     * and the filters applied from the results screen
     */
    private fun setObservers() {
        viewModel.filters.observe(viewLifecycleOwner) { filters ->
            viewDataBinding?.let {
                // A new sections adapter is built on every emission, so the filter rows are
                // rebound from scratch.
                it.filtersSectionsList?.adapter = FiltersSectionsAdapter(filters, viewModel, this@FiltersFragment)
            }

            // When the applied panel is visible, focus is left on the apply button set by the
            // selection observers; otherwise it goes to the first filter.
            if (viewDataBinding?.applyFiltersContainer?.let { it.visibility == View.VISIBLE }!!) {
                return@observe
            } else {
                setFocusOnFirstFilterOnScreen()
            }
        }

        /**
         * get all values set as filters
         */
        viewModel.itemsSelected.observe(viewLifecycleOwner) {
            viewDataBinding!!.appliedFiltersList.run {
                // Clears the existing child views before the new adapter replaces the old one.
                this.removeAllViewsInLayout()
                filtersAppliedAdapter = FiltersAppliedAdapter(
                    items = it,
                    viewModel = viewModel,
                    fragment = this@FiltersFragment
                )
                this.adapter = filtersAppliedAdapter
            }
            // A non-empty selection shows the panel and focuses the apply button. An empty one
            // hides the panel and list with INVISIBLE, which keeps their space, and shows the "no
            // filters" text.
            if (it.size > 0) {
                viewDataBinding?.applyFiltersContainer?.visibility = View.VISIBLE
                viewDataBinding?.appliedFiltersList?.visibility = View.VISIBLE
                viewDataBinding?.noFiltersAppliedTxt?.visibility = View.GONE
                setFocusOnApplyFilters()
            } else {
                viewDataBinding?.applyFiltersContainer?.visibility = View.INVISIBLE
                viewDataBinding?.appliedFiltersList?.visibility = View.INVISIBLE
                viewDataBinding?.noFiltersAppliedTxt?.visibility = View.VISIBLE
            }
            viewModel.getFilters()
        }

        // Removes the deleted item from the current adapter and then reloads the sections.
        viewModel.filterDeleted.observe(viewLifecycleOwner) {
            filtersAppliedAdapter?.deleteFilter(it)
            viewModel.getFilters()

            // Focus stays on the apply button only when an adapter exists and it still holds
            // items. Otherwise the panel is hidden and focus returns to the first filter.
            if (filtersAppliedAdapter != null && filtersAppliedAdapter?.noMoreItemsSelected() == false) {
                setFocusOnApplyFilters()
                viewDataBinding?.noFiltersAppliedTxt?.visibility = View.GONE
                viewDataBinding?.appliedFiltersList?.visibility = View.VISIBLE
            } else {
                viewDataBinding?.applyFiltersContainer?.visibility = View.INVISIBLE
                viewDataBinding?.appliedFiltersList?.visibility = View.INVISIBLE
                viewDataBinding?.noFiltersAppliedTxt?.visibility = View.VISIBLE
                setFocusOnFirstFilterOnScreen()
            }
        }

        viewModel.deleteAllFilters.observe(viewLifecycleOwner) {
            filtersAppliedAdapter?.deleteAllFilters()
            viewDataBinding?.applyFiltersContainer?.visibility = View.INVISIBLE
            viewDataBinding?.appliedFiltersList?.visibility = View.INVISIBLE
            viewDataBinding?.noFiltersAppliedTxt?.visibility = View.VISIBLE
            viewModel.getFilters()
            setFocusOnFirstFilterOnScreen()
        }

        // Restores the selection coming back from the results screen. The adapter gets a mutable
        // copy of the list, and the same list is also pushed into FiltersViewModel.
        baseViewModel.filtersAppliedFromResult.observe(viewLifecycleOwner) {
            viewDataBinding!!.appliedFiltersList.run {
                this.removeAllViewsInLayout()
                filtersAppliedAdapter = FiltersAppliedAdapter(
                    items = it.toMutableList(),
                    viewModel = viewModel,
                    fragment = this@FiltersFragment
                )
                this.adapter = filtersAppliedAdapter
            }
            if (it.size > 0) {
                viewDataBinding?.applyFiltersContainer?.visibility = View.VISIBLE
                viewDataBinding?.appliedFiltersList?.visibility = View.VISIBLE
                viewDataBinding?.noFiltersAppliedTxt?.visibility = View.GONE
                setFocusOnApplyFilters()
            } else {
                viewDataBinding?.applyFiltersContainer?.visibility = View.INVISIBLE
                viewDataBinding?.appliedFiltersList?.visibility = View.INVISIBLE
                viewDataBinding?.noFiltersAppliedTxt?.visibility = View.VISIBLE
            }
            viewModel.setItemsSelected(it)
            // Posted to the main looper, so getFilters with the restored list runs about 100 ms
            // later, after the current main-thread work.
            Handler(Looper.getMainLooper()).postDelayed({
                viewModel.getFilters(it)
            }, 100)
        }
    }

    /**
     * Returns the Boolean? from requestFocus, or null when there is no binding; callers ignore it.
     */
    private fun setFocusOnApplyFilters() =
        viewDataBinding?.btnApplyFilters?.requestFocus()

    /**
     * Waits 150 ms so the lists can lay out rows; findViewHolderForAdapterPosition returns null
     * for positions not yet laid out. It then focuses the title of the first item in the first
     * section's inner list, and does nothing if either holder is missing.
     */
    private fun setFocusOnFirstFilterOnScreen() {
        lifecycleScope.launch {
            delay(150)
            val firstFiltersViewHolder: FiltersSectionsAdapter.FiltersSectionViewHolder? =
                viewDataBinding?.filtersSectionsList
                    ?.findViewHolderForAdapterPosition(0) as FiltersSectionsAdapter.FiltersSectionViewHolder?

            if (firstFiltersViewHolder != null) {
                val filtersViewHolderFirstItem: FiltersAdapter.FiltersViewHolder? =
                    firstFiltersViewHolder.filtersRv
                        .findViewHolderForAdapterPosition(0) as FiltersAdapter.FiltersViewHolder?

                filtersViewHolderFirstItem?.title?.requestFocus()
            }
        }
    }

    companion object {
        const val FILTERS_APPLIED = "filtersApplied"
    }

}
