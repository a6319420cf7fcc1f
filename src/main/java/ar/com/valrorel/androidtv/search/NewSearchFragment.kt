/*
 * Drives a TV search screen where a Compose text field and keyboard send queries to the view
 * model, and the results or pre-search paging data appear as stripes in one vertical RecyclerView.
 * Queries longer than one character start a search. Shorter ones cancel it, unless a pill text is
 * pending, and switch to the pre-search list or an empty state. The show helpers toggle the list,
 * the dummy focus view and two empty-state views together. A SearchBackHandler remembers the last
 * focused posters so focus can return after back or detail navigation. Per-stripe scroll states
 * are kept in two position-keyed maps that are saved to and restored from the instance state
 * bundle.
 */
package ar.com.valrorel.androidtv.search

import android.os.Bundle
import android.os.Parcelable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.base.view.BaseActivity
import ar.com.valrorel.androidtv.base.view.BaseFragment
import ar.com.valrorel.androidtv.base.view.ILeftMenuContract
import ar.com.valrorel.androidtv.base.view.Priority
import ar.com.valrorel.androidtv.databinding.FragmentNewSearchBinding
import ar.com.valrorel.androidtv.navPanel.INavPanelsContract
import ar.com.valrorel.core.content.domain.models.contentSlot.Channel
import ar.com.valrorel.core.search.domain.models.SearchItem
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class NewSearchFragment : BaseFragment() {

    private var _binding: FragmentNewSearchBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    val binding get() = _binding!!

    /**
     * Set by slot clicks and read then cleared in setupInitialState, so only the first view setup
     * after a click counts as a return from detail.
     */
    private var cameFromDetail: Boolean = false
    /**
     * Set by slot clicks and cleared one second after search items are observed again, which
     * selects the return-from-detail branch in onSearchItemsObserved.
     */
    private var navigateToDetail: Boolean = false
    /**
     * Keeps getPreSearchSection to one request per fragment instance, and onDestroyView does not
     * reset it, so a recreated view does not request it again.
     */
    private var isPreSearchCalled = false
    private var preSearchJob: Job? = null

    private var leftMenuContract: ILeftMenuContract? = null
    private var navPanelsContract: INavPanelsContract? = null
    internal val viewModel: NewSearchViewModel by viewModel()

    private lateinit var backHandler: SearchBackHandler
    private lateinit var navigationHelper: NewSearchNavigationHelper
    
    /**
     * Stripe position mapped to layout manager state, shared with the results adapter and cleared
     * on every valid search so new results start unscrolled.
     */
    private val eachStripeLayoutManagerState = HashMap<Int, Parcelable?>()
    /**
     * Same kind of map for the pre-search adapter, and it is not cleared by searches.
     */
    private val eachPreSearchLayoutManagerState = HashMap<Int, Parcelable?>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // onDestroyView nulls the binding, so each new view inflates again and rebuilds
        // navigationHelper. The casts throw ClassCastException if the host activity lacks either
        // contract.
        if (_binding == null) {
            _binding = FragmentNewSearchBinding.inflate(inflater, container, false)
            leftMenuContract = requireActivity() as ILeftMenuContract
            navPanelsContract = requireActivity() as INavPanelsContract
            navigationHelper = NewSearchNavigationHelper(viewModel, this, navPanelsContract)
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The dummy view is made non-focusable and the back state reset while the binding still
        // exists. The isInitialized check covers a view destroyed before setupInitialState created
        // the handler.
        binding.searchDummyFocus.focusable = View.NOT_FOCUSABLE
        if (::backHandler.isInitialized) {
            backHandler.resetNavigationState()
        }
        _binding = null
        leftMenuContract = null
        navPanelsContract = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Guardamos el estado del RecyclerView cuando se detiene la app
        val stripeLayoutManagerStateBundle = Bundle()
        // Positions become string keys, so stripe 3 is stored under "3", and restoreState turns
        // the keys back with toInt.
        eachStripeLayoutManagerState.forEach { (position, state) ->
            stripeLayoutManagerStateBundle.putParcelable(position.toString(), state)
        }
        outState.putBundle("stripeLayoutState", stripeLayoutManagerStateBundle)

        val preSearchLayoutManagerStateBundle = Bundle()
        eachPreSearchLayoutManagerState.forEach { (position, state) ->
            preSearchLayoutManagerStateBundle.putParcelable(position.toString(), state)
        }
        outState.putBundle("preSearchLayoutState", preSearchLayoutManagerStateBundle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Restaurar estados si existen
        savedInstanceState?.let { restoreState(it) }

        setupPreSearchLogic()
        // A null pre-search flag counts as disabled, so pre-search starts here only for an empty
        // query with the flag explicitly true.
        if (viewModel.queryText.value.isNullOrEmpty() && viewModel.isPreSearchEnabled.value == true) {
            startPreSearch()
        }
        setupInitialState()
        setupSearchItemsObserver()
        observeEvents()
    }

    private fun setupPreSearchLogic() {
        viewModel.setupPreSearchLogic()

        // The observer runs for the current value and for each change. Every run rebuilds the
        // search field and dummy-focus listener, and with no query it swaps in a fresh pre-search
        // adapter again.
        viewModel.isPreSearchEnabled.observe(viewLifecycleOwner) {
            if (it && !isPreSearchCalled) {
                viewModel.getPreSearchSection()
                isPreSearchCalled = true
            }
            setupSearchField()
            setupSearchDummyFocus()
            if (viewModel.queryText.value.isNullOrEmpty() && it) {
                startPreSearch()
            }
        }
    }

    private fun setupInitialState() {
        // Called a second time after setupPreSearchLogic, but the isPreSearchCalled guard keeps
        // getPreSearchSection from firing twice.
        viewModel.setupPreSearchLogic()

        if (!isPreSearchCalled) {
            viewModel.getPreSearchSection()
            isPreSearchCalled = true
        }

        initializeBackHandler()

        // A fresh entry clears the saved back-navigation state and focuses the keyboard. A return
        // from detail keeps the saved poster focus instead.
        if (!cameFromDetail) {
            backHandler.resetNavigationState()
            binding.keyboardView.requestFocus()
        }

        setupSearchField()

        // Cuando se vuelve del detalle por el boton back. Hay que recuperar el foco del poster
        if (cameFromDetail) {
            viewLifecycleOwner.lifecycleScope.launch {
                // Restoring poster focus waits 200 ms. If no pre-search poster was saved, the safe
                // call leaves focus unchanged.
                delay(200)
                backHandler.preSearchLastPosterViewFocused?.requestFocus()
            }
        }

        if (viewModel.queryText.value.isNullOrEmpty() && viewModel.isPreSearchEnabled.value == true) {
            startPreSearch()
        }

        // Reset here so a later recreation is treated as a fresh entry unless another slot click
        // sets it again.
        cameFromDetail = false
    }

    private fun restoreState(savedInstanceState: Bundle) {
        savedInstanceState.getBundle("stripeLayoutState")?.let { bundle ->
            for (key in bundle.keySet()) {
                val state = bundle.getParcelable<Parcelable>(key)
                // Keys written by onSaveInstanceState are integer strings. Any other key would
                // make toInt throw NumberFormatException.
                eachStripeLayoutManagerState[key.toInt()] = state
            }
        }

        savedInstanceState.getBundle("preSearchLayoutState")?.let { bundle ->
            for (key in bundle.keySet()) {
                val state = bundle.getParcelable<Parcelable>(key)
                eachPreSearchLayoutManagerState[key.toInt()] = state
            }
        }
    }

    private fun initializeBackHandler() {
        // Gives the back handler focus operations without handing it the binding. Each method
        // reads the binding at call time.
        val focusHandler = object : FocusHandler {
            override fun requestKeyboardFocus() {
                binding.keyboardView.requestFocus()
            }

            override fun restoreFocus(view: View?) {
                if (view != null) {
                    view.requestFocusFromTouch()
                } else {
                    binding.keyboardView.requestFocus()
                }
            }

            override fun isKeyboardFocused(): Boolean {
                val focusedView = binding.root.findFocus()
                // Compares the focused view by identity with the keyboard and text field views
                // only.
                return focusedView == binding.keyboardView || 
                       focusedView == binding.textFieldView
            }

            override fun getCurrentFocus(): View? {
                return binding.root.findFocus()
            }
        }

        backHandler = SearchBackHandler(
            leftMenuContract = leftMenuContract,
            lifecycleOwner = viewLifecycleOwner,
            focusHandler = focusHandler,
            isPreSearchEnabled = { viewModel.isPreSearchEnabled.value == true },
            getQueryText = { viewModel.queryText.value }
        )

        backHandler.setOnBackPressed(viewLifecycleOwner, requireActivity().onBackPressedDispatcher)
    }

    private fun cancelJobIfNecessary() {
        // getString with a default of "" gives "" for a missing key, and null arguments give null,
        // so both count as no pill text and the search job is cancelled.
        if (arguments?.getString("searchPillText", "").isNullOrEmpty()) {
            viewModel.cancelJobSearch()
        }
    }

    private fun textFromPill(): String {
        // The pill text is read and then overwritten with "". Only the first setupSearchField call
        // seeds the field with it, and later calls get "".
        val text = arguments?.getString("searchPillText", "") ?: ""
        arguments?.putString("searchPillText", "")
        return text
    }

    private fun setupSearchItemsObserver() {
        viewModel.searchItems.observe(viewLifecycleOwner) { list ->
            val hasResults = hasSearchResults(list)

            // Each emission with results builds a new SearchStripesAdapter before submitting the
            // list. Focus goes back to the keyboard when a query is present.
            onSearchItemsObserved(hasResults) {
                setupAndGetSearchItemsAdapter().submitList(list)
                if (!viewModel.queryText.value.isNullOrEmpty()) {
                    binding.keyboardView.requestFocus()
                }
            }
        }

        // The dummy view redirects focus. It moves focus to the last pre-search poster when
        // pre-search is on and the query is empty, otherwise to the last result poster, then hides
        // itself until a show method makes it visible again.
        binding.searchDummyFocus.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                if (viewModel.isPreSearchEnabled.value == true && viewModel.queryText.value.isNullOrEmpty()) {
                    backHandler.preSearchLastPosterViewFocused?.requestFocus()
                } else {
                    backHandler.lastPosterViewFocused?.requestFocus()
                }
                binding.searchDummyFocus.visibility = View.GONE
            }
        }
    }

    private fun setupSearchField() {
        val textFromPill = textFromPill()

        binding.textFieldView.apply {
            // Disposes the composition when the view tree lifecycle is destroyed, so content set
            // by an earlier setup does not outlive its view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                SearchFieldScreenComponentView(
                    customKeyboard = { onCharClick, onClear, onSpace, onBackspace ->
                        SearchFieldKeyboard(onCharClick, onClear, onSpace, onBackspace)
                    },
                    onInputText = { query ->
                        if (query != viewModel.queryText.value || query.isEmpty()) {
                            // A repeated non-empty query is ignored, so "ab" reported twice
                            // searches once. An empty query is always handled, so every clear
                            // reruns the empty path.
                            searchStart(query)
                        }
                    },
                    initialText = textFromPill,
                )
            }
        }
    }

    private fun setupSearchDummyFocus() {
        // Installs the same redirect listener as setupSearchItemsObserver, and whichever call ran
        // last is the active one.
        binding.searchDummyFocus.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                if (viewModel.isPreSearchEnabled.value == true && viewModel.queryText.value.isNullOrEmpty()) {
                    backHandler.preSearchLastPosterViewFocused?.requestFocus()
                } else {
                    backHandler.lastPosterViewFocused?.requestFocus()
                }
                binding.searchDummyFocus.visibility = View.GONE
            }
        }
    }

    private fun searchStart(query: String) {
        viewModel.setQueryText(query)

        when {
            // "a" has length 1 and goes to the invalid path, while "ab" searches unless
            // blockSearch is true. With blockSearch true, any length goes to handleInvalidSearch.
            query.length > 1 && viewModel.blockSearch.value != true -> handleValidSearch(query)
            else -> handleInvalidSearch(query)
        }
    }

    private fun handleValidSearch(query: String) {
        // Shimmer appears only when there are no previous results, null or empty. Refining a query
        // keeps the old stripes visible until new ones arrive.
        if (viewModel.searchItems.value.isNullOrEmpty()) {
            viewModel.setShimmer()
        }

        binding.cleanSearchState.visibility = View.GONE
        binding.emptySearch.visibility = View.GONE

        viewModel.initSearch(query)

        // Se blanquea el estado del layout manager de cada stripe
        eachStripeLayoutManagerState.clear()

        // post defers the focus request to a later pass of the view's message queue.
        binding.keyboardView.post {
            binding.keyboardView.requestFocus()
        }

    }

    private fun handleInvalidSearch(query: String) {
        cancelJobIfNecessary()

        // Only lengths 0 and 1 change views. A longer query reaching here because blockSearch is
        // set only runs cancelJobIfNecessary.
        when (query.length) {
            0 -> {
                viewModel.clearStripeItems()
                // Switches between pre-search empty state and default state
                if (viewModel.isPreSearchEnabled.value == true) {
                    startPreSearch()
                    // Coming back from the player with an empty query sends focus to the dummy
                    // view, whose listener forwards it to the last pre-search poster.
                    if (viewModel.fromPlayer.value == true) {
                        binding.searchDummyFocus.requestFocus()
                        viewModel.setOnFocusChangeValue(false)
                    }
                } else {
                    showEmptyState()
                }
            }
            1 -> {
                showEmptyState()
            }
        }
    }

    /**
     * Maneja la lógica condicional mientras navigateToDetail = true.
     *
     * Al volver del detalle se recupera el foco del último poster y, pasado
     * un segundo, se resetea `navigateToDetail`.
     */
    private fun onSearchItemsObserved(
        hasSearchResults: Boolean,
        onSetupAdapter: () -> Unit,
    ) {
        // On a return from detail, the list and dummy view are shown, the adapter is rebuilt, and
        // the last poster is focused after 150 ms. Otherwise the old rows are dropped before the
        // new adapter is attached.
        if (navigateToDetail) {
            binding.newSearchVerticalRecyclerView.visibility = View.VISIBLE
            binding.searchDummyFocus.visibility = View.VISIBLE
            if (hasSearchResults) {
                onSetupAdapter()
                viewLifecycleOwner.lifecycleScope.launch {
                    delay(150)
                    backHandler.lastPosterViewFocused?.requestFocus()
                }
            }
            setupUIBasedOnHavingSearchResults(hasSearchResults)
            // navigateToDetail stays true for 1000 ms, so emissions in that window also take this
            // branch and setupUIBasedOnHavingSearchResults focuses the saved poster.
            viewLifecycleOwner.lifecycleScope.launch {
                delay(1000)
                navigateToDetail = false
            }
        } else {
            // removeAllViewsInLayout removes the current row views without requesting a new
            // layout.
            binding.newSearchVerticalRecyclerView.removeAllViewsInLayout()
            if (hasSearchResults) {
               onSetupAdapter()
            }
            setupUIBasedOnHavingSearchResults(hasSearchResults)
        }
    }

    private fun setupUIBasedOnHavingSearchResults(hasSearchResults: Boolean) {
        if (hasSearchResults.not()) {
            // The "no results" message needs a non-null list without contents and a non-empty query. A null
            // list or an empty query falls back to pre-search when it is enabled.
            if (viewModel.searchItems.value != null && viewModel.queryText.value.isNullOrEmpty().not()) {
                showEmptySearchMessage()
            } else if (viewModel.isPreSearchEnabled.value == true) {
                showPreSearch()
            }
        } else {
            binding.newSearchVerticalRecyclerView.visibility = View.VISIBLE
            binding.cleanSearchState.visibility = View.GONE
            binding.emptySearch.visibility = View.GONE
            
            if (navigateToDetail) {
                // requestFocus returns a Boolean, never null, so the keyboard fallback runs only
                // when no result poster was saved.
                backHandler.lastPosterViewFocused?.requestFocus()
                    ?: binding.keyboardView.requestFocus()
            } else {
                binding.keyboardView.requestFocus()
            }
            if (viewModel.fromPlayer.value == true) {
                // A return from the player hands focus to the first row. Otherwise the dummy view
                // is shown so it can redirect focus later.
                recoverChanelFocusFromPlayer()
            } else {
                binding.searchDummyFocus.visibility = View.VISIBLE
            }
        }
    }

    private fun recoverChanelFocusFromPlayer() {
        viewLifecycleOwner.lifecycleScope.launch {
            delay(150)
            // findViewHolderForAdapterPosition gives null when row 0 is not laid out, so nothing
            // gets focus, but the player flag is still cleared.
            binding.newSearchVerticalRecyclerView.findViewHolderForAdapterPosition(0)?.itemView?.requestFocus()
            viewModel.setFromPLayer(false)
        }
    }

    /**
     * Shown for an empty query without pre-search or for a one-character query, with the
     * clean-state view as the only visible one of the four.
     */
    private fun showEmptyState() {
        binding.newSearchVerticalRecyclerView.visibility = View.GONE
        binding.searchDummyFocus.visibility = View.GONE
        binding.cleanSearchState.visibility = View.VISIBLE
        binding.emptySearch.visibility = View.GONE
    }

    /**
     * Shown when a query has a non-null result list with no contents, leaving only the no-results
     * view visible.
     */
    private fun showEmptySearchMessage() {
        binding.newSearchVerticalRecyclerView.visibility = View.GONE
        binding.searchDummyFocus.visibility = View.GONE
        binding.cleanSearchState.visibility = View.GONE
        binding.emptySearch.visibility = View.VISIBLE
    }

    /**
     * Shows the list and the dummy view and hides both empty-state views, leaving whichever
     * adapter is attached to supply the rows.
     */
    internal fun showPreSearch() {
        binding.newSearchVerticalRecyclerView.visibility = View.VISIBLE
        binding.searchDummyFocus.visibility = View.VISIBLE
        binding.cleanSearchState.visibility = View.GONE
        binding.emptySearch.visibility = View.GONE
        
    }

    /**
     * Fills keyboardView with SearchKeyboardContent wired to the given callbacks, disposing it
     * with the view tree lifecycle like the text field.
     */
    internal fun setupKeyboard(
        onCharClicked: (Char) -> Unit,
        onClearSearchTerm: () -> Unit,
        onSpaceClicked: () -> Unit,
        onDeleteLastChar: () -> Unit,
    ) {
        binding.keyboardView.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                SearchKeyboardContent(
                    onCharClicked = onCharClicked,
                    onClearSearchTerm = onClearSearchTerm,
                    onSpaceClicked = onSpaceClicked,
                    onDeleteLastChar = onDeleteLastChar
                )
            }
        }
    }

    private fun setupAndGetSearchItemsAdapter(): SearchStripesAdapter {
        // Keeps up to 20 off-screen row views cached. setHasFixedSize tells the RecyclerView that
        // adapter changes do not alter its own size.
        binding.newSearchVerticalRecyclerView.setItemViewCacheSize(20)
        binding.newSearchVerticalRecyclerView.setHasFixedSize(true)

        // A results click records the focused poster, sets both return flags, shows the dummy
        // view, reports the slot to the view model and navigates in a coroutine tied to the view
        // lifecycle.
        val stripesAdapter =
            SearchStripesAdapter(
                viewModel.parentalControlManager,
                onSlotKeyListener = { keyCode, event, _, _, slotPosition ->
                    var handled = false
                    if (event.action == KeyEvent.ACTION_DOWN) {
                        // DPAD_LEFT on key down with a zero slotPosition moves focus to the
                        // keyboard and consumes the event. Any other key returns false and keeps
                        // default handling.
                        if (KeyEvent.KEYCODE_DPAD_LEFT == keyCode && slotPosition == 0) {
                            binding.keyboardView.requestFocus()
                            binding.searchDummyFocus.visibility = View.VISIBLE
                            handled = true
                        }
                    }
                    handled
                },
                onPosterHasFocus = { posterView -> backHandler.savePosterFocus(posterView, false) },
                slotClicked = { onClickSearchSlot ->
                    val posterWithFocus = binding.newSearchVerticalRecyclerView.findFocus()
                    cameFromDetail = true
                    navigateToDetail = true
                    binding.searchDummyFocus.visibility = View.VISIBLE
                    hasInitializedRootView = true
                    
                    backHandler.savePosterFocus(posterWithFocus, false)
                    viewModel.slotSelectedEvent(onClickSearchSlot)
                    viewLifecycleOwner.lifecycleScope.launch {
                        slotNavigation(onClickSearchSlot)
                    }
                },
                isNewSearch = true,
                stripeLayoutManagerState = eachStripeLayoutManagerState
            )
        // ALLOW restores scroll state as soon as the adapter is attached. The pre-search adapter
        // instead uses PREVENT_WHEN_EMPTY and waits until it has items.
        stripesAdapter.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.ALLOW
        binding.newSearchVerticalRecyclerView.adapter = stripesAdapter
        return stripesAdapter
    }


    /**
     * Navega al player si el slot es un canal; si no, al detalle, pidiendo
     * el PIN cuando el contenido es restringido.
     */
    internal fun slotNavigation(onClickSearchSlot: OnClickSearchSlot) {
        // A null slot returns without navigating, although the click handler has already set the
        // return flags.
        val slot = onClickSearchSlot.onClickSlot.slot ?: return

        if (slot is Channel) {
            // Marks the player trip so that the next results update focuses the first row through
            // recoverChanelFocusFromPlayer.
            viewModel.setFromPLayer(true)
            navigationHelper.navigateToChannelPlayer(slot.id)
        } else {
            val slotId = onClickSearchSlot.onClickSlot.id
            val slotType = onClickSearchSlot.onClickSlot.type
            val isRestricted = onClickSearchSlot.onClickSlot.isRestrictedContent
            
            // Restricted content goes through the PIN dialog helper, while other content opens
            // detail directly with the same id, type and uri.
            if (isRestricted) {
                navigationHelper.showPinDialogAndNavigateToDetail(
                    id = slotId,
                    type = slotType,
                    uri = onClickSearchSlot.onClickSlot.uri
                )
            } else {
                navigationHelper.navigateToDetail(slotId, slotType, onClickSearchSlot.onClickSlot.uri)
            }
        }
    }

    private fun hasSearchResults(list: List<SearchItem>): Boolean {
        // Requires at least one content across all stripes. Two stripes with zero contents each
        // give false, and any stripe with one content gives true.
        return list.isNotEmpty() && list.sumOf { item -> item.contents.size } != 0
    }

    private fun observeEvents() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Search events are collected only while the view is at least STARTED and restart when
            // it returns. Shimmer changes are collected for the whole view lifecycle, and
            // collectLatest drops an older update when a newer one arrives.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { collectSearchEvents() }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.useShimmer.collectLatest { useShimmer ->
                updateShimmerVisibility(useShimmer)
            }
        }
    }

    internal fun showSearchRetryErrorDialog(
        codeError: String? = null,
        retryDialogCallCount: Int
    ) {
        // A call count equal to or above SEARCH_RETRY_LIMIT shows the go-home dialog. Lower counts
        // offer a retry that shows the shimmer before retrying.
        if (retryDialogCallCount >= NewSearchViewModel.SEARCH_RETRY_LIMIT) {
            genericErrorDialog(
                codeError,
                getString(R.string.search_error_state_go_to_home_title),
                getString(R.string.search_error_state_go_to_home_message),
                getString(R.string.search_error_state_go_to_home_cta_text),
            ) { navPanelsContract?.navigateToHome() }
        } else {
            genericErrorDialog(
                codeError,
                message = getString(R.string.search_error_state_retry_message),
                ctaText = getString(R.string.search_error_state_retry_cta_text),
            ) {
                viewModel.setShimmer()
                viewModel.retrySearch()
            }
        }
    }

    /**
     * Delegates to the host BaseActivity at normal priority, and the cast throws if the host is
     * another activity type. The retry dialog passes a null title.
     */
    private fun genericErrorDialog(
        codeError: String? = null,
        title: String? = null,
        message: String,
        ctaText: String,
        action: () -> Unit,
    ) = (requireActivity() as BaseActivity).showErrorDialogFullScreen(
        priority = Priority.NORMAL,
        title = title,
        message = message,
        codeError = codeError,
        ctaPositiveButtonText = ctaText,
        positiveAction = { action.invoke() },
    )

    /**
     * Swaps in a new pre-search adapter and cancels the previous collector, so one collector at a
     * time submits paging data. Collection pauses below STARTED, and collectLatest cancels an
     * unfinished submit when newer data arrives.
     */
    private fun startPreSearch() {
        renderList()
        preSearchJob?.cancel()
        preSearchJob = viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.pagingStateFlow.collectLatest { submitPreSearchData(it) }
            }
        }
    }

    /**
     * Se usa el mismo key listener en cada stripe porque necesito el keycode y
     * el axis offset para poder devolver el foco al teclado.
     */
    private fun renderList() {
        binding.newSearchVerticalRecyclerView.setItemViewCacheSize(20)
        binding.newSearchVerticalRecyclerView.setHasFixedSize(true)
        // Pre-search slot clicks set the return flags like result clicks, but they hide the dummy
        // view and leave navigation to navigationHelper.setNavigation. A null slot is skipped.
        val preSearchStripesAdapter = PreSearchStripeAdapter(
            stripeLayoutManagerState = eachPreSearchLayoutManagerState,
            parentalControlManager = viewModel.parentalControlManager,
            cwSlotCoverInfoIsEnabled = true,
            onSlotKeyListener = { keyCode, event, slotPosition ->
                var handled = false
                if (event.action == KeyEvent.ACTION_DOWN) {
                    if (KeyEvent.KEYCODE_DPAD_LEFT == keyCode && slotPosition == 0) {
                        binding.keyboardView.requestFocus()
                        binding.searchDummyFocus.visibility = View.VISIBLE
                        handled = true
                    }
                }
                handled
            },
            onPosterHasFocus = { posterView -> backHandler.savePosterFocus(posterView, true) },
            slotClicked = { stripeSlot ->
                cameFromDetail = true
                navigateToDetail = true
                binding.searchDummyFocus.visibility = View.GONE
                hasInitializedRootView = true
                stripeSlot?.let { navigationHelper.setNavigation(it) }
            },
            preSearchRefreshableStripesSlots = viewModel.preSearchRefreshableStripesSlots,
        )
        preSearchStripesAdapter.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        binding.newSearchVerticalRecyclerView.adapter = preSearchStripesAdapter
    }

    companion object {
        /**
         * These values match the bundle keys written in onSaveInstanceState and read in
         * restoreState.
         */
        private const val PRE_SEARCH_LAYOUT_STATE_KEY = "preSearchLayoutState"
        private const val STRIPE_LAYOUT_STATE_KEY = "stripeLayoutState"
    }
}
