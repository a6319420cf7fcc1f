/*
 * Runs the retail delete call for the stored MAC address and turns its first result into a flow
 * that emits one Boolean.
 */
package ar.com.valrorel.androidtv.navPanel

import ar.com.valrorel.androidtv.core.utils.SharedPreferencesRepository
import ar.com.valrorel.core.common.utils.Either
import ar.com.valrorel.core.login.domain.useCases.RetailDeleteUseCases
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow

class UnlinkDeviceUseCase(
    private val retailDeleteUseCases: RetailDeleteUseCases,
    private val sharedPreferencesRepository: SharedPreferencesRepository,
) {
    /**
     * A Success emits false only when status is 200 and device is "0", and true for anything else;
     * for example, status 200 with device "1" emits true.
     */
    suspend operator fun invoke(): Flow<Boolean> = flow {
        // Unlink retail
        retailDeleteUseCases.invoke(sharedPreferencesRepository.macAddress).subscribeAndroid()
            .firstOrNull().apply {
                when (this) {
                    is Either.Success -> {
                        if (value.status == 200 && value.device == "0") {
                            emit(false)
                        }else{
                            emit(true)
                        }
                    }
                    is Either.Fail -> emit(false)
                    else -> emit(false)
                }
            }
    }
}
