/*
 * Starts playback of one content item and reports the outcome as a flow of Either values that
 * carry Unit on success or an ErrorNetwork on failure. invoke registers the requested item, reads
 * it back as the current content, and stops early if its type or id is empty. Otherwise it checks
 * parental control, then either fetches the playback source directly or charges for the item
 * first. Fetching the source adds the returned URL to the content's resources and stores the
 * result as the current content.
 */
package ar.com.valrorel.playback.player.domain.usecase

import ar.com.valrorel.core.common.utils.Either
import ar.com.valrorel.core.common.utils.ErrorNetwork
import ar.com.valrorel.core.content.domain.models.CurrentContent
import ar.com.valrorel.core.content.domain.models.contentLegacy.ContentModelLegacy
import ar.com.valrorel.core.content.domain.useCases.GetCurrentContentUseCase
import ar.com.valrorel.core.content.domain.useCases.SetCurrentContentUseCase
import ar.com.valrorel.playback.content.domain.usecase.GetContentSourceUseCase
import ar.com.valrorel.playback.content.domain.usecase.PurchaseContentUseCase
import ar.com.valrorel.playback.player.domain.usecase.analytics.redshift.domain.RedshiftMediator
import ar.com.valrorel.playback.player.domain.usecase.analytics.redshift.domain.usecase.RedshiftEventUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow

