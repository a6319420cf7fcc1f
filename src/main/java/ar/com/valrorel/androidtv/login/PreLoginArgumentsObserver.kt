/*
 * Reads the "event", "error" and "typeLogin" fragment arguments once, clears them, and then uses
 * the event string to choose which fragment or view-model error handler runs.
 */
package ar.com.valrorel.androidtv.login

import android.os.Build
import android.os.Parcelable

import ar.com.valrorel.androidtv.core.features.auth.models.ErrorModelV2

internal suspend fun PreLoginFragment.collectArguments() {
    val eventFromPreLogin = arguments?.getString("event", "")
    val bundleErrorModel = arguments?.let { bundle ->
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // On API 33 and above, the typed overload returns null when the stored object is not
            // an ErrorModelV2; the older branch casts with as? to get the same result.
            bundle.getParcelable("error", ErrorModelV2::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable<Parcelable>("error") as? ErrorModelV2
        }
    }
    val typeLogin = arguments?.getString("typeLogin", "")
    // Once the arguments are cleared, any later read of these keys gets the defaults, so the same
    // event is not handled again.
    arguments?.clear()

    // A missing, empty or unlisted event matches no branch, and nothing happens.
    when (eventFromPreLogin) {
        "loginError" -> {
            hideLoadingAndResetContainerUI()
            // A missing error becomes a default ErrorModelV2, and a missing login type becomes an
            // empty string.
            viewModel.handleErrors(bundleErrorModel ?: ErrorModelV2(), typeLogin ?: "")
        }
        "continueLogin" -> {
            callback.isEnabled = true
            animateLoading()
        }
        "registerActivationError" -> {
            errorRegisterDecoHandler(bundleErrorModel ?: ErrorModelV2(), typeLogin ?: "")
        }
        "genericLoginError" -> {
            if (bundleErrorModel != null) {
                showGenericLoginError(bundleErrorModel.error)
            } else {
                showGenericLoginError()
            }
        }
    }
}
