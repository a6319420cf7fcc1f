/*
 * Wraps a content purchase in a remote-config switch. When the player V2 flag is not enabled, the
 * content-layer purchase use case runs, and each result it emits is followed up. A success records
 * a Redshift purchase event, and a failure triggers a pack update check. Both are then passed on
 * as the same kind of result. When the flag is enabled, no purchase is made and one success is
 * emitted.
 */
package ar.com.valrorel.androidtv.playback.domain.useCase

import ar.com.valrorel.androidtv.core.db.repository.RemoteConfigRepositoryDb
import ar.com.valrorel.core.common.utils.Either
import ar.com.valrorel.core.common.utils.ErrorNetwork
import ar.com.valrorel.playback.player.domain.usecase.CheckPacksUpdateUseCase
import ar.com.valrorel.playback.player.domain.usecase.analytics.redshift.domain.usecase.RedshiftEventUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class PurchaseContentUseCase(
    internal val redshiftEventUseCase: RedshiftEventUseCase,
    internal val checkPacksUpdateUseCase: CheckPacksUpdateUseCase,
    private val purchaseContentUseCase: ar.com.valrorel.playback.content.domain.usecase.PurchaseContentUseCase,
    private val remoteConfigRepositoryDb: RemoteConfigRepositoryDb,
    ) {

    suspend operator fun invoke(
        id: String,
        resourceId: String,
        type: String,
        price: Float,
        uri: String
    ): Flow<Either<String, ErrorNetwork>?> {
        val rc = remoteConfigRepositoryDb.getRemoteConfig()
        // A missing config or a null flag counts as disabled, so only an explicit true skips the
        // purchase.
        if (rc?.playerV2?.enable != true) {
            // The purchase is made with id, while the analytics event below uses resourceId. A
            // null result from the delegate stays null, because the fold runs only through the
            // safe call.
            return purchaseContentUseCase.invoke(id, type, price, uri).map { result ->
                result?.suspendFold(
                    { success ->
                        redshiftEventUseCase.purchaseVOD(resourceId, price)
                        // The event is sent before the success is re-emitted, so collectors
                        // receive the result only after it has been logged.
                        Either.success(success)
                    },
                    { err ->
                        checkPacksUpdateUseCase.invoke(
                            err.statusCode.toIntOrNull() ?: 0,
                            false,
                            err.body
                        ).firstOrNull()
                        // firstOrNull suspends until the pack check emits once or completes, so
                        // the error reaches collectors after that. A non-numeric status code such
                        // as "timeout" is sent as 0.
                        Either.fail(err)
                    },
                )
            }
        } else {
            // This single-emission flow completes right away, without touching the purchase,
            // analytics or pack-check use cases.
            return flow {
                emit(Either.success(""))
            }
        }

    }
}
