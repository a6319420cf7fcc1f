/*
 * Looks up the device's retail status with the stored JWT and saves the result in shared
 * preferences: the decoder type, the retail-inactive flag and whether the lookup must run again.
 * It then sends one event so the splash flow can continue. Errors from the flow are caught. A 401
 * marks the device as comodato, and any other error is sent to Loggly. In both error cases the
 * retail-inactive flag is cleared and the event is still sent.
 */
package ar.com.valrorel.androidtv.splash

import androidx.lifecycle.viewModelScope
import ar.com.valrorel.androidtv.base.view.BaseViewModel
import ar.com.valrorel.androidtv.core.features.auth.domain.usecase.GetErrorModelFromResponseUseCase
import ar.com.valrorel.androidtv.core.features.retail.domain.RetailUseCase
import ar.com.valrorel.androidtv.core.utils.SharedPreferencesRepository
import ar.com.valrorel.androidtv.core.utils.usecase.SendEndpointErrorToLogglyUseCase
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import retrofit2.HttpException

class RetailViewModel(
    private val sharedPreferencesRepository: SharedPreferencesRepository,
    private val getErrorModelFromResponseUseCase: GetErrorModelFromResponseUseCase,
    private val retailUseCase: RetailUseCase,
    private val sendEndpointErrorToLogglyUseCase: SendEndpointErrorToLogglyUseCase
) : BaseViewModel() {
    fun getDecoType() {
        viewModelScope.launch {
            retailUseCase.validate(sharedPreferencesRepository.getJwtBaerer())
                .catch { exception ->
                    when (exception) {
                        is HttpException -> {
                            val errorBody = exception.response()?.errorBody()
                            val errorResponse = getErrorModelFromResponseUseCase(errorBody)
                            // An error status code of 401 marks the device as comodato and stops
                            // later deco type calls; any other code is only logged.
                            when (SplashViewModel.CodeErrors.fromCodeValue(errorResponse.statusCode)) {
                                SplashViewModel.CodeErrors.ERROR_401 -> {
                                    sharedPreferencesRepository.setNeededCallDecoType(false)
                                    sharedPreferencesRepository.setDecoType(TypeSTB.COMODATO.value)
                                }
                                else -> {
                                    sendToLogglyUseCase(exception)
                                }
                            }
                        }
                        else -> {
                            sendToLogglyUseCase(exception)
                        }
                    }
                    // Runs after every caught error, once the branch-specific handling is done, so
                    // a failed call never leaves the device marked as retail-inactive.
                    sharedPreferencesRepository.saveRetailInactive(false)
                    exception.printStackTrace()
                }.collect {
                    // Statuses are matched without regard to case. For example, a status of
                    // "active" maps to ACTIVE, falls to the else branch, stores RETAIL and clears
                    // the need for another call.
                    when (DecoType.fromTypeValue(it.status)) {
                        DecoType.INACTIVE -> {
                            // An inactive device whose label matches comodato is stored as
                            // comodato and not flagged inactive. In both branches the call stays
                            // needed, so the status is checked again later.
                            if (it.label.lowercase() == TypeSTB.COMODATO.value.lowercase()) {
                                sharedPreferencesRepository.saveRetailInactive(false)
                                sharedPreferencesRepository.setDecoType(TypeSTB.COMODATO.value)
                            } else {
                                sharedPreferencesRepository.saveRetailInactive(true)
                                sharedPreferencesRepository.setDecoType(TypeSTB.RETAIL.value)
                            }
                            sharedPreferencesRepository.setNeededCallDecoType(true)
                        }
                        DecoType.NO_RETAIL -> {
                            sharedPreferencesRepository.setNeededCallDecoType(false)
                            sharedPreferencesRepository.setDecoType(TypeSTB.COMODATO.value)
                            sharedPreferencesRepository.saveRetailInactive(false)
                        }
                        else -> {
                            sharedPreferencesRepository.setNeededCallDecoType(false)
                            sharedPreferencesRepository.setDecoType(TypeSTB.RETAIL.value)
                            sharedPreferencesRepository.saveRetailInactive(false)
                        }
                    }
                }
            // Sent once the flow finishes, whether values were collected or an error was caught,
            // so the observer is notified in both cases.
            eventsChannel.send(RetailEvents.DecoTypeHandler)
        }
    }

    /**
     * Tags every reported error with the MauiDecoType category and the Splash module.
     */
    private suspend fun sendToLogglyUseCase(
        exception: Throwable
    ) {
        sendEndpointErrorToLogglyUseCase(
            SendEndpointErrorToLogglyUseCase.Category.MauiDecoType,
            SendEndpointErrorToLogglyUseCase.Module.Splash,
            exception
        )
    }

    enum class DecoType(val value: String) {
        NO_RETAIL("NO_RETAIL"),
        ACTIVE("ACTIVE"),
        INACTIVE("INACTIVE");

        /**
         * The lookup compares lowercased strings, so "No_Retail" resolves to NO_RETAIL.
         */
        companion object {
            // Unknown status values fall back to INACTIVE
            fun fromTypeValue(typeValue: String): DecoType =
                entries.firstOrNull { it.value.lowercase() == typeValue.lowercase() } ?: INACTIVE
        }
    }

    /**
     * The single event tells the observer that the deco type preferences have been written.
     */
    sealed class RetailEvents {
        object DecoTypeHandler : RetailEvents()
    }
}
