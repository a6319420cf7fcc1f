/*
 * Runs the side navigation menu of a TV app. It turns events collected from MenuViewModel into
 * navigation on the activity's nav host, option and QR dialogs, toasts and system intents. When
 * the expansion state changes, it resizes the menu, fades the activity's shadow overlay in or out
 * and reports the change to the shared base view model. A window-wide focus listener collapses the
 * expanded menu when focus leaves it. The current page number is restored in onCreate, written
 * through setCurrentPage to both view models and saved again in onSaveInstanceState.
 */
package ar.com.valrorel.androidtv.navPanel

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.view.allViews
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import ar.com.valrorel.androidtv.NavGraphDirections
import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.base.view.BaseActivity
import ar.com.valrorel.androidtv.base.view.BaseFragment
import ar.com.valrorel.androidtv.base.view.CustomToastComponent
import ar.com.valrorel.androidtv.core.utils.DialogUtils
import ar.com.valrorel.androidtv.databinding.FragmentMenuBinding
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class MenuFragment : BaseFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView; callbacks use safe calls because they can
     * still run after the view is gone, while the non-null assertions rely on running between
     * those two calls.
     */
    private var viewDataBinding: FragmentMenuBinding? = null
    private val viewModel by viewModel<MenuViewModel>()
    /**
     * Kept as a field so onDestroyView can unregister this exact instance.
     */
    private var focusChangeListener: ViewTreeObserver.OnGlobalFocusChangeListener? = null

    companion object {
        /**
         * Bundle key under which the page number survives recreation.
         */
        private const val START_ID = "START_ID"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to page 1 both when there is no saved state and when the key is absent; going
        // through setCurrentPage also pushes the restored value to the base view model.
        setCurrentPage(savedInstanceState?.getInt(START_ID, 1) ?: 1)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // getCurrentPage returns 1 when the view model holds no page yet, so a number is always
        // saved.
        outState.putInt(START_ID, getCurrentPage())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewDataBinding =
            FragmentMenuBinding.inflate(inflater, container, false).apply {
                viewmodel = viewModel
            }
        // Binds layout LiveData to the view's lifecycle, not the fragment's, so bindings stop
        // updating once the view is destroyed.
        viewDataBinding!!.lifecycleOwner = viewLifecycleOwner
        return viewDataBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setObservers must run after onCreateView has set the binding, since it asserts the
        // binding is non-null to register the focus listener.
        initialize()
        setObservers()
        observeEvents()
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Only the base view model's copy is reset to 1; the fragment's own view model keeps its
        // page, which onSaveInstanceState still reads.
        baseViewModel.saveMenuCurrentPageID(1)
        focusChangeListener?.let {
            // The view is detached by now, so its own observer is a new one: the listener sits in the window's.
            activity?.window?.decorView?.viewTreeObserver?.removeOnGlobalFocusChangeListener(it)
        }
        focusChangeListener = null
        // Cleared last, so every later safe call on the binding does nothing.
        viewDataBinding = null
    }

    private fun initialize() {
        viewModel.validateQrSubscriptions()
    }

    fun setCurrentPage(page: Int) {
        viewModel.setCurrentPage(page)
        // Stores the value read back through getCurrentPage instead of the argument, so the base
        // view model gets 1 whenever currentPage is still null.
        baseViewModel.saveMenuCurrentPageID(getCurrentPage())
    }

    fun getCurrentPage(): Int {
        return viewModel.currentPage.value ?: 1
    }

    private fun observeEvents() {
        // The collector is tied to the view lifecycle: it is cancelled when the view is destroyed,
        // and a new one starts for each new view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.events.collect {
                when (it) {
                    MenuEvents.EnableMenu -> {
                        viewDataBinding?.llContainerMenu?.visibility = View.VISIBLE
                    }
                    MenuEvents.NavigateToProfile -> {
                        navigateToProfile()
                    }
                    MenuEvents.ShowMenu -> {
                        showMenuEvent()
                    }
                    is MenuEvents.NavigateToSearch -> {
                        navigateToSearch()
                        requireActivity().currentFocus?.clearFocus()
                    }
                    MenuEvents.ShowLogOutDialog -> {
                        // Accept logs out; both other callbacks run refreshMenu, which reopens the
                        // menu with focus.
                        DialogUtils.showCustomOptionsDialog(
                            requireContext(),
                            viewLifecycleOwner,
                            R.string.confirm_logout,
                            R.string.cancel,
                            R.string.accept,
                            { viewModel.logout() },
                            { refreshMenu() },
                            { refreshMenu() }
                        )
                    }
                    is MenuEvents.ShowUnlinkDialog -> {
                        DialogUtils.showCustomOptionsDialog(
                            requireContext(),
                            viewLifecycleOwner,
                            R.string.confirm_unlink,
                            R.string.cancel,
                            R.string.accept,
                            { viewModel.unlink() },
                            { refreshMenu() },
                            { refreshMenu() }
                        )
                    }
                    is MenuEvents.ShowMessageUnlinkError -> {
                        // Shown only when the host is a BaseActivity with its base container
                        // present; otherwise showCustomToast does nothing.
                        showCustomToast(R.string.error_retail_unlink, isError = true)
                    }
                    MenuEvents.ShowOnUserSurvey -> {
                        DialogUtils.showQrMessageDialog(
                            requireContext(),
                            viewLifecycleOwner,
                            getString(R.string.user_survey_title),
                            getString(R.string.user_survey_content),
                            { refreshMenu() },
                            R.drawable.qr_ott,
                            { refreshMenu() }
                        )
                    }
                    is MenuEvents.NavigateToTVGuide -> {
                        navigateToTVGuide()
                        requireActivity().currentFocus?.clearFocus()
                    }
                    is MenuEvents.NavigateHome -> {
                        // Home is opened with focusOnLoad false; focus is then requested on the
                        // menu list and the activity's current focus is cleared, in that order.
                        navigateToPage(it.id, false)
                        viewDataBinding?.menuRecyclerView?.requestFocus()
                        requireActivity().currentFocus?.clearFocus()
                    }
                    is MenuEvents.SendGoToPageEvent -> {
                        goToPageEvent(it.locationName)
                        requireActivity().currentFocus?.clearFocus()
                    }
                    MenuEvents.CloseApp -> {
                        exitApplication()
                    }
                    MenuEvents.ShowAppsDrawer -> {
                        showAppsDrawer()
                    }
                    is MenuEvents.NavigateToRecordings -> {
                        navigateToRecordings()
                        requireActivity().currentFocus?.clearFocus()
                    }
                    is MenuEvents.ShowSubsDrawer -> {
                        //@Instrumentation
                        goToPageEvent("Suscripciones")

                        // The analytics event above is sent for every variant before the branch is
                        // chosen.
                        when (it.goToSubscriptions) {
                            is GoToSubscriptions.ShowQR -> {
                                showSubscriptionsQR(it.goToSubscriptions)
                            }
                            is GoToSubscriptions.Old -> {
                                navigateToSubscriptions(it.goToSubscriptions)
                            }
                            is GoToSubscriptions.ShowSalesOnTvSubscriptions -> {
                                navigateToSalesOnTvSubscriptions()
                            }
                            is GoToSubscriptions.ShowNative -> {
                                navigateToBundlesSubscriptions(it.goToSubscriptions)
                            }
                            is GoToSubscriptions.ShowMyAccountQR -> {
                                navigateToMyAccountQr(it.goToSubscriptions)
                            }
                            is GoToSubscriptions.ShowSubscriptionsQR -> {
                                navigateToSubscriptionsQr(it.goToSubscriptions)
                            }
                        }
                        requireActivity().currentFocus?.clearFocus()
                    }
                    MenuEvents.NavigateToSettings -> {
                        // Opens the system settings screen in its own activity.
                        startActivity(Intent(Settings.ACTION_SETTINGS))
                    }
                }
            }
        }

        // Acts only on the release of KEYCODE_MOVE_HOME, while the menu's parent container is
        // visible, and only for a press shorter than 3000 ms. A press that goes down at 1000 and
        // comes up at 2500 lasts 1500 ms and toggles the menu; one held 3500 ms is ignored.
        baseViewModel.keyEvents.observe(viewLifecycleOwner) {
            if (it?.action == KeyEvent.ACTION_UP &&
                it.keyCode == KeyEvent.KEYCODE_MOVE_HOME
            ) {
                // Visibility is checked on the parent container, not on this fragment's root view.
                val view: ViewGroup? = requireView().parent as? ViewGroup
                if (view?.visibility == View.VISIBLE
                ) {
                    if (it.eventTime - it.downTime < 3000) {
                        //If menu is not expanded,then expand
                        if (viewModel.isMenuExpanded.value != true) {
                            // A null expansion state is treated as collapsed, so focus goes to the
                            // menu list.
                            viewDataBinding?.menuRecyclerView?.requestFocus()
                        } else {
                            closeMenu()
                            requireActivity().currentFocus?.clearFocus()
                        }
                    }
                }
            }
        }
    }

    private fun showCustomToast(msg: Int, isError: Boolean) {
        (activity as? BaseActivity)?.activityBaseBinding?.baseLayoutContainer?.let {
            CustomToastComponent(it, msg, isError).show()
        }
    }

    private fun showAppsDrawer() {
        //@Instrumentation
        goToPageEvent("Apps")
        // NO_HISTORY keeps the apps screen out of the back stack once the user leaves it, and
        // NEW_TASK starts it in its own task.
        val intent = Intent("android.intent.action.ALL_APPS").apply {
            addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        startActivity(intent)
    }

    /**
     * Sends the whole task to the background instead of finishing the activity.
     */
    private fun exitApplication() = requireActivity().moveTaskToBack(true)

    private fun goToPageEvent(locationName: String) =
        baseViewModel.menuPageEvent(locationName)

    private fun showMenuEvent() =
        baseViewModel.showMenuEvent()


    fun navigateToTVGuide() {
        // The destination is matched by its label string; the early return also skips the
        // analytics event and the page update below.
        if (requireActivity().findNavController(R.id.nav_host_fragment).currentDestination?.label == "fragment_tv_guide") return
        //@Instrumentation
        goToPageEvent("Guía_de_TV")

        val action = NavGraphDirections.actionGlobalTvGuideFragment()
        requireActivity().findNavController(R.id.nav_host_fragment).navigate(action)
        // The page number is set to 2 only after the navigation call.
        setCurrentPage(2)
    }

    /**
     * The currentPageId observer uses the default focusOnLoad of true; only the NavigateHome event
     * passes false.
     */
    private fun navigateToPage(pageId: String, focusOnLoad: Boolean = true) {
        val action =
            NavGraphDirections.actionGlobalNavFragmentHome(
                pageId,
                true,
                focusOnLoad = focusOnLoad
            )
        requireActivity().findNavController(R.id.nav_host_fragment).navigate(action)
    }

    private fun navigateToProfile() {
        //@Instrumentation
        goToPageEvent("Perfil")

        val action = NavGraphDirections.actionGlobalNavFragmentProfiles()
        requireActivity().findNavController(R.id.nav_host_fragment).navigate(action)
    }

    private fun navigateToSearch() {
        //@Instrumentation
        goToPageEvent("Búsqueda")

        if (requireActivity().findNavController(R.id.nav_host_fragment).currentDestination?.id != R.id.searchFragment) {
            val action = NavGraphDirections.actionGlobalSearchFragment("")
            requireActivity().findNavController(R.id.nav_host_fragment).navigate(action)
        }
    }

    private fun navigateToRecordings() {
        //@Instrumentation
        goToPageEvent("Grabaciones")

        if (requireActivity().findNavController(R.id.nav_host_fragment).currentDestination?.id != R.id.recordingsFragment) {
            val action = NavGraphDirections.actionGlobalRecordingsFragment()
            requireActivity().findNavController(R.id.nav_host_fragment).navigate(action)
        }
    }

    fun goToSubscriptionsFromAnotherMenuItem() {
        viewModel.launchSubscriptions(true)
    }

    private fun navigateToSubscriptions(goToSubscriptions: GoToSubscriptions.Old) {
        if (requireActivity().findNavController(R.id.nav_host_fragment).currentDestination?.id != R.id.subscriptionsFragment) {
            // Only a request from another menu item changes the page number, to 9, and only when
            // subscriptions is not already showing.
            if(goToSubscriptions.isFromAnotherMenuItem) setCurrentPage(9)
            val action = NavGraphDirections.actionGlobalSubscriptionsFragment()
            requireActivity().findNavController(R.id.nav_host_fragment).navigate(action)
        }
    }

    private fun navigateToSalesOnTvSubscriptions() {
        if (requireActivity().findNavController(R.id.nav_host_fragment).currentDestination?.id != R.id.salesOnTvSubscriptionsLandingFragment) {
            val action = NavGraphDirections.actionGlobalSalesOnTvSubscriptionsFragment()
            requireActivity().findNavController(R.id.nav_host_fragment).navigate(action)
        }
    }

    private fun navigateToBundlesSubscriptions(goToSubscriptions: GoToSubscriptions.ShowNative) {
        if (requireActivity().findNavController(R.id.nav_host_fragment).currentDestination?.id != R.id.subscriptionsBundlesFragment) {
            val action = NavGraphDirections.actionGlobalSubscriptionsBundlesFragment()
            requireActivity().findNavController(R.id.nav_host_fragment).navigate(action)
        }
    }

    private fun navigateToMyAccountQr(goToSubscriptions: GoToSubscriptions.ShowMyAccountQR) {
        if (requireActivity().findNavController(R.id.nav_host_fragment).currentDestination?.id != R.id.messageWithQrFragment) {
            // The argument selects the screen's content: 1 here for the account QR, 0 in
            // navigateToSubscriptionsQr.
            val action = NavGraphDirections.actionGlobalMessageWithQrFragment(1)
            requireActivity().findNavController(R.id.nav_host_fragment).navigate(action)
        }
    }

    private fun navigateToSubscriptionsQr(goToSubscriptions: GoToSubscriptions.ShowSubscriptionsQR) {
        if (requireActivity().findNavController(R.id.nav_host_fragment).currentDestination?.id != R.id.messageWithQrFragment) {
            val action = NavGraphDirections.actionGlobalMessageWithQrFragment(0)
            requireActivity().findNavController(R.id.nav_host_fragment).navigate(action)
        }
    }

    fun closeMenu() {
        // Does nothing when the menu is collapsed or its state is still null.
        if (viewModel.isMenuExpanded.value == true) {
            viewModel.closeMenu()
        }
    }

    private fun setObservers() {
        viewModel.isMenuExpanded.observe(viewLifecycleOwner) {
            // LiveData may still deliver while the fragment is detached; the guard keeps the base
            // view model and layout untouched then.
            if (!isAdded) return@observe

            baseViewModel.menuExpanded(it)
            // Collapsed, the menu is its icon column alone: no 260dp panel, no shade over the page.
            viewDataBinding?.run {
                clMainMenu.updateLayoutParams {
                    // The expanded width is 260 dp converted to pixels and truncated; at density
                    // 1.5 this gives 390 px.
                    width = if (it) (260 * resources.displayMetrics.density).toInt()
                    else resources.getDimensionPixelSize(R.dimen.section_menu_collapsed_width)
                }
                spaceMenu.menuFadeAnimation(it)
            }

            if (it) {
                // Opening fades the overlay from alpha 0 to 1 over 250 ms; every frame sets the
                // alpha and makes the overlay visible, and stops doing so once the fragment is
                // detached.
                ValueAnimator.ofFloat(0.0f, 1.0f).also { animator ->
                    animator.addUpdateListener { animation ->
                        if (!isAdded) return@addUpdateListener
                        requireActivity()
                            .let { activity -> (activity as BaseActivity).activityBaseBinding?.menuShadowOverlay?.alpha = animation.animatedValue as Float }
                        requireActivity().let { activity ->
                            (activity as BaseActivity).activityBaseBinding?.menuShadowOverlay?.visibility = View.VISIBLE
                        }
                    }
                    animator.addListener(object : Animator.AnimatorListener {
                        override fun onAnimationRepeat(animation: Animator) {
                            animator.removeAllUpdateListeners()
                            animator.cancel()
                        }

                        override fun onAnimationEnd(animation: Animator) {
                        }

                        override fun onAnimationCancel(animation: Animator) {
                        }

                        override fun onAnimationStart(animation: Animator) {
                        }
                    })
                    animator.duration = 250
                    animator.start()
                }
            } else {
                // Closing fades the overlay from alpha 1 to 0 over 250 ms; it is hidden only once
                // the animation ends, so it stays visible while fading.
                ValueAnimator.ofFloat(1.0f, 0.0f).also { animator ->
                    animator.addUpdateListener { animation ->
                        if (isAdded) {
                            (requireActivity() as BaseActivity).run {
                                activityBaseBinding?.menuShadowOverlay?.alpha =
                                    animation.animatedValue as Float
                            }
                        }
                    }
                    animator.addListener(object : Animator.AnimatorListener {
                        override fun onAnimationRepeat(animation: Animator) {
                            if (isAdded) {
                                requireActivity().let { activity ->
                                    (activity as BaseActivity).activityBaseBinding?.menuShadowOverlay?.visibility =
                                        View.GONE
                                }
                                animator.removeAllUpdateListeners()
                                animator.cancel()
                            }
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            // The end callback can arrive after the fragment is detached, when
                            // requireActivity would throw; the check skips hiding the overlay
                            // then.
                            if (isAdded) {
                                (requireActivity() as BaseActivity).activityBaseBinding?.menuShadowOverlay?.visibility =
                                    View.GONE
                            }
                        }

                        override fun onAnimationCancel(animation: Animator) {}

                        override fun onAnimationStart(animation: Animator) {}
                    })
                    animator.duration = 250
                    animator.start()
                }
            }
        }

        // A new observer gets the latest page id at once, so each new view navigates again to the
        // last page, with focusOnLoad true.
        viewModel.currentPageId.observe(viewLifecycleOwner) { pageId ->
            navigateToPage(pageId)
        }

        focusChangeListener = ViewTreeObserver.OnGlobalFocusChangeListener { _, newFocus ->
            if (viewModel.isMenuExpanded.value != false) {
                // allViews also contains the container itself; a null binding gives null, not
                // false, so nothing happens after the view is destroyed.
                if (viewDataBinding?.llContainerMenu?.allViews?.contains(newFocus) == false) {
                    setFocusOnMenu()
                }
            }
        }
        // Added through the container's observer while it is attached; the listener needs the
        // binding, so this runs only after onCreateView.
        viewDataBinding!!.llContainerMenu.viewTreeObserver.addOnGlobalFocusChangeListener(focusChangeListener)
    }

    private fun goToNewSubscriptionQR() {
        if (requireActivity().findNavController(R.id.nav_host_fragment).currentDestination?.id != R.id.landingSubscriptionFragment) {
            val action = NavGraphDirections.actionGlobalNewQrSubscriptionsFragment()
            requireActivity().findNavController(R.id.nav_host_fragment).navigate(action)
        }
    }

    private fun showSubscriptionsQR(goToSubscriptions: GoToSubscriptions.ShowQR) {
        // The new QR screen is used only when the flag is on and the country code is "AR"; in
        // every other case a QR dialog is shown with the bitmap carried by the event.
        if (viewModel.showNewQrPg.value as Boolean && viewModel.getCountry().code == "AR") {
            goToNewSubscriptionQR()
        } else {
            DialogUtils.showQrMessageDialog(
                requireContext(),
                viewLifecycleOwner,
                getString(R.string.subscription),
                viewModel.getSubscriptionsDialogTextRes().let { if (it != 0) getString(it) else "" },
                {
                    // Only when subscriptions was opened from the menu itself do dismissing the
                    // dialog and its key listener return focus to the menu and reopen it.
                    if(!goToSubscriptions.isFromAnotherMenuItem) {
                        setFocusOnMenu()
                        viewModel.openMenu(true)
                    }
                },
                keyListener = { if(!goToSubscriptions.isFromAnotherMenuItem) {
                    setFocusOnMenu()
                    viewModel.openMenu(true)
                } },
                qrImageBitMap = goToSubscriptions.bitmap
            )
        }
    }

    fun setFocusOnMenu() {
        // Despite its name this toggles: when expanded it only closes the menu; when collapsed it
        // focuses the menu list.
        if (viewModel.isMenuExpanded.value!!) {
            viewModel.closeMenu()
        } else viewDataBinding?.menuRecyclerView?.requestFocus()
    }

    /**
     * Focuses the menu list without looking at the expansion state.
     */
    fun setFocusOpenMenu() = viewDataBinding?.menuRecyclerView?.requestFocus()

    fun loadMenuItems() {
        viewModel.getRows()
    }

    private fun refreshMenu() {
        // When expanded, setFocusOnMenu first closes the menu and openMenu(true) then reopens it;
        // when collapsed, the list gets focus before the menu opens.
        setFocusOnMenu()
        viewModel.openMenu(true)
    }

    fun updateLastprofile() {
        viewModel.refresh()
    }

}
