/*
 * Collects results of a subscribed-packages flow and turns each one into on/off flags written
 * through the view model's shared-preferences repository. The flags decide whether the my-account
 * menu button and the native bundles, QR my-account, QR subscriptions and sales-on-TV subscription
 * entries are enabled. The view model supplies both the repository and the feature-flag use cases
 * read along the way. Each emission overwrites the flags, so the latest result wins.
 */
package ar.com.valrorel.androidtv.navPanel

import android.util.Log
import ar.com.valrorel.core.accounts.domain.models.SubscribedPackages
import ar.com.valrorel.core.common.utils.Either
import ar.com.valrorel.core.common.utils.ErrorNetwork
import kotlinx.coroutines.flow.FlowCollector

internal class BundlesStateCollector(
    private val viewModel: NavPanelViewModel
) : FlowCollector<Either<List<SubscribedPackages>, ErrorNetwork>> {

    /**
     * A success is sorted first by whether the account holds the named package, then by feature
     * flags. The early returns keep later branches from overwriting flags already set. A
     * non-success result clears the three bundle flags but leaves the menu-button and sales-on-TV
     * flags as they were.
     */
    override suspend fun emit(either: Either<List<SubscribedPackages>, ErrorNetwork>) {
        when (either) {
            is Either.Success -> {
                // The match is exact and case-sensitive on the name; an empty list counts as no
                // match and takes the else branch.
                if (either.value.any { it.name == "Pack Full Plus" }) {
                    viewModel.sharedPreferencesRepository.setMyAccountMenuButtonEnabled(true)

                    // SSO PG bundle flag on and bundles-QR flag off: only the native bundles
                    // screen is enabled.
                    if (viewModel.isFfSsoPgBundleEnabledUseCase() && !viewModel.isFfBundlesQrEnabledUseCase()) {
                        viewModel.sharedPreferencesRepository.setBundlesNativeEnabled(true)
                        viewModel.sharedPreferencesRepository.setBundlesQrMyAccountEnabled(false)
                        viewModel.sharedPreferencesRepository.setBundlesQrSubscriptionsEnabled(false)
                        return
                    }

                    // Both flags on: the QR my-account entry is chosen instead of the native
                    // screen.
                    if (viewModel.isFfSsoPgBundleEnabledUseCase() && viewModel.isFfBundlesQrEnabledUseCase()) {
                        viewModel.sharedPreferencesRepository.setBundlesQrMyAccountEnabled(true)
                        viewModel.sharedPreferencesRepository.setBundlesNativeEnabled(false)
                        viewModel.sharedPreferencesRepository.setBundlesQrSubscriptionsEnabled(false)
                        return
                    }

                    // Reached only when the SSO PG bundle flag is off, which also ends on the QR
                    // my-account entry.
                    viewModel.sharedPreferencesRepository.setBundlesQrMyAccountEnabled(true)
                    viewModel.sharedPreferencesRepository.setBundlesNativeEnabled(false)
                    viewModel.sharedPreferencesRepository.setBundlesQrSubscriptionsEnabled(false)
                } else {
                    viewModel.sharedPreferencesRepository.setMyAccountMenuButtonEnabled(false)
                    // For accounts without the package, the sales-on-TV landing flag takes
                    // precedence over the bundle flags.
                    if (viewModel.isFfSalesOnTvSubscriptionsLandingEnabledUseCase()) {
                        viewModel.sharedPreferencesRepository.setSalesOnTvSubscriptionsEnabled(true)
                        viewModel.sharedPreferencesRepository.setBundlesQrSubscriptionsEnabled(false)
                        viewModel.sharedPreferencesRepository.setBundlesQrMyAccountEnabled(false)
                        viewModel.sharedPreferencesRepository.setBundlesNativeEnabled(false)
                        return
                    }

                    // Both branches below clear the same four flags.
                    if (
                        viewModel.isFfSsoPgBundleEnabledUseCase()
                        && viewModel.isFfBundlesQrEnabledUseCase()
                    ) {
                        viewModel.sharedPreferencesRepository.setSalesOnTvSubscriptionsEnabled(false)
                        viewModel.sharedPreferencesRepository.setBundlesQrSubscriptionsEnabled(false)
                        viewModel.sharedPreferencesRepository.setBundlesQrMyAccountEnabled(false)
                        viewModel.sharedPreferencesRepository.setBundlesNativeEnabled(false)
                        return
                    } else {
                        viewModel.sharedPreferencesRepository.setSalesOnTvSubscriptionsEnabled(false)
                        viewModel.sharedPreferencesRepository.setBundlesQrSubscriptionsEnabled(false)
                        viewModel.sharedPreferencesRepository.setBundlesQrMyAccountEnabled(false)
                        viewModel.sharedPreferencesRepository.setBundlesNativeEnabled(false)
                    }
                }
            }
            else -> {
                Log.e("GENERIC_ERROR", "Error getting account packs")
                viewModel.sharedPreferencesRepository.setBundlesQrSubscriptionsEnabled(false)
                viewModel.sharedPreferencesRepository.setBundlesQrMyAccountEnabled(false)
                viewModel.sharedPreferencesRepository.setBundlesNativeEnabled(false)
            }
        }
    }
}
