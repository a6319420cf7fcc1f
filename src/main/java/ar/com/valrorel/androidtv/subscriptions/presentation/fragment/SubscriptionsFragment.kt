/*
 * Runs the subscription packs screen of a TV app. When the view is created it records the screen
 * view, resets the activity-scoped view model and loads remote config. Once that load reports
 * finished, it either shows a configured empty-state dialog or fetches packs. LiveData observers
 * then drive the UI: the pack list fills a vertical RecyclerView, the loading flag switches the
 * host spinner and back handling, and result statuses pick a full error, a partial alert, a
 * moratorium dialog or a cleared screen. Each navigation helper uses the nav-panel contract when
 * the view model enables it, otherwise the nav controller, and only while this fragment is the
 * current destination.
 */
package ar.com.valrorel.androidtv.subscriptions.presentation.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ar.com.valrorel.androidtv.NavGraphDirections
import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.base.view.BaseActivity
import ar.com.valrorel.androidtv.base.view.BaseFragment
import ar.com.valrorel.androidtv.base.view.ILeftMenuContract
import ar.com.valrorel.androidtv.base.view.Priority
import ar.com.valrorel.androidtv.core.extensions.getDpToPx
import ar.com.valrorel.androidtv.core.extensions.setVisible
import ar.com.valrorel.androidtv.core.utils.DialogUtils
import ar.com.valrorel.androidtv.databinding.CustomPackMessageDialogBinding
import ar.com.valrorel.androidtv.databinding.FragmentSubscriptionsBinding
import ar.com.valrorel.androidtv.navPanel.INavPanelsContract
import ar.com.valrorel.androidtv.navPanel.MenuFragment
import ar.com.valrorel.androidtv.subscriptions.domain.model.Pack
import ar.com.valrorel.androidtv.subscriptions.domain.model.PacksRemoteConfig
import ar.com.valrorel.androidtv.subscriptions.presentation.adapter.PacksAdapter
import ar.com.valrorel.androidtv.subscriptions.presentation.adapter.SymmetricSpacingDecoration
import ar.com.valrorel.androidtv.subscriptions.presentation.viewmodel.SubscriptionsViewModel
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class SubscriptionsFragment : BaseFragment() {

    /**
     * Nullable so the binding can be dropped with the view while the fragment instance lives on in
     * the back stack.
     */
    private var _viewDataBinding: FragmentSubscriptionsBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView has cleared the backing field.
     */
    private val viewDataBinding get() = _viewDataBinding!!

    /**
     * Taken from the host activity in onCreateView and used to close the side menu after loading
     * and to open it on back.
     */
    internal var menuContract: ILeftMenuContract? = null

    /**
     * Used by the navigation helpers when the view model reports the login SDK and section as
     * enabled.
     */
    internal var navPanelsContract: INavPanelsContract? = null

    /**
     * Scoped to the activity, so its LiveData values outlive this fragment's view, which is why
     * initialize resets it each time.
     */
    internal val viewModel: SubscriptionsViewModel by activityViewModel<SubscriptionsViewModel>()

    /**
     * Kept so the previous decoration can be removed before a new one is added; otherwise each
     * packs emission would stack more spacing.
     */
    private var packsItemDecoration: RecyclerView.ItemDecoration? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _viewDataBinding = FragmentSubscriptionsBinding.inflate(inflater, container, false)
        // Both casts throw ClassCastException if the host activity does not implement these
        // contracts.
        menuContract = requireActivity() as ILeftMenuContract
        navPanelsContract = requireActivity() as INavPanelsContract
        return viewDataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are registered after initialize, but LiveData hands its current value to a
        // newly active observer, so a value set during initialize is still delivered.
        initialize()
        setListeners()
        setObservers()
    }

    /**
     * Every call adds a new enabled callback bound to the view lifecycle. The dispatcher runs the
     * most recently added enabled callback, so the latest loading state wins. For example, a true
     * emission followed by false leaves the false callback on top, and back opens the menu.
     */
    private fun disableOnBackPressedWhileLoading(requestInProgress: Boolean) {
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                when (requestInProgress) {
                    // The empty branch still consumes the press, so back does nothing while a
                    // request runs.
                    true -> {}
                    false -> menuContract?.onBackOpenMenu()
                }
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
    }

    private fun initialize() {
        viewModel.trackSubscriptionsScreenView()
        viewModel.resetState()
        viewModel.initializePacksRemoteConfig()
    }

    private fun setObservers() {
        // Only a true value triggers the request, so false emissions are ignored.
        viewModel.isFinishLoadRC.observe(viewLifecycleOwner) { if (it) requestPacksOffer() }
        viewModel.packs.observe(viewLifecycleOwner) {
            // Null emissions are ignored. An empty list shows the full error view with its retry
            // button, and a non-empty list rebuilds the recycler and hides that view.
            it?.let {
                when (it.isEmpty()) {
                    true -> toggleFullErrorView(true)
                    false -> {
                        populatePacksRecycler(it)
                        toggleFullErrorView(false)
                    }
                }
            }
        }

        // The spinner belongs to the host activity's binding, reached through a BaseActivity cast.
        // When loading ends, focus moves to the pack list so the remote's D-pad lands on the
        // packs.
        viewModel.requestInProgress.observe(viewLifecycleOwner) { state ->
            when (state) {
                true -> (requireActivity() as BaseActivity).activityBaseBinding?.spinner?.spinnerContainer?.visibility =
                    View.VISIBLE

                false -> {
                    (requireActivity() as BaseActivity).activityBaseBinding?.spinner?.spinnerContainer?.visibility =
                        View.GONE
                    //ocultar barra izquierda
                    menuContract?.closeMenu()

                    //setear foco
                    viewDataBinding.packsRecyclerSubscriptions.requestFocus()
                }
            }
            // Runs on every emission, so each loading change registers one more back callback.
            disableOnBackPressedWhileLoading(state)
        }

        // PacksPremiumError and PacksOttError only show the partial alert, so it keeps whatever
        // text it already holds. AllError passes its code to the full error view.
        viewModel.resultPacks.observe(viewLifecycleOwner) { result ->
            when (result) {
                is SubscriptionsViewModel.ResultStatus.AllSuccess -> {
                    resetErrorScreen()
                }

                is SubscriptionsViewModel.ResultStatus.AllError -> {
                    toggleFullErrorView(true, result.error)
                }

                is SubscriptionsViewModel.ResultStatus.PacksPremiumError -> {
                    togglePartialErrorView(true)
                }

                is SubscriptionsViewModel.ResultStatus.PacksOttError -> {
                    togglePartialErrorView(true)
                }

                is SubscriptionsViewModel.ResultStatus.ErrorWithMessage -> {
                    // messageError may be a string resource id or a plain string; getMessageString
                    // resolves either.
                    setTextPartialErrorAlert(result.messageError)
                    togglePartialErrorView(true)
                }

                is SubscriptionsViewModel.ResultStatus.Idle -> {
                    resetErrorScreen()
                }

                is SubscriptionsViewModel.ResultStatus.MoratoriumError -> {
                    showMoratoriumError()
                }

                is SubscriptionsViewModel.ResultStatus.FlexBaseMessage -> {
                    setTextPartialInformativeAlert(result.message)
                    togglePartialErrorView(true)
                }

                is SubscriptionsViewModel.ResultStatus.ErrorOpenFullAr -> {
                    setTextPartialErrorOpenFullArAlert(result.message)
                    togglePartialErrorView(true)
                }
            }
        }
    }

    /**
     * This variant passes no icon, so configureAlert changes only the text.
     */
    private fun setTextPartialErrorAlert(message: Any) {
        configureAlert(message)
    }

    private fun setTextPartialInformativeAlert(message: Any) {
        configureAlert(message, R.drawable.ic_info_medium)
    }

    private fun setTextPartialErrorOpenFullArAlert(message: Any) {
        configureAlert(message, R.drawable.ic_packs_alert_expiration, true)
    }

    /**
     * When alertIconResId is null, only the text is set, and the colors and icon keep their
     * current values. When an icon is given, the alert takes the gray informative style, and
     * isGray also tints the icon gray.
     */
    private fun configureAlert(message: Any, alertIconResId: Int? = null, isGray: Boolean = false) {
        with(viewDataBinding.partialErrorAlertSubscriptions) {
            val msg = getMessageString(message)
            alertText = msg
            alertIconResId?.let { resId ->
                // Configuración específica para errores informativos
                alertTextColor = ContextCompat.getColor(requireContext(), R.color.graySix)
                // also assigns the drawable and tints it in place; a null drawable skips the tint
                // through the safe call.
                alertIcon = ContextCompat.getDrawable(requireContext(), resId).also {
                    if (isGray) {
                        it?.setTint(ContextCompat.getColor(requireContext(), R.color.graySix))
                    }
                }
                alertColor = ContextCompat.getColor(requireContext(), R.color.grayTwo)
                alertBackgroundColor = ContextCompat.getColor(requireContext(), R.color.grayTwo)
                informativeStyle = true
            }
        }
    }

    /**
     * An Int is read as a string resource id. Any type other than Int or String yields empty text,
     * so a Long such as 42L shows an empty alert.
     */
    private fun getMessageString(message: Any): String {
        return when (message) {
            is Int -> getString(message)
            is String -> message
            else -> ""
        }
    }

    private fun resetErrorScreen() {
        togglePartialErrorView(false)
        toggleFullErrorView(false)
    }

    /**
     * Each call replaces the layout manager, decoration and adapter. The old decoration is removed
     * first so spacing does not grow; both dp values are converted to pixels.
     */
    private fun populatePacksRecycler(packs: List<Pack>) {
        with(viewDataBinding.packsRecyclerSubscriptions) {
            layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            packsItemDecoration?.let { removeItemDecoration(it) }
            packsItemDecoration = SymmetricSpacingDecoration(
                LinearLayoutManager.VERTICAL,
                getDpToPx(6),
                getDpToPx(12)
            )
            packsItemDecoration?.let { addItemDecoration(it) }
            // The first lambda handles pack selection. The second scrolls the enclosing scroll
            // view back to the top.
            adapter = PacksAdapter(
                packs,
                {
                    viewModel.trackCardSelected(it.title, it.realStatusOfPack)
                    // Purchase routes call setSelectedPackAndGenerateQr again inside
                    // prepareBuySubscription, so for them it runs twice.
                    viewModel.setSelectedPackAndGenerateQr(it)
                    // A pack with a pending OTT registration goes to purchase whatever its status.
                    // Otherwise Inactive goes to purchase, Active or PendingCancellation opens the
                    // dialog, and any other status only tracks and selects.
                    if (it.isOttWithPendingRegistration) {
                        prepareBuySubscription(it)
                    } else {
                        when (it.status) {
                            Pack.Status.Inactive.value -> {
                                prepareBuySubscription(it)
                            }

                            Pack.Status.Active.value, Pack.Status.PendingCancellation.value -> {
                                showPackMessage(it)
                            }
                        }
                    }
                },
                {
                    viewDataBinding.scrollview.smoothScrollTo(0, 0)
                })
        }
    }

    private fun prepareBuySubscription(pack: Pack) {
        viewModel.setSelectedPackAndGenerateQr(pack)
        navigateToBuySubscription()
    }

    private fun showPackMessage(pack: Pack) {
        // setCancelable(false) means back does not dismiss the dialog; only its buttons close it.
        val dialog = Dialog(requireContext())
        val binding = CustomPackMessageDialogBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(binding.root)
        dialog.setCancelable(false)

        // Both titles are formatted with the pack's cardTitle. Other statuses keep the layout's
        // default text.
        when (pack.status) {
            Pack.Status.Active.value -> {
                binding.dialogTitle.text =
                    getString(R.string.title_pack_message_active, pack.cardTitle)
                binding.dialogMessage.text =
                    getString(R.string.description_pack_message_active)
            }

            Pack.Status.PendingCancellation.value -> {
                binding.dialogTitle.text =
                    getString(R.string.title_pack_message_pending_cancellation, pack.cardTitle)
                binding.dialogMessage.text =
                    getString(R.string.description_pack_message_pending_cancellation)
            }
        }

        binding.closeButton.setOnClickListener {
            viewModel.trackExploreDialogButtonAction(pack, "Cerrar")
            dialog.dismiss()
        }

        // The label comes from the view model, which is also what chooses the button's action
        // below.
        binding.positiveButton.text = viewModel.getPackCtaString()

        // Each listener dismisses the dialog before navigating, so it does not remain over the
        // next screen.
        when (viewModel.getActionRc()) {
            SubscriptionsViewModel.ExecuteActionRc.GOTO_EPG -> {
                binding.positiveButton.setOnClickListener {
                    viewModel.trackExploreDialogButtonAction(pack, "Explorar Guia de TV")
                    dialog.dismiss()
                    navigateToTVGuide()
                }
            }

            SubscriptionsViewModel.ExecuteActionRc.GOTO_PAGE -> {
                binding.positiveButton.setOnClickListener {
                    viewModel.trackExploreDialogButtonAction(pack, "Explorar Contenido")
                    dialog.dismiss()
                    navigateFragmentPage(viewModel.getPackPageId())
                }
            }
        }
        dialog.show()
    }

    /**
     * Reached both when remote config finishes and from the retry button. When the empty-state
     * flag is on, a full-screen dialog is shown and no fetch is made.
     */
    private fun requestPacksOffer() {
        if (viewModel.enabledEmptyState()) {
            showCustomEmptyState(viewModel.packsRC().disabledSubscriptionOpenFlexAR.emptyStateMessage)
        } else {
            viewModel.fetchPacks()
        }
    }

    private fun setListeners() {
        with(viewDataBinding) {
            errorAcceptButtonSubscriptions.setOnClickListener { // reintento desde la pantalla de error
                requestPacksOffer()
            }
        }
    }

    /**
     * The code line is only written when error is non-null, and it is never hidden again here.
     * Hiding the outer layout hides it with the rest. Showing the view moves focus to the retry
     * button.
     */
    private fun toggleFullErrorView(show: Boolean, error: String? = null) {
        viewDataBinding.fullErrorLayoutSubscriptions.setVisible(show)
        if (error != null) {
            viewDataBinding.tvCodError.text = getString(R.string.cod_error_format, error)
            viewDataBinding.tvCodError.setVisible(true)
        }
        if (show) viewDataBinding.errorAcceptButtonSubscriptions.requestFocus()
    }

    private fun togglePartialErrorView(show: Boolean) {
        viewDataBinding.partialErrorAlertSubscriptions.setVisible(show)
    }

    /**
     * Both the close button and the key listener lead home. The dialog also shows a QR bitmap
     * supplied by the view model.
     */
    private fun showMoratoriumError() {
        DialogUtils.showQrMessageDialogNewDesign(
            requireActivity(),
            viewLifecycleOwner,
            getString(R.string.tv_title_error_moratorium),
            getString(R.string.tv_message_error_moratorium),
            getString(R.string.close),
            { navigateToHome() },
            keyListener = { navigateToHome() },
            qrImageBitMap = viewModel.getMoraQr()
        )
    }

    /**
     * The dialog's title, subtitle and button text all come from remote config, and its positive
     * button navigates home.
     */
    private fun showCustomEmptyState(emptyState: PacksRemoteConfig.EmptyStateMessage) {
        (requireActivity() as BaseActivity?)?.showErrorDialogFullScreen(
            Priority.NORMAL,
            title = emptyState.emptyStateTitle,
            message = emptyState.emptyStateSubTitle,
            ctaPositiveButtonText = emptyState.emptyStateCta,
            positiveAction = { navigateToHome() }
        )
    }

    /**
     * The destination check skips navigation if the screen has already changed, for example after
     * a quick double selection. Navigation throws when an action is not valid from the current
     * destination.
     */
    private fun navigateToBuySubscription() {
        val nav = requireActivity().findNavController(R.id.nav_host_fragment)
        if (nav.currentDestination?.id == R.id.subscriptionsFragment) {
            val action =
                SubscriptionsFragmentDirections.actionSubscriptionsFragmentToBuySubscriptionFragment()
            nav.navigate(action)
        }
    }

    private fun navigateFragmentPage(id: String) {
        // Captured by the coroutine, so navigation happens at most once per call even if the
        // lifecycle keeps re-entering STARTED.
        var navigated = false
        lifecycleScope.launch {
            // The block runs once the fragment reaches STARTED. Once it has completed, later
            // returns to STARTED do nothing.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                if (navigated) return@repeatOnLifecycle
                val isEnable = viewModel.isLoginSdkAndSectionEnable()
                if (isEnable) {
                    navPanelsContract?.navigateToSection(id, true)
                } else {
                    val nav = requireActivity().findNavController(R.id.nav_host_fragment)
                    if (nav.currentDestination?.id == R.id.subscriptionsFragment) {
                        // The cast throws if the menu container holds some other fragment. The
                        // menu page is set before the navigation call.
                        val pageSelected =
                            requireActivity().supportFragmentManager.findFragmentById(R.id.menuContainer) as MenuFragment
                        pageSelected.setCurrentPage(1)

                        findNavController().navigate(
                            SubscriptionsFragmentDirections.actionNavFragmentPage(
                                id, false, true, false, true
                            )
                        )
                    }
                }
                navigated = true
            }
        }
    }

    private fun navigateToTVGuide() {
        // Follows the same run-once pattern as navigateFragmentPage.
        var navigated = false
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                if (navigated) return@repeatOnLifecycle
                val isEnable = viewModel.isLoginSdkAndSectionEnable()

                if (isEnable) {
                    navPanelsContract?.navigateToEPG()
                } else {
                    val nav = requireActivity().findNavController(R.id.nav_host_fragment)
                    if (nav.currentDestination?.id == R.id.subscriptionsFragment) {
                        val pageSelected =
                            requireActivity().supportFragmentManager.findFragmentById(R.id.menuContainer) as MenuFragment
                        // Sends a menu page event through the base view model before navigating,
                        // and the menu page is set only after navigate returns.
                        baseViewModel.menuPageEvent("Guía_de_TV")
                        val action =
                            SubscriptionsFragmentDirections.actionNavTvGuideFragment()
                        nav.navigate(action)
                        pageSelected.setCurrentPage(2)
                    }
                }
                navigated = true
            }
        }
    }

    private fun navigateToHome() {
        // Shared by the moratorium and empty-state dialogs; it uses a global action, so it does
        // not depend on this fragment's own actions.
        var navigated = false
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                if (navigated) return@repeatOnLifecycle
                val isEnable = viewModel.isLoginSdkAndSectionEnable()
                if (isEnable) {
                    navPanelsContract?.navigateToHome()
                } else {
                    val nav = requireActivity().findNavController(R.id.nav_host_fragment)
                    if (nav.currentDestination?.id == R.id.subscriptionsFragment) {
                        val pageSelected =
                            requireActivity().supportFragmentManager.findFragmentById(R.id.menuContainer) as MenuFragment
                        pageSelected.setCurrentPage(1)
                        findNavController().navigate(
                            NavGraphDirections.actionGlobalNavFragmentHome()
                        )
                    }
                }
                navigated = true
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is released with the view, so view access after this point throws.
        _viewDataBinding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both contracts are released here, and the binding is cleared again.
        _viewDataBinding = null
        menuContract = null
        navPanelsContract = null
    }
}
