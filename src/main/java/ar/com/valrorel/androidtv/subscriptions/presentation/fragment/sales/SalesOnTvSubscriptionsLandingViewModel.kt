/*
 * Drives a TV landing screen that lists subscription packs and produces an activation link or QR
 * for them, publishing every outcome through one Compose state holder. Events enter through
 * onEvent: OnInit loads the packs list, and OnCompleteSubscription requests an activation URL for
 * a pack's third-party id. Each path sets Loading, then collects a use-case flow wrapped by
 * catchError, and ends in Success, SuccessUrlUnlinked or Error. The loaded packs are split into
 * contracted and uncontracted lists by whether they carry inventories.
 */
package ar.com.valrorel.androidtv.subscriptions.presentation.fragment.sales

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import ar.com.valrorel.androidtv.base.utils.CodeErrorsFormat
import ar.com.valrorel.androidtv.base.utils.ConnectivityManager
import ar.com.valrorel.androidtv.base.utils.catchError
import ar.com.valrorel.androidtv.base.utils.getStatusCodeThrowable
import ar.com.valrorel.androidtv.base.view.BaseViewModel
import ar.com.valrorel.androidtv.core.features.config.domain.IsSectionSdkEnableUseCase
import ar.com.valrorel.androidtv.core.features.packs.domain.PacksUseCase
import ar.com.valrorel.androidtv.core.features.packs.models.PackAdditional
import ar.com.valrorel.androidtv.login.usecase.GenerateQrCodeUseCase
import ar.com.valrorel.androidtv.subscriptions.presentation.view.PackContracted
import ar.com.valrorel.androidtv.subscriptions.presentation.view.PackUnContracted
import kotlinx.coroutines.launch

