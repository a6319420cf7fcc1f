/*
 * Connects the login view model's event stream to the pre-login fragment's UI reactions, and
 * starts an EasyLogin attempt from SDK data. collectLoginEvents suspends for as long as the events
 * flow keeps emitting, so collection ends only when the caller's coroutine is cancelled. Each
 * event maps to one navigation or error-display call.
 */
package ar.com.valrorel.androidtv.login

import android.util.Log
import ar.com.valrorel.androidtv.base.utils.Utils
import ar.com.valrorel.androidtv.core.features.auth.models.DataEasyLoginSdkModel

internal suspend fun PreLoginFragment.collectLoginEvents() {
    loginViewModel.events.collect {
        when (it) {
            is LoginEvents.NavigateToProfiles -> {
                navigateToProfiles()
            }

            is LoginEvents.NavigateToHome -> {
                navigateToHome()
            }

            is LoginEvents.GoPreLoginError -> {
                // GoPreLoginError and HandlerErrorSTB share this reset-then-delegate path,
                // unwrapping typeLogin with .value.
                hideLoadingAndResetContainerUI()
                viewModel.handleErrors(it.errorModel, it.typeLogin.value)
            }

            is LoginEvents.RegistrationDecoError -> {
                errorRegisterDecoHandler(it.errorModel, it.typeLogin.value)
            }

            is LoginEvents.GetAccountError -> {
                showGetAccountError()
            }

            is LoginEvents.DecoInactive -> {
                showErrorLoginErrorSTB(it.error)
            }

            is LoginEvents.HandlerErrorSTB -> {
                hideLoadingAndResetContainerUI()
                viewModel.handleErrors(it.errorModel, it.typeLogin.value)
            }

            is LoginEvents.ShowErrorRemoteConfig -> {
                showGenericErrorAndClearCache()
            }

            is LoginEvents.GenericPreLoginError -> {
                showGenericLoginError(it.error)
            }

            is LoginEvents.UnknownError -> {
                showGenericLoginError(it.errorModel.error)
            }

            is LoginEvents.AccountTemporarilyDisabled -> {
                showAccountTemporarilyDisabled(it.codeError)
            }

            is LoginEvents.RetryLoginLater -> {
                showRetryLater(it.codeError)
            }

            is LoginEvents.GoToLoginQR -> {
                goToLoginQR()
            }

            else -> {
                // An event with no branch is only logged, so a new LoginEvents subtype does
                // nothing until a case is added.
                Log.e("TAGGG", "PreLoginFragment observeEvents else")
            }
        }
    }
}

/**
 * Logs in with EasyLogin using the account and data of [easyLoginModel].
 */
internal fun PreLoginFragment.handleEasyLoginModel(easyLoginModel: DataEasyLoginSdkModel) {
    // Passes the EasyLogin type, the unique Android ID read through the host activity, and the SDK
    // model; requireActivity throws if detached.
    loginViewModel.clearTokensDataAndTryLogin(
        true, LoginParamsNeeded(typeLogin = TypeLogin.EASY_LOGIN,
            androidId = Utils.getUniqueAndroidId(requireActivity()),
            dataEasyLoginSdkModel = easyLoginModel))
}
