/*
 * Fetches the account's product type and stores it in shared preferences, together with a
 * skinny-flavor flag. The flag is true only for FLOW_SKINNY products when the skinny remote flag
 * is on and the stored region is Argentina. Any other outcome stores false.
 */
package ar.com.valrorel.androidtv.login.usecase

import ar.com.valrorel.androidtv.core.db.repository.RemoteConfigRepositoryDb
import ar.com.valrorel.androidtv.core.features.geo.Country
import ar.com.valrorel.androidtv.core.utils.SharedPreferencesRepository
import ar.com.valrorel.core.accounts.domain.models.ProductType
import ar.com.valrorel.core.accounts.domain.useCases.GetProductTypeUseCase
import ar.com.valrorel.core.common.utils.Either
import kotlinx.coroutines.flow.firstOrNull

class SkinnyFlavorUseCase(
    private val remoteConfigRepositoryDb: RemoteConfigRepositoryDb,
    private val getProductTypeUseCase: GetProductTypeUseCase,
    private val sharedPreferencesRepository: SharedPreferencesRepository,
) {
    suspend operator fun invoke() {
        // Only the first emission is awaited; an empty flow gives null, which is not Success and
        // so stores false.
        val response = getProductTypeUseCase().subscribeAndroid().firstOrNull()?.let { result ->
            Either.carryOn(result) { productType: ProductType ->
                Either.Success(productType)
            }
        }
        // Skinny flavor only for FLOW_SKINNY products with the flag on in Argentina
        if (response is Either.Success) {
            val productType = response.value
            // Saved for every successful type, before the flavor is decided.
            saveProductType(productType)
            when (productType) {
                // The remote flag is read first; when it is off, the region is not checked.
                ProductType.FLOW_SKINNY -> sharedPreferencesRepository.setSkinnyFlavor(ffSkinny() && sharedPreferencesRepository.getRegion() == Country.Argentina)
                else -> sharedPreferencesRepository.setSkinnyFlavor(false)
            }
        } else {
            // Overwrites any earlier true value, so a failed lookup leaves skinny off.
            sharedPreferencesRepository.setSkinnyFlavor(false)
        }
    }

    /**
     * A missing config, skinny section or isEnable value counts as off.
     */
    private suspend fun ffSkinny() = remoteConfigRepositoryDb.getRemoteConfig()?.skinny?.isEnable ?: false

    private fun saveProductType(productType: ProductType) {
        sharedPreferencesRepository.setProductType(productType)
    }
}
