/*
 * Wraps the region kept by SharedPreferencesRepository in a callable use case, so callers get a
 * Country without reaching into preferences themselves.
 */
package ar.com.valrorel.androidtv.detail.domain.usecase

import ar.com.valrorel.androidtv.core.features.geo.Country
import ar.com.valrorel.androidtv.core.utils.SharedPreferencesRepository

class GetCountryUseCase(private val sharedPreferencesRepository: SharedPreferencesRepository)  {
    /**
     * The stored region, which the preferences always give.
     */
    operator fun invoke(): Country {
        return sharedPreferencesRepository.getRegion()
    }
}
