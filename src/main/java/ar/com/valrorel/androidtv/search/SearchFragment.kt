/*
 * Runs a TV search screen in which a custom on-screen keyboard types into the toolbar field,
 * confirming a term stores it through SearchViewModel, and result rows fill a vertical
 * RecyclerView whose posters lead to the detail screen or to live channel playback. LiveData from
 * the view model (searchItems, searchList, connection, searches, focusOnEdit, focusOnPanelOpen)
 * reaches observers that switch the results list, info text, new-search button and keyboard
 * between VISIBLE and GONE. The navigateToDetail flag makes most of those observers do nothing
 * while the fragment is leaving for the detail screen, and onResume clears it. D-pad focus is
 * routed by hand between the edit button, filter button, keyboard, result rows and the left menu,
 * often after short coroutine delays so layout can settle first. The binding survives view
 * recreation, and hasInitializedRootView limits the first-time setup to one run.
 */
package ar.com.valrorel.androidtv.search

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.widget.addTextChangedListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import ar.com.valrorel.androidtv.NavGraphDirections
import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.base.view.BaseFragment
import ar.com.valrorel.androidtv.base.view.ILeftMenuContract
import ar.com.valrorel.androidtv.base.view.ITopMenuContract
import ar.com.valrorel.androidtv.core.features.content.models.ContentModel
import ar.com.valrorel.androidtv.databinding.FragmentSearchBinding
import ar.com.valrorel.androidtv.keyboard.MyKeyboardSearch
import ar.com.valrorel.androidtv.stripes.StripeAdapter
import ar.com.valrorel.core.content.domain.models.contentSlot.Channel
import ar.com.valrorel.core.search.domain.models.SearchItem
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Lambdas here reuse names such as viewModel, connection and searches that shadow members of the
 * fragment or view model, hence the suppression.
 */
@Suppress("NAME_SHADOWING")
class SearchFragment : BaseFragment(), ChannelStripeAdapter.InteractionListener {
    /**
     * Kept across view recreation and cleared only in onDestroy, so returning from another screen
     * reuses the same view tree.
     */
    var viewDataBinding: FragmentSearchBinding? = null

    internal val viewModel: SearchViewModel by viewModel()

    private var searchTermTextWatcher: TextWatcher? = null
    private var editLabelTextWatcher: TextWatcher? = null
    /**
     * Poster that last took focus, used to restore focus when the left menu collapses; it is
     * cleared on resetUI and when DPAD_LEFT is pressed on the edit button.
     */
    private var lastPosterViewFocused: View? = null
    /**
     * The same map goes to every SearchStripesAdapter built here, so the saved row layout states
     * outlive each adapter instance.
     */
    private val eachStripeLayoutManagerState = hashMapOf<Int, Parcelable?>()
    private var topMenuContract: ITopMenuContract? = null

