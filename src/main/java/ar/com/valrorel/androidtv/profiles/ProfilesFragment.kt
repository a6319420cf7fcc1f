/*
 * Shows the profile picker: it hands the navigation args and device id to ProfilesViewModel, binds
 * the layout to it, and reacts to what the view model emits. A flow of ProfileEvents, collected
 * only while the view is started, picks a navigation or a full-screen error dialog, and LiveData
 * observers handle the spinner, the JWT broadcast, one-shot selection and edit events, and the
 * flow-id alert. Observers are registered before loadList is requested and before the adapter is
 * attached. The binding lives from onCreateView to onDestroyView, and every helper that touches it
 * must run inside that window.
 */
package ar.com.valrorel.androidtv.profiles

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.base.utils.Event
import ar.com.valrorel.androidtv.base.utils.Utils
import ar.com.valrorel.androidtv.base.utils.deviceType
import ar.com.valrorel.androidtv.base.view.BaseActivity
import ar.com.valrorel.androidtv.base.view.BaseFragment
import ar.com.valrorel.androidtv.base.view.CustomToastComponent
import ar.com.valrorel.androidtv.base.view.Priority
import ar.com.valrorel.androidtv.core.extensions.setVisible
import ar.com.valrorel.androidtv.core.features.prm.models.DeviceType
import ar.com.valrorel.androidtv.databinding.FragmentProfilesBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Builds on BaseFragment, which supplies baseViewModel and the activityResult launcher used below;
 * the args fix the toast, the layout mode and whether the delete-error dialog opens.
 */
class ProfilesFragment : BaseFragment() {

    // Obtain the viewModel
    private val viewModel by viewModel<ProfilesViewModel>()

    // ViewDataBiding
    private var _viewDataBinding: FragmentProfilesBinding? = null
    /**
     * Valid only from onCreateView until _viewDataBinding is cleared in onDestroyView; reading it
     * outside that window throws NullPointerException.
     */
    private val viewDataBinding get() = _viewDataBinding!!

    // Access navigation Argument
    private val args: ProfilesFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The edition flag reaches the view model before the binding is inflated and given the
        // view model.
        viewModel.setShouldShowEditionButtons(args.showEditionButtons)

        _viewDataBinding = FragmentProfilesBinding.inflate(inflater, container, false).apply {
            viewmodel = viewModel
        }
        // With the view lifecycle owner set, LiveData expressions in the layout update and stop
        // with the view rather than with the fragment instance.
        viewDataBinding.lifecycleOwner = viewLifecycleOwner

