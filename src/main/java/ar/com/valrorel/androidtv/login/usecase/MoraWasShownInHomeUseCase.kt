/*
 * Marks Mora as shown in home in shared preferences, which makes ShowMoraInHomeUseCase return
 * false afterwards.
 */
package ar.com.valrorel.androidtv.login.usecase

import ar.com.valrorel.androidtv.core.utils.SharedPreferencesRepository

class MoraWasShownInHomeUseCase(
    private val sharedPreferencesRepository: SharedPreferencesRepository
) {
    operator fun invoke() {
        sharedPreferencesRepository.moraShownInHome(true)
    }
}
