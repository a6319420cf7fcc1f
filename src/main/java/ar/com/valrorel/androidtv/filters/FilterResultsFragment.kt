/*
 * Shows the results of applied content filters on a TV screen: a row of applied-filter chips above
 * a six-column grid of matching contents. The applied filters come from the shared base view
 * model, fill the chips adapter and trigger a filter query in FiltersViewModel. Each new contents
 * list rebuilds the grid adapter, moves focus to its first cell and wires item selection to detail
 * navigation. Removing chips, one at a time through view model events or all at once, can send the
 * user back to the search screen with focus on its filter button.
 */
package ar.com.valrorel.androidtv.filters

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import ar.com.valrorel.androidtv.base.view.BaseFragment
import ar.com.valrorel.androidtv.core.features.content.models.ContentModel
import ar.com.valrorel.androidtv.core.features.dynamicStripes.models.StripeBulk
import ar.com.valrorel.androidtv.core.features.filters.models.FilterModel
import ar.com.valrorel.androidtv.core.utils.singleEventLiveData.EventObserver
import ar.com.valrorel.androidtv.databinding.FragmentFilterResultsBinding
import ar.com.valrorel.androidtv.stripes.ClickStripeSelectedListener
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class FilterResultsFragment : BaseFragment() {
    private val viewModel: FiltersViewModel by viewModel()
    private var filtersAppliedAdapter: FiltersAppliedAdapter? = null
    private var viewDataBinding: FragmentFilterResultsBinding? = null
    private var gridAdapter: FilterResultsAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is inflated only once and kept across view recreation, so returning here
        // reuses the same views. The lifecycle owner is reassigned on every call because each new
        // view has its own viewLifecycleOwner.
        if (viewDataBinding == null) {
            viewDataBinding = FragmentFilterResultsBinding.inflate(inflater, container, false)
            viewDataBinding?.viewmodel = viewModel
        }
        viewDataBinding?.lifecycleOwner = viewLifecycleOwner

        return viewDataBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setObservers()
        setListeners()
        observeEvents()
        // Drops whatever view held focus in the activity when this view is shown.
        requireActivity().currentFocus?.clearFocus()
    }

    private fun observeEvents() {
        viewModel.filterEvents.observe(viewLifecycleOwner, EventObserver { event ->
            when (event.filtersActions) {
                FiltersAction.DeleteFilter -> {
                    // The extras are cast to FilterModel.Value, so an event carrying any other
                    // type throws here.
                    deleteFilter(event.extras as FilterModel.Value)
                }
            }
        })
    }

    private fun setObservers() {
        baseViewModel.filtersApplied.observe(viewLifecycleOwner) {
            // hasInitializedRootView gates setup to the first emission. While it stays true, later
            // emissions neither rebuild the chips nor re-query.
            if (!hasInitializedRootView) {
                viewDataBinding!!.appliedFiltersList.apply {
                    filtersAppliedAdapter = FiltersAppliedAdapter(it.toMutableList(), viewModel)
                    adapter = filtersAppliedAdapter
                }
                viewModel.getFilters(it)
                hasInitializedRootView = true
            }
        }

        viewModel.contents.observe(viewLifecycleOwner) {
            it?.let {
                // Every non-null list replaces the grid adapter outright rather than updating the
                // existing one.
                viewDataBinding!!.filtersSectionsList.apply {
                    setNumColumns(6)
                    removeAllViewsInLayout()
                    gridAdapter = FilterResultsAdapter(it.toMutableList(), viewModel, viewModel.parentalControlManager)
                    adapter = gridAdapter
                    setFocusOnFirstItemOnGrid()
                    // This must come after the adapter is assigned, because goToDetailAnimating
                    // reads the grid's adapter back and casts it to FilterResultsAdapter.
                    goToDetailAnimating()
                }
            }
        }

        viewModel.deleteAllFilters.observe(viewLifecycleOwner) {
            filtersAppliedAdapter?.deleteAllFilters()
            showSearchPageWithFocusOnFilterButton()
        }
    }

    private fun deleteFilter(filter: FilterModel.Value) {
        filtersAppliedAdapter?.deleteFilter(filter)

        // Re-queries after the chip is removed. If that removal left no selected chips, the screen
        // leaves for search.
        viewModel.getFilters()
        if (filtersAppliedAdapter!!.noMoreItemsSelected()) {
            showSearchPageWithFocusOnFilterButton()
        }
    }

    private fun goToDetailAnimating() {
        (viewDataBinding?.filtersSectionsList?.adapter as FilterResultsAdapter).clickStripeSelectedListener = (object :
            ClickStripeSelectedListener {
            override fun onStripeSelected(
                id: String,
                type: String,
                isRestrictedContent: Boolean,
                title: String,
                sectionTitle: String,
                rowPosition: Int,
                position: Int,
                playEnabled: Boolean,
                distributor: String,
                isContinueWatchingSection: Boolean,
                uri: String,
                isAdultContent: Boolean
            ) {
                // The selection is recorded before branching. Restricted content must pass the PIN
                // dialog before reaching the detail screen.
                viewModel.contentSelectedEvent(title, rowPosition, position)

                if (isRestrictedContent)
                    showPinDialogAndNavigateToDetail(id, type, uri, isAdultContent = isAdultContent)
                else
                    navigateToDetail(id, type, uri)
            }

            override fun onClickStripeItem(
                stripe: StripeBulk, item: ContentModel, position: Int, rowPosition: Int, sectionTitle: String
            ) {}

            override fun onClickViewMore(stripe: StripeBulk) {}
        })
    }

    private fun setFocusOnFirstItemOnGrid() {
        lifecycleScope.launch {
            // Waits 150 ms so the grid can lay out its first cell.
            // findViewHolderForAdapterPosition returns null until then, and in that case the focus
            // request is skipped.
            delay(150)
            val firstItemOnGrid = viewDataBinding?.filtersSectionsList?.findViewHolderForAdapterPosition(0)?.itemView
            firstItemOnGrid?.requestFocus()
        }
    }

    private fun showSearchPageWithFocusOnFilterButton() {
        val action = FilterResultsFragmentDirections.actionGlobalSearchFragment(focusOnFilter = true)
        findNavController().navigate(action)
    }

    private fun setListeners(){
        viewDataBinding?.btnFilter?.setOnClickListener{
            // True only when the adapter exists and holds at least one applied filter. A null
            // adapter or an empty list gives false.
            val emptyFilterApplied = filtersAppliedAdapter?.getFiltersApplied().isNullOrEmpty().not()
            val action = FilterResultsFragmentDirections.actionNavFragmentFilterResultsToFragmentFilters(emptyFilterApplied)
            // Hands the current chips to the base view model before navigating, so the filters
            // screen can read them from there.
            baseViewModel.setFiltersAppliedFromResult(filtersAppliedAdapter?.getFiltersApplied()!!)
            findNavController().navigate(action)
        }

        viewDataBinding?.btnSearch?.setOnClickListener {
            // Uses the default arguments, unlike the chip-removal path, which asks the search
            // screen to focus its filter button.
            val action = FilterResultsFragmentDirections.actionGlobalSearchFragment()
            findNavController().navigate(action)
        }
    }
}
