/*
 * Loads pack data for the bundles screen and publishes it as Compose state. An OnInit event
 * launches a coroutine that fetches the remote config and, only when it is non-null, stores it and
 * collects the packs flow. Each emission sorts every additional pack's brand into lists by its
 * sell option strings, then replaces the whole UI state with loading off. A failure in either step
 * turns isError on and loading off. The other events are accepted but do nothing.
 */
package ar.com.valrorel.androidtv.subscriptions.presentation.fragment.bundles

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import ar.com.valrorel.androidtv.base.utils.ConnectivityManager
import ar.com.valrorel.androidtv.base.utils.catchError
import ar.com.valrorel.androidtv.core.features.packs.domain.PacksUseCase
import ar.com.valrorel.androidtv.subscriptions.domain.model.PacksRemoteConfig
import ar.com.valrorel.androidtv.subscriptions.domain.usecase.PacksRemoteConfigUseCase

import kotlinx.coroutines.launch

class SubscriptionsBundlesViewModel(
    private val packsRemoteConfigUseCase: PacksRemoteConfigUseCase,
    private val connectivityManager: ConnectivityManager,
    private val packsUseCase: PacksUseCase
): ViewModel() {

    private var packsRemoteConfig: PacksRemoteConfig? = null
    /**
     * Readers observe this value. Only this class replaces it, and always through copy, so fields
     * that are not named keep their previous values.
     */
    var uiState: MutableState<SubscriptionsBundlesUIState> = mutableStateOf(SubscriptionsBundlesUIState())
        private set

    /**
     * The lock covers only the dispatch itself. The coroutine that initialize launches runs later
     * in viewModelScope, outside the lock.
     */
    @Synchronized
    fun onEvent(event: SubscriptionBundlesEvent) {
        when(event) {
            is SubscriptionBundlesEvent.OnInit -> initialize()
            is SubscriptionBundlesEvent.OnAdditionalSubscriptions -> {}
            is SubscriptionBundlesEvent.OnExploreContent -> {}
            is SubscriptionBundlesEvent.OnPackToAddBundles -> {}
        }
    }

    private fun initialize() {
        viewModelScope.launch {
            uiState.value = uiState.value.copy(isLoading = true)
            // This local shadows the field of the same name, which is why the lines below qualify
            // this to reach the field and getPacks.
            val packsRemoteConfig = packsRemoteConfigUseCase.invoke()
            // A null remote config skips fetching and is reported as an error.
            packsRemoteConfig?.let {
                this@SubscriptionsBundlesViewModel.packsRemoteConfig = it
                this@SubscriptionsBundlesViewModel.getPacks()
            } ?: run {
                uiState.value = uiState.value.copy(isError = true, isLoading = false)
            }
        }
    }

    private suspend fun getPacks() {
        // Clears any error left by an earlier attempt before the flow starts emitting.
        uiState.value = uiState.value.copy(isError = false, isLoading = true)
        packsUseCase
            .getPacks()
            .catchError(connectivityManager) {
                uiState.value = uiState.value.copy(isError = true, isLoading = false)
            }
            .collect { packs ->
                val packsAvailableToBundles = mutableListOf<String>()
                val packsActiveBundles = mutableListOf<String>()
                val packsAvailableFree = mutableListOf<String>()
                val packsAvailablePaid = mutableListOf<String>()
                val packsAvailableToBuy = mutableListOf<String>()

                // Sort each pack by the sell option of its first inventory or, without one, of its offers
                packs.additionals.forEach { pack ->
                    when{
                        // A non-empty inventory decides on its own and the offering is not
                        // checked. A first inventory whose sell option is neither B nor O puts the
                        // pack in no list.
                        pack.inventories.isNotEmpty() -> {
                            val sellOptions = pack.inventories[0].sellOptions
                            if (sellOptions == "B") packsActiveBundles.add(pack.brand)
                            else if(sellOptions == "O") {
                                // A price of exactly 0f counts as free, and any other amount
                                // counts as paid.
                                if (pack.inventories[0].productPriceInventory.taxIncludedChargeAmount == 0f) {
                                    packsAvailableFree.add(pack.brand)
                                } else {
                                    packsAvailablePaid.add(pack.brand)
                                }
                            }
                        }
                        // Order matters: a pack with one B offer and one O offer lands only in
                        // packsAvailableToBundles.
                        pack.offering.isNotEmpty() && pack.offering.any { offer ->
                            offer.sellOptions == "B"
                        } -> {
                            packsAvailableToBundles.add(pack.brand)
                        }
                        pack.offering.isNotEmpty() && pack.offering.any { offer ->
                            offer.sellOptions == "O"
                        } -> {
                            packsAvailableToBuy.add(pack.brand)
                        }
                        // Reached only when no offer is exactly B or O, so a pack whose only
                        // offers are BO goes into both lists.
                        pack.offering.isNotEmpty() && pack.offering.any { offer ->
                            offer.sellOptions == "BO"
                        } -> {
                            packsAvailableToBuy.add(pack.brand)
                            packsAvailableToBundles.add(pack.brand)
                        }
                    }
                }
                // The local free and paid lists feed the Active fields. For example, a first
                // inventory O priced 0f ends up in packsActiveFree, and a priced one ends up in
                // packsActivePaid.
                uiState.value = uiState.value.copy(
                    isError = false,
                    isLoading = false,
                    packsAvailableToBundles = packsAvailableToBundles,
                    packsActiveBundles = packsActiveBundles,
                    packsActiveFree = packsAvailableFree,
                    packsActivePaid = packsAvailablePaid,
                    packsAvailableToBuy = packsAvailableToBuy,
                )
            }
    }
}
