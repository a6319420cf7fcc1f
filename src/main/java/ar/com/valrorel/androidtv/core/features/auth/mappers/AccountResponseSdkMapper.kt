package ar.com.valrorel.androidtv.core.features.auth.mappers

import ar.com.valrorel.androidtv.core.features.auth.models.Account
import ar.com.valrorel.androidtv.core.features.auth.models.ParentalData
import ar.com.valrorel.androidtv.core.features.content.models.ContentModel
import ar.com.valrorel.core.accounts.domain.models.AccountsResponse
import ar.com.valrorel.core.accounts.domain.models.ImageFocused
import ar.com.valrorel.core.accounts.domain.models.Parental

/**
 * Mappers de SDK AccountsResponse → sekai Model
 * - AccountsResponse.toDomain() returns Account
 * - Incluye los campos parentalData, pin y parentalControl
 */

/**
 * Convierte la respuesta del SDK (AccountsResponse) al modelo de dominio Account
 */
fun AccountsResponse.toDomain(): Account {
    // Account fields with no counterpart here, such as password, names, hasVOD, customerServices
    // and region, keep their defaults.
    return Account(
        id = this.id,
        type = this.type,
        customerId = this.customerId,
        userName = this.userName,
        requiresPin = this.requiresPin,
        images = this.images.map {
            // Null entries become a default Image instead of being dropped, so the list keeps the
            // SDK's size and order. Account's avatar lookups read the first entry. The list is
            // copied into an ArrayList because Account.images is declared as one.
            it?.toDomain() ?: ContentModel.Image()
        }.toCollection(ArrayList()),
        parentalControl = this.parentalControl,
        parentalData = this.parentalData.toDomain(),
        pin = this.pin,
    )
}

/**
 * Convierte el ImageFocused del SDK al modelo Image de sekai
 */
internal fun ImageFocused.toDomain(): ContentModel.Image {
    return ContentModel.Image(
        prefix = this.prefix,
        suffix = this.suffix,
        usage = this.usage,
        imageSource = this.imageSource,
        format = this.format
    )
}

/**
 * Convierte Parental a ParentalData (sekai)
 */
internal fun Parental.toDomain(): ParentalData {
    return ParentalData(
        movieRatingId = this.movieRatingId,
        tvRatingId = this.tvRatingId,
        movieRating = this.movieRating,
        suggestiveDialog = this.suggestiveDialog,
        language = this.language,
        sexRating = this.sexRating,
        violence = this.violence,
        fantasyViolence = this.fantasyViolence,
        blockUnrated = this.blockUnrated,
        unlockTimeout = this.unlockTimeout
    )
}
