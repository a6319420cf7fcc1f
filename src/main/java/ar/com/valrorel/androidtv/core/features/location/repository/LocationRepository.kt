/*
 * Contract for looking up the location of an IP address as a Flow.
 */
package ar.com.valrorel.androidtv.core.features.location.repository

import ar.com.valrorel.androidtv.core.features.location.model.LocationModel

import kotlinx.coroutines.flow.Flow

interface LocationRepository {
    fun getLocationForIp(ip: String): Flow<LocationModel>
}
