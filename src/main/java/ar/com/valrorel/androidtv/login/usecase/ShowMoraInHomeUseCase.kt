/*
 * Shows Mora in home only when the remote flag is on, the user is a Mora client, and it was not
 * shown before.
 */
package ar.com.valrorel.androidtv.login.usecase

import ar.com.valrorel.androidtv.core.utils.SharedPreferencesRepository

class ShowMoraInHomeUseCase(
    private val isFfMoraEnabledUseCase: IsFfMoraEnabledUseCase,
    private val sharedPreferencesRepository: SharedPreferencesRepository
) {
    suspend operator fun invoke(): Boolean {
        val flagEnabled = isFfMoraEnabledUseCase()
        // Short-circuit order means preferences are not read when the flag is off.
        return flagEnabled && sharedPreferencesRepository.isMoraClient() && !sharedPreferencesRepository.wasMoraShownInHome()
    }
}
