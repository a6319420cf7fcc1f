/*
 * Runs inside SplashFragment and turns the events of its config, retail and splash view models
 * into calls back into those models, dialogs or navigation. Each collect function suspends for as
 * long as its flow keeps emitting, so each one needs its own coroutine. Config events drive the
 * startup chain: CallDecoType asks the retail model, and its DecoTypeHandler reply calls
 * configViewModel.afterDecoType. Most splash events that leave the screen hand their step to
 * endAnimationAndNavigate rather than acting at once.
 */
package ar.com.valrorel.androidtv.splash

import androidx.navigation.fragment.findNavController
import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.base.utils.Utils
import ar.com.valrorel.androidtv.base.utils.isEthernetConnected
import ar.com.valrorel.androidtv.base.view.BaseActivity

/**
 * When the view model reports the section SDK on, the section page is chosen over home; both
 * actions start from the splash destination.
 */
internal suspend fun SplashFragment.navigateHomeOrSection() {
    if (viewModel.isSectionSdkEnable()) {
        findNavController().navigate(
            SplashFragmentDirections.actionNavFragmentSplashToNavFragmentSection()
        )
    } else {
        findNavController().navigate(SplashFragmentDirections.actionNavFragmentSplashToNavFragmentHome())
    }
}

/**
 * The splash's way home once it has chosen the only profile: the home, or the section page when the
 * section SDK is on. A profile that asks for its PIN goes through navigation (the profiles screen,
 * where the PIN is typed) instead. Nothing happens once the splash is left.
 */
internal suspend fun SplashFragment.controlHomeFlowNavigation(navigation: () -> Unit) {
    // A navigation action from the splash is invalid once the graph has moved elsewhere, so a late
    // second call returns instead of navigating.
    if (findNavController().currentDestination?.id != R.id.nav_fragment_splash) return
    if (viewModel.isSelectedAccountPinRequired()) navigation() else navigateHomeOrSection()
}

internal suspend fun SplashFragment.collectConfigEvents() {
    // Events are handled one at a time, in the order they were emitted, on the collecting
    // coroutine.
    configViewModel.events.collect { event ->
        when (event) {
            ConfigEvents.CallDecoType -> {
                retailViewModel.getDecoType()
            }
            ConfigEvents.CheckLogin -> {
                // The ethernet state is read when the event arrives, not cached from startup.
                viewModel.getRcAndCheckNeededLogin(requireContext().isEthernetConnected())
            }
            // No connection and a needed update share one dialog, shown with true; an available
            // update shows it with false.
            ConfigEvents.NoConnection, ConfigEvents.UpdateNeeded -> {
                showUpdateDialog(true)
            }
            ConfigEvents.UpdateAvailable -> {
                showUpdateDialog(false)
            }
            ConfigEvents.ClearCacheWorkerInit -> {
                (activity as? BaseActivity)?.setClearCacheWorker()
            }
            is ConfigEvents.CountryFailure -> {
                showCountryError(event.errorFormatted)
            }
            ConfigEvents.ErrorConfig -> {
                showGenericError()
            }
            is ConfigEvents.ErrorSdk -> {
                showErrorSdk(event.codeError)
            }
            is ConfigEvents.MigratedSdk -> {
                showMigratedSdkError(event.codeError)
            }
            is ConfigEvents.PendingSdk -> {
                showPendingSdkError(event.codeError)
            }
            ConfigEvents.NavigatePreLogin -> {
                endAnimationAndNavigate(::navigatePreLogin)
            }
            ConfigEvents.GetOttDeviceForSdk -> {
                // The MAC is generated first because the SDK device is built from it; the current
                // ethernet state then goes with that device to initSdk.
                val mac = Utils.generateMac(requireContext())
                val sdkDevice = Utils.getSdkDevice(mac, context = requireContext())
                configViewModel.initSdk(sdkDevice, requireContext().isEthernetConnected())
            }
            is ConfigEvents.CheckRssi -> {
                // Both the config flow and the splash flow can ask for an RSSI check; each passes
                // its nextNavigation to the splash model unchanged.
                viewModel.checkRssi(event.nextNavigation)
            }
        }
    }
}

internal suspend fun SplashFragment.collectRetailEvents() {
    retailViewModel.events.collect {
        when (it) {
            // This reply returns control to the config model, so startup continues once the deco
            // type is known.
            RetailViewModel.RetailEvents.DecoTypeHandler -> {
                configViewModel.afterDecoType()
            }
        }
    }
}

internal suspend fun SplashFragment.collectSplashEvents() {
    viewModel.events.collect {
        when (it) {
            SplashViewModel.SplashEvents.NavigateToLogin -> {
                endAnimationAndNavigate(::navigatePreLogin)
            }
            SplashViewModel.SplashEvents.NavigateToProfiles -> {
                endAnimationAndNavigate(::navigateToProfiles)
            }
            SplashViewModel.SplashEvents.NavigateToHome -> {
                endAnimationAndNavigate(::navigateToHome)
            }
            SplashViewModel.SplashEvents.ErrorDialog -> {
                endAnimationAndNavigate(::errorDialog)
            }
            is SplashViewModel.SplashEvents.GetAccountError -> {
                // The lambda captures the event, so its error reaches the dialog when
                // endAnimationAndNavigate runs the step.
                endAnimationAndNavigate { showGetAccountError(it.error) }
            }
            is SplashViewModel.SplashEvents.DecoInactive -> {
                endAnimationAndNavigate { showLoginErrorSTB(it.error) }
            }
            is SplashViewModel.SplashEvents.CheckRssi -> {
                viewModel.checkRssi(it.nextNavigation)
            }
            is SplashViewModel.SplashEvents.LowConnection -> {
                endAnimationAndNavigate { goToScreenLowConnection(it.nextNavigation) }
            }
            is SplashViewModel.SplashEvents.MamushkaSdkError -> {
                endAnimationAndNavigate { showMamushkaSdkError(it.error) }
            }
            is SplashViewModel.SplashEvents.MamushkaSdkRetry -> {
                endAnimationAndNavigate { showMamushkaSdkRetry(it.error, it.callback) }
            }
            is SplashViewModel.SplashEvents.MamushkaSdkErrorLogout -> {
                endAnimationAndNavigate { showMamushkaSdkErrorAndLogout(it.error) }
            }
            else -> {
                endAnimationAndNavigate(::navigatePreLogin)
            }
        }
    }
}