    // Set while navigating to the detail screen
    private var navigateToDetail = false
    private var menuContract: ILeftMenuContract? = null
    /**
     * Reset on each view creation and set after the first menu-state callback, so that first
     * emission only arms it and cannot move focus.
     */
    private var canFocusMenu = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates only when no binding exists yet, so a recreated view gets back the old tree
        // with its text and results.
        viewDataBinding = viewDataBinding ?: FragmentSearchBinding.inflate(inflater, container, false)
        viewModel.also { viewModel ->
            viewDataBinding?.viewmodel = viewModel
        }
        viewDataBinding?.lifecycleOwner = viewLifecycleOwner
        return viewDataBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        canFocusMenu = false
        // The first creation wires the text field and the custom keyboard; later recreations only
        // put focus back on the results list.
        if (!hasInitializedRootView) {
            initFragment()
            hasInitializedRootView = true
            setCustomKeyboard()
        } else {
            viewDataBinding?.verticalRecyclerView?.requestFocus()
        }
        // The hosting activity must implement both menu contracts, because both are obtained by
        // plain casts.
        menuContract = (requireActivity() as ILeftMenuContract)
        initObservers()
        initButtonListeners()
        navigateToDetailWithAnimation()
        setOnBackPressed()
        setupSearchItemsObserver()
        topMenuContract = (requireActivity() as ITopMenuContract)
        viewModel.newClock(topMenuContract?.useNewClock() ?: false)
    }

    private fun setupSearchItemsObserver() {
        // Each emission recomputes whether any item holds content before rebuilding the adapter.
        viewModel.searchItems.observe(viewLifecycleOwner) { searchItems ->
            val hasSearchResults = hasSearchResults(searchItems)
            onSearchItemsObserved(hasSearchResults) {
                setupAndGetSearchItemsAdapter().submitList(searchItems)
            }
        }
    }

    /**
     * Shared by the searchItems and searchList observers. While navigateToDetail is set, the
     * emission is skipped and the flag is cleared one second later, so an update that arrives
     * during the transition does not rebuild the list.
     */
    private fun onSearchItemsObserved(hasSearchResults: Boolean, onSetupAdapter: () -> Unit) {
        if (!navigateToDetail) {
            // Drops the old row views before a new adapter is attached.
            viewDataBinding?.verticalRecyclerView?.removeAllViewsInLayout()
            if (hasSearchResults) {
                onSetupAdapter()
            }
            setupUIBasedOnHavingSearchResults(hasSearchResults)
            // A non-empty "search" argument means the term arrived through navigation; it is
            // blanked so that later emissions do not run updateUI again, and updateUI then stores
            // the term and focuses the first row.
            if (!arguments?.get("search")?.toString().isNullOrEmpty()) {
                arguments?.putString("search", "")
                updateUI()
            }
        } else {
            viewLifecycleOwner.lifecycleScope.launch {
                delay(1000)
                navigateToDetail = false
            }
        }
    }

    /**
     * Counts contents across all items, so two items with zero contents each sum to 0 and count as
     * no results.
     */
    private fun hasSearchResults(searchItems: List<SearchItem>): Boolean {
        return if (searchItems.isEmpty()) {
            false
        } else {
            val searchResultsSize = searchItems.sumOf { it.contents.size }
            searchResultsSize != 0
        }
    }

    /**
     * Called on every emission with results, so a fresh adapter replaces the previous one each
     * time.
     */
    private fun setupAndGetSearchItemsAdapter(): SearchStripesAdapter {
        with(viewDataBinding?.verticalRecyclerView) {
            this?.setItemViewCacheSize(20)
            this?.setHasFixedSize(true)
        }
        return SearchStripesAdapter(
            viewModel.parentalControlManager,
            { keyCode, event, slotCount, rowPosition, slotPosition ->
                if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_UP && rowPosition == 0) {
                    // Up on the first row goes to the edit button for the left half of the slots
                    // and to the filter button for the rest: with slotCount 6, slot 3 gives 3 <= 3
                    // and goes to edit, while slot 4 goes to filter. Returning true consumes the
                    // key.
                    if (slotPosition <= slotCount.div(2)) {
                        focusOnEdit()
                    } else {
                        focusOnFilter()
                    }
                    true
                } else {
                    false
                }
            },
            { view ->
                lastPosterViewFocused = view
            },
            { slot ->
                viewModel.slotSelectedEvent(slot)
                slotNavigation(slot)
            },
            false,
            eachStripeLayoutManagerState
        ).also {
            // Holds back RecyclerView state restoration until the adapter has items, so scroll
            // state is not applied to an empty list.
            it.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
            viewDataBinding?.verticalRecyclerView?.adapter = it
        }
    }

    private fun slotNavigation(slot: OnClickSearchSlot) {
        val onClickSlot = slot.onClickSlot
        // A click without a slot object is ignored.
        val iSlot = onClickSlot.slot ?: return

        // Channels go straight to live playback; any other slot opens the detail screen, behind a
        // PIN dialog when the content is restricted.
        when (iSlot) {
            is Channel -> {
                navigateToPlayerLiveChannel(iSlot.id)
            }
            else -> {
                onClickSlot.id.also { id ->
                    val type = onClickSlot.type
                    if (onClickSlot.isRestrictedContent) {
                        showPinDialogAndNavigateToDetail(id, type, onClickSlot.uri)
                    } else {
                        navigateToDetail(id, type, onClickSlot.uri)
                    }
                }
            }
        }
    }

    private fun setOnBackPressed() {
        // Back first hides a visible keyboard and otherwise opens the left menu; the callback is
        // tied to viewLifecycleOwner, so it goes away with the view.
        val onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (viewDataBinding?.keyboardViewSearch?.visibility == VISIBLE) {
                    viewDataBinding?.keyboardViewSearch?.visibility = GONE
                } else {
                    menuContract?.onBackOpenMenu()
                }
            }
        }

        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressedCallback)
    }

    override fun onDestroy() {
        super.onDestroy()
        viewDataBinding = null
        menuContract = null
    }

    private fun initButtonListeners() {
        // Next-focus targets are recomputed on each focus change, because the visibility of the
        // new-search button and the info text decides where Down should lead.
        viewDataBinding?.btnEdit?.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus && viewDataBinding?.newSearchBtn?.visibility == VISIBLE) {
                viewDataBinding?.btnEdit?.nextFocusDownId = R.id.newSearchBtn
                viewDataBinding?.btnEdit?.nextFocusRightId = R.id.btn_filter
            } else {
                // With the info text showing there is no list to move into, so Down points back at
                // the edit button itself and otherwise into the results list.
                viewDataBinding?.btnEdit?.nextFocusDownId = if (viewDataBinding?.infoText?.visibility == VISIBLE) viewDataBinding?.btnEdit?.id!! else R.id.verticalRecyclerView
                viewDataBinding?.btnEdit?.nextFocusRightId = R.id.btn_filter
            }
        }

        // Left from the edit button asks the view model to open the side panel and forgets the
        // last poster; returning false lets the default focus move happen too.
        viewDataBinding?.btnEdit?.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                viewModel.focusOnPanelOpen()
                lastPosterViewFocused = null
            }
            false
        }

        viewDataBinding?.newSearchBtn?.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus && viewDataBinding?.newSearchBtn?.visibility == VISIBLE) {
                viewDataBinding?.newSearchBtn?.nextFocusUpId = R.id.btn_edit
                // Down pointing at the button itself keeps focus from leaving it downward.
                viewDataBinding?.newSearchBtn?.nextFocusDownId = R.id.newSearchBtn
            }
        }

        viewDataBinding?.btnFilter?.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus && viewDataBinding?.txtToolbarSearch?.text?.isBlank() == true) {
                setSearchButton()
            } else if (hasFocus && viewDataBinding?.newSearchBtn?.visibility == VISIBLE) {
                viewDataBinding?.btnFilter?.nextFocusDownId = R.id.newSearchBtn
                viewDataBinding?.btnFilter?.nextFocusLeftId = R.id.btn_edit
            } else {
                // Same rule as the edit button: Down stays on the button while the info text
                // shows, and otherwise goes into the results.
                viewDataBinding?.btnFilter?.nextFocusDownId = if (viewDataBinding?.infoText?.visibility == VISIBLE) R.id.btn_filter else R.id.verticalRecyclerView
                viewDataBinding?.btnFilter?.nextFocusLeftId = R.id.btn_edit
            }
        }

        viewDataBinding?.btnFilter?.setOnClickListener {
            val action = SearchFragmentDirections.actionNavFragmentSearchToNavFragmentFilters()
            findNavController().navigate(action)
        }

        viewDataBinding?.txtToolbarSearch?.let { toolbarSearch ->
            editLabelTextWatcher?.let { toolbarSearch.removeTextChangedListener(it) }
            editLabelTextWatcher = object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Trimmed text decides the label, so text made only of spaces still shows the
                    // search label.
                    if (s?.trim()?.isNotEmpty() == true) {
                        viewDataBinding?.editText?.text = getString(R.string.edit)
                    } else {
                        viewDataBinding?.editText?.text = getString(R.string.search_text)
                    }
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
            }.apply {
                toolbarSearch.addTextChangedListener(this)
            }
        }
    }

    /**
     * Resets the button label and icon; it is used when the search field is blank.
     */
    private fun setSearchButton() {
        viewDataBinding?.editText?.text = getString(R.string.search_text)
        viewDataBinding?.editImg?.setImageDrawable(
            resources.getDrawable(R.drawable.ic_search, context?.theme))
    }

    private fun initFragment() {
        viewDataBinding!!.txtToolbarSearch.also { editText ->
            // What the custom keyboard types searches as it is typed (Buscar then stores it).
            editText.addTextChangedListener(SearchTextWatcher(editText, this))
            // Search, Next and Done all start a search for non-blank text; returning false leaves
            // the action to the default editor handling as well.
            editText.setOnEditorActionListener { _: TextView, actionId: Int, _: KeyEvent? ->
                when (actionId) {
                    EditorInfo.IME_ACTION_SEARCH, EditorInfo.IME_ACTION_NEXT, EditorInfo.IME_ACTION_DONE -> {
                        val typedText = editText.text.toString()

                        if (typedText.trim().isNotEmpty()) {
                            viewModel.initSearch(typedText)
                        }
                        (requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).apply {
                            showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
                        }
                    }
                }

                false
            }
        }
        // The loaded recent searches reach the searches observer, which passes them to the custom
        // keyboard.
        viewModel.loadSearches()
    }

    override fun onResume() {
        super.onResume()
        // Coming back to the screen re-enables the observers that navigateToDetail was muting.
        navigateToDetail = false
        // Added here and removed in onPause, so the blank-field reset is active only while the
        // fragment is resumed.
        viewDataBinding?.txtToolbarSearch?.let { toolbarSearch ->
            searchTermTextWatcher = toolbarSearch.addTextChangedListener(afterTextChanged = {
                if (toolbarSearch.text.isBlank()) {
                    resetUI()
                }
            })
        }
        // The text field cannot take D-pad focus; input comes from the custom keyboard and focus
        // stops on the edit button.
        viewDataBinding?.txtToolbarSearch?.isFocusable = false
        viewDataBinding?.btnEdit?.isFocusable = true
    }

    override fun onPause() {
        super.onPause()
        viewDataBinding?.let { dataBinding ->
            searchTermTextWatcher?.let { textWatcher ->
                dataBinding.txtToolbarSearch.removeTextChangedListener(textWatcher)
            }
        }
    }

    /**
     * Hides the results, clears the view model's items and forgets the focused poster, then shows
     * the typing hint.
     */
    fun resetUI() {
        viewDataBinding?.verticalRecyclerView?.visibility = GONE
        viewModel.clearSearchItems()
        lastPosterViewFocused = null

        viewDataBinding!!.infoText.also {
            it.visibility = VISIBLE
            it.text = getString(R.string.search_types)
        }
    }

    /**
     * Confirm path: stores the typed term, hides the keyboard, resets the button when the field is
     * blank, then focuses the first result once rows are laid out.
     */
    private fun updateUI() {
        viewModel.storeSearches(viewDataBinding?.txtToolbarSearch?.text.toString(), true)
        hideKeyBoard()
        showButtonSearch()
        validateFirstItemAndSetNextFocusUp()
    }

    private fun initObservers() {
        baseViewModel.apply {
            // numberKeyCodes receives key events only while the keyboard is hidden, so digits
            // typed on the keyboard are not also handled as shortcuts; keyCodesActions receives
            // every event.
            keyEvents.observe(viewLifecycleOwner) { event ->
                if (viewDataBinding?.keyboardViewSearch?.visibility == GONE) {
                    numberKeyCodes(event)
                }
                keyCodesActions(event)
            }
            viewModel.apply {
                // A non-empty searchList counts as results and gets a SearchVerticalAdapter, with
                // this fragment as its interaction listener.
                searchList.observe(viewLifecycleOwner) {
                    onSearchItemsObserved(it.isNotEmpty()) {
                        viewDataBinding?.verticalRecyclerView?.adapter =
                            SearchVerticalAdapter(it, this@SearchFragment, { isFocus, view ->
                                if (isFocus) {
                                    lastPosterViewFocused = view
                                }
                            }, this)
                    }
                }

                connection.observe(viewLifecycleOwner) { connection ->
                    if (!navigateToDetail) {
                        // A true value swaps the results for the connection error text, hides the
                        // keyboard and focuses a retry button that clears the error views and sets
                        // up the keyboard again.
                        if (connection) {
                            viewDataBinding?.verticalRecyclerView?.visibility = GONE
                            viewDataBinding?.infoText?.also {
                                it.text = getString(R.string.search_error_connection)
                                it.visibility = VISIBLE
                            }
                            viewDataBinding?.keyboardViewSearch?.visibility = GONE
                            viewDataBinding!!.newSearchBtn.also {
                                it.text = getString(R.string.research)
                                it.visibility = VISIBLE
                                it.requestFocus()
                                it.setOnClickListener {
                                    cleanContentNewSearch()
                                    setCustomKeyboard()
                                }
                            }
                        } else {
                            // A false value hides the error views and puts the button text back to
                            // the new-search label.
                            viewDataBinding?.infoText?.visibility = GONE
                            viewDataBinding?.newSearchBtn?.also {
                                it.visibility = GONE
                                it.text = getString(R.string.new_search)
                            }
                        }
                    }
                }
                searches.observe(viewLifecycleOwner) { searches ->
                    if (!navigateToDetail) {
                        (viewDataBinding?.keyboardViewSearch as MyKeyboardSearch).loadRecentSearches(
                            searches,
                            viewModel
                        )
                    }
                }
                focusOnEdit.observe(viewLifecycleOwner) { focus ->
                    if (!navigateToDetail) {
                        // Only a non-blank field moves focus to the edit button and closes the
                        // keyboard.
                        if (!viewDataBinding?.txtToolbarSearch?.text.isNullOrBlank()) {
                            viewDataBinding?.btnEdit?.requestFocus()
                            showButtonSearch()
                            hideKeyBoard()
                        }
                    }
                }
                focusOnPanelOpen.observe(viewLifecycleOwner) {
                    if (!navigateToDetail) {
                        menuContract?.onBackOpenMenu()
                    }
                }
            }

            // Menu state arrives from both baseViewModel.menuExpanded and the activity's flow;
            // both feed the same handler.
            menuExpanded.observe(viewLifecycleOwner) { isExpanded ->
                onMenuExpandedStateChanged(isExpanded)
            }

            menuContract?.run {
                getMenuExpandedState()?.also { expandedState ->
                    viewLifecycleOwner.run {
                        lifecycleScope.launch {
                            // Collection runs only while the view is at least STARTED and restarts
                            // on each start.
                            repeatOnLifecycle(Lifecycle.State.STARTED) {
                                expandedState.collect { isExpanded ->
                                    onMenuExpandedStateChanged(isExpanded)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * When the menu collapses, focus returns to the keyboard if it is visible and otherwise to the
     * last poster or the edit button. The first call after view creation only sets canFocusMenu.
     */
    fun onMenuExpandedStateChanged(isExpanded: Boolean) {
        if (!navigateToDetail && canFocusMenu) {
            if (!isExpanded) {
                if (viewDataBinding?.keyboardViewSearch!!.visibility == VISIBLE) {
                    focusOnKeyboard()
                } else {
                    validatePreviousItemSelected()
                }
            }
        }
        canFocusMenu = true
    }

    // Briefly disables the header buttons, then restores them and refocuses the last poster or the edit button
    private fun validatePreviousItemSelected() {
        viewDataBinding?.btnEdit?.isFocusable = false
        viewDataBinding?.btnFilter?.isFocusable = false
        viewLifecycleOwner.lifecycleScope.launch {
            delay(10)
            viewDataBinding?.btnEdit?.isFocusable = true
            viewDataBinding?.btnFilter?.isFocusable = true
            // When no poster is remembered, after resetUI or a DPAD_LEFT on the edit button, the
            // edit button takes focus instead.
            lastPosterViewFocused?.requestFocus() ?: viewDataBinding?.btnEdit?.requestFocus()
        }
    }

    private fun showButtonSearch() {
        // Only a blank field resets the button and, 300 ms later, focuses the edit button and sets
        // the text to null.
        if (viewDataBinding?.txtToolbarSearch?.text!!.isBlank()) {
            setSearchButton()
            viewLifecycleOwner.lifecycleScope.launch {
                delay(300)
                viewDataBinding?.btnEdit?.requestFocus()
                viewDataBinding?.txtToolbarSearch?.text = null
            }
        }
    }

    private fun setCustomKeyboard() {
        // Clears the field and creates an InputConnection from it, which the custom keyboard types
        // into instead of the system IME.
        val txtToolbarSearchET = viewDataBinding?.txtToolbarSearch?.apply {
            text.clear()
            setRawInputType(InputType.TYPE_CLASS_TEXT)
            setTextIsSelectable(true)
        }
        val editorInfo = EditorInfo()
        // Created once, then reused by each edit-button click to rebind the keyboard.
        val connection: InputConnection = txtToolbarSearchET!!.onCreateInputConnection(editorInfo)

        viewKeyBoard(connection)

        // An empty field opens the keyboard on its A key; a field with text hides the error views,
        // rebinds the keyboard and focuses its delete key so the term can be erased.
        viewDataBinding?.btnEdit?.setOnClickListener {
            viewDataBinding?.toolbarSearch?.visibility = VISIBLE
            viewDataBinding?.editImg?.setImageDrawable(
                resources.getDrawable(R.drawable.ic_edit, context?.theme))

            viewDataBinding?.txtToolbarSearch!!.also {
                if (it.text.isBlank()) {
                    showKeyboard()
                } else {
                    cleanContentNewSearch()
                    viewKeyBoard(connection)
                    showDeleteKeyboard()
                }
            }
        }
        // Keeps the system soft keyboard from appearing when the field gains focus.
        viewDataBinding?.txtToolbarSearch?.showSoftInputOnFocus = false
        arguments?.let { bundle ->
            bundle["search"]?.also {
                if (it.toString().isNotEmpty()) {
                    viewDataBinding?.txtToolbarSearch?.setText(it.toString())
                    viewModel.initSearch(it.toString(), false)
                }
            }
            // A true "focusOnFilter" argument puts focus on the filter button and hides the
            // keyboard.
            val focusOnFilter = bundle["focusOnFilter"]
            if (focusOnFilter as Boolean) {
                viewDataBinding?.btnFilter?.requestFocus()
                hideKeyBoard()
            }
        }
    }

    /**
     * Shows the keyboard and binds it to the connection and the field; its confirm key runs
     * updateUI.
     */
    private fun viewKeyBoard(ic: InputConnection) {
        viewDataBinding?.keyboardViewSearch!!.also { keyboardViewSearch ->
            keyboardViewSearch.visibility = VISIBLE
            keyboardViewSearch.setInputConnection(ic)
            keyboardViewSearch.configEditTextSearch(viewDataBinding?.txtToolbarSearch!!)
            keyboardViewSearch.setConfirmListener {
                updateUI()
            }
        }
    }

    private fun showKeyboard() {
        viewDataBinding?.keyboardViewSearch?.also {
            it.visibility = VISIBLE
            it.binding?.aKeyCap?.requestFocus()
        }
    }

    private fun showDeleteKeyboard() {
        viewDataBinding?.keyboardViewSearch?.also {
            it.visibility = VISIBLE
            it.binding?.buttonDelete?.requestFocus()
        }
    }

    private fun hideKeyBoard() {
        viewDataBinding?.keyboardViewSearch?.visibility = GONE
    }

    private fun navigateToDetailWithAnimation() {
        // Finds the row at rowPosition and, when its horizontal adapter is a StripeAdapter, gives
        // it a DetailNavigationStripeListener; a row that is not laid out has no holder and is
        // skipped.
        viewModel.stripeOnPoster.observe(viewLifecycleOwner) {
            viewDataBinding?.verticalRecyclerView?.findViewHolderForAdapterPosition(it.rowPosition)?.also { holder ->
                val viewHolder = holder as SearchVerticalAdapter.SearchVerticalStripeViewHolder

                val adapter = viewHolder.horizontalSearchRv.adapter

                if (adapter is StripeAdapter) {
                    adapter.clickStripeSelectedListener = (DetailNavigationStripeListener(this))
                }
            }
        }
    }

    /**
     * The flag is set before navigating, so observers ignore emissions during the transition; the
     * view model records the content being opened.
     */
    override fun navigateToDetail(
        id: String,
        type: String,
        uri: String,
        isContinueWatchingSection: Boolean
    ) {
        navigateToDetail = true
        viewModel.setCurrentContent(id, type, uri)
        val action = NavGraphDirections.actionGlobalNavFragmentDetail(id, type, uri)
        findNavController().navigate(action)
    }

    private fun setupUIBasedOnHavingSearchResults(hasSearchResults: Boolean) {
        // An empty searchItems list shows the typing hint and opens the keyboard, while items
        // whose contents sum to zero show the no-result text instead.
        if (!hasSearchResults) {
            if (viewModel.searchItems.value?.isEmpty() == true) {
                viewDataBinding?.infoText?.text = getString(R.string.search_types)
                showKeyboard()
            } else {
                viewDataBinding?.infoText?.text = getString(R.string.search_not_result)
            }

            viewDataBinding?.verticalRecyclerView?.visibility = GONE
            viewDataBinding?.infoText?.visibility = VISIBLE
        } else {
            viewDataBinding?.verticalRecyclerView?.also {
                it.visibility = VISIBLE
            }
            viewDataBinding?.infoText?.visibility = GONE
            viewDataBinding?.newSearchBtn?.visibility = GONE
        }
    }

    /**
     * Hides only the info text and the new-search button; the keyboard is left as it is.
     */
    private fun cleanContentNewSearch() {
        viewDataBinding?.infoText?.visibility = GONE
        viewDataBinding?.newSearchBtn?.visibility = GONE
    }

    // Waits briefly so the result rows are laid out before focusing the first one
    private fun validateFirstItemAndSetNextFocusUp() {
        viewLifecycleOwner.lifecycleScope.launch {
            delay(20)
            firstViewAndEvent(viewDataBinding!!.verticalRecyclerView)
        }
    }

    /**
     * Focuses row 0 and makes Up lead back to the edit button; when row 0 has no holder yet, the
     * keyboard is hidden and the no-result text is shown.
     */
    private fun firstViewAndEvent(recyclerView: RecyclerView) {
        val genericHolder = recyclerView.findViewHolderForAdapterPosition(0)
        val itemView = genericHolder?.itemView
        if (itemView != null) {
            itemView.requestFocus()
            itemView.nextFocusUpId = R.id.btn_edit
        } else {
            viewDataBinding?.keyboardViewSearch?.visibility = GONE
            viewDataBinding?.infoText?.text = getString(R.string.search_not_result)
        }
    }

    /**
     * The short delay lets the menu finish collapsing before a letter key takes focus.
     */
    private fun focusOnKeyboard() {
        viewLifecycleOwner.lifecycleScope.launch {
            delay(10)
            viewDataBinding?.keyboardViewSearch?.focusALetter()
        }
    }

    override fun goToLiveChannel(content: ContentModel) {
        navigateToPlayerLiveChannel(content.channelId)
    }

    /**
     * Reached from the Up-key handler on the first result row and from the adapter's listener.
     */
    override fun focusOnEdit() {
        viewDataBinding?.btnEdit?.requestFocus()
    }

    override fun focusOnFilter() {
        viewDataBinding?.btnFilter?.requestFocus()
    }
}
