/*
 * Exposes the detected country as a Flow for asynchronous consumers.
 */
package ar.com.valrorel.androidtv.core.features.geo

import kotlinx.coroutines.flow.Flow

interface GeoRepository {
    fun getCountry(): Flow<Country>
}