class PlayContentUseCase(
    private val setContentToPlayUseCase: SetContentToPlayUseCase,
    private val getContentToPlayUseCase: GetCurrentContentUseCase,
    private val getParentalControlUseCase: GetParentalControlUseCase,
    private val purchaseContentUseCase: PurchaseContentUseCase,
    private val getContentSourceUseCase: GetContentSourceUseCase,
    private val setCurrentContentUseCase: SetCurrentContentUseCase,
    private val checkPacksUpdateUseCase: CheckPacksUpdateUseCase,
    private val redshiftMediator: RedshiftMediator,
    private val redshiftEventUseCase: RedshiftEventUseCase,
) {
    /**
     * Status codes and bodies used for errors that this class builds itself rather than receives
     * from the network.
     */
    companion object {
        const val PARENTAL_ERROR = "Parental control fail"
        /**
         * Sent as the statusCode of parental-restriction failures; the empty-content failure uses
         * an empty code instead.
         */
        const val PARENTAL_ERROR_CODE = "418"
        const val ERROR_IN_CONTENT = "Error detecting content"
    }

    suspend operator fun invoke(
        channelNumber: String = "",
        channelId: String,
        contentId: String,
        serieId: String,
        uri: String,
        contentType: String,
        startTime: Long,
        endTime: Long,
        isRestart: Boolean,
        shouldRestartEpisode: Boolean = false
    ): Flow<Either<Unit, ErrorNetwork>> = flow {
        // Runs before the read on the next step, and the rest of the flow checks only the content
        // read back there.
        setContentToPlayUseCase(
            channelNumber,
            channelId,
            contentId,
            serieId,
            uri,
            contentType,
            startTime,
            endTime,
            isRestart,
            shouldRestartEpisode
        )

        val currentContent = getContentToPlayUseCase()

        val contentModel =  currentContent.content
        val currentContentType = currentContent.contentType

        // An item missing its type or id gets one failure with an empty status code, and neither
        // parental control nor purchase is reached.
        if (contentModel.type.isEmpty() || contentModel.id.isEmpty()) {
            emit(
                returnError("", ERROR_IN_CONTENT)
            )
            return@flow
        }

        // A result is emitted for every value the parental-control flow gives, so several values
        // mean several results.
        getParentalControlUseCase().collect { parentalControl ->
            if (parentalControl.isRestrictedByParentalControl(contentModel.parentalLevel.ratingId)) {
                emit(
                    returnError(PARENTAL_ERROR_CODE, PARENTAL_ERROR)
                )
            } else {
                // The purchase step is skipped for TV states, items already purchased and negative
                // prices; a non-TV item with price 0 that is not purchased still goes through
                // purchase.
                if (isTvContent(currentContentType) || contentModel.purchased || contentModel.price < 0) {
                    // first() keeps only the first result of the source flow.
                    emit(getContentSource(contentModel, currentContentType).first())
                } else {
                    // Null purchase results are skipped by the safe call, so they emit nothing.
                    purchaseContentUseCase(
                        id = contentModel.id,
                        type = contentModel.type,
                        price = contentModel.price,
                        uri = contentModel.uri,
                    ).collect { purchaseResult ->
                        purchaseResult?.suspendFold(
                            {
                                // The purchase event is recorded before the source is fetched.
                                redshiftEventUseCase.purchaseVOD(contentModel.id, contentModel.price)
                                emit(getContentSource(contentModel, currentContentType).first())
                            },
                            {
                                // A non-numeric status code becomes 0 (for example "403" gives 403
                                // and "abc" gives 0); firstOrNull waits for one value and drops
                                // it, then the original purchase error is emitted.
                                checkPacksUpdateUseCase(
                                    errorCode = it.statusCode.toIntOrNull() ?: 0,
                                    isDrm = false,
                                    body = it.body
                                ).firstOrNull()
                                emit(Either.fail(it))
                            }
                        )
                    }
                }
            }
        }
    }

    private fun returnError(errorCode: String, errorDescription: String): Either<Unit, ErrorNetwork> = Either.fail(
        ErrorNetwork(
            statusCode = errorCode,
            body = errorDescription
        )
    )

    /**
     * Trailer, Movie, Series and Empty are not in this set, so those states can reach the purchase
     * step.
     */
    private fun isTvContent(contentType: CurrentContent.State) =
        contentType == CurrentContent.State.Live || contentType == CurrentContent.State.LiveNow ||
                contentType == CurrentContent.State.LiveRestricted || contentType == CurrentContent.State.CatchUp ||
                contentType == CurrentContent.State.Recording

    private suspend fun getContentSource(
        content: ContentModelLegacy,
        contentType: CurrentContent.State
    ): Flow<Either<Unit, ErrorNetwork>> =
        flow {
            // Picks the id and type for the source lookup; for example, Live sends the channelId
            // with "TV_CHANNEL", and Recording sends the content id with "TV_SCHEDULE".
            val (id, type) = when (contentType) {
                CurrentContent.State.Trailer,
                CurrentContent.State.Movie,
                CurrentContent.State.Series -> Pair(content.resourceId.toString(), content.contentType)

                CurrentContent.State.Live,
                CurrentContent.State.LiveRestricted,
                CurrentContent.State.LiveNow -> Pair(content.channelId, "TV_CHANNEL")

                CurrentContent.State.CatchUp,
                CurrentContent.State.Recording -> Pair(content.id, "TV_SCHEDULE")
                // Empty still performs a lookup, using two empty strings.
                CurrentContent.State.Empty -> Pair("", "")
            }

            getContentSourceUseCase(id = id, type = type).collect {
                // Null source results are skipped and emit nothing.
                it?.suspendFold(
                    { contentSource ->
                        // The fetched source is put first in the content's own resource list
                        val newContent = content.copy(
                            resources = content.resources.apply {
                                // apply adds to the list it is given, so the original content's
                                // resources list also gains this entry at index 0.
                                add(
                                    0,
                                    ContentModelLegacy.Resource(
                                        uri = contentSource.contentUrl,
                                    ),
                                )
                            },
                        )
                        // The stored type comes from the updated content itself rather than from
                        // the contentType parameter.
                        setCurrentContentUseCase(
                            newContent,
                            contentType = newContent.getContentType(),
                        )
                        // Success carries no data, so the new source URL is only available through
                        // the content stored above.
                        emit(Either.success(Unit))
                    },
                    { errorNetwork ->
                        emit(Either.fail(errorNetwork))
                    },
                )
            }
        }
}
