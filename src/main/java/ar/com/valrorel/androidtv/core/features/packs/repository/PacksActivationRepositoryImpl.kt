/*
 * Fetches the package list and a refresh result from the packs service, each as a cold flow that
 * emits one response. Every time a flow is collected, it calls the access-token use case, prefixes
 * the token with "Bearer ", and passes it to the service. The package request also sends the
 * external id read from shared preferences. flowOn moves this upstream work to the IO dispatcher,
 * so a collector on the main thread is not blocked.
 */
package ar.com.valrorel.androidtv.core.features.packs.repository

import ar.com.valrorel.androidtv.core.features.packs.data.PacksActivationService
import ar.com.valrorel.androidtv.core.features.packs.models.PackagesResponse
import ar.com.valrorel.androidtv.core.features.packs.models.RefreshResponse
import ar.com.valrorel.androidtv.core.utils.SharedPreferencesRepository
import ar.com.valrorel.core.login.domain.useCases.GetFlowAccessTokenUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

internal class PacksActivationRepositoryImpl(
    private val service: PacksActivationService,
    private val sharedPreferencesRepository: SharedPreferencesRepository,
    private val getFlowAccessTokenUseCase: GetFlowAccessTokenUseCase
) : PacksRepository {

    override suspend fun getPacks() = flow<PackagesResponse> {
        emit(
            service.getPackages(
                jwt = "Bearer ${getFlowAccessTokenUseCase.invoke()}",
                externalId = sharedPreferencesRepository.getExternalId()
            )
        )
    }.flowOn(Dispatchers.IO)


    /**
     * thirdPartyID is forwarded unchanged, null included.
     */
    override suspend fun getRefresh(thirdPartyID: String?) = flow<RefreshResponse> {
        emit(
            service.getRefresh(
                jwt = "Bearer ${getFlowAccessTokenUseCase.invoke()}",
                thirdPartyID = thirdPartyID
            )
        )
    }.flowOn(Dispatchers.IO)
}
