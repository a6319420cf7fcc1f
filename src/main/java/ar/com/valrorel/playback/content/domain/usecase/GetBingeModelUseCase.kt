/*
 * Builds a flow of BingeEntity results describing the slot to offer after the given content. When
 * the playback SDK check passes, the next slot comes from GetBingeWatchingUseCase and is then
 * looked up through the repository to add an image url and jump points. After that, a Series or
 * Movie is turned into a BingeEntity holding a single ContentModelLegacy. Otherwise the
 * repository's own getBinge flow is returned as is. Failures reach the collector as Either.fail,
 * carrying either the upstream error or a default ErrorNetwork.
 */
package ar.com.valrorel.playback.content.domain.usecase

import ar.com.valrorel.core.common.utils.Either
import ar.com.valrorel.core.common.utils.ErrorNetwork
import ar.com.valrorel.core.content.domain.models.contentLegacy.ContentModelLegacy
import ar.com.valrorel.core.content.domain.models.contentSlot.Movie
import ar.com.valrorel.core.content.domain.models.contentSlot.Series
import ar.com.valrorel.core.content.domain.useCases.GetBingeWatchingUseCase
import ar.com.valrorel.playback.content.domain.ContentRepository
import ar.com.valrorel.playback.content.domain.entity.BingeEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.transform

