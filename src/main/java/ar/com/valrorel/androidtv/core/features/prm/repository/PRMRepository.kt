/*
 * Repository contract for PRM calls that returns Flows instead of Retrofit responses.
 */
package ar.com.valrorel.androidtv.core.features.prm.repository

import ar.com.valrorel.androidtv.core.features.loggly.NetResult
import ar.com.valrorel.androidtv.core.features.prm.models.ContentSourceModel
import ar.com.valrorel.androidtv.core.features.prm.models.RegisterResponseModel
import kotlinx.coroutines.flow.Flow

interface PRMRepository {

    /**
     * Unlike PRMAPI, drmId is nullable and concurrency is not, so an implementation has to map
     * between the two signatures.
     */
    @Deprecated("Change for the call to the core")
    suspend fun getContentSource(
        jwtForPRM: String,
        id: String,
        contentType: String,
        drmId: String?,
        concurrency: Boolean,
    ): Flow<NetResult<ContentSourceModel>>

    /**
     * Takes no arguments and emits nullable models.
     */
    suspend fun register(): Flow<RegisterResponseModel?>
}
