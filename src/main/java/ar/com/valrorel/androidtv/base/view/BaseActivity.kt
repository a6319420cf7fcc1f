/*
 * Hosts the app's navigation host and the containers layered around it: left menu, top menu,
 * radio, clock and logo, channel-number overlay and snackbar. It keeps them in step with the
 * current destination. Lifecycle observers get the NavController and call back into the internal
 * methods here to show, hide or rebuild menus and radio; fragments in the containers are found
 * again by tag each time, and only the legacy menu is also held in a field. Key input passes
 * through dispatchKeyEvent, which forwards every event to two view models and lets a short HOME
 * press toggle the menu. It then reaches onKeyDown, which throttles presses per screen, while
 * typed channel numbers go through startTuneInChannelTimer and BaseActivityTuneInChannelTimer.
 * Dialogs share one onScreenDialog slot gated by priority, and the stop time written in onStop is
 * checked in onStart to send returns after a long idle to the splash screen.
 */
package ar.com.valrorel.androidtv.base.view

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.CountDownTimer
import android.os.PowerManager
import android.os.Process
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager

import ar.com.valrorel.androidtv.NavGraphDirections
import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.base.genericFragment.GenericErrorFragment
import ar.com.valrorel.androidtv.base.utils.LONG_PRESS_THRESHOLD
import ar.com.valrorel.androidtv.base.utils.SIX_HOURS
import ar.com.valrorel.androidtv.base.utils.getDeviceType
import ar.com.valrorel.androidtv.base.view.clearCache.ClearCacheWorker
import ar.com.valrorel.androidtv.core.extensions.setVisible
import ar.com.valrorel.androidtv.core.features.content.models.ContentModel
import ar.com.valrorel.androidtv.core.features.prm.models.DeviceType
import ar.com.valrorel.androidtv.core.utils.NotificationAlertDialogFragment
import ar.com.valrorel.androidtv.databinding.ActivityBaseBinding
import ar.com.valrorel.androidtv.databinding.FragmentSpinnerBinding
import ar.com.valrorel.androidtv.epg.EpgFragment
import ar.com.valrorel.androidtv.gop.GridOfPostersFragment
import ar.com.valrorel.androidtv.home.HomeFragment
import ar.com.valrorel.androidtv.keyboard.KeyboardButton
import ar.com.valrorel.androidtv.navPanel.INavPanelsContract
import ar.com.valrorel.androidtv.navPanel.Menu
import ar.com.valrorel.androidtv.navPanel.MenuFragment
import ar.com.valrorel.androidtv.navPanel.NavPanelState
import ar.com.valrorel.androidtv.navPanel.NavPanelViewModel
import ar.com.valrorel.androidtv.playback.PlayerNavViewModel
import ar.com.valrorel.androidtv.player.PlayerSingleton
import ar.com.valrorel.androidtv.radio.IRadioContract
import ar.com.valrorel.androidtv.radio.RadioFragment
import ar.com.valrorel.androidtv.section.SectionFragment
import ar.com.valrorel.androidtv.sectionMenu.SectionMenuFragment
import ar.com.valrorel.androidtv.snackBar.CustomSnackBar
import ar.com.valrorel.androidtv.snackBar.SnackbarState
import ar.com.valrorel.androidtv.snackBar.SnackbarType
import ar.com.valrorel.androidtv.snackBar.UIActions
import ar.com.valrorel.androidtv.topMenu.TopMenuFragment
import ar.com.valrorel.core.accounts.domain.models.ProductType
import ar.com.valrorel.core.content.domain.models.contentSlot.Radio
import ar.com.valrorel.playback.player.presentation.KeyListenerViewModel
import ar.com.valrorel.playback.player.presentation.PlayerSpinnerFragment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel

import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Tags under which the menu, radio and top-menu fragments are added. Nearly every lookup in this
 * class uses findFragmentByTag with one of them, so a fragment added under another tag is not seen
 * by these methods.
 */
private const val MENU_LEGACY_TAG = "MenuLegacyFragment"
/**
 * Passed together by navigateToSearch to navigateFromMenu when the section menu exists.
 */
private const val SEARCH_NAME = "Búsqueda"
private const val SEARCH_PAGE_ID = 560
private const val SEARCH_PAGE_ID_STRING = "560"
private const val SECTION_MENU_TAG = "SectionMenuFragment"
private const val SECTION_RADIO_TAG = "SectionRadioFragment"
private const val SECTION_TOP_MENU_TAG = "SectionTopMenuFragment"

/**
 * Implements the menu, radio, top-menu, nav-panel and UI-action contracts. Most overrides look up
 * their target fragment by tag and do nothing when it is absent, so calls made before the menus
 * exist are silent no-ops.
 */
