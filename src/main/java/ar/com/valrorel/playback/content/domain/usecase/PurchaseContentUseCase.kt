/*
 * Runs a content purchase and returns a Flow of Either values. The SDK check runs on each call, so
 * the path can change between calls. Errors pass through unchanged, but the success value differs
 * by path.
 */
package ar.com.valrorel.playback.content.domain.usecase

import ar.com.valrorel.core.common.utils.Either
import ar.com.valrorel.core.common.utils.ErrorNetwork
import ar.com.valrorel.core.content.domain.models.PurchaseContent
import ar.com.valrorel.core.content.domain.useCases.SetContentPurchaseUseCase
import ar.com.valrorel.playback.content.domain.ContentRepository
import ar.com.valrorel.playback.content.torefactor.ContentModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class PurchaseContentUseCase(
    private val contentRepository: ContentRepository,
    private val setContentPurchaseUseCase: SetContentPurchaseUseCase,
    private val isPlaybackSdkActiveUseCase: IsPlaybackSdkActiveUseCase
) {

    // With the playback SDK active the purchase goes through it; otherwise through the content repository.
    suspend operator fun invoke(
        id: String,
        type: String,
        price: Float,
        uri: String
    ) = if (isPlaybackSdkActiveUseCase()) {
        // Only uri and price reach the SDK use case; id and type are ignored here. Success yields
        // purchaseProof, and the safe call lets a null emission stay null in the flow.
        setContentPurchaseUseCase.invoke(uri, price)
            .subscribeAndroid()
            .map { either ->
                either?.suspendFold(
                    { cont ->
                        Either.success(cont.purchaseProof)
                    },
                    { error ->
                        Either.fail(error)
                    })
            }
    } else {
        // This path ignores uri. Success yields the content's type rather than a proof, so callers
        // receive a different success value than on the SDK path.
        contentRepository.purchase(id, type, price).map { either ->
            either.suspendFold(
                { cont ->
                    Either.success(cont.type)
                },
                { error ->
                    Either.fail(error)
                })
        }
    }
}