class GetBingeModelUseCase(
    private val contentRepository: ContentRepository,
    private val getBingeWatchingUseCase: GetBingeWatchingUseCase,
    private val isPlaybackSdkActiveUseCase: IsPlaybackSdkActiveUseCase,
    private val getImagesUseCase: GetImagesUseCase
) {
    /**
     * The SDK check runs once, when invoke is called, not for each emission, so the branch is
     * fixed for the life of the returned flow. The type argument defaults to an empty string and
     * is passed unchanged to both getBingeWatchingUseCase and the repository lookup.
     */
    suspend operator fun invoke(id: String, type: String = ""): Flow<Either<BingeEntity, ErrorNetwork>> {
        return if (isPlaybackSdkActiveUseCase()){
            // Enrich the next slot with its image url and jump points before building the entity
            getBingeWatchingUseCase
                .invoke(id, type)
                .subscribeAndroid()
                .transform {
                    // A null upstream value skips the fold, so nothing is emitted for that element
                    // and a collector may receive no item at all. The first lambda handles a
                    // successful slot and the second forwards the upstream error.
                    it?.suspendFold({
                        when (it) {
                            is Series ->{
                                // The lookup combines the requested id and type with the slot's
                                // own uri. Each emitted slot triggers a separate repository call
                                // before anything is emitted.
                                val episodeImageUrlAndJumpPoints = getImageUrlAndJumpPointsSdk(id, type, it.uri)
                                // Only imageUrl and the jump points are replaced. If the lookup
                                // failed or returned nothing, they become "" and an empty list,
                                // and a success is still emitted.
                                val series = it.copy(
                                    imageUrl = episodeImageUrlAndJumpPoints.first,
                                    episodeJumpPoints = episodeImageUrlAndJumpPoints.second
                                )
                                val bingeModel = buildBingeEntity(series)
                                emit(Either.success(bingeModel))
                            }
                            is Movie -> {
                                val movieImageUrlAndJumpPoints = getImageUrlAndJumpPointsSdk(id, type, it.uri)
                                val movie  = it.copy(
                                    imageUrl = movieImageUrlAndJumpPoints.first,
                                    movieJumpPoints = movieImageUrlAndJumpPoints.second
                                )
                                val bingeModel = buildBingeEntity(movie)
                                emit(Either.success(bingeModel))
                            }
                            else -> {
                                // Slot types other than Series and Movie are reported as a default
                                // ErrorNetwork, not as a success.
                                emit(Either.fail(ErrorNetwork()))
                            }
                        }
                    }, { error ->
                        emit(Either.fail(error))
                    })
                }.catch {
                    // This catches exceptions thrown upstream or inside transform, including ones
                    // from the repository lookup and getImagesUseCase. After emitting the failure
                    // the flow completes. Exceptions thrown by the collector downstream are not
                    // caught here.
                    emit(Either.fail(ErrorNetwork()))
                }
        }else {
            // Without the SDK, no enrichment or mapping happens, and the repository decides the
            // emitted values.
            contentRepository.getBinge(id)
        }
    }

    /**
     * Only the first emission of getContent is used and the rest of that flow is not collected. An
     * empty flow or a null first value leaves the default pair in place.
     */
    private suspend fun getImageUrlAndJumpPointsSdk(
        id: String,
        type: String,
        uri: String = ""
    ): Pair<String, List<ContentModelLegacy.JumpPoints>> {
        // This default is what the caller gets whenever no successful content arrives.
        var imageUrlAndJumpPoints: Pair<String, List<ContentModelLegacy.JumpPoints>> = Pair("", emptyList())
        contentRepository.getContent(id, type, uri, false)
            .firstOrNull()
            ?.suspendFold({ contentModelLegacy ->
                val imageUrl = getImagesUseCase(contentModelLegacy)
                imageUrlAndJumpPoints = Pair(imageUrl, contentModelLegacy.jumpPoints)
            }, {
                // The failure value is discarded and the same empty pair is kept, so callers
                // cannot tell a failed lookup from an empty one.
                imageUrlAndJumpPoints = Pair("", listOf())
            })

        return imageUrlAndJumpPoints
    }

    /**
     * A series entity is consecutive (isConsecutive true), while the movie version is not. The
     * type is always "vod", and isFavorite is always false.
     */
    private fun buildBingeEntity(content: Series): BingeEntity {
        // Series-specific fields such as season, episode and seriesUri are copied, with seriesUri
        // stored as nextSeriesUri. contentType keeps the slot's type, while type is fixed. Null
        // images become an empty mutable list.
        return BingeEntity(
            listOf(
                ContentModelLegacy(
                    id = content.id,
                    seasonId = content.seasonId,
                    seriesId = content.seriesId,
                    nextSeriesUri = content.seriesUri,
                    description = content.description,
                    episodeNumber = content.episodeNumber,
                    episodeTitle = content.episodeTitle,
                    guidResource = content.resourceId,
                    seasonNumber = content.seasonNumber,
                    title = content.title,
                    type = "VOD".lowercase(),
                    contentType = content.type,
                    isFavorite = false,
                    duration = content.runtime,
                    autoSkipCreditEnd = content.endCreditsDuration,
                    purchased = content.purchased,
                    priceNumber = content.price,
                    uri = content.uri,
                    parentalLevel = ContentModelLegacy.ParentalLevel(
                        content.parentalLevel.restricted,
                        content.parentalLevel.rating,
                        content.parentalLevel.ratingId,
                        content.parentalLevel.ratingType
                    ),
                    jumpPoints = content.episodeJumpPoints,
                    images = content.images?.map {
                        ContentModelLegacy.Image(
                            urlPrefix = it.urlPrefix,
                            urlSuffix = it.urlSuffix,
                            format = it.format,
                            imageSource = it.imageSource,
                            usage = it.usage
                        )
                    }?.toMutableList() ?: mutableListOf()
                )
            ),
            isPreviousMissed = false,
            isConsecutive = true,
        )
    }

    /**
     * Season, episode and series fields are omitted here, so ContentModelLegacy's constructor
     * defaults fill them. Movie images are mapped directly with no null fallback.
     */
    private fun buildBingeEntity(content: Movie): BingeEntity {
        return BingeEntity(
            listOf(
                ContentModelLegacy(
                    id = content.id,
                    description = content.description,
                    guidResource = content.resourceId,
                    title = content.title,
                    type = "VOD".lowercase(),
                    isFavorite = false,
                    autoSkipCreditEnd = content.endCreditsDuration,
                    purchased = content.purchased,
                    priceNumber = content.price,
                    duration = content.runtime,
                    uri = content.uri,
                    parentalLevel = ContentModelLegacy.ParentalLevel(
                        content.parentalLevel.restricted,
                        content.parentalLevel.rating,
                        content.parentalLevel.ratingId,
                        content.parentalLevel.ratingType
                    ),
                    jumpPoints = content.movieJumpPoints,
                    images = content.images.map {
                        ContentModelLegacy.Image(
                            urlPrefix = it.urlPrefix,
                            urlSuffix = it.urlSuffix,
                            format = it.format,
                            imageSource = it.imageSource,
                            usage = it.usage
                        )
                    }.toMutableList(),
                )
            ),
            isPreviousMissed = false,
            isConsecutive = false
        )
    }

}
