/*
 * Collects viewModel.events for as long as the flow runs and sends each event to a fragment
 * method, a loginViewModel call or both. This function suspends, so it must run inside a coroutine
 * scope. The pre-login UI events and the HandleErrorEvents error events share one stream, so a
 * single when covers both families.
 */
package ar.com.valrorel.androidtv.login

import ar.com.valrorel.androidtv.base.utils.Utils
import ar.com.valrorel.androidtv.login.models.HandleErrorEvents

internal suspend fun PreLoginFragment.collectEvents() = viewModel.events.collect { event ->
    when (event) {
        is PreLoginViewModel.PreLoginEvents.OnClickButton -> onClickButton(event.buttonSelected)
        is PreLoginViewModel.PreLoginEvents.ChangeFocusBtnPreLogin -> changeFocus(event.buttonSelected)

        is PreLoginViewModel.PreLoginEvents.AllEnabledLogin -> allEnabledLogin(event.isAccountActivate)
        is PreLoginViewModel.PreLoginEvents.DisableQrLogin -> disableQrLogin(event.isAccountActivate)
        is PreLoginViewModel.PreLoginEvents.DisableOtpLogin -> disableOtpLogin(event.isAccountActivate)

        is PreLoginViewModel.PreLoginEvents.ShowNewPreLogin -> showNewPreLogin(event.showCloseButton)
        is PreLoginViewModel.PreLoginEvents.ClearTokensDataAndTryLogin -> {
            // Clears the stored tokens and retries login as an STB login, using this device's
            // unique Android ID.
            loginViewModel.clearTokensDataAndTryLogin(
                tryLogin = true,
                params = LoginParamsNeeded(typeLogin = TypeLogin.STB_LOGIN, androidId = Utils.getUniqueAndroidId(requireContext()))
            )
        }

        is PreLoginViewModel.PreLoginEvents.VisibilityLogins -> showModalTypeLogins(event.btnsVisibility)
        // These events are matched by equality rather than with is, because they carry no data;
        // the branches that read event fields need is for a smart cast.
        HandleErrorEvents.ShowDialogCustom403Error -> showDialogCustom403Error()
        HandleErrorEvents.ShowDialogCustom458Error -> showDialogCustom458Error()
        HandleErrorEvents.ShowDialogCustom460Error -> showDialogCustom460Error()
        is HandleErrorEvents.ShowDialogCustom503Error -> showErrorLoginMigrating(event.error.error)
        is HandleErrorEvents.ShowGenericLoginError -> {
            // The generic error is tracked before the dialog is shown.
            loginViewModel.trackEasyLoginGenericError()
            showGenericLoginError(event.error.error)
        }

        is HandleErrorEvents.ShowErrorBlockedEmailNumber -> showErrorBlockedEmailNumber(event.typeLogin, event.error)
        HandleErrorEvents.ShowAccountActivation -> goToNewAccountActivationFragment()
        HandleErrorEvents.ErrorWithTwoQrFragment -> {
            // Login LiveData is cleared before moving to the two-QR device-limit screen, which
            // receives the DevicesLimitReached message value.
            loginViewModel.clearLiveDataLogin()
            goToErrorWithTwoQrFragment(GenericErrorWithTwoQrFragment.MessageType.DevicesLimitReached.value)
        }
        is HandleErrorEvents.ErrorWithQrFragment -> {
            // The one-QR error screen gets its message type from the event, and this path also
            // tracks the device-limit case.
            loginViewModel.clearLiveDataLogin()
            loginViewModel.trackEasyLoginLimitDevice()
            goToErrorWithQrFragment(event.messageType)
        }
        is HandleErrorEvents.GenericErrorSTB -> showGenericErrorAndClearCache(event.error.error)
        is HandleErrorEvents.ShowAccountTemporarilyDisabled -> showAccountTemporarilyDisabled(event.error.error)
        is HandleErrorEvents.ShowRetryLater -> showRetryLater(event.error.error)
    }
}