class BaseActivity : FragmentActivity(), ILeftMenuContract, IRadioContract,
    ITopMenuContract, INavPanelsContract, UIActions {

    /**
     * Event time of the digit key that last started the tune-in timer.
     * BaseActivityTuneInChannelTimer tunes only when its own key event time still equals this
     * value, so among overlapping timers only the newest one acts.
     */
    internal var tuneInEventTime: Long? = 0
    internal val baseViewModel: BaseActivityViewModel by viewModel()
    internal val navViewModel: PlayerNavViewModel by viewModel()
    private val navPanelViewModel: NavPanelViewModel by viewModel()
    internal val keyListenerViewModel: KeyListenerViewModel by viewModel()
    /**
     * Null until setBinding runs in onCreate; every access goes through safe calls.
     */
    var activityBaseBinding: ActivityBaseBinding? = null
    /**
     * The only menu fragment also kept by reference. clearMenusAndBackStack sets it to null, and
     * initMenusIfNecessary reassigns it.
     */
    private var menuLegacy: MenuFragment? = null
    /**
     * The dialog currently on screen together with its priority. canShowDialog checks new requests
     * against it, and each shown dialog replaces it.
     */
    private var onScreenDialog: DialogInfo? = null
    private var linkIntent: Intent? = null
    private var tuneInChannelTimer: CountDownTimer? = null
    private lateinit var powerManager: PowerManager
    /**
     * Time in milliseconds of the last key press that onKeyDown passed on to super; throttled
     * presses leave it unchanged.
     */
    private var mLastKeyDownTime: Long = 0
    private var topMenuVisibilityObserver: TopMenuVisibilityObserver? = null
    private var backgroundObserver: BackgroundObserver? = null
    private var logoClockVisibilityObserver: LogoClockVisibilityObserver? = null
    /**
     * Set to true once the logo and clock observer is registered; useNewClock returns it.
     */
    private var newClockEnable = false
    private val snackbarState = SnackbarState()
    /**
     * Written only by the GuideCRBtnObserver callback as destinations change.
     */
    internal var isGuideDeepLinkEnable: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // The saved bundle is not passed on, so the fragment manager restores no fragments from an
        // earlier instance, and the menus, radio and top menu are built again through the
        // IfNecessary methods.
        super.onCreate(null)
        // Inflates the layout that holds nav_host_fragment. setupDestinationChangeObservers looks
        // that host up, so it must run after this call.
        setBinding()
        // Cancels any cache-clearing work still enqueued from before; setClearCacheWorker enqueues
        // it again when called.
        clearWorkers()
        observeEvents()
        // Paired with the unregister call in onDestroy.
        baseViewModel.connectivityManager.registerConnectionObserver(this)
        // A launch intent carrying the escape URI ends the process here, before any observer is
        // registered.
        checkForExitIntent(intent)
        setupDestinationChangeObservers()
    }

    /**
     * Registers three lifecycle observers that share one NavController and receive lambdas into
     * this activity. When no NavHostFragment is found, none of them is registered.
     */
    private fun setupDestinationChangeObservers() {
        getNavControllerSafe()?.let { controller ->
            lifecycle.addObserver(
                MenusStateObserver(
                    navController = controller,
                    hideLeftMenu = {
                        hideLeftMenu()
                    },
                    initMenusIfNecessaryAndShowLeftMenu = {
                        initMenusIfNecessaryAndShowLeftMenu()
                    },
                    resetMenus = {
                        resetMenus()
                    }
                )
            )

            lifecycle.addObserver(
                RadioObserver(
                    controller,
                    { initRadioFragmentIfNecessary() },
                    { getRadioFragment() },
                    { makeRadioUIVisible() },
                    { hideUIAndStopPlayingRadio() },
                    { hideUIAndContinuePlayingRadio() }
                )
            )

            lifecycle.addObserver(
                GuideCRBtnObserver(
                    navController = controller,
                    updateIsGuideCRBtnEnabled = { isEnabled ->
                        isGuideDeepLinkEnable = isEnabled
                    }
                )
            )
        }
    }

    /**
     * The menu fragments are added inside a coroutine, so the container can become visible before
     * its fragment is committed.
     */
    internal fun initMenusIfNecessaryAndShowLeftMenu() {
        initMenusIfNecessary()
        activityBaseBinding?.menuContainer?.setVisible(true)
    }

    /**
     * Also hides the shadow overlay and collapses the section menu, so the menu is not already
     * expanded when it is shown again.
     */
    internal fun hideLeftMenu() {
        activityBaseBinding?.menuContainer?.setVisible(false)
        activityBaseBinding?.menuShadowOverlay?.setVisible(false)
        setMenuState(false)
    }

    /**
     * Removes every menu fragment, the top menu included, and pops the back stack. It then clears
     * the nav panel state, so the next initMenusIfNecessary refreshes it before adding a section
     * menu.
     */
    internal fun resetMenus() {
        clearMenusAndBackStack()
        navPanelViewModel.clearNavPanelState()
    }

    internal fun getRadioFragment(): RadioFragment? {
        val fragment = supportFragmentManager.findFragmentByTag(SECTION_RADIO_TAG)
        return fragment as? RadioFragment
    }

    /**
     * When top items are loaded and pageId is not "0", membership in the top panel decides.
     * Otherwise the caller's isStaticPage is returned: with no top items, ("12", true) gives true
     * and ("12", false) gives false.
     */
    internal fun showTopMenuInSection(pageId: String, isStaticPage: Boolean): Boolean {
        return if (navPanelViewModel.getNavPanelTopItemsOnDemand().isNotEmpty() && pageId != "0") {
            navPanelViewModel.isPageInTopNavPanel(pageId)
        } else {
            isStaticPage
        }
    }

    /**
     * Uses the same fallback as showTopMenuInSection. With no top items, only "0" counts as home:
     * "0" gives true and "12" gives false.
     */
    internal fun isPageHome(pageId: String): Boolean {
        return if (navPanelViewModel.getNavPanelTopItemsOnDemand().isNotEmpty() && pageId != "0") {
            navPanelViewModel.isPageHome(pageId)
        } else {
            pageId == "0"
        }
    }

    private fun hideTopMenuContainer(dontAnimate: Boolean) {
        // Evita no necesario trabajo al sacar el TopMenu si ya estaba gone.
        if (activityBaseBinding?.topMenuContainer?.visibility == View.GONE) return

        // Clearing layoutTransition around the visibility change makes the hide instant. Putting
        // it back afterwards keeps animations for every other change in the container.
        if (dontAnimate) {
            val transition = activityBaseBinding?.baseLayoutContainer?.layoutTransition
            activityBaseBinding?.baseLayoutContainer?.layoutTransition = null
            activityBaseBinding?.topMenuContainer?.setVisible(false)
            activityBaseBinding?.baseLayoutContainer?.layoutTransition = transition
        } else {
            activityBaseBinding?.topMenuContainer?.setVisible(false)
        }
    }

    private fun updateLogoClockVisibility(isVisible: Boolean) {
        activityBaseBinding?.clockLogoContainer?.setVisible(isVisible)
    }

    /**
     * Null when nav_host_fragment is missing or is not a NavHostFragment; callers treat null as
     * nothing to do.
     */
    internal fun getNavControllerSafe(): NavController? {
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
        return (navHostFragment as? NavHostFragment)?.navController
    }

    /**
     * Expands the section menu and focuses the legacy menu. Normally only one of the two exists,
     * so only that one reacts.
     */
    override fun onBackOpenMenu() {
        val fragment = supportFragmentManager.findFragmentByTag(SECTION_MENU_TAG)
        (fragment as? SectionMenuFragment)?.setMenuState(true)
        menuLegacy?.setFocusOnMenu()
    }

    override fun onBackOpenMenuAndMoveFocusToTopMenu() {
        val fragment = supportFragmentManager.findFragmentByTag(SECTION_MENU_TAG)
        (fragment as? SectionMenuFragment)?.apply {
            setMenuState(true)
            setMoveFocusToTopMenu(true)
        }
    }

    /**
     * Does nothing unless a SectionMenuFragment is present; the legacy menu is not consulted.
     */
    private fun navigateFromMenu(
        pageId: String,
        pageName: String,
        searchTerm: String = ""
    ) {
        val fragment = supportFragmentManager.findFragmentByTag(SECTION_MENU_TAG)
        (fragment as? SectionMenuFragment)?.setupExternalNavigation(pageId, pageName, searchTerm)
    }

    override fun setMenuState(isExpanded: Boolean) {
        val fragment = supportFragmentManager.findFragmentByTag(SECTION_MENU_TAG)
        (fragment as? SectionMenuFragment)?.setMenuState(isExpanded)
    }

    /**
     * A gradient is used only when home and the top menu apply and productType is one of the two
     * listed types. Every other case, a null productType included, uses sections_background.
     */
    private fun updateBackgroundUI(isHomeAndTopMenuEnabled: Boolean, productType: ProductType?) {
        val backgroundRes = if (isHomeAndTopMenuEnabled) {
            when (productType) {
                ProductType.FLOW_SKINNY -> R.drawable.gradient_skinny_background
                ProductType.FLOW_FULL_PLUS -> R.drawable.gradient_bundle_background
                else -> R.color.sections_background
            }
        } else {
            R.color.sections_background
        }

        activityBaseBinding?.baseLayoutContainer?.background =
            ContextCompat.getDrawable(baseContext, backgroundRes)
    }

    /**
     * Focus is cleared only when the menu was expanded and this call actually collapses it.
     */
    override fun closeMenu() {
        val fragment = supportFragmentManager.findFragmentByTag(SECTION_MENU_TAG)
        (fragment as? SectionMenuFragment)?.let {
            if (it.getMenuState()) {
                it.setMenuState(false)
                currentFocus?.clearFocus()
            }
        }
    }

    override fun getMenuExpandedState(): StateFlow<Boolean>? {
        val fragment = supportFragmentManager.findFragmentByTag(SECTION_MENU_TAG)
        return (fragment as? SectionMenuFragment)?.getMenuExpandedState()
    }

    /**
     * All removals go into one transaction, and commitNow applies it before the back stack is
     * popped; an empty transaction is not committed. Passing false keeps the top menu.
     */
    private fun clearMenusAndBackStack(shouldRemoveTopMenu: Boolean = true) {
        val sectionMenuFragment = supportFragmentManager.findFragmentByTag(SECTION_MENU_TAG)
        val legacyMenuFragment = supportFragmentManager.findFragmentByTag(MENU_LEGACY_TAG)
        val topMenuFragment = supportFragmentManager.findFragmentByTag(SECTION_TOP_MENU_TAG)
        val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()

        sectionMenuFragment?.let { transaction.remove(it) }
        legacyMenuFragment?.let {
            menuLegacy = null
            transaction.remove(it)
        }
        if (shouldRemoveTopMenu) {
            topMenuFragment?.let { transaction.remove(it) }
        }
        if (!transaction.isEmpty) transaction.commitNow()

        // popBackStack is asynchronous: one pop is queued for each entry present at call time, so
        // three entries give three pops.
        repeat(supportFragmentManager.backStackEntryCount) {
            supportFragmentManager.popBackStack()
        }
    }

    /**
     * Adds a RadioFragment only when none is tagged and state is not yet saved; otherwise it does
     * nothing.
     */
    internal fun initRadioFragmentIfNecessary() {
        val tagFragment = SECTION_RADIO_TAG
        val fragment = supportFragmentManager.findFragmentByTag(tagFragment)

        if ((fragment as? RadioFragment) == null && !supportFragmentManager.isStateSaved) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.radioContainer, RadioFragment(), tagFragment)
                .commitAllowingStateLoss()
        }
    }

    /**
     * The observers below are created only in the branch that adds a new TopMenuFragment. The null
     * checks keep a single instance of each across repeated calls, while the existing background
     * observer only receives the new productType.
     */
    private fun initTopMenuFragmentIfNecessary(productType: ProductType?) {
        val tagFragment = SECTION_TOP_MENU_TAG
        val fragment = supportFragmentManager.findFragmentByTag(tagFragment)

        if ((fragment as? TopMenuFragment) == null && !supportFragmentManager.isStateSaved) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.topMenuContainer, TopMenuFragment(), tagFragment)
                .commitAllowingStateLoss()

            getNavControllerSafe()?.let { navController ->
                if (topMenuVisibilityObserver == null) {
                    // Asks showTopMenuInSection on destination changes, then shows the container
                    // or hides it, with or without animation.
                    topMenuVisibilityObserver = TopMenuVisibilityObserver(
                        navController,
                        { pageId, isStaticPage -> showTopMenuInSection(pageId, isStaticPage) },
                        { visible, dontAnimate ->
                            if (visible)
                                makeTopMenuUIVisible()
                            else
                                hideTopMenuContainer(dontAnimate)
                        }
                    ).also { observer ->
                        lifecycle.addObserver(observer)
                    }
                }

                // Si ya existe el observer, actualizamos el productType
                backgroundObserver?.updateProductType(productType) ?: run {
                    // Si no existe, lo creamos
                    backgroundObserver = BackgroundObserver(
                        navController = navController,
                        productType = productType,
                        isPageHome = { pageId -> isPageHome(pageId) },
                        updateBackgroundUI = { isTopMenu, productTypeReceived ->
                            updateBackgroundUI(isTopMenu, productTypeReceived)
                        }
                    ).also { observer ->
                        lifecycle.addObserver(observer)
                    }
                }

                // Registered once; registering it is what turns on newClockEnable.
                if (logoClockVisibilityObserver == null) {
                    logoClockVisibilityObserver = LogoClockVisibilityObserver(
                        navController = navController,
                        updateLogoClockVisibility = { isVisible ->
                            updateLogoClockVisibility(isVisible)
                        }
                    ).also { observer ->
                        lifecycle.addObserver(observer)
                    }
                    newClockEnable = true
                }
            }
        }
    }

    private fun initMenusIfNecessary() {
        // Runs in lifecycleScope because the feature checks suspend; the work is cancelled if the
        // activity is destroyed before they return.
        lifecycleScope.launch {
            if (baseViewModel.isSectionSdkEnable()) {
                val tagFragment = SECTION_MENU_TAG
                var fragment: SectionMenuFragment? =
                    supportFragmentManager.findFragmentByTag(tagFragment) as? SectionMenuFragment
                // Before a new section menu is added, the section destination's back stack is
                // cleared and the nav panel state is refreshed, so the menu starts from fresh
                // data.
                if (fragment == null && !supportFragmentManager.isStateSaved) {
                    val controller = getNavControllerSafe()
                    controller?.clearBackStack(R.id.nav_fragment_section)
                    navPanelViewModel.refreshNavPanelState()
                    fragment = SectionMenuFragment()
                    supportFragmentManager.beginTransaction()
                        .replace(R.id.menuContainer, fragment, tagFragment)
                        .commitAllowingStateLoss()
                }
                // Checked on every call, even when the section menu already existed.
                if (canShowTopMenu()) {
                    val productType = navPanelViewModel.getProductType()
                    initTopMenuFragmentIfNecessary(productType)
                }
            } else {
                val tagFragment = MENU_LEGACY_TAG
                val fragment = supportFragmentManager.findFragmentByTag(tagFragment)
                // When nothing is tagged and no legacy menu is held, a new MenuFragment is added
                // and kept. Otherwise the field is set to whatever is tagged, which is null when
                // no fragment carries the tag.
                if (fragment == null && menuLegacy == null && !supportFragmentManager.isStateSaved) {
                    menuLegacy = MenuFragment()
                    supportFragmentManager.beginTransaction()
                        .replace(R.id.menuContainer, menuLegacy!!, tagFragment)
                        .commitAllowingStateLoss()
                } else {
                    menuLegacy = fragment as MenuFragment?
                }
            }
        }
    }

    private suspend fun canShowTopMenu(): Boolean {
        // True only when the feature flag is on and the nav panel state is still Init.
        return baseViewModel.isTopMenuFeatureFlagEnabled() && navPanelViewModel.navPanelState.value is NavPanelState.Init
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including the first one, when no stop time has been recorded yet.
        checkStandByNavigation()
    }

    override fun onStop() {
        super.onStop()
        // Order on stop: release the player, record the stop time for checkStandByNavigation, flag
        // parental control if the device is not interactive (for example the screen is off), then
        // stop audio.
        PlayerSingleton.releasePlayer()
        baseViewModel.lastCurrentTimeStopApp = System.currentTimeMillis()
        powerManager = getSystemService(POWER_SERVICE) as PowerManager
        if (!powerManager.isInteractive) {
            baseViewModel.setParentalControlScreenOff()
        }
        baseViewModel.stopAudio(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        baseViewModel.connectivityManager.unregisterConnectionObserver(this)
        // Zeroing the stop time keeps checkStandByNavigation from reading it as a real stop.
        baseViewModel.lastCurrentTimeStopApp = 0
        clearWorkers()
        baseViewModel.stopAudio(this)
        // A channel number typed less than 3 s before must not be tuned through this activity's
        // destroyed fragments.
        tuneInChannelTimer?.cancel()
    }

    private fun checkStandByNavigation() {
        // Si la app estuvo detenida más de 6 horas, se vuelve al splash
        if (baseViewModel.lastCurrentTimeStopApp != 0L &&
            (baseViewModel.lastCurrentTimeStopApp + SIX_HOURS) < System.currentTimeMillis()
        ) {
            baseViewModel.lastCurrentTimeStopApp = 0L
            navigateToSplash()
        } else {
            baseViewModel.lastCurrentTimeStopApp = 0L
        }
    }

    /**
     * Observes the unique work for the activity's lifetime, then enqueues it. CANCEL_AND_REENQUEUE
     * replaces any work already enqueued under the name, so each call restarts the schedule.
     */
    fun setClearCacheWorker() {
        val workManager = WorkManager.getInstance(this)
        workManager.getWorkInfosForUniqueWorkLiveData("ClearCacheWorker")
            .observe(this, clearCacheWorkerObserver())
        workManager.enqueueUniquePeriodicWork(
            "ClearCacheWorker",
            ExistingPeriodicWorkPolicy.CANCEL_AND_REENQUEUE,
            clearCacheWorker
        )
    }

    /**
     * Each access builds a new request that repeats every 2 hours and runs only with a connected
     * network.
     */
    private val clearCacheWorker: PeriodicWorkRequest
        get() = PeriodicWorkRequestBuilder<ClearCacheWorker>(
            2L,
            TimeUnit.HOURS
        )
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .build()

    private fun clearCacheWorkerObserver(): Observer<List<WorkInfo>> {
        return Observer { workInfos ->
            val workInfo = workInfos.lastOrNull()
            if (workInfo?.state == WorkInfo.State.SUCCEEDED) {
                baseViewModel.clearStripeContent()
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Every new intent is stored, and only intents that carry a URI are passed on to
        // processDeepLinkUri.
        linkIntent = intent
        intent.data?.let {
            baseViewModel.processDeepLinkUri(it)
        }
    }

    private fun checkForExitIntent(intent: Intent?) {
        val data = intent?.data
        // Only an exact string match ends the process. The check runs from onCreate only, not from
        // onNewIntent.
        if (data != null && data.toString() == "keycode://escape") {
            Process.killProcess(Process.myPid())
        }
    }

    private fun clearWorkers() {
        WorkManager.getInstance(applicationContext).cancelUniqueWork("ClearCacheWorker")
    }

    private fun setSpinner(binding: FragmentSpinnerBinding?) {
        val view = binding?.root
        val imageSpinner = binding?.imageSpinner

        // The view's tag holds the last visibility seen. The global layout callback fires on every
        // layout pass, so comparing tag with visibility makes it act only on changes: GONE to
        // VISIBLE restarts the animation from frame 20, and later VISIBLE passes do nothing.
        view?.tag = view?.visibility
        view?.viewTreeObserver?.addOnGlobalLayoutListener {
            if (view.tag != view.visibility) {
                if (view.visibility == View.VISIBLE) {
                    imageSpinner?.apply {
                        setMinFrame(20)
                        imageSpinner.playAnimation()
                    }
                }
                // Si la UI es visible, y no guardamos el nuevo estado, el listener se ejecuta incluso si el estado no cambió.
                view.tag = view.visibility
            }
        }
    }

    /**
     * Consumes the key in two not-ready cases, then throttles presses by a delay that depends on
     * the screen shown.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        val topMenuFragment =
            supportFragmentManager.findFragmentByTag(SECTION_TOP_MENU_TAG) as? TopMenuFragment

        val menuFragment =
            supportFragmentManager.findFragmentByTag(SECTION_MENU_TAG) as? SectionMenuFragment

        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as? NavHostFragment
        val currentFragment =
            navHostFragment?.childFragmentManager?.primaryNavigationFragment as? SectionFragment

        // NOTE: si presionamos VOLVER/IZQUIERDA/ABAJO con el foco en el TopMenu y la sección visible todavía no tiene listo su listado, no propagamos el key event
        if (
            (keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_DPAD_DOWN)
            && event?.action == KeyEvent.ACTION_DOWN
            && topMenuFragment?.view?.hasFocus() == true
            && currentFragment?.isVisible == true
            && !currentFragment.observeIsRecyclerViewReady()
        ) {
            // Both guards react to the same keys while the top menu has focus; this one waits for
            // the section's list, and the next waits for the left menu's list.
            return true
        }

        // NOTE: si presionamos VOLVER/IZQUIERDA/ABAJO con el foco en el TopMenu y el Left Menu todavía no está listo, no propagamos el key event
        if (
            (keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_DPAD_DOWN)
            && event?.action == KeyEvent.ACTION_DOWN
            && topMenuFragment?.view?.hasFocus() == true
            && currentFragment?.isVisible == true
            && menuFragment?.observeIsMenuListViewReady() == false
        ) {
            return true
        }

        // The first child of the nav host picks the minimum gap, in milliseconds, between presses
        // that are passed on.
        val childFragment = navHostFragment?.childFragmentManager?.fragments?.first()
        val duration = if (currentFocus is KeyboardButton) {
            // With a keyboard button focused there is no throttling.
            0
        } else {
            when (childFragment) {
                is EpgFragment -> 65
                is SectionFragment, is GridOfPostersFragment -> 0
                is HomeFragment -> 400
                else -> 235
            }
        }
        val currentTime = System.currentTimeMillis()
        // On HomeFragment: a press at 1000 passes and records 1000; one at 1300 (300 < 400) is
        // consumed without reaching super; one at 1400 passes. Consumed presses do not extend the
        // wait.
        return if ((currentTime - mLastKeyDownTime) >= duration) {
            super.onKeyDown(keyCode, event).also { mLastKeyDownTime = currentTime }
        } else {
            true
        }
    }

    private fun setBinding() {
        activityBaseBinding = DataBindingUtil.setContentView(this, R.layout.activity_base)
        activityBaseBinding?.lifecycleOwner = this
        // Sets the view model on the binding before the spinner listener is attached to its root.
        activityBaseBinding?.viewmodel = baseViewModel
        setSpinner(activityBaseBinding?.spinner)

        // Player key events go to numberKeyCodes first, then to keyCodesActions; a channel chosen
        // from the player updates the live channel.
        keyListenerViewModel.setEventFromPlayer(
            event = {
                baseViewModel.numberKeyCodes(it)
                baseViewModel.keyCodesActions(it)
            },
            channel = {
                baseViewModel.setLiveChannel(it)
            }
        )
    }

    fun updateMenuLastProfile(shouldRemoveTopMenu: Boolean = true) {
        // Refreshes the legacy menu's profile, drops stripe content, then removes the menus;
        // shouldRemoveTopMenu is passed through.
        menuLegacy?.updateLastprofile()
        baseViewModel.clearStripeContent()
        clearMenusAndBackStack(shouldRemoveTopMenu)
    }

    fun showTokenError() {
        // Uses the full-screen variant, so it appears only while the activity is resumed. STB
        // devices get the accept button and others the logout button, and the positive action runs
        // on the IO dispatcher.
        showErrorDialogFullScreen(
            priority = Priority.NORMAL,
            title = getString(R.string.tv_title_error_cache_token),
            message = if (getDeviceType() == DeviceType.STB) {
                getString(R.string.tv_error_cache_token_stb)
            } else {
                getString(R.string.tv_error_cache_token)
            },
            ctaPositiveButtonText = if (getDeviceType() == DeviceType.STB) {
                getString(R.string.accept)
            } else {
                getString(R.string.btnGoToLogout)
            },
            positiveAction = {
                lifecycleScope.launch(Dispatchers.IO) {
                    baseViewModel.showTokenErrorAction(this@BaseActivity)
                }
            }
        )
    }

    internal fun navigateToPreLogin() {
        // Navigates unless pre-login is already current, and also navigates when the controller
        // has no current destination; with no controller nothing happens.
        getNavControllerSafe()?.currentDestination?.let {
            if (it.id != R.id.nav_fragment_pre_login) {
                getNavControllerSafe()?.navigate(NavGraphDirections.actionGlobalNavFragmentPreLogin())
            }
        } ?: getNavControllerSafe()?.navigate(NavGraphDirections.actionGlobalNavFragmentPreLogin())
    }

    /**
     * Unlike navigateToPreLogin, it does not check the current destination first.
     */
    internal fun navigateToSplash() {
        val controller =
            (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as? NavHostFragment)?.navController
        controller?.navigate(NavGraphDirections.actionGlobalNavFragmentSplash())
    }

    internal fun navigateToLastChannel() {
        // Acts only when the current label exists and does not contain "playerFragment" in any
        // case, and a live channel id is set. Player v1 navigates directly. v2 shows the spinner,
        // requests a window from now to now + 120000 ms, then opens the new player with the
        // error's status code, or with a false concurrency flag when there is no error.
        getNavControllerSafe()?.currentDestination?.let {
            val label = it.label
            if (label != null && !label.contains("playerFragment", true)) {
                val id = baseViewModel.liveChannelID.value ?: return@let
                lifecycleScope.launch {
                    if (!baseViewModel.enablePlayerV2()) {
                        getNavControllerSafe()?.navigate(
                            NavGraphDirections.actionGlobalPlayer(ContentModel(), false, false, true, id, 0L)
                        )
                    } else {
                        PlayerSpinnerFragment.showPlayerSpinner(this@BaseActivity)
                        val startTime = Date().time
                        // Ventana de 2 minutos desde ahora
                        val endTime = Date().time + 120000

                        navViewModel.playContent(
                            channelId = id,
                            contentType = "TV_SCHEDULE",
                            startTime = startTime,
                            endTime = endTime,
                        ) { error ->
                            getNavControllerSafe()?.navigate(
                                NavGraphDirections.actionGlobalNewPlayer(error?.statusCode, error?.isConcurrencyError ?: false)
                            )
                        }
                    }
                }
            }
        }
    }

    internal fun closeApp(): Boolean {
        // Only moves the task to the back; the activity is not finished.
        return this.moveTaskToBack(true)
    }

    private fun forceCloseApp() {
        // Runs in lifecycleScope, so it is cancelled if the activity is destroyed first.
        lifecycleScope.launch {
            forceCloseAppJob()
        }
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Every key event, including ones consumed later, reaches both view models before anything
        // else.
        baseViewModel.setKeyEvents(event)
        keyListenerViewModel.setKeyEvent(event)

        // NOTE: La tecla HOME abre o cierra el menú lateral si está visible
        if (event.action == KeyEvent.ACTION_UP && event.keyCode == KeyEvent.KEYCODE_MOVE_HOME) {
            activityBaseBinding?.menuContainer?.let { menuContainer ->
                if (menuContainer.visibility == View.VISIBLE) {
                    val currentEventTime = event.eventTime
                    val elapsedTime = currentEventTime - event.downTime
                    // Only short presses, where release time minus down time is below
                    // LONG_PRESS_THRESHOLD, toggle the menu; longer presses are ignored here. The
                    // event still goes on to super.
                    if (elapsedTime < LONG_PRESS_THRESHOLD) {
                        val menuFragment = supportFragmentManager.findFragmentByTag(SECTION_MENU_TAG) as? SectionMenuFragment
                        menuFragment?.setMenuState(!menuFragment.getMenuState())
                        // Focus is dropped when the toggle has just closed the menu.
                        if (menuFragment?.getMenuState() == false) {
                            currentFocus?.clearFocus()
                        }
                    }
                }
            }
        }

        return super.dispatchKeyEvent(event)
    }

    override fun onKeyLongPress(keyCode: Int, event: KeyEvent?): Boolean {
        // On the TV guide, any long press scrolls the EPG back to live and is consumed. The EPG
        // fragment is taken as the first child of the activity's first fragment.
        return when (getNavControllerSafe()?.currentDestination?.id) {
            R.id.tvGuideFragment -> {
                val currentNavFragment = supportFragmentManager.fragments[0]
                val epgFragment = currentNavFragment.childFragmentManager.fragments[0] as EpgFragment
                epgFragment.onBackPressedScrollToLive()
                true
            }

            else -> {
                super.onKeyLongPress(keyCode, event)
            }
        }
    }

    /**
     * Suspends because enablePlayerV2 does. A timer from an earlier digit is not cancelled; it
     * becomes a no-op because tuneInEventTime now differs. Digits at event times 5000 and 6000:
     * the first timer sees 5000 ≠ 6000 and skips, and the second tunes.
     */
    internal suspend fun startTuneInChannelTimer(keyEvent: KeyEvent?, channelNumber: Long) {
        val isPlayerV2Enabled = baseViewModel.enablePlayerV2()
        baseViewModel.setChannelNumberTxt(channelNumber)
        activityBaseBinding?.channelNumberTuneTxt?.visibility = View.VISIBLE
        activityBaseBinding?.tuneInChannelGradient?.visibility = View.VISIBLE
        tuneInEventTime = keyEvent?.eventTime
        tuneInChannelTimer =
            BaseActivityTuneInChannelTimer(keyEvent, this, isPlayerV2Enabled).start()
    }

    internal fun startZapping() {
        // Acts only with player v1, an existing current destination whose label is not exactly
        // "playerFragment", and a set live channel id.
        lifecycleScope.launch {
            if (!baseViewModel.enablePlayerV2()) {
                getNavControllerSafe()?.currentDestination?.let {
                    if (it.label != "playerFragment") {
                        val id = baseViewModel.liveChannelID.value ?: return@let
                        findNavController(R.id.nav_host_fragment).navigate(
                            NavGraphDirections.actionGlobalPlayer(ContentModel(), false, false, false, id, 0L)
                        )
                    }
                }
            }
        }
    }

    internal fun stopTuneInChannelTimer() {
        // Also called from the timer's onFinish after tuning. It closes the legacy menu if one is
        // found by container id.
        tuneInChannelTimer?.cancel()
        tuneInChannelTimer = null
        activityBaseBinding?.channelNumberTuneTxt?.visibility = View.GONE
        activityBaseBinding?.tuneInChannelGradient?.visibility = View.GONE
        baseViewModel.resetTuneInChannel()
        val fragmentMenu = supportFragmentManager.findFragmentById(R.id.menuContainer)
        (fragmentMenu as? MenuFragment)?.closeMenu()
    }

    private fun observeEvents() {
        lifecycleScope.launch {
            // Collection starts again at each start and is cancelled at each stop.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeEventsAction()
            }
        }
    }

    internal fun restartApp() {
        val packageManager: PackageManager = this.packageManager
        // With no leanback launch intent no restart activity is started, but the process still
        // exits.
        packageManager.getLeanbackLaunchIntentForPackage(this.packageName)?.let { intent ->
            val restartIntent: Intent = Intent.makeRestartActivityTask(intent.component)
            this.startActivity(restartIntent)
        }
        Runtime.getRuntime().exit(0)
    }

    internal fun showMigratedSdkError(codeError: String? = null, positiveAction: () -> Unit) {
        // Non-STB devices get the OTT message and the logout label; STB devices get the STB
        // message and a retry label.
        showErrorDialogFullScreen(
            priority = Priority.NORMAL,
            image = R.drawable.clock_error,
            title = getString(R.string.migrated_error_title),
            message = if (isAtvOtt()) getString(R.string.migrated_error_msg_ott) else getString(R.string.migrated_error_msg_stb),
            ctaPositiveButtonText = if (isAtvOtt()) getString(R.string.btnGoToLogout) else getString(R.string.retry_again),
            positiveAction = positiveAction,
            codeError = codeError
        )
    }

    private fun isAtvOtt(): Boolean {
        return (getDeviceType() != DeviceType.STB)
    }

    internal fun checkNeededLogout() {
        val currentDestination = findNavController(R.id.nav_host_fragment).currentDestination
        // Away from splash this goes to splash; on the splash screen itself it force-closes
        // instead.
        if (currentDestination?.id != R.id.nav_fragment_splash) {
            navigateToSplash()
        } else {
            forceCloseApp()
        }
    }

    fun showNoConnectionDialog(retryAction: () -> Unit = {}) {
    }

    fun showErrorDialog(
        priority: Priority,
        title: String = "",
        message: String,
        positiveButtonText: String,
        negativeButtonText: String,
        showImage: Boolean = false,
        okAction: () -> Unit = {},
        retryAction: () -> Unit = {},
        codeError: String? = null
    ) {
        // Two-button dialog, shown only when canShowDialog allows the priority. Both buttons call
        // hideDialog before running their action.
        if (canShowDialog(priority)) {
            NotificationAlertDialogFragment.newInstance(
                title = title,
                description = message,
                positive = positiveButtonText,
                negative = negativeButtonText,
                showImage = showImage,
                codeError = codeError
            ).apply {
                setPositiveActionCallback {
                    hideDialog()
                    okAction()
                }
                setNegativeActionCallback {
                    hideDialog()
                    retryAction()
                }
            }.also {
                onScreenDialog = DialogInfo(it, priority).apply {
                    show(this@BaseActivity)
                }
            }
        }
    }

    //Show error dialog with one button
    fun showErrorDialog(
        priority: Priority,
        title: String = "",
        message: String,
        actionText: String = getString(R.string.prm_error_466_467_positive),
        okAction: () -> Unit = {},
        onPauseAction: () -> Unit = {},
        codeError: String? = null
    ) {
        // Unlike the two-button version, the positive callback does not call hideDialog;
        // onPauseAction runs from the dialog's pause callback.
        if (canShowDialog(priority)) {
            NotificationAlertDialogFragment.newInstance(
                title = title,
                description = message,
                positive = actionText,
                codeError = codeError
            ).apply {
                setPositiveActionCallback {
                    okAction()
                }
                setOnPauseCallback {
                    onPauseAction()
                }
            }.also {
                onScreenDialog = DialogInfo(it, priority).apply {
                    show(this@BaseActivity)
                }
            }
        }
    }

    fun showErrorDialogFullScreen(
        priority: Priority,
        image: Int? = null,
        title: String? = null,
        message: String? = null,
        codeError: String? = null,
        ctaPositiveButtonText: String? = null,
        ctaNegativeButtonText: String? = null,
        positiveAction: (() -> Unit)? = null,
        negativeAction: (() -> Unit)? = null,
        showDialogAnalyticsAction: (() -> Unit)? = null
    ) {
        // Silently dropped unless the activity is at least RESUMED and not finishing or destroyed.
        // There is no priority check, so it always replaces onScreenDialog.
        if (!isFinishing && !isDestroyed && lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {

            GenericErrorFragment.newInstance(
                image = image,
                title = title,
                message = message,
                codeError = codeError,
                ctaPositive = ctaPositiveButtonText,
                ctaNegative = ctaNegativeButtonText
            ).apply {
                // Each callback is installed only when its lambda is non-null.
                showDialogAnalyticsAction?.let {
                    setAnalyticsScreenViewCallBack {
                        showDialogAnalyticsAction()
                    }
                }
                positiveAction?.let {
                    setPositiveActionCallback { positiveAction() }
                }
                negativeAction?.let {
                    setNegativeActionCallback { negativeAction() }
                }
            }.also {
                onScreenDialog = DialogInfo(it, priority).apply {
                    show(this@BaseActivity)
                }
            }
        }
    }

    private fun canShowDialog(priority: Priority): Boolean {
        // With no dialog recorded, any priority may be shown.
        return onScreenDialog?.run { canShow(priority) } ?: true
    }

    internal fun hideDialog() {
        val showingDialog = onScreenDialog?.pointer
        // A GenericErrorFragment is left on screen; other dialogs are dismissed only when canHide
        // allows.
        if (showingDialog is GenericErrorFragment) {
            // do nothing...
        } else {
            onScreenDialog?.run {
                if (canHide()) {
                    dismiss()
                }
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed(){
        // While the channel-number overlay is visible, BACK cancels the typed number instead of
        // navigating.
        if (activityBaseBinding?.channelNumberTuneTxt?.visibility == View.VISIBLE) {
            stopTuneInChannelTimer()
        } else {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    // region IRadioContract
    override fun playRadio(radio: Radio) {
        val fragment = supportFragmentManager.findFragmentByTag(SECTION_RADIO_TAG) as? RadioFragment
        // The container becomes visible even when no radio fragment exists, in which case the play
        // call does nothing.
        makeRadioUIVisible()
        fragment?.playRadio(radio)
    }

    override fun pauseRadio(radio: Radio) {
        val fragment = supportFragmentManager.findFragmentByTag(SECTION_RADIO_TAG) as? RadioFragment
        makeRadioUIVisible()
        fragment?.pauseRadio(radio)
    }

    override fun hideUIAndContinuePlayingRadio() {
        // The fragment stays attached, so playback continues with its UI hidden.
        activityBaseBinding?.radioContainer?.setVisible(false)
    }

    override fun hideUIAndStopPlayingRadio() {
        // Audio is stopped before the fragment is removed; the removal commit runs asynchronously.
        baseViewModel.stopAudio(this)
        val fragment =
            supportFragmentManager.findFragmentByTag(SECTION_RADIO_TAG) as? RadioFragment
        if (fragment != null) {
            supportFragmentManager.beginTransaction()
                .remove(fragment)
                .commit()
        }
    }

    // endregion

    private fun makeTopMenuUIVisible() {
        activityBaseBinding?.topMenuContainer?.makeFragmentContainerUIVisible()
    }

    internal fun makeRadioUIVisible() {
        activityBaseBinding?.radioContainer?.makeFragmentContainerUIVisible()
    }

    private fun FragmentContainerView.makeFragmentContainerUIVisible() {
        // Focus is blocked before the container is shown, so showing it cannot pull focus inside.
        // The first layout pass restores focus rules, and the listener removes itself, so this
        // runs once per call.
        focusable = View.NOT_FOCUSABLE
        descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        setVisible(true)
        // Tras el primer layout se vuelve a permitir el foco en el contenedor
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                focusable = View.FOCUSABLE_AUTO
                descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS
            }
        })
    }

    // region IRadioContract
    override fun isPlayingThisRadio(radio: Radio): Boolean {
        val fragment = supportFragmentManager.findFragmentByTag(SECTION_RADIO_TAG) as? RadioFragment
        // False when no radio fragment is attached.
        return fragment?.isPlayingThisRadio(radio) ?: false
    }
    // endregion

    // region UIActions
    override fun moveFocusToNavHost() {
        // The menu collapses before focus moves.
        setMenuState(false)
        activityBaseBinding?.navHostFragment?.requestFocus()
    }

    override fun moveFocusToTopMenu() {
        setMenuState(false)
        activityBaseBinding?.topMenuContainer?.requestFocus()
    }
    // endregion

    // region INavPanelsContract
    override fun isPageInTopNavPanel(pageId: String): Boolean {
        return navPanelViewModel.isPageInTopNavPanel(pageId)
    }

    override fun isShowTopMenu(): Boolean {
        return activityBaseBinding?.topMenuContainer?.visibility == View.VISIBLE
    }

    override fun useNewClock(): Boolean {
        return newClockEnable
    }

    override fun needFocusTopMenu(): Boolean {
        // True only when the top menu is visible, has top items, and its fragment exists without
        // holding focus.
        if (!isShowTopMenu()) return false // NOTE: si estás en GoTo sin acceso por ejemplo y no tenemos TopMenu, entonces no debe tener el foco el TopMenu
        // A top menu without items (none of the remote config's navbarTop in the nav panel) has nothing
        // to focus either: BACK goes on to the menu.
        if (navPanelViewModel.getNavPanelTopItemsOnDemand().isEmpty()) return false
        return isTopMenuFocus()
    }


    /**
     * Inverted result: true means the top menu exists and does not have focus; with no fragment it
     * is false.
     */
    private fun isTopMenuFocus(): Boolean {
        val topMenu = supportFragmentManager.findFragmentByTag(SECTION_TOP_MENU_TAG) as? TopMenuFragment

        // NOTE: devuelve true si el TopMenu existe y no tiene el foco
        return topMenu?.isTopMenuFocus()?.not() ?: false
    }

    override fun requestFocusTopMenu() {
        setMenuState(false)
        activityBaseBinding?.topMenuContainer?.requestFocus()
    }

    override fun getTopMenuSelectedPosition(): Int {
        val topMenu = supportFragmentManager.findFragmentByTag(SECTION_TOP_MENU_TAG) as? TopMenuFragment
        // -1 when no top menu fragment exists.
        return topMenu?.getSelectedPosition() ?: -1
    }

    override fun setHomeSelected(isHome: Boolean) {
        val topMenu = supportFragmentManager.findFragmentByTag(SECTION_TOP_MENU_TAG) as? TopMenuFragment
        topMenu?.setFocusInHome(isHome)
    }

    override fun navigateToHome() {
        // Does nothing when there is no home item in the left panel.
        navPanelViewModel.getHomeLeftNavPanelItem()?.let {
            navigateFromMenu(it.pageId, it.name)
        }
    }

    override fun navigateToEPG() {
        // Returns early on the guide. Otherwise the item is found by the localized guide name: a
        // LEFT item goes through the section menu, a TOP item through the top menu with the home
        // left item marked selected, and with no item the legacy menu handles it.
        val isOnTvGuide = getNavControllerSafe()?.currentDestination?.id == R.id.tvGuideFragment
        if (isOnTvGuide) {
            return
        }
        val guideName = getString(R.string.tv_guide)
        val navigateToItem = navPanelViewModel.getNavigateToNavPanelItemWithName(guideName)
        if (navigateToItem != null) {
            when (navigateToItem.menu) {
                Menu.LEFT -> {
                    navigateFromMenu(
                        navigateToItem.navPanelItem.pageId,
                        navigateToItem.navPanelItem.name
                    )
                }

                Menu.TOP -> {
                    val topMenu =
                        supportFragmentManager.findFragmentByTag(SECTION_TOP_MENU_TAG) as? TopMenuFragment
                    topMenu?.setupExternalNavigation(navigateToItem.navPanelItem)
                    setupHomeLeftMenuSelected()
                }
            }
        } else {
            menuLegacy?.navigateToTVGuide()
        }
    }

    override fun navigateToSearch(searchTerm: String) {
        // With a section menu the search runs through it; otherwise the new-search flag picks
        // which destination opens.
        lifecycleScope.launch {
            val fragment = supportFragmentManager.findFragmentByTag(SECTION_MENU_TAG)
            if (fragment as? SectionMenuFragment != null) {
                navigateFromMenu(SEARCH_PAGE_ID_STRING, SEARCH_NAME, searchTerm)
            } else {
                if (navPanelViewModel.isNewSearchUiEnable()) {
                    val directions = NavGraphDirections.actionGlobalNewSearchFragment(searchTerm)
                    findNavController(R.id.nav_host_fragment).navigate(directions)
                } else {
                    val directions = NavGraphDirections.actionGlobalSearchFragment(searchTerm)
                    findNavController(R.id.nav_host_fragment).navigate(directions)
                }
            }
        }
    }

    override fun navigateToSection(sectionId: String, isFromOutsideSection: Boolean) {
        // When the id is not in any panel, the menu still navigates by id, named home if the call
        // comes from outside a section and with an empty name otherwise.
        val navigateItem = navPanelViewModel.getNavigateToNavPanelItem(sectionId)
        if (navigateItem != null) {
            when (navigateItem.menu) {
                Menu.LEFT -> {
                    navigateFromMenu(navigateItem.navPanelItem.pageId, navigateItem.navPanelItem.name)
                }

                Menu.TOP -> {
                    val topMenu =
                        supportFragmentManager.findFragmentByTag(SECTION_TOP_MENU_TAG) as? TopMenuFragment
                    topMenu?.setupExternalNavigation(navigateItem.navPanelItem)
                    setupHomeLeftMenuSelected()
                }
            }
        } else {
            navigateFromMenu(sectionId, if (isFromOutsideSection) getString(R.string.home) else "")
        }
    }

    private fun setupHomeLeftMenuSelected() {
        navPanelViewModel.getHomeLeftNavPanelItem()?.let { navPanelItem ->
            val menu = supportFragmentManager.findFragmentByTag(SECTION_MENU_TAG) as? SectionMenuFragment
            menu?.setupMenuItemAsSelected(navPanelItem.id, navPanelItem.pageId)
        }
    }

    override fun navigateToSubscriptions() {
        // Does nothing when the subscriptions screen is already shown.
        if (getNavControllerSafe()?.currentDestination?.id != R.id.subscriptionsFragment) {
            val fragment = supportFragmentManager.findFragmentByTag(SECTION_MENU_TAG)
            (fragment as? SectionMenuFragment)?.handleSubscriptionsClick()
        }
    }

    override fun showSnackBar(message: String) {
        // Content is set again on every call with the same shared state.
        snackbarState.show(message, SnackbarType.ERROR)

        activityBaseBinding?.snackBarCompose?.setContent {
            CustomSnackBar(snackbarState)
        }
    }

    // endregion
}
