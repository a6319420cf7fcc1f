/*
 * Shows the TV app's side section menu: a list of navigation items plus a column of account and
 * app options, each able to slide, fade and collapse. Which item is selected is kept in
 * SectionMenuViewModel as a pageId and navItemId pair, where "0" means nothing is chosen yet. The
 * pair is saved and restored with the instance state, and is filled with the home panel the first
 * time nav panels load. When the view is created, a collector of the top-menu state lays out the
 * menu and wires the options, and further collectors follow the expanded state, nav panel loads
 * (which rebuild the list adapter) and events. Item clicks and external requests go through
 * setupNavigation to INavPanelNavigation, then mark the chosen item as selected.
 */
package ar.com.valrorel.androidtv.sectionMenu

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import ar.com.valrorel.androidtv.NavGraphDirections
import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.base.utils.getDeviceType
import ar.com.valrorel.androidtv.base.view.CustomToastComponent
import ar.com.valrorel.androidtv.base.view.ITopMenuContract
import ar.com.valrorel.androidtv.core.extensions.fadeIn
import ar.com.valrorel.androidtv.core.extensions.fadeout
import ar.com.valrorel.androidtv.core.extensions.getDpToPx
import ar.com.valrorel.androidtv.core.extensions.getScreenWidth
import ar.com.valrorel.androidtv.core.extensions.setVisible
import ar.com.valrorel.androidtv.core.extensions.translationInX
import ar.com.valrorel.androidtv.core.extensions.translationOutX
import ar.com.valrorel.androidtv.core.features.auth.models.Account
import ar.com.valrorel.androidtv.core.features.prm.models.DeviceType
import ar.com.valrorel.androidtv.core.utils.DialogUtils
import ar.com.valrorel.androidtv.databinding.FragmentSectionMenuBinding
import ar.com.valrorel.androidtv.navPanel.INavPanelNavigation
import ar.com.valrorel.androidtv.navPanel.Menu
import ar.com.valrorel.androidtv.navPanel.NavPanelState
import ar.com.valrorel.androidtv.navPanel.NavPanelViewModel
import ar.com.valrorel.androidtv.navPanel.NavPanels
import ar.com.valrorel.core.navpanel.domain.models.NavPanelItem
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Expanded state lives in the view model, so the host activity reads and changes it through the
 * public wrappers below instead of touching views.
 */
class SectionMenuFragment : Fragment() {

    /**
     * Only inflated while null and cleared in onDestroyView, so each new view hierarchy gets a
     * fresh binding; most uses go through safe calls so late callbacks do nothing once the view is
     * gone.
     */
    internal var binding: FragmentSectionMenuBinding? = null
    internal val viewModel: SectionMenuViewModel by viewModel()
    /**
     * Scoped to the activity, so the loaded nav panels and navigation state are shared with other
     * fragments of the same activity.
     */
    internal val navPanelViewModel: NavPanelViewModel by activityViewModel()
    internal val navPanelNavigation: INavPanelNavigation by inject()

    /**
     * The host activity, cast in onCreateView; it receives focus hand-offs to the top menu and is
     * dropped with the view.
     */
    private var topMenuContract: ITopMenuContract? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On first creation the bundle is null, so both ids arrive as null; the "0" defaults only
        // apply when a restored bundle lacks a key.
        viewModel.setCurrentSection(
            savedInstanceState?.getString(SECTION_PAGE_ID, "0"),
            savedInstanceState?.getString(SECTION_NAV_ITEM_ID, "0")
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Written under the same keys that onCreate reads back, so a recreated fragment keeps its
        // selected item.
        outState.putString(SECTION_NAV_ITEM_ID, viewModel.getCurrentNavItemId())
        outState.putString(SECTION_PAGE_ID, viewModel.getCurrentSectionPageId())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (binding == null) {
            binding = FragmentSectionMenuBinding.inflate(inflater, container, false)
        }
        // Throws a ClassCastException if the host activity does not implement ITopMenuContract.
        topMenuContract = requireActivity() as ITopMenuContract
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTopMenuState()
    }

