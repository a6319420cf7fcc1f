/*
 * Turns the result of loading the account's subscribed packages into stored UI switches.
 * ConfigBundlesStateCollector collects a flow of Either results. On success it looks at the
 * package names and the view model's feature-flag use cases, then writes the account menu, native
 * bundle, QR bundle and sales landing switches to sharedPreferencesRepository. On failure it only
 * logs an error, and every stored value stays as it was.
 */
package ar.com.valrorel.androidtv.home

import android.util.Log
import ar.com.valrorel.core.accounts.domain.models.SubscribedPackages
import ar.com.valrorel.core.common.utils.Either
import ar.com.valrorel.core.common.utils.ErrorNetwork
import kotlinx.coroutines.flow.FlowCollector

/**
 * Keeps no state of its own; it reads every flag and makes every write through the supplied
 * HomeViewModel.
 */
internal class ConfigBundlesStateCollector(
    private val viewModel: HomeViewModel
) : FlowCollector<Either<List<SubscribedPackages>, ErrorNetwork>> {

    override suspend fun emit(either: Either<List<SubscribedPackages>, ErrorNetwork>) {
        when (either) {
            is Either.Success -> {
                val configPlans = either.value
                // This is an exact, case-sensitive name match, so an empty list gives false and
                // disables the account menu.
                val hasPackFullPlus = configPlans.any { subscribePack ->
                    subscribePack.name == "Pack Full Plus"
                }
                // This branch never writes salesOnTvSubscriptionsEnabled, so that switch keeps its
                // previously stored value.
                if (hasPackFullPlus) {
                    viewModel.sharedPreferencesRepository.myAccountMenuButtonEnabled = true

                    // Native bundles turn on only when the SSO bundle flag is on and the QR flag
                    // is off. The other two flag combinations store the same QR-on-my-account
                    // values. Each flag use case may be invoked twice, once per condition.
                    if (viewModel.isFfSsoPgBundleEnabledUseCase() && !viewModel.isFfBundlesQrEnabledUseCase()) {
                        viewModel.sharedPreferencesRepository.bundlesNativeEnabled =
                            true
                        viewModel.sharedPreferencesRepository.bundlesQrMyAccountEnabled =
                            false
                        // Every branch of this collector sets bundlesQrSubscriptionsEnabled to
                        // false.
                        viewModel.sharedPreferencesRepository.bundlesQrSubscriptionsEnabled =
                            false
                    } else if (viewModel.isFfSsoPgBundleEnabledUseCase() && viewModel.isFfBundlesQrEnabledUseCase()) {
                        viewModel.sharedPreferencesRepository.bundlesQrMyAccountEnabled =
                            true
                        viewModel.sharedPreferencesRepository.bundlesNativeEnabled =
                            false
                        viewModel.sharedPreferencesRepository.bundlesQrSubscriptionsEnabled =
                            false
                    } else {
                        // Reached when the SSO bundle flag is off, whatever the QR flag is.
                        viewModel.sharedPreferencesRepository.bundlesQrMyAccountEnabled =
                            true
                        viewModel.sharedPreferencesRepository.bundlesNativeEnabled =
                            false
                        viewModel.sharedPreferencesRepository.bundlesQrSubscriptionsEnabled =
                            false
                    }

                } else {
                    viewModel.sharedPreferencesRepository.myAccountMenuButtonEnabled = false

                    // The sales landing flag is checked first and overrides the bundle flags. This
                    // is the only place that turns a switch on for accounts without the pack.
                    if (viewModel.isFfSalesOnTvSubscriptionsLandingEnabledUseCase()) {
                        viewModel.sharedPreferencesRepository.salesOnTvSubscriptionsEnabled =
                            true
                        viewModel.sharedPreferencesRepository.bundlesQrSubscriptionsEnabled =
                            false
                        viewModel.sharedPreferencesRepository.bundlesQrMyAccountEnabled =
                            false
                        viewModel.sharedPreferencesRepository.bundlesNativeEnabled =
                            false
                    } else if (!viewModel.isFfSsoPgBundleEnabledUseCase()) {
                        // This branch and the next two store identical values, so without the
                        // sales landing flag all four switches end up false.
                        viewModel.sharedPreferencesRepository.salesOnTvSubscriptionsEnabled =
                            false
                        viewModel.sharedPreferencesRepository.bundlesQrSubscriptionsEnabled =
                            false
                        viewModel.sharedPreferencesRepository.bundlesQrMyAccountEnabled =
                            false
                        viewModel.sharedPreferencesRepository.bundlesNativeEnabled =
                            false
                    } else if (viewModel.isFfBundlesQrEnabledUseCase()) {
                        viewModel.sharedPreferencesRepository.salesOnTvSubscriptionsEnabled =
                            false
                        viewModel.sharedPreferencesRepository.bundlesQrSubscriptionsEnabled =
                            false
                        viewModel.sharedPreferencesRepository.bundlesQrMyAccountEnabled =
                            false
                        viewModel.sharedPreferencesRepository.bundlesNativeEnabled =
                            false
                    } else {
                        viewModel.sharedPreferencesRepository.salesOnTvSubscriptionsEnabled =
                            false
                        viewModel.sharedPreferencesRepository.bundlesQrSubscriptionsEnabled =
                            false
                        viewModel.sharedPreferencesRepository.bundlesQrMyAccountEnabled =
                            false
                        viewModel.sharedPreferencesRepository.bundlesNativeEnabled =
                            false
                    }
                }
            }

            is Either.Fail -> Log.e("GENERIC_ERROR", "Error getting account packs")
        }
    }
}