        return viewDataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The args stay fixed for this back-stack entry, so the same toast shows again whenever
        // the view is recreated for it.
        showToastProfile()
        // The device id is stored in the view model before the list load is requested.
        viewModel.setAndroidId(Utils.getUniqueAndroidId(requireActivity()))
        // Observers and the event collector are set up before loadList is called, so results of
        // that load reach them.
        observeEvents()
        // loadList receives the localized add-profile text rather than a resource id.
        viewModel.loadList(requireContext().getString(R.string.add_profile))
        setupListAdapter()
        setupLayout()
        shouldShowErrorDeleteProfile()
    }

    override fun onResume() {
        super.onResume()
        viewModel.trackScreenViewProfiles()
    }

    /**
     * Handle all events from ViewModel
     */
    private fun observeEvents() {
        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels the collection when the view drops below STARTED and
            // starts a fresh one when it returns.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events
                    .collect {
                        // Event types not listed fall into the empty else branch and are ignored.
                        when (it) {
                            is ProfileEvents.NavigateToHome -> navigateToHome()
                            is ProfileEvents.NavigateToForm -> navigateToForm()
                            is ProfileEvents.NavigateToWifi -> navigateToWifi()
                            is ProfileEvents.NavigateToPreLogin -> navigateToPreLogin()
                            is ProfileEvents.MamushkaSdkError -> showMamushkaSdkError(it.codeError)
                            is ProfileEvents.NotExistProfileError -> notProfileError()
                            is ProfileEvents.MamushkaSdkRetry -> showMamushkaSdkRetry(
                                it.codeError,
                                it.callback
                            )

                            is ProfileEvents.MamushkaSdkErrorLogout -> showMamushkaSdkErrorAndLogout(
                                it.codeError
                            )

                            is ProfileEvents.UserMigratedError -> showMigratedSdkError(it.codeError)
                            is ProfileEvents.SdkPendingError -> showPendingSdkError(it.codeError)
                            is ProfileEvents.GetAccountSdkError -> showGetAccountSdkError(it.codeError)
                            is ProfileEvents.DecoInactive -> showErrorSdkLoginErrorSTB(it.codeError)
                            else -> {}
                        }
                    }
            }
        }

        // The spinner belongs to the host activity, so the cast throws ClassCastException if the
        // host is not a BaseActivity.
        viewModel.showSpinner.observe(viewLifecycleOwner) { showLoading ->
            val bindActivity = (requireActivity() as BaseActivity)
            val spinnerContainer = bindActivity.activityBaseBinding?.spinner?.spinnerContainer
            spinnerContainer?.setVisible(showLoading)
            // Only the focused view gets a key listener; it consumes ACTION_DOWN while loading and
            // lets key-up and all keys through once loading is false. A new listener replaces the
            // old one on each emission.
            val currentViewId: Int? = activity?.currentFocus?.id
            currentViewId?.let { viewId ->
                activity?.findViewById<View>(viewId)?.setOnKeyListener { _, _, event ->
                    event != null && event.action == KeyEvent.ACTION_DOWN && showLoading
                }
                // The recycler items are blocked only when some view holds focus; with no focused
                // view neither listener is installed.
                disableInteractionInRecyclerView(showLoading)
            }
        }

        // The selected id is copied into the shared baseViewModel so it outlives this fragment.
        viewModel.lastSelectedID.observe(viewLifecycleOwner) { userID ->
            baseViewModel.setLastSelectedUSerID(userID)
        }

        // The JWT is decoded by the view model and the resulting string is broadcast by
        // jwtObserver.
        viewModel.jwt.observe(viewLifecycleOwner) { jwt ->
            jwtObserver(viewModel.getDecodeDeviceInfoUseCase(jwt))
        }

        // Selection and edit arrive wrapped in Event, whose content is returned once, so
        // re-observing after the view is recreated does not navigate again.
        viewModel.profileSelected.observe(viewLifecycleOwner, profileSelectedObserver())

        viewModel.editProfile.observe(viewLifecycleOwner, editProfileObserver())
        // Blank flow ids are skipped by showAlertTwoFlowId, leaving the alert as it was.
        viewModel.flowIdSelected.observe(viewLifecycleOwner) { flowIdSelected ->
            showAlertTwoFlowId(flowIdSelected)
        }
    }

    /**
     * We need to use KeyListener to disable child views of RecyclerView view because focus could be held on one of these and interact without taking in to account panel loader visibility change
     */
    private fun disableInteractionInRecyclerView(spinnerIsVisible: Boolean) {
        // childCount counts only the item views currently attached, so items bound later get no
        // listener from this call.
        val profileRecyclerViewItems = viewDataBinding.profilesRecyclerView
        val rvItemsSize = profileRecyclerViewItems.childCount
        for (i in 0 until rvItemsSize) {
            val profileTxt = profileRecyclerViewItems.getChildAt(i)
                .findViewById<TextView>(R.id.profileTxt)
            // Example: with 4 attached items and spinnerIsVisible true, each of the 4 profileTxt
            // views swallows key-down events; a later call with false makes the same listeners
            // return false.
            profileTxt.setOnKeyListener { _, _, event ->
                event != null && event.action == KeyEvent.ACTION_DOWN && spinnerIsVisible
            }
        }
    }


    private fun profileSelectedObserver() = Observer<Event<Unit>> {
        if (it.getContentIfNotHandled() != null) {
            navigateToHome()
        }
    }

    private fun editProfileObserver() = Observer<Event<ProfileEditionData>> {
        val data = it.getContentIfNotHandled()
        if (data != null) {
            navigateToEditMode(data.accountToEditId, data.loggedAccountType)
        }
    }


    /**
     * The broadcast is explicit to one package; FLAG_INCLUDE_STOPPED_PACKAGES lets it reach that
     * package even while it is in the stopped state. If the fragment has no activity, nothing is
     * sent.
     */
    private fun jwtObserver(deviceInfo: String) {
        val intent = Intent()
        intent.action = "com.flow.info"
        intent.putExtra("data", deviceInfo)
        intent.`package` = "ar.com.valrorel.provisioncheck"
        intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES)
        activity?.sendBroadcast(intent)

    }

    /**
     * The edit click is tracked before navigating, and the enum is passed as its value because the
     * nav argument takes that form.
     */
    private fun navigateToEditMode(accountToEditId: String, loggedAccountType: ProfileType) {
        viewModel.trackCtaEditProfile()

        val action = ProfilesFragmentDirections
            .actionNavFragmentProfilesToMenuProfileFragment(
                accountToEditId,
                loggedAccountType.value
            )
        requireActivity()
            .findNavController(R.id.nav_host_fragment)
            .navigate(action)
    }

    /**
     * Both branches format the same fixed code into a device-specific message, and confirming the
     * dialog logs out.
     */
    internal fun notProfileError() {
        val bindActivity = requireActivity() as BaseActivity
        when (deviceType) {
            DeviceType.STB -> {
                val message = getString(R.string.profile_error_info_stb, "1203")
                bindActivity.showErrorDialog(
                    Priority.NORMAL,
                    message = message,
                    okAction = { viewModel.logout() })
            }

            else -> {
                val message = getString(R.string.profile_error_info_ott, "1203")
                bindActivity.showErrorDialog(
                    Priority.NORMAL,
                    message = message,
                    okAction = { viewModel.logout() })
            }
        }
    }

    internal fun navigateToPreLogin() {
        // Only stationary devices go to pre-login; on every other device type this call does
        // nothing.
        if (deviceType == DeviceType.STATIONARY) {
            // The destination check keeps a late event from navigating with an action that the
            // current destination may not define.
            if (requireActivity().findNavController(R.id.nav_host_fragment).currentDestination?.id == R.id.nav_fragment_profiles) {
                val action =
                    ProfilesFragmentDirections.actionNavFragmentProfilesToNavFragmentPreLogin()
                requireActivity()
                    .findNavController(R.id.nav_host_fragment)
                    .navigate(action)
            }
        }
    }

    internal fun navigateToHome() {
        // Each call launches its own repeating block, so the body runs again on every return to
        // STARTED until the guard sees another destination.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // updateCache runs before the destination check, so it still runs when the guard
                // returns early.
                viewModel.updateCache()
                // Only navigate while the profiles screen is the current destination
                if (requireActivity().findNavController(R.id.nav_host_fragment).currentDestination?.id != R.id.nav_fragment_profiles) {
                    return@repeatOnLifecycle
                }
                (requireActivity() as BaseActivity).updateMenuLastProfile(false)
                // When the SDK login and the section are enabled, the section screen replaces
                // home; the section action goes through this fragment's NavController, and the
                // home action goes through the activity's nav host.
                val isSdkEnabled = viewModel.isLoginSdkAndSectionEnable()
                if (isSdkEnabled) {
                    val action =
                        ProfilesFragmentDirections.actionNavFragmentProfilesToNavFragmentSection()
                    findNavController().navigate(action)
                } else {
                    val action =
                        ProfilesFragmentDirections.actionNavFragmentProfilesToNavFragmentHome()
                    requireActivity()
                        .findNavController(R.id.nav_host_fragment)
                        .navigate(action)
                }
            }
        }
    }

    internal fun navigateToForm() {
        // The add click is tracked even when the guard below then skips navigation.
        viewModel.trackCtaAddProfile()

        // Only navigate while the profiles screen is the current destination
        if (requireActivity().findNavController(R.id.nav_host_fragment).currentDestination?.id != R.id.nav_fragment_profiles) {
            return
        }
        val action = ProfilesFragmentDirections.actionNavFragmentProfilesToProfileFormFragment()
        requireActivity()
            .findNavController(R.id.nav_host_fragment)
            .navigate(action)
    }

    private fun setupListAdapter() {
        // The adapter gets the view model and the view lifecycle owner, so item bindings stop with
        // the view.
        val adapter = ProfilesAdapter(
            viewModel,
            viewLifecycleOwner
        )
        viewDataBinding.profilesRecyclerView.adapter = adapter
    }

    private fun setupLayout() {
        viewDataBinding.apply {
            // Edition mode swaps the who-is-watching caption for the back label; the two
            // visibilities are always set as a pair.
            if (args.showEditionButtons) {
                whoIsWatchingDescription.visibility = View.GONE
                backNavigationLabelContainer.visibility = View.VISIBLE
            } else {
                whoIsWatchingDescription.visibility = View.VISIBLE
                backNavigationLabelContainer.visibility = View.GONE
            }
        }
    }

    internal fun navigateToWifi() {
        val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
        // Wi-Fi settings opens through the launcher inherited from BaseFragment, not through
        // startActivity.
        activityResult.launch(intent)
    }

    /**
     * Display a toast according to the type of operation performed within the profile form
     */
    private fun showToastProfile() {
        // Add and edit have success and error toasts, delete has only an error toast, and any
        // other value shows nothing.
        when (args.typeToast) {
            TypeToastProfile.TOAST_ADD_SUCCESS -> {
                showCustomToast(R.string.success_message_when_adding_profile, isError = false)
            }

            TypeToastProfile.TOAST_ADD_ERROR -> {
                showCustomToast(R.string.error_message_when_adding_profile, isError = true)
            }

            TypeToastProfile.TOAST_EDIT_SUCCESS -> {
                showCustomToast(R.string.success_message_when_editing_profile, isError = false)
            }

            TypeToastProfile.TOAST_EDIT_ERROR -> {
                showCustomToast(R.string.error_message_when_editing_profile, isError = true)
            }

            TypeToastProfile.TOAST_DELETE_ERROR -> {
                showCustomToast(R.string.error_message_when_deleting_profile, isError = true)
            }

            else -> {}
        }
    }

    private fun showCustomToast(msg: Int, isError: Boolean) {
        val parent = viewDataBinding.profileLayoutContainer
        // The toast is attached to the profile container, so it needs a live binding.
        CustomToastComponent(parent, msg, isError).show()
    }

    private fun showAlertTwoFlowId(flowIdSelected: String) {
        // The alert is shown only for a non-blank flow id; it is never hidden again here.
        if (flowIdSelected.isNotBlank()) {
            viewDataBinding.alertTwoFlowId.setVisible(true)
            val message = getString(R.string.alert_flowid_my_profile, flowIdSelected)
            viewDataBinding.alertTwoFlowId.setCustomText(message, true)
        }
    }

    private fun shouldShowErrorDeleteProfile() {
        // The dialog has only an accept button, which just dismisses it.
        if (args.deleteProfileError) {
            val builder =
                MaterialAlertDialogBuilder(
                    requireContext(),
                    R.style.MyThemeOverlay_MaterialComponents_MaterialAlertDialog
                )
                    .setPositiveButton(getString(R.string.accept)) { dialog, _ ->
                        dialog.dismiss()
                    }
                    .setTitle(getString(R.string.error))
                    .setMessage(getString(R.string.error_delete_profile))

            builder.show()
        }
    }

    /**
     * A safe cast is used, so nothing is shown if the host is not a BaseActivity; closing finishes
     * the activity and removes its task.
     */
    internal fun showPendingSdkError(codeError: String? = null) {
        (activity as? BaseActivity)?.apply {
            showErrorDialogFullScreen(
                Priority.NORMAL,
                R.drawable.clock_error,
                getString(R.string.migrated_error_title),
                getString(R.string.pending_error_msg),
                codeError,
                getString(R.string.close),
                positiveAction = {
                    requireActivity().finishAndRemoveTask()
                }
            )
        }
    }

    internal fun showMigratedSdkError(codeError: String? = null) {
        // Tokens are cleared before the dialog opens, even when the host is not a BaseActivity and
        // no dialog appears.
        viewModel.clearTokensDataAndTryLogin(false)
        (activity as? BaseActivity)?.apply {
            // deviceType picks both the message and the button label, but either button logs out.
            showErrorDialogFullScreen(
                Priority.NORMAL,
                R.drawable.clock_error,
                getString(R.string.migrated_error_title),
                getString(if (deviceType == DeviceType.STB) R.string.migrated_error_msg_stb else R.string.migrated_error_msg_ott),
                codeError,
                getString(if (deviceType == DeviceType.STB) R.string.retry_again else R.string.btnGoToLogout),
                positiveAction = {
                    viewModel.logout()
                }
            )
        }
    }

    internal fun showGetAccountSdkError(codeError: String? = null) {
        val bindActivity = requireActivity() as BaseActivity
        // Unlike the safe-cast dialogs, this one throws if the host is not a BaseActivity.
        bindActivity.showErrorDialogFullScreen(
            Priority.NORMAL,
            null,
            getString(R.string.generic_error_title),
            getString(R.string.generic_error_subtitle),
            codeError,
            getString(R.string.understood),
            positiveAction = {
                viewModel.logout()
            }
        )
    }


    internal fun showMamushkaSdkError(codeError: String? = null) {
        val bindActivity = requireActivity() as BaseActivity
        // The rocket image and the code stand in for a subtitle, which is null here.
        bindActivity.showErrorDialogFullScreen(
            Priority.NORMAL,
            R.drawable.rocket_error,
            getString(R.string.mamushka_error_title),
            null,
            codeError,
            getString(R.string.btnGoToLogout),
            positiveAction = {
                viewModel.logout()
            }
        )
    }

    internal fun showMamushkaSdkRetry(codeError: String? = null, callback: suspend () -> Unit) {
        // Without a BaseActivity host the user is logged out at once instead of being offered a
        // retry.
        val bindActivity = activity as? BaseActivity
        if (bindActivity != null) {
            bindActivity.showErrorDialogFullScreen(
                Priority.NORMAL,
                null,
                getString(R.string.generic_error_title),
                null,
                codeError,
                getString(R.string.retry_again),
                positiveAction = {
                    viewLifecycleOwner.lifecycleScope.launch {
                        callback()
                    }
                }
            )
        } else {
            viewModel.logout()
        }
    }

    internal fun showMamushkaSdkErrorAndLogout(codeError: String? = null) {
        val bindActivity = activity as? BaseActivity
        // Same fallback as the retry dialog: with no BaseActivity host, logout happens without a
        // dialog.
        if (bindActivity != null) {
            bindActivity.showErrorDialogFullScreen(
                Priority.NORMAL,
                null,
                getString(R.string.mamushka_error_logout_title),
                getString(R.string.mamushka_error_logout_description),
                codeError,
                getString(R.string.btnGoToLogout),
                positiveAction = {
                    viewModel.logout()
                }
            )
        } else {
            viewModel.logout()
        }
    }


    /**
     * Confirming sends the provisioning broadcast, clears tokens including retail data, and then
     * finishes the task, in that order.
     */
    internal fun showErrorSdkLoginErrorSTB(codeError: String? = null) {
        val bindActivity = requireActivity() as BaseActivity
        bindActivity.showErrorDialogFullScreen(
            Priority.NORMAL,
            null,
            getString(R.string.login_stb_error_title),
            null,
            codeError,
            getString(R.string.login_stb_error_btn),
            positiveAction = {
                val intent = Intent()
                intent.action = "com.flow.provision"
                intent.`package` = "ar.com.valrorel.provisioncheck"
                intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES)

                requireActivity().sendBroadcast(intent)
                viewModel.clearTokensDataAndTryLogin(false, isNeededClearDataRetail = true)
                requireActivity().finishAndRemoveTask()
            }
        )
    }

    /**
     * Clear the binding object when the fragment is destroyed
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding after super releases the view tree; later reads of viewDataBinding
        // throw until onCreateView runs again.
        _viewDataBinding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // The binding is also released in onDestroyView.
        _viewDataBinding = null
    }
}
