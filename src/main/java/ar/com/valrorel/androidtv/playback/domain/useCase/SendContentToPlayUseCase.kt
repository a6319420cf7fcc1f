/*
 * Turns a selected content slot into navigation directions for the player screen. The invoke entry
 * point dispatches on the slot's kind to a builder that maps it into a ContentModel. The movie and
 * series builders then try to register free content as purchased before returning, while live TV
 * and channel slots go straight through. For series, the detail use case is queried by uri, and
 * its JSON, parsed with Gson, replaces the model with the current episode. The purchase step
 * mutates the model it is given, so its flags are already updated when the directions are built.
 */
package ar.com.valrorel.androidtv.playback.domain.useCase

import androidx.navigation.NavDirections

import ar.com.valrorel.androidtv.NavGraphDirections
import ar.com.valrorel.androidtv.base.utils.ConnectivityManager
import ar.com.valrorel.androidtv.base.utils.Utils
import ar.com.valrorel.androidtv.base.utils.catchError
import ar.com.valrorel.androidtv.core.features.content.models.ContentModel
import ar.com.valrorel.androidtv.core.features.content.models.SerieModel
import ar.com.valrorel.androidtv.core.features.content.models.isPresent
import ar.com.valrorel.core.common.utils.Either
import ar.com.valrorel.core.common.utils.ErrorNetwork
import ar.com.valrorel.core.content.domain.models.contentSlot.Channel
import ar.com.valrorel.core.content.domain.models.contentSlot.ISlot
import ar.com.valrorel.core.content.domain.models.contentSlot.LiveTv
import ar.com.valrorel.core.content.domain.models.contentSlot.Movie
import ar.com.valrorel.core.content.domain.models.contentSlot.Series
import ar.com.valrorel.core.content.domain.useCases.GetDetailSeriesUseCase

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.io.StringReader

import kotlinx.coroutines.flow.firstOrNull

/**
 * Holds the series-detail and purchase collaborators; the connectivity manager is used only when
 * handling errors from the purchase flow.
 */
