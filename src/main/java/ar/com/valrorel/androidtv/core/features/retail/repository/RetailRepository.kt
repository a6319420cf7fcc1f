/*
 * Contract for validating a JWT, exposing the deco-type response as a Flow.
 */
package ar.com.valrorel.androidtv.core.features.retail.repository

import ar.com.valrorel.androidtv.core.features.auth.models.DecoTypeResponse
import kotlinx.coroutines.flow.Flow

interface RetailRepository {

    suspend fun validate(jwt: String) : Flow<DecoTypeResponse>;
}
