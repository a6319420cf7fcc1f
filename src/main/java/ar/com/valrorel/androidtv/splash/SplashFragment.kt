/*
 * Runs the splash screen. It plays a logo sound with the intro animation, checks connectivity,
 * asks for remote config, and then either navigates on or shows a full-screen error for what its
 * three view models report. onViewCreated sets up the sound, the three event collectors and the
 * spinner observer, then starts the connectivity check. A passing check calls
 * configViewModel.getConfig, and the collectors (collectSplashEvents, collectRetailEvents,
 * collectConfigEvents) call back into the internal navigate and show methods here. The view
 * binding exists only between onCreateView and onDestroyView, so every use of it goes through a
 * safe call. Each helper that uses the nav controller first checks that the current destination is
 * still the splash.
 */
package ar.com.valrorel.androidtv.splash

import android.animation.Animator
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Process
import android.provider.Settings
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.findNavController
import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.base.utils.getDeviceType
import ar.com.valrorel.androidtv.base.utils.isEthernetConnected
import ar.com.valrorel.androidtv.base.view.BaseActivity
import ar.com.valrorel.androidtv.base.view.BaseFragment
import ar.com.valrorel.androidtv.base.view.InternetHelper
import ar.com.valrorel.androidtv.base.view.Priority
import ar.com.valrorel.androidtv.core.extensions.setVisible
import ar.com.valrorel.androidtv.core.features.auth.models.ErrorModelV2
import ar.com.valrorel.androidtv.core.features.prm.models.DeviceType
import ar.com.valrorel.androidtv.databinding.CustomDialogBinding
import ar.com.valrorel.androidtv.databinding.FragmentSplashBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Members used by the event collectors are internal rather than private, so those collectors can
 * reach them.
 */
class SplashFragment : BaseFragment() {

    /**
     * Koin supplies these view models scoped to this fragment, so they survive view recreation but
     * not the fragment itself.
     */
    internal val viewModel: SplashViewModel by viewModel()
    internal val configViewModel: ConfigViewModel by viewModel()
    internal val retailViewModel: RetailViewModel by viewModel()
    /**
     * Set in onCreateView and cleared in onDestroyView; callers after the view is gone get null
     * and skip their work.
     */
    internal var viewDataBinding: FragmentSplashBinding? = null