class SendContentToPlayUseCase(
    private val getDetailSeriesUseCase: GetDetailSeriesUseCase,
    private val setContentPurchaseUseCase: PurchaseContentUseCase,
    private val connectivityManager: ConnectivityManager
) {

    /**
     * Suspends while any series lookup or purchase runs; failPurchase is called only from the
     * purchase step, when the purchase flow emits a failure.
     */
    suspend operator fun invoke(
        slot: ISlot,
        failPurchase: () -> Unit
    ): NavDirections {
        // Slots that are not Movie, Series or LiveTv are cast to Channel.
        val model = when (slot) {
            is Movie -> getMovie(slot, failPurchase)
            is Series -> getSeries(slot, failPurchase)
            is LiveTv -> getLiveTv(slot)
            else -> getChannel(slot as Channel)
        }
        // The flag argument is true only when the bookmark is strictly above 60, so 61 gives true
        // and 60 or 0 give false.
        return NavGraphDirections.actionGlobalPlayer(
            model, model.bookmarkPosition > 60
        )
    }

    private suspend fun getMovie(
        content: Movie,
        failPurchase: () -> Unit
    ): ContentModel {
        // Movies are always typed as vod here, whatever their own content type, which is kept only
        // in typeContentSource.
        val model = ContentModel(
            id = content.id,
            uri = content.uri,
            type = "vod",
            resourceId = content.resourceId.toString(),
            price = content.price,
            description = content.description,
            reducedDescription = content.reducedDescription,
            title = content.title,
            runtime = content.runtime,
            parentalLevel = ContentModel.ParentalLevel(
                restricted = content.parentalLevel.restricted,
                rating = content.parentalLevel.rating,
                ratingId = content.parentalLevel.ratingId
            ),
            purchased = content.purchased,
            bookmarkPosition = content.bookmarkPosition,
            typeContentSource = content.contentType
        )
        if (!model.purchased) {
            // purchased updates this same instance in place, so on success the returned model
            // already carries the new purchased flag and typeContentSource.
            purchased(model, failPurchase)
        }
        return model
    }

    private fun getLiveTv(content: LiveTv): ContentModel {
        // Live TV gets no purchase step, and both type and contentType come from the slot's
        // content type.
        val model = ContentModel(
            id = content.id,
            uri = content.uri,
            channelId = content.channelId.toString(),
            type = content.contentType,
            contentType = content.contentType,
            title = content.title,
            description = content.description,
            reducedDescription = content.reducedDescription,
            parentalLevel = ContentModel.ParentalLevel(
                restricted = content.parentalLevel.restricted,
                rating = content.parentalLevel.rating,
                ratingId = content.parentalLevel.ratingId
            ),
            startTime = content.startDateTime,
            endTime = content.endDateTime,
            duration = content.duration,
            isVodSeries = false,
            typeContentSource = content.contentType
        )
        // isLiveTV (whether it airs now) is derived from the fully built model, so it is filled in by a copy
        // afterwards.
        return model.copy(
            isLiveTV = model.isPresent()
        )
    }

    private suspend fun getSeries(
        content: Series,
        failPurchase: () -> Unit
    ): ContentModel {
        // This is a var because a successful detail response replaces the slot-based model
        // entirely; if no success arrives, this fallback is what gets played.
        var model = ContentModel(
            id = content.id,
            uri = content.uri,
            contentType = content.contentType.lowercase(),
            resourceId = content.id,
            title = content.title,
            typeContentSource = "ASSET",
            bookmarkPosition = content.bookmarkPosition.toInt(),
            parentalLevel = ContentModel.ParentalLevel(
                restricted = content.parentalLevel.restricted,
                rating = content.parentalLevel.rating,
                ratingId = content.parentalLevel.ratingId
            )
        )
        // Every emission is folded, so if several succeed the last parsed episode wins; that
        // episode borrows the parent series' cover images and title from the seasons block and is
        // flagged as a VOD series.
        getDetailSeriesUseCase(content.uri).subscribeAndroid().collect { wrapper: Either<String, ErrorNetwork> ->
            wrapper.fold(
                success = { seriesJson: String? ->
                    val reader = StringReader(seriesJson)
                    val seriesDto = Gson().fromJson<SerieModel>(
                        reader,
                        object : TypeToken<SerieModel>() {}.type
                    )
                    val episodeModel = seriesDto.episode
                    Utils.setCoverImgUrl(episodeModel, seriesDto.seasons.parent.images)
                    episodeModel.title = seriesDto.seasons.parent.title
                    episodeModel.isVodSeries = true
                    model = episodeModel.copy(
                        typeContentSource = episodeModel.contentType
                    )
                },
                failure = { err: ErrorNetwork? -> })
        }
        runCatching {
        }
        // The check runs against whichever model survived the lookup, so a parsed episode's own
        // purchased flag and price decide it.
        if (!model.purchased) {
            purchased(model, failPurchase)
        }
        return model
    }

    private fun getChannel(content: Channel): ContentModel {
        // Channels are built without a uri, price or bookmark and never go through the purchase
        // step.
        return ContentModel(
            id = content.id,
            type = content.contentType,
            title = content.title,
            parentalLevel = ContentModel.ParentalLevel(
                restricted = content.parentalLevel.restricted,
                rating = content.parentalLevel.rating,
                ratingId = content.parentalLevel.ratingId
            ),
            typeContentSource = content.contentType
        )
    }

    /**
     * Returns without side effects when the price is above zero; otherwise it asks the purchase
     * use case and reads only the first emission.
     */
    private suspend fun purchased(content: ContentModel, failPurchase: () -> Unit) {
        // Only content without a price is purchased here
        if (!(content.price <= 0)) return
        // catchError receives the connectivity manager and an empty handler; if no value arrives,
        // firstOrNull yields null and neither callback below runs.
        val purchased = setContentPurchaseUseCase(
            content.id,
            content.resourceId,
            content.type,
            content.price,
            content.uri
        ).catchError(connectivityManager) {
        }.firstOrNull()
        // Success writes into the caller's model instance; failure only notifies the caller and
        // leaves the model unchanged.
        purchased?.fold(
            success = {
                content.typeContentSource = "ASSET"
                content.purchased = true
            },
            failure = {
                failPurchase()
            }
        )
    }
}