class SalesOnTvSubscriptionsLandingViewModel(
    private val connectivityManager: ConnectivityManager,
    private val generateQrCodeUseCase: GenerateQrCodeUseCase,
    private val packsUseCase: PacksUseCase,
    private val isSectionSdkEnableUseCase: IsSectionSdkEnableUseCase
) : BaseViewModel() {
    /**
     * Only this class writes the value, and whichever launched job writes last decides what the
     * screen shows.
     */
    var uiState: MutableState<SalesOnTvSubscriptionsLandingUIState> =
        mutableStateOf(SalesOnTvSubscriptionsLandingUIState.Idle)
        private set

    /**
     * The lock covers only the dispatch; the launched coroutines run afterwards, so two quick
     * events can still overlap and race on uiState.
     */
    @Synchronized
    fun onEvent(event: SalesOnTvSubscriptionsLandingEvent) {
        when (event) {
            is SalesOnTvSubscriptionsLandingEvent.OnInit -> {
                initialize()
            }

            is SalesOnTvSubscriptionsLandingEvent.OnCompleteSubscription -> {
                viewModelScope.launch {
                    getUrlActivation(event.thirdPartyId)
                }
            }
        }
    }

    private fun initialize() {
        viewModelScope.launch {
            uiState.value = SalesOnTvSubscriptionsLandingUIState.Loading
            getPacks()
        }
    }

    /**
     * Builds the QR synchronously from a fixed URL and does not read or change uiState.
     */
    fun generateQrToPackActivation(): Bitmap {
        return generateQrCodeUseCase.invoke(url = "https://gestion.app.example/suscripciones?biorigintag=ATV_OTT")
    }

    private suspend fun getPacks() {
        uiState.value = SalesOnTvSubscriptionsLandingUIState.Loading
        // Both catchError branches build the same Error, so the screen shows the same error
        // whichever branch catchError picks. The type comes from getTypeError.
        val packsFlow = packsUseCase.getPacks().catchError(connectivityManager,

            hasConnectionAction = {
                uiState.value = SalesOnTvSubscriptionsLandingUIState.Error(
                    CodeErrorsFormat.errorFormatter(
                        CodeErrorsFormat.FamilyCollectionError.NOT_SDK,
                        CodeErrorsFormat.ServiceCollectionError.GET_PACKACTIVATION_PACKAGES,
                        CodeErrorsFormat.SubCodeCollectionError.DEFAULT,
                        error = it
                    ),
                    getTypeError(it)
                )
            }) {

            uiState.value = SalesOnTvSubscriptionsLandingUIState.Error(
                CodeErrorsFormat.errorFormatter(
                    CodeErrorsFormat.FamilyCollectionError.NOT_SDK,
                    CodeErrorsFormat.ServiceCollectionError.GET_PACKACTIVATION_PACKAGES,
                    CodeErrorsFormat.SubCodeCollectionError.DEFAULT,
                    error = it
                ),
                getTypeError(it)
            )
        }

        // Each emission replaces the whole state, and both lists are rebuilt from the same
        // additionals.
        packsFlow.collect {
            uiState.value = SalesOnTvSubscriptionsLandingUIState.Success(
                getPacksContracted(it.additionals), getPacksUnContracted(it.additionals)
            )
        }
    }

    /**
     * Keeps packs that have at least one inventory and a status other than UNKNOWN, so a pack with
     * inventories but UNKNOWN status appears in neither list. The code, name and thirdPartyID come
     * only from the first inventory.
     */
    internal fun getPacksContracted(packs: List<PackAdditional>): List<PackContracted> {
        return packs
            .filter { it.inventories.isNotEmpty() && it.realStatus != StatusPack.UNKNOWN }
            .map {
                val packCode = it.inventories[0].productSpecification.code
                PackContracted(
                    brand = it.brand,
                    // Disney packs get a fixed display title
                    secondName = when (packCode) {
                        "FAN_PACKTV_DISNEY_PREMIUM" -> "Disney+ Premium"
                        "FAN_PACKTV_DISNEY_STANDARD" -> "Disney+ Estándar"
                        else -> it.inventories[0].name
                    },
                    status = it.realStatus,
                    thirdPartyId = it.inventories[0].thirdPartyID
                )
            }
    }

    /**
     * Keeps packs with no inventories but at least one offering; a pack with neither is dropped.
     */
    internal fun getPacksUnContracted(packs: List<PackAdditional>): List<PackUnContracted> {
        return packs.filter { it.inventories.isEmpty() && it.offering.isNotEmpty() }
            .map {
                PackUnContracted(
                    brand = it.brand,
                    status = it.realStatus,
                    secondName = it.getPromoName(),
                    promoMonth = it.getPromoMonth(),
                    percentage = it.getPercentage()
                )
            }
    }

    /**
     * Unlike getPacks, errors here always map to ERROR_REFRESH and ignore the status code.
     */
    private suspend fun getUrlActivation(thirdPartyId: String) {
        uiState.value = SalesOnTvSubscriptionsLandingUIState.Loading
        val refreshFlow = packsUseCase.getRefresh(thirdPartyId).catchError(connectivityManager,

            hasConnectionAction = {
                uiState.value = SalesOnTvSubscriptionsLandingUIState.Error(
                    CodeErrorsFormat.errorFormatter(
                        CodeErrorsFormat.FamilyCollectionError.NOT_SDK,
                        CodeErrorsFormat.ServiceCollectionError.GET_PACKACTIVATION_REFRESH,
                        CodeErrorsFormat.SubCodeCollectionError.DEFAULT,
                        error = it
                    ),
                    TypeError.ERROR_REFRESH
                )
            }) {

            uiState.value = SalesOnTvSubscriptionsLandingUIState.Error(
                CodeErrorsFormat.errorFormatter(
                    CodeErrorsFormat.FamilyCollectionError.NOT_SDK,
                    CodeErrorsFormat.ServiceCollectionError.GET_PACKACTIVATION_REFRESH,
                    CodeErrorsFormat.SubCodeCollectionError.DEFAULT,
                    error = it
                ),
                TypeError.ERROR_REFRESH
            )
        }

        refreshFlow.collect {
            // The screen receives only the URL from each refresh result.
            uiState.value = SalesOnTvSubscriptionsLandingUIState.SuccessUrlUnlinked(it.activationUrl)
        }
    }

    /**
     * A status of "474" gives ERROR_PACKAGES_474; any other value, including one that maps to
     * UNKNOWN_ERROR, gives ERROR_PACKAGES.
     */
    internal fun getTypeError(throwable: Throwable): TypeError {
        val codeError = CodeErrors.fromValue(getStatusCodeThrowable(throwable))
        return when (codeError) {
            CodeErrors.ERROR_474 -> TypeError.ERROR_PACKAGES_474
            else -> TypeError.ERROR_PACKAGES
        }
    }

    /**
     * Passes straight through to the use case and leaves uiState untouched.
     */
    suspend fun isSectionSdkEnable(): Boolean {
        return isSectionSdkEnableUseCase()
    }

    enum class CodeErrors(val value: String) {
        ERROR_474("474"),
        UNKNOWN_ERROR("-1");

        companion object {
            /**
             * Only the entry's value is trimmed, not the input, so " 474" matches no entry and
             * yields UNKNOWN_ERROR.
             */
            fun fromValue(value: String): CodeErrors {
                return entries.firstOrNull { it.value.trim() == value }
                    ?: UNKNOWN_ERROR
            }
        }
    }

}
