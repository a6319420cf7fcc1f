/*
 * Shows a TV screen's top navigation menu as a Compose tab row inside a fragment, and keeps its
 * focus and selection in one observable TopMenuUIState. The activity-scoped nav panel view model
 * drives it: an Error or an empty top bar hides the focus-forwarding view, while a Success with
 * items shows that view and builds the tabs. Tab clicks, external navigation calls and the home
 * hook all update the same UI state. Clicks and external calls pass both the target item and the
 * currently selected item to the injected navigation.
 */
package ar.com.valrorel.androidtv.topMenu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import ar.com.valrorel.androidtv.base.view.ITopMenuContract
import ar.com.valrorel.androidtv.core.extensions.setVisible
import ar.com.valrorel.androidtv.databinding.FragmentSectionTopMenuBinding
import ar.com.valrorel.androidtv.navPanel.INavPanelNavigation
import ar.com.valrorel.androidtv.navPanel.Menu
import ar.com.valrorel.androidtv.navPanel.NavPanelState
import ar.com.valrorel.androidtv.navPanel.NavPanelViewModel
import ar.com.valrorel.core.navpanel.domain.models.NavPanelItem
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class TopMenuFragment : Fragment() {

    private var _binding: FragmentSectionTopMenuBinding? = null
    /**
     * Throws once onDestroyView has cleared _binding, so use it only while a view exists.
     */
    val binding get() = _binding!!

    private var topMenuContract: ITopMenuContract? = null

    /**
     * Reset in onDestroyView so that a newly created view collects the nav panel state again.
     */
    internal var hasProcessedNavPanel: Boolean = false

    internal val navPanelViewModel: NavPanelViewModel by activityViewModel()

    private val navPanelNavigation: INavPanelNavigation by inject()

    /**
     * Starts unfocused with tab 0 selected and focused; every write replaces the whole value
     * through copy, so the composable reading it recomposes.
     */
    private val topMenuUIState = mutableStateOf(TopMenuUIState(false, 0, 0))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // After onDestroyView the binding is null, so each new view inflates a fresh layout.
        if (_binding == null) {
            _binding = FragmentSectionTopMenuBinding.inflate(inflater, container, false)
        }
        // The hosting activity must implement ITopMenuContract, or this cast throws
        // ClassCastException.
        topMenuContract = requireActivity() as ITopMenuContract
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        topMenuContract = null
        hasProcessedNavPanel = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupObservers()
        setupDumbFocus()
    }

    private fun setupObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Once this view has shown a Success or an Error, a later restart of the STARTED
                // block returns here without collecting, so the top menu is not rebuilt when the
                // view returns to STARTED; while the state is Init it collects again.
                if (hasProcessedNavPanel) return@repeatOnLifecycle
                navPanelViewModel.navPanelState.collectLatest { state ->
                    hasProcessedNavPanel = state != NavPanelState.Init
                    when (state) {
                        is NavPanelState.Error -> onNoTopMenuItems(false)
                        NavPanelState.Init -> {}
                        is NavPanelState.Success -> {
                            if (state.navPanels.navBarTop.isEmpty()) {
                                onNoTopMenuItems(false)
                            } else {
                                onNoTopMenuItems(true)
                                setupUI(state.navPanels.navBarTop)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The argument is true only when the top bar has items, and only then is the focus-forwarding
     * view shown.
     */
    internal fun onNoTopMenuItems(isNotEmpty: Boolean) {
        binding.dumbFocusView.setVisible(isNotEmpty)
    }

    private fun setupDumbFocus() {
        // Any focus landing on this view is passed on to the nav host through the activity; after
        // onDestroyView the contract is null and nothing happens.
        binding.dumbFocusView.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                topMenuContract?.moveFocusToNavHost()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Tracks focus of the root view only; tab-level focus changes arrive through the
        // composable callbacks instead.
        binding.root.setOnFocusChangeListener { _, hasFocus ->
            topMenuUIState.value = topMenuUIState.value.copy(focus = hasFocus)
        }
    }

    internal fun setupUI(navPanelItems: List<NavPanelItem>) {
        binding.topMenu.apply {
            // The composition is disposed with the view tree, so it does not outlive the view that
            // onDestroyView releases.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // onTabClick reads the item at the old selected position before overwriting it, so
                // navigation receives the item being left. For example, with tab 0 selected, a
                // click on tab 2 passes navPanelItems[0] as current, then selectedPosition becomes
                // 2. Losing row focus sets focusedPosition to -1, meaning no tab is focused.
                TopMenuComponentView(
                    topMenuUIState = topMenuUIState,
                    tabs = navPanelItems,
                    onTabClick = { navPanelItem, position ->
                        val currentNavPanelItem = navPanelItems[topMenuUIState.value.selectedPosition]
                        topMenuUIState.value = topMenuUIState.value.copy(selectedPosition = position)
                        setupNavigation(navPanelItem, currentNavPanelItem)
                    },
                    onTabFocus = { position ->
                        topMenuUIState.value = topMenuUIState.value.copy(focusedPosition = position)
                    },
                    onTabRowLostFocus = {
                        topMenuUIState.value = topMenuUIState.value.copy(focus = false, focusedPosition = -1)
                    }
                )
            }
        }
    }

    fun setupExternalNavigation(navPanelItem: NavPanelItem) {
        val state = navPanelViewModel.navPanelState.value
        // Without a Success there is no top bar list, so the target item also stands in as the
        // current one.
        val currentNavPanelItem = if (state is NavPanelState.Success) {
            state.navPanels.navBarTop[topMenuUIState.value.selectedPosition]
        } else {
            navPanelItem
        }
        setupNavigation(navPanelItem, currentNavPanelItem)
        // Null when the state is Init or Error or the item is not in the top bar, and then the
        // selection is left unchanged.
        getNavPanelItemPosition(navPanelItem)?.let {
            topMenuUIState.value = topMenuUIState.value.copy(selectedPosition = it, focusedPosition = it)
        }
    }

    private fun getNavPanelItemPosition(navPanelItem: NavPanelItem): Int? {
        return when (val state = navPanelViewModel.navPanelState.value) {
            is NavPanelState.Error -> null
            NavPanelState.Init -> null
            is NavPanelState.Success -> {
                // indexOfFirst gives -1 when no id matches, and takeIf turns that into null.
                state.navPanels.navBarTop.indexOfFirst {
                    it.id == navPanelItem.id
                }.takeIf { it >= 0 }
            }
        }
    }

    private fun setupNavigation(navPanelItem: NavPanelItem, currentNavPanelItem: NavPanelItem) {
        // Needs an attached fragment with a live view, because requireContext and
        // viewLifecycleOwner throw otherwise.
        navPanelNavigation.navigate(
            context = requireContext(),
            lifecycleOwner = viewLifecycleOwner,
            navController = findNavController(),
            pageId = navPanelItem.pageId,
            name = navPanelItem.name,
            navPanelViewModel = navPanelViewModel,
            currentNavItemId = currentNavPanelItem.id,
            menu = Menu.TOP,
            hasTopMenuEnabled = true,
            searchText = ""
        )
    }

    fun getSelectedPosition(): Int {
        return topMenuUIState.value.selectedPosition
    }

    /**
     * A false argument leaves the state untouched; true focuses and selects the first tab.
     */
    fun setFocusInHome(isHome: Boolean) {
        if (isHome) {
            topMenuUIState.value = topMenuUIState.value.copy(focus = true, focusedPosition = 0, selectedPosition = 0)
        }
    }

    /**
     * findFocus searches the root and its descendants, so this is true when any view inside the
     * menu holds focus.
     */
    fun isTopMenuFocus(): Boolean = binding.root.findFocus() != null

    /**
     * focusedPosition is -1 when no tab in the row has focus.
     */
    data class TopMenuUIState(val focus: Boolean, val selectedPosition: Int, val focusedPosition: Int)
}