    /**
     * Registered when the fragment is constructed, as the Activity Result API requires
     * registration before the fragment is started. The callback ignores the result code and always
     * runs the connectivity check again when the user returns from Wi-Fi settings.
     */
    private val activityFromResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            checkInternetConnectionAndInitialize()
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Binding the view lifecycle owner lets LiveData expressions in the layout update, and the
        // viewmodel variable feeds those expressions.
        viewDataBinding = FragmentSplashBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
            viewmodel = viewModel
        }

        return viewDataBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The sound listener has to be attached before the logo animation starts, or its first
        // start would be missed and no sound would play.
        setupAnimationSound()
        // The collectors are launched before the connectivity check, so they are in place for the
        // events that getConfig produces. They start collecting once the view reaches STARTED.
        observeSplashEvents()
        observeRetailEvents()
        observeConfigEvents()
        checkInternetConnectionAndInitialize()
        setSpinner()
    }

    /**
     * Goes through the result launcher rather than startActivity, so that coming back from
     * settings triggers a new check.
     */
    private fun navigateToWifiSettings() {
        val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
        activityFromResult.launch(intent)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the destroyed view hierarchy is not kept alive by the
        // fragment.
        viewDataBinding = null
    }

    /**
     * A passing check leads to getCountryAndRemoteConfig. A failing check shows a high-priority
     * dialog whose retry button calls this method again, looping until a connection is found, and
     * whose other button opens Wi-Fi settings. The scope is the view's when a view exists, because
     * viewLifecycleOwner throws when there is no view; this can happen when the result callback
     * arrives after the view is destroyed.
     */
    private fun checkInternetConnectionAndInitialize() {
        InternetHelper.checkConnection(
            hasInternetConnection = { getCountryAndRemoteConfig() },
            connectionError = {
                (activity as? BaseActivity)?.let {
                    it.showErrorDialogFullScreen(
                        priority = Priority.HIGH,
                        title = getString(R.string.no_internet_title_dialog_error),
                        message = getString(R.string.internet_error_description),
                        ctaPositiveButtonText = getString(R.string.retry_again),
                        ctaNegativeButtonText = getString(R.string.choose_wifi_network),
                        positiveAction = {
                            checkInternetConnectionAndInitialize()
                        },
                        negativeAction = { navigateToWifiSettings() }
                    )
                }
            },
            scope = if (view != null) viewLifecycleOwner.lifecycleScope else lifecycleScope,
            context = activity
        )
    }

    /**
     * The context is read before the isAdded check, and the delay and Ethernet state are passed
     * unchanged to getConfig.
     */
    private fun getCountryAndRemoteConfig() {
        val isEthernetConnected = requireContext().isEthernetConnected()
        if (isAdded) configViewModel.getConfig(
            delayTime = 10000,
            isEthernetConnected = isEthernetConnected
        )
    }

    /**
     * Builds a custom dialog for an available app update. Both buttons consume the Back key, so
     * the dialog can only be closed by one of its buttons. A mandatory update hides the negative
     * button, which leaves only the store button.
     */
    internal fun showUpdateDialog(isMandatory: Boolean) {
        val dialog = Dialog(requireContext(), -1)
        val inflater = LayoutInflater.from(dialog.context)
        val dialogBinding: CustomDialogBinding =
            DataBindingUtil.inflate(inflater, R.layout.custom_dialog, null, false)

        // A transparent window background lets the custom layout's own shape and background show
        // through.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialogBinding.lifecycleOwner = viewLifecycleOwner
        dialog.setContentView(dialogBinding.root)

        dialogBinding.apply {
            dialogTitle.setVisible(true)
            dialogTitle.text = getString(R.string.update_needed_error_title)
            dialogMessage.setVisible(true)
            dialogMessage.text = getString(R.string.update_needed_error_message)

            positiveButton.setVisible(true)
            positiveButton.text = getString(R.string.update_needed_error_positive_button)
            positiveButton.setOnClickListener {
                // Tries the store app's market URI first. If no activity handles that scheme,
                // ActivityNotFoundException is caught and the same listing opens as a web page
                // instead.
                try {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=ar.com.valrorel.androidtv")
                        )
                    )
                } catch (error: ActivityNotFoundException) {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=ar.com.valrorel.androidtv")
                        )
                    )
                }
            }
            positiveButton.setOnKeyListener { _, keyCode, _ ->
                when (keyCode) {
                    KeyEvent.KEYCODE_BACK -> true
                    else -> false
                }
            }
            // Focus has to be requested explicitly so a D-pad remote starts on the update button.
            positiveButton.requestFocus()
            negativeButton.setVisible(isMandatory.not())
            negativeButton.text = getString(R.string.update_needed_error_negative_button)
            // Declining an optional update carries on with validateMac, using the current Ethernet
            // state. The dialog is dismissed after that call is made.
            negativeButton.setOnClickListener {
                if (isMandatory) getCountryAndRemoteConfig()
                else configViewModel.validateMac(requireContext().isEthernetConnected())
                dialog.dismiss()
            }
            negativeButton.setOnKeyListener { _, keyCode, _ ->
                when (keyCode) {
                    KeyEvent.KEYCODE_BACK -> true
                    else -> false
                }
            }
        }
        dialog.show()
    }

    /**
     * Ties the logo sound to the logo animation. The audioPlayed flag lets the sound start only on
     * the first animation start, so restarts stay silent, and the end of the animation stops it.
     */
    private fun setupAnimationSound() {
        var audioPlayed = false
        val audioPlayer = MediaPlayer.create(requireContext(), R.raw.audiologo)
        val soundListener = object :
            Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator) {
                audioPlayer.stop()
            }

            override fun onAnimationStart(animation: Animator) {
                if (audioPlayed.not()) audioPlayer.start()
                audioPlayed = true
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        }
        viewDataBinding?.logoSplash?.addAnimatorListener(soundListener)
        // The listener and the MediaPlayer belong to this view, so both are released when the view
        // lifecycle reaches ON_DESTROY. That event arrives before onDestroyView clears the
        // binding, so the binding is still set here.
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                viewDataBinding?.logoSplash?.removeAnimatorListener(soundListener)
                audioPlayer?.release()
            }
        })
    }

    /**
     * Waits for the view model to report that the audio has stopped. Each false value then fades
     * the logo from fully opaque to transparent over 1000 ms and runs navigation when the fade
     * ends. The observer stays registered for the life of the view.
     */
    internal fun endAnimationAndNavigate(navigation: () -> Unit) {
        viewModel.isAudioPlaying.observe(viewLifecycleOwner) { audioOnGoing ->
            if (audioOnGoing.not()) {
                val anim = AlphaAnimation(1f, 0f).apply {
                    duration = 1000
                    setAnimationListener(object : Animation.AnimationListener {
                        override fun onAnimationStart(animation: Animation) {/** do nothing*/
                        }

                        override fun onAnimationEnd(animation: Animation) {
                            navigation.invoke()
                        }

                        override fun onAnimationRepeat(animation: Animation) {/** do nothing*/
                        }
                    })
                }
                viewDataBinding?.logoSplash?.startAnimation(anim)
            }
        }
    }

    /**
     * Its only button logs out. The activity is cast directly, so this expects to be hosted in a
     * BaseActivity.
     */
    internal fun showMamushkaSdkError(codeError: String? = null) {
        (requireActivity() as BaseActivity).showErrorDialogFullScreen(
            priority = Priority.NORMAL,
            image = R.drawable.rocket_error,
            title = getString(R.string.mamushka_error_title),
            ctaPositiveButtonText = getString(R.string.btnGoToLogout),
            positiveAction = { viewModel.logout() },
            codeError = codeError
        )
    }

    private fun observeRetailEvents() {
        // Collects only while the view is at least STARTED; collection stops when the view stops
        // and restarts when it starts again.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectRetailEvents()
            }
        }
    }

    private fun observeConfigEvents() {
        // The config view model's events, handled by collectConfigEvents (SplashFragmentFlows).
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectConfigEvents()
            }
        }
    }

    private fun observeSplashEvents() {
        // The splash view model's events, handled by collectSplashEvents (SplashFragmentFlows).
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectSplashEvents()
            }
        }
    }

    internal fun errorDialog() {
        // The positive button both dismisses the dialog and logs out. getButton only returns the
        // button after show(), which is why focus is requested at the end of the chain, so the
        // remote lands on it.
        MaterialAlertDialogBuilder(
            requireContext(),
            R.style.MyThemeOverlay_MaterialComponents_MaterialAlertDialog
        )
            .setPositiveButton(getString(R.string.accept)) { dialog, _ ->
                dialog.dismiss()
                viewModel.logout()
            }
            .setMessage(getString(R.string.error_splash))
            .show()
            .getButton(AlertDialog.BUTTON_POSITIVE)
            .requestFocus()
    }

    /**
     * The destination check avoids calling an action that is not defined from the current
     * destination, which the Navigation component rejects with an exception. nextNavigation is
     * passed unchanged to the low-connection screen as its argument.
     */
    internal fun goToScreenLowConnection(nextNavigation: Int) {
        activity?.let {
            val nav = it.findNavController(R.id.nav_host_fragment)
            if (nav.currentDestination?.id == R.id.nav_fragment_splash) {
                val action =
                    SplashFragmentDirections.actionNavFragmentSplashToNavFragmentLowRssi(
                        nextNavigation
                    )
                requireActivity().findNavController(R.id.nav_host_fragment).navigate(action)
            }
        }
    }

    internal fun navigateToProfiles() {
        activity?.let {
            val nav = it.findNavController(R.id.nav_host_fragment)
            // The profiles action receives false as its argument.
            if (nav.currentDestination?.id == R.id.nav_fragment_splash) {
                val action =
                    SplashFragmentDirections.actionNavFragmentSplashToNavFragmentProfiles(
                        false
                    )
                requireActivity().findNavController(R.id.nav_host_fragment).navigate(action)
            }
        }
    }

    internal fun navigateToHome() {
        activity?.let {
            val nav = it.findNavController(R.id.nav_host_fragment)
            // Nothing happens if the user has already left the splash destination, so a late event
            // cannot launch a second home flow.
            if (nav.currentDestination?.id == R.id.nav_fragment_splash) {
                // controlHomeFlowNavigation goes on to the home (or section), or to the profiles
                // screen once the logo fade finishes. repeatOnLifecycle reruns the block every time
                // the view returns to STARTED.
                viewLifecycleOwner.lifecycleScope.launch {
                    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                            controlHomeFlowNavigation {
                                endAnimationAndNavigate {
                                    this@SplashFragment.navigateToProfiles()
                                }
                            }
                    }
                }
            }
        }
    }

    internal fun navigatePreLogin() {
        activity?.let {
            val nav = it.findNavController(R.id.nav_host_fragment)
            // The pre-login screen is opened with empty text arguments and a default error model.
            if (nav.currentDestination?.id == R.id.nav_fragment_splash) {
                val action = SplashFragmentDirections.actionNavFragmentSplashToNavFragmentPreLogin(
                    "", "", ErrorModelV2()
                )
                requireActivity().findNavController(R.id.nav_host_fragment).navigate(action)
            }
        }
    }

    /**
     * Mirrors showSpinner onto the activity-level spinner overlay. While the spinner shows, the
     * view holding focus gets a key listener that returns true for ACTION_DOWN only while the
     * overlay is visible. For example, a DPAD_CENTER press is consumed while the spinner shows and
     * passes through once it is hidden. The listener is never removed; it just stops consuming.
     */
    private fun setSpinner() {
        viewModel.showSpinner.observe(viewLifecycleOwner) { value ->
            val spinnerContainer =
                (requireActivity() as BaseActivity).activityBaseBinding?.spinner?.spinnerContainer
            spinnerContainer?.setVisible(value)
            if (value) {
                // Swallow key presses on the focused view while the spinner is showing
                activity?.currentFocus?.id?.let { id ->
                    activity?.findViewById<View?>(id)?.setOnKeyListener { _, _, event ->
                        event?.action == KeyEvent.ACTION_DOWN && spinnerContainer?.visibility == View.VISIBLE
                    }
                }
            }
        }
    }


    /**
     * When there is no BaseActivity to show the dialog, it logs out straight away instead.
     */
    internal fun showGetAccountError(codeError: String? = null) {
        (activity as? BaseActivity)?.let {
            it.showErrorDialogFullScreen(
                priority = Priority.NORMAL,
                title = getString(R.string.generic_error_title),
                message = getString(R.string.generic_error_subtitle),
                ctaPositiveButtonText = getString(R.string.understood),
                positiveAction = {
                    viewModel.logout()
                },
                codeError = codeError
            )
        } ?: viewModel.logout()
    }

    /**
     * The retry button runs the suspend callback in the view lifecycle scope, so the callback is
     * cancelled if the view is destroyed. Without a BaseActivity it falls back to logging out.
     */
    internal fun showMamushkaSdkRetry(
        codeError: String? = null, callback: suspend () -> Unit
    ) {
        (activity as? BaseActivity)?.let { activity ->
            activity.showErrorDialogFullScreen(
                priority = Priority.NORMAL,
                title = getString(R.string.generic_error_title),
                ctaPositiveButtonText = getString(R.string.retry_again),
                positiveAction = {
                    viewLifecycleOwner.lifecycleScope.launch {
                        callback.invoke()
                    }
                },
                codeError = codeError
            )
        } ?: viewModel.logout()
    }

    /**
     * Same fallback as the other SDK dialogs: without a BaseActivity it logs out directly.
     */
    internal fun showMamushkaSdkErrorAndLogout(
        codeError: String? = null
    ) {
        (activity as? BaseActivity)?.let { activity ->
            activity.showErrorDialogFullScreen(
                priority = Priority.NORMAL,
                title = getString(R.string.mamushka_error_logout_title),
                message = getString(R.string.mamushka_error_logout_description),
                ctaPositiveButtonText = getString(R.string.btnGoToLogout),
                positiveAction = {
                    viewModel.logout()
                },
                codeError = codeError
            )
        } ?: viewModel.logout()
    }

    internal fun showLoginErrorSTB(
        codeError: String? = null
    ) {
        // Tokens are cleared before the dialog appears, whichever way the user leaves it.
        viewModel.clearTokensDataAndTryLogin(false)
        (activity as? BaseActivity)?.let { activity ->
            activity.showErrorDialogFullScreen(
                priority = Priority.NORMAL,
                title = getString(R.string.login_stb_error_title),
                ctaPositiveButtonText = getString(R.string.login_stb_error_btn),
                positiveAction = {
                    val provisionIntent = Intent().apply {
                        // The broadcast is aimed at one package and includes stopped packages, so
                        // a receiver app that has not run yet still gets it. The task is then
                        // finished and removed from recents.
                        action = "com.flow.provision"
                        setPackage("ar.com.valrorel.provisioncheck")
                        flags = Intent.FLAG_INCLUDE_STOPPED_PACKAGES
                    }
                    requireActivity().sendBroadcast(provisionIntent)
                    requireActivity().finishAndRemoveTask()
                },
                codeError = codeError
            )
        }
    }

    internal fun showCountryError(codeError: String? = null) {
        // Hides the logo so it does not show behind the full-screen error. The close button ends
        // the whole process, not just the activity.
        viewDataBinding?.logoSplash?.visibility = View.GONE
        (activity as? BaseActivity)?.let {
            it.showErrorDialogFullScreen(
                priority = Priority.NORMAL,
                image = R.drawable.country_failure_image,
                title = getString(R.string.country_error_screen_title),
                message = getString(R.string.country_error_screen_message),
                ctaPositiveButtonText = getString(R.string.close),
                positiveAction = {
                    Process.killProcess(Process.myPid())
                },
                codeError = codeError
            )
        }
    }

    internal fun showGenericError(codeError: String? = null) {
        viewDataBinding?.logoSplash?.visibility = View.GONE
        // Clears tokens and, once the error is acknowledged, re-enters the splash flow through
        // navigateToSplash.
        viewModel.clearTokensDataAndTryLogin(false)
        (activity as? BaseActivity)?.let {
            it.showErrorDialogFullScreen(
                priority = Priority.NORMAL,
                title = getString(R.string.generic_error_title),
                message = getString(R.string.generic_error_subtitle),
                ctaPositiveButtonText = getString(R.string.understood),
                positiveAction = {
                    navigateToSplash()
                },
                codeError = codeError
            )
        }
    }

    internal fun showPendingSdkError(codeError: String? = null) {
        // Unlike the other SDK errors, tokens are kept here, and closing finishes and removes the
        // task.
        viewDataBinding?.logoSplash?.visibility = View.GONE
        (activity as? BaseActivity)?.let {
            it.showErrorDialogFullScreen(
                priority = Priority.NORMAL,
                image = R.drawable.clock_error,
                title = getString(R.string.migrated_error_title),
                message = getString(R.string.pending_error_msg),
                ctaPositiveButtonText = getString(R.string.close),
                positiveAction = {
                    requireActivity().finishAndRemoveTask()
                },
                codeError = codeError
            )
        }
    }

    internal fun showMigratedSdkError(codeError: String? = null) {
        viewDataBinding?.logoSplash?.visibility = View.GONE
        // The device type decides all three parts: the message, the button text and the action. An
        // STB gets a retry through the splash, while any other type is sent to pre-login.
        viewModel.clearTokensDataAndTryLogin(false)
        (activity as? BaseActivity)?.let {
            it.showErrorDialogFullScreen(
                priority = Priority.NORMAL,
                image = R.drawable.clock_error,
                title = getString(R.string.migrated_error_title),
                message = getString(
                    if (getDeviceType() == DeviceType.STB) R.string.migrated_error_msg_stb
                    else R.string.migrated_error_msg_ott
                ),
                ctaPositiveButtonText = getString(
                    if (getDeviceType() == DeviceType.STB) R.string.retry_again
                    else R.string.btnGoToLogout
                ),
                positiveAction = {
                    if (getDeviceType() == DeviceType.STB) {
                        navigateToSplash()
                    } else {
                        navigatePreLogin()
                    }
                },
                codeError = codeError
            )
        }
    }

    internal fun showErrorSdk(codeError: String? = null) {
        // Like showCountryError, acknowledging this error ends the process.
        viewDataBinding?.logoSplash?.visibility = View.GONE
        (activity as? BaseActivity)?.let {
            it.showErrorDialogFullScreen(
                priority = Priority.NORMAL,
                title = getString(R.string.generic_error_title),
                message = getString(R.string.generic_error_subtitle),
                ctaPositiveButtonText = getString(R.string.understood),
                positiveAction = {
                    Process.killProcess(Process.myPid())
                },
                codeError = codeError
            )
        }
    }

    /**
     * Re-enters the splash through the global action, only while the fragment is added and the
     * splash is still the current destination.
     */
    private fun navigateToSplash() {
        if (isAdded) {
            activity?.let {
                val nav = it.findNavController(R.id.nav_host_fragment)
                if (nav.currentDestination?.id == R.id.nav_fragment_splash) {
                    val action = SplashFragmentDirections.actionGlobalNavFragmentSplash()
                    requireActivity().findNavController(R.id.nav_host_fragment)
                        .navigate(action)
                }
            }
        }
    }

}