    override fun onStop() {
        super.onStop()
        // Collapses the menu whenever the fragment stops, so it never comes back expanded.
        setMenuState(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        topMenuContract = null
    }

    @Suppress("LongMethod")
    internal fun renderSectionMenu(
        currentAccount: Account,
        navPanelItems: List<NavPanelItem>
    ) {
        // Runs in the view's lifecycle scope, so a render queued just before the view is destroyed
        // is cancelled with it. The old adapter is dropped first so the list never shows stale
        // holders while the new one is built.
        viewLifecycleOwner.lifecycleScope.launch {
            binding?.menuList?.adapter = null
            // Computed from the current section ids, so setupInitialSectionIfNotAlreadySetup must
            // run before this for the home item to start highlighted.
            val focusPosition = findItemOnFocus()
            val isTopMenu = viewModel.isTopMenuState().value == true
            val adapter = SectionMenuAdapter(
                currentAccount = currentAccount,
                selectedPosition = focusPosition,
                isLeftMenuEnable = isTopMenu,
                topMenuContract = topMenuContract,
                isExpandedState = viewModel.isExpanded(),
                productType = navPanelViewModel.getProductType(),
                menuOnFocus = { newState, needMoveFocus ->
                    viewModel.setMenuState(newState)
                    moveFocusToTopMenuIfNecessary(
                        needMoveFocus = viewModel.moveFocusToTopMenu.value == true,
                        isExpanded = newState,
                        isRightMove = needMoveFocus
                    )
                },
                menuOnClick = { navItemId, pageId, name ->
                    binding?.menuList?.descendantFocusability =
                        ViewGroup.FOCUS_BLOCK_DESCENDANTS
                    setupNavigation(navItemId, pageId, name)
                },
                configsMenuContainerRequestFocus = {
                    binding?.configsMenuContainer?.requestFocus()
                },
                subscriptionsItemInSTBMainDrawer =
                viewModel.subscriptionsInMainDrawerMenuInSTB()
            )
            // submitList comes after the adapter is attached, and the listener below then waits
            // for the items to be laid out.
            binding?.menuList?.adapter = adapter
            adapter.submitList(navPanelItems)
            // Fires on every layout pass until the list is both shown and has at least one child;
            // it then flags readiness once and removes itself. The first check short-circuits, so
            // checkNotNull is only reached when menuList exists.
            binding?.menuList?.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    if (binding?.menuList?.isShown == true && checkNotNull(binding?.menuList?.childCount) > 0) {
                        viewModel.setIsMenuListViewReadyValue(true)
                        binding?.menuList?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                    }
                }
            })
        }
    }

    /**
     * The adapter's second callback value arrives here as isRightMove.
     */
    private fun moveFocusToTopMenuIfNecessary(
        needMoveFocus: Boolean,
        isExpanded: Boolean,
        isRightMove: Boolean
    ) {
        // Hands focus to the top menu only when the view model asked for it, the menu is
        // collapsing and the move is not to the right; the flag is then cleared so the hand-off
        // happens once.
        if (needMoveFocus && isExpanded.not() && isRightMove.not()) {
            topMenuContract?.moveFocusToTopMenu()
            viewModel.setMoveFocusToTopMenu(false)
        }
    }

    /**
     * Entry point for navigation from outside the menu. With a non-empty name or a page known to
     * the nav panels, the nav item id is looked up, with "0" if none is found. Any other page id,
     * such as one with an empty name that no panel holds, opens a dynamic page directly.
     */
    fun setupExternalNavigation(pageId: String, name: String, searchTerm: String) {
        if (name.isNotEmpty() || navPanelViewModel.isPageInNavPanels(pageId)) {
            val navItemId = navPanelViewModel.getNavItemIdFromLeftNavPanel(pageId, name) ?: "0"
            setupNavigation(navItemId, pageId, name, searchTerm)
        } else {
            navigateToDynamicPage(pageId)
        }
    }

    /**
     * The navigator gets the current nav item id before setupMenuItemAsSelected replaces it, so it
     * sees the section being left. Focus into the list, blocked by the click callback, is restored
     * at the end.
     */
    private fun setupNavigation(
        navItemId: String,
        pageId: String,
        name: String,
        searchText: String = ""
    ) {
        navPanelNavigation.navigate(
            context = requireContext(),
            lifecycleOwner = viewLifecycleOwner,
            navController = findNavController(),
            pageId = pageId,
            name = name,
            navPanelViewModel = navPanelViewModel,
            currentNavItemId = viewModel.getCurrentNavItemId(),
            menu = Menu.LEFT,
            hasTopMenuEnabled = viewModel.isTopMenuState().value == true,
            searchText = searchText
        )
        // isAdded guards the getString calls in nonSelectableMenuItemsNames; names on that list
        // navigate without moving the selection.
        if (isAdded && name !in nonSelectableMenuItemsNames) setupMenuItemAsSelected(navItemId, pageId)
        binding?.menuList?.descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS
    }

    /**
     * The ids are stored first because findItemOnFocus reads them back to find the new position.
     * The holder is null when that row is not laid out, and the adapter receives null.
     */
    fun setupMenuItemAsSelected(navItemId: String, pageId: String) {
        viewModel.setCurrentSection(pageId, navItemId)
        val viewHolder = binding?.menuList?.findViewHolderForAdapterPosition(
            findItemOnFocus()
        ) as? SectionMenuViewHolder
        (binding?.menuList?.adapter as? SectionMenuAdapter)?.updateSelectedPosition(viewHolder)
    }

    /**
     * Rebuilt on every read from string resources, so it needs the fragment attached; the
     * subscription entry is only excluded on STB devices.
     */
    private val nonSelectableMenuItemsNames: List<String>
        get() = listOf(
            getString(R.string.apps_and_subscription),
            getString(R.string.profile),
            if (getDeviceType() == DeviceType.STB) {
                getString(R.string.subscription)
            } else {
                ""
            }
        )

    /**
     * Used for pages that no nav panel holds, marked as not static.
     */
    private fun navigateToDynamicPage(pageId: String) {
        val destination =
            NavGraphDirections.actionGlobalNavFragmentSectionDynamicPage(
                pageId = pageId,
                isStaticPage = false
            )
        findNavController().navigate(destination)
    }

    fun setMenuState(
        isExpanded: Boolean
    ) {
        viewModel.setMenuState(isExpanded)
    }

    fun setMoveFocusToTopMenu(needMoveFocusToTopMenu: Boolean) {
        viewModel.setMoveFocusToTopMenu(needMoveFocusToTopMenu)
    }

    /**
     * Reads the current value of the expanded StateFlow, not a stream.
     */
    fun getMenuState(): Boolean {
        return viewModel.isExpanded().value
    }

    fun getMenuExpandedState(): StateFlow<Boolean> {
        return viewModel.isExpanded()
    }

    /**
     * Prefers a match on navItemId, then on pageId, else 0. Example: navItemId found at 3 gives 3;
     * navItemId missing (-1) and pageId found at 2 gives 2; both missing gives 0. A match at index
     * 0 falls through to the same 0.
     */
    @Suppress("MagicNumber")
    internal fun findItemOnFocus(): Int {
        val menuItems = navPanelViewModel.getNavPanelLeftItemsOnDemand()
        val positionWithPageId = getCurrentSectionPositionWithPageId(menuItems)
        val positionWithNavItemId = getCurrentSectionPositionWithNavItemId(menuItems)
        return when {
            positionWithNavItemId > 0 -> positionWithNavItemId
            positionWithPageId > 0 -> positionWithPageId
            else -> 0
        }
    }

    /**
     * Returns -1 when no item has the stored id.
     */
    private fun getCurrentSectionPositionWithNavItemId(navPanelItems: List<NavPanelItem>): Int {
        return navPanelItems.indexOfFirst { it.id == viewModel.getCurrentNavItemId() }
    }

    /**
     * The page ids "0" and "-1" never match any item, so an unset page id cannot select a row.
     */
    private fun getCurrentSectionPositionWithPageId(navPanelItems: List<NavPanelItem>): Int {
        return navPanelItems.indexOfFirst {
            viewModel.getCurrentSectionPageId() != "0" &&
                viewModel.getCurrentSectionPageId() != "-1" &&
                    it.pageId == viewModel.getCurrentSectionPageId()
        }
    }

    /**
     * The collector restarts each time the view reaches STARTED and ends at STOPPED;
     * setupObservers is called right away, outside the coroutine.
     */
    private fun setTopMenuState() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each top menu state change reapplies the layout first, then rewires the config
                // options.
                viewModel.isTopMenuState().collect { isTopMenuState ->
                    if (isTopMenuState == true) {
                        hideToLeftNavPanel()
                    } else {
                        setupLeftMenuConstraints()
                    }
                    // These run on every emission, so click and key listeners are set again after
                    // each layout change, replacing the previous ones.
                    setupConfigOptions()
                    setupSubscriptionsInConfigOptions()
                    setOnKeyListenersConfigOptions()
                }
            }
        }
        setupObservers()
    }

    /**
     * Each collector runs in its own coroutine because collecting suspends for as long as the view
     * is started, so the three would block each other in one block.
     */
    internal fun setupObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The fuller collector of the expanded state: the same animations and, once
                // expanded (by the remote's home key too), the focus on the selected item.
                observeExpanded()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collectLatest drops an unfinished pass when a newer Success arrives. The initial
                // section is set before rendering so the focus position can find home, and without
                // a current account nothing is rendered.
                navPanelViewModel.navPanelState.filterIsInstance<NavPanelState.Success>().collectLatest { (navPanels) ->
                    setupInitialSectionIfNotAlreadySetup(navPanels)
                    viewModel.getCurrentAccount()?.let { currentAccount ->
                        renderSectionMenu(currentAccount, navPanelViewModel.getNavPanelLeftItemsOnDemand())
                    }
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeEvents()
            }
        }
        // Focus goes to the rows, not the list container.
        binding?.menuList?.isFocusable = false
    }

    fun observeIsMenuListViewReady(): Boolean {
        var isMenuListReady = false
        viewModel.isMenuListViewReady().observe(viewLifecycleOwner) { isReady ->
            isMenuListReady = isReady
        }
        return isMenuListReady
    }

    /**
     * Only when both ids are still "0", meaning nothing was restored or chosen, does the home
     * panel become the current section; a missing home passes nulls.
     */
    internal fun setupInitialSectionIfNotAlreadySetup(navPanels: NavPanels) {
        if (viewModel.getCurrentSectionPageId() == "0" && viewModel.getCurrentNavItemId() == "0") {
            val home = navPanels.home
            viewModel.setCurrentSection(home?.pageId, home?.id)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    internal fun setupConfigOptions() {
        if (getDeviceType() == DeviceType.STB) {
            binding?.closeSessionTxt?.setVisible(false)
            setupSettingsInConfigOption()
        }
        binding?.unlinkTxt?.setVisible(false)
        setOnKeyListenersToSubscription()
        setOnKeyListeners(binding?.closeAppTxt)
        setOnClickListeners(binding?.settingsTxt) {
            startActivity(
                Intent(Settings.ACTION_SETTINGS)
            )
        }
        setOnClickListeners(binding?.userSurveyTxt) {
            userSurveyDialog()
            viewModel.menuItemSelectedEvent(
                "Danos tu opinion",
                navPanelViewModel.getCurrentNavItemName(
                    viewModel.getCurrentNavItemId()
                ) ?: ""
            )
        }

        setOnClickListeners(binding?.closeSessionTxt) {
            logOutDialog()
            viewModel.menuItemSelectedEvent(
                "Cerrar Sesion",
                navPanelViewModel.getCurrentNavItemName(
                    viewModel.getCurrentNavItemId()
                ) ?: ""
            )
        }
        setOnClickListeners(binding?.unlinkTxt) {
            unlinkDialog()
            viewModel.menuItemSelectedEvent(
                "Desvincular",
                navPanelViewModel.getCurrentNavItemName(
                    viewModel.getCurrentNavItemId()
                ) ?: ""
            )
        }
        setOnClickListeners(binding?.closeAppTxt) {
            requireActivity().finish()
        }
    }

    /**
     * Runs inside a coroutine because it asks the view model whether subscriptions belong in the
     * main drawer; if so, the option here is hidden, otherwise its click opens subscriptions.
     */
    internal fun setupSubscriptionsInConfigOptions() {
        viewLifecycleOwner.lifecycleScope.launch {
            if (viewModel.shouldShowSubscriptionsInMainDrawerMenu().not()) {
                setOnClickListeners(binding?.subscriptionsTxt) {
                    handleSubscriptionsClick()
                }
            } else binding?.subscriptionsTxt?.visibility = View.GONE
        }
    }

    private fun setupSettingsInConfigOption() {
        viewLifecycleOwner.lifecycleScope.launch {
            binding?.settingsTxt?.setVisible(
                viewModel.isSettingsOptionEnabled()
            )
        }
    }

    /**
     * Top-menu layout: the options are removed with GONE, while the logo uses INVISIBLE and so
     * keeps its space.
     */
    internal fun hideToLeftNavPanel() {
        binding?.settingsTxt?.visibility = View.GONE
        binding?.userSurveyTxt?.visibility = View.GONE
        binding?.closeSessionTxt?.visibility = View.GONE
        binding?.subscriptionsTxt?.visibility = View.GONE
        binding?.logoMenu?.visibility = View.INVISIBLE
    }

    internal fun setOnKeyListenersConfigOptions() {
        setOnKeyListeners(binding?.settingsTxt)
        setOnKeyListeners(binding?.userSurveyTxt)
        setOnKeyListeners(binding?.closeSessionTxt)
    }

    /**
     * Starts from a clone of the current constraints, so only these connections change. The menu
     * list is pinned to the parent's top and bottom, and the options container gets a top link and
     * a 0.98 vertical bias toward the bottom. The cast throws if the binding is null.
     */
    internal fun setupLeftMenuConstraints() {
        val clSectionMenu = binding?.clSectionMenu as ConstraintLayout
        val constraintSet = ConstraintSet()
        constraintSet.clone(clSectionMenu)

        binding?.menuList?.let {
            constraintSet.connect(it.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
        }
        binding?.menuList?.let {
            constraintSet.connect(it.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
        }
        binding?.configsMenuContainer?.let {
            constraintSet.connect(it.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
        }
        binding?.configsMenuContainer?.let { constraintSet.setVerticalBias(it.id, 0.98f) }
        constraintSet.applyTo(clSectionMenu)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setOnKeyListenersToSubscription() {
        binding?.subscriptionsTxt?.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN) {
                when (keyCode) {
                    KeyEvent.KEYCODE_HOME, KeyEvent.KEYCODE_BACK, KeyEvent.KEYCODE_DPAD_RIGHT -> {
                        setMenuState(false)
                        true
                    }
                    KeyEvent.KEYCODE_DPAD_UP -> {
                        val viewHolder = binding?.menuList?.let {
                            val lastItemPosition = (binding?.menuList?.adapter?.itemCount ?: 1) - 1
                            it.findViewHolderForAdapterPosition(lastItemPosition)
                        } as? SectionMenuViewHolder
                        viewHolder?.itemView?.requestFocus()
                        true
                    }
                    else -> false
                }
            } else {
                false
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    internal fun setOnKeyListenersToCloseApp() {
        binding?.closeAppTxt?.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN) {
                when (keyCode) {
                    KeyEvent.KEYCODE_HOME, KeyEvent.KEYCODE_BACK, KeyEvent.KEYCODE_DPAD_RIGHT -> {
                        setMenuState(false)
                        true
                    }
                    KeyEvent.KEYCODE_DPAD_UP -> {
                        val viewHolder = binding?.menuList?.let {
                            val lastItemPosition = (binding?.menuList?.adapter?.itemCount ?: 1) - 1
                            it.findViewHolderForAdapterPosition(lastItemPosition)
                        } as? SectionMenuViewHolder
                        viewHolder?.itemView?.requestFocus()
                        true
                    }
                    else -> false
                }
            } else {
                false
            }
        }
    }

    /**
     * Delegates to the shared panel navigation using this fragment's nav controller and view
     * lifecycle.
     */
    fun handleSubscriptionsClick() {
        val context = requireContext()
        navPanelNavigation.navigateToSubscriptions(
            lifecycleOwner = viewLifecycleOwner,
            context = context,
            navController = findNavController(),
            navPanelViewModel = navPanelViewModel
        )
    }

    /**
     * The QR image depends on the device type; back and key callbacks do nothing, so the dialog is
     * purely informational.
     */
    private fun userSurveyDialog() {
        val context = requireContext()
        val lifecycleOwner = viewLifecycleOwner
        val titleUserSurvey = getString(R.string.user_survey_title)
        val contentUserSurvey = getString(R.string.user_survey_content)
        DialogUtils.showQrMessageDialog(
            context = context,
            lifecycleOwner = lifecycleOwner,
            dialogTitle = titleUserSurvey,
            dialogDescription = contentUserSurvey,
            backBtn = {},
            qrImage = if (getDeviceType() == DeviceType.STB) R.drawable.qr_stb else R.drawable.qr_ott,
            keyListener = {}
        )
    }

    /**
     * Logs out only on accept; cancel does nothing.
     */
    private fun logOutDialog() {
        DialogUtils.showCustomOptionsDialog(
            context = requireContext(),
            lifecycleOwner = viewLifecycleOwner,
            textConfirm = R.string.confirm_logout,
            textCancel = R.string.cancel,
            textAccept = R.string.accept,
            onAccept = {
                viewModel.logout()
            },
            onCancel = {},
            keyListener = {}
        )
    }

    /**
     * Unlinks only on accept; cancel does nothing.
     */
    private fun unlinkDialog() {
        DialogUtils.showCustomOptionsDialog(
            context = requireContext(),
            lifecycleOwner = viewLifecycleOwner,
            textConfirm = R.string.confirm_unlink,
            textCancel = R.string.cancel,
            textAccept = R.string.accept,
            onAccept = {
                viewModel.unlink()
            },
            onCancel = {},
            keyListener = {}
        )
    }

    /**
     * Attached to the menu's root layout and skipped when the view is gone.
     */
    internal fun showCustomToast(msg: Int, isError: Boolean) {
        binding?.clSectionMenu?.let {
            CustomToastComponent(
                layout = it,
                message = msg,
                isError = isError
            ).show()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setOnClickListeners(view: View?, action: () -> Unit) {
        view?.setOnClickListener {
            action()
            setMenuState(false)
        }
    }

    /**
     * Consumes right, back and home on key-down by collapsing the menu; any other key returns
     * false and keeps normal focus movement.
     */
    private fun setOnKeyListeners(view: View?) {
        view?.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN &&
                (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT ||
                    keyCode == KeyEvent.KEYCODE_BACK ||
                    keyCode == KeyEvent.KEYCODE_HOME)
            ) {
                setMenuState(false)
                true
            } else {
                false
            }
        }
    }

    /**
     * Both directions use 250 ms and a -600 offset; on expand the container is made visible before
     * sliding in, and on collapse the slide-out starts before the visibility call.
     */
    internal fun setConfigOptionsAnimation(isExpanded: Boolean) {
        if (isExpanded) {
            binding?.configsMenuContainer?.setVisible(true)
            binding?.configsMenuContainer?.translationInX(250, -600f)
        } else {
            binding?.configsMenuContainer?.translationOutX(250, -600f)
            binding?.configsMenuContainer?.setVisible(false)
        }
    }

    /**
     * Any running animation on the overlay is cancelled first, so quick toggles do not leave a
     * half-finished fade.
     */
    internal fun backgroundAnimation(isExpanded: Boolean) {
        binding?.menuShadowOverlay?.animation?.cancel()
        if (isExpanded) {
            binding?.menuShadowOverlay?.fadeIn(250)
        } else {
            binding?.menuShadowOverlay?.fadeout(250)
        }
    }

    /**
     * panelWidth is 0.215% of the screen width: 1920 gives 4.128, so a converted logo width of 200
     * gives a logoSize of about 48.45. Expanded, logoMenuL then shifts 48.45, logoMenu about 114.8
     * at normal scale, and logoMenuW about 133.7. Collapsed, all return to 0; logoMenu stays
     * visible at 1.35 scale while the others fade to alpha 0. In top-menu mode the logo is simply
     * removed.
     */
    @Suppress("MagicNumber")
    internal fun expandedLogoAnimation(view: ImageView, isExpanded: Boolean) {
        val width = requireActivity().getScreenWidth()
        val panelWidth = width * 0.215 / 100
        val logoSize = (view.layoutParams.width.toFloat().getDpToPx()) / panelWidth.toFloat()

        var animator = view.animate()
        if (viewModel.isTopMenuState().value == true) {
            view.visibility = View.GONE
        } else {
            var alpha = 1f
            if (isExpanded) {
                view.visibility = View.VISIBLE
                when (view) {
                    binding?.logoMenuL ->
                        animator = animator.translationX(logoSize)
                    binding?.logoMenu ->
                        animator = animator.translationX(logoSize * 2.37f).scaleX(1f).scaleY(1f)
                    binding?.logoMenuW ->
                        animator = animator.translationX(logoSize * 2.76f)
                }
            } else {
                animator = animator.translationX(0f)
                if (view == binding?.logoMenu) {
                    // ViewPropertyAnimator calls return the same animator, so this scale is kept
                    // even without reassigning it.
                    animator.scaleX(1.35f).scaleY(1.35f)
                } else {
                    alpha = 0f
                }
            }
            // Alpha and the 210 ms duration are applied last; ViewPropertyAnimator starts on its
            // own without an explicit start().
            animator.alpha(alpha).setDuration(210)
        }
    }

    companion object {
        /**
         * Bundle keys shared by onSaveInstanceState and onCreate.
         */
        private const val SECTION_NAV_ITEM_ID = "navItemId"
        private const val SECTION_PAGE_ID = "pageId"
    }
}

/**
 * Public keys with the same string values as the private bundle keys above.
 */
const val PAGE_ID_MENU_KEY = "pageId"
const val NAV_ITEM_ID_MENU_KEY = "navItemId"
