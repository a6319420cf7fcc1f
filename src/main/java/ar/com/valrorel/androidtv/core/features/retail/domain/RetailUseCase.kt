/*
 * Domain entry point for deco-type validation: it delegates straight to RetailRepository and
 * returns the repository's flow unchanged, adding no logic.
 */
package ar.com.valrorel.androidtv.core.features.retail.domain

import ar.com.valrorel.androidtv.core.features.auth.models.DecoTypeResponse
import ar.com.valrorel.androidtv.core.features.retail.repository.RetailRepository
import kotlinx.coroutines.flow.Flow

class RetailUseCase(private val retailRepository: RetailRepository) {

    suspend fun validate(jwt: String) : Flow<DecoTypeResponse> = retailRepository.validate(jwt);
}
