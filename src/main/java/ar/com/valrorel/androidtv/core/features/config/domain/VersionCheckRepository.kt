/*
 * Contract for a flow of version-check entities for a flavor and environment.
 */
package ar.com.valrorel.androidtv.core.features.config.domain

import kotlinx.coroutines.flow.Flow

interface VersionCheckRepository {
    fun getVersion(flavor: String, environment: String): Flow<VersionCheckEntity>
}
