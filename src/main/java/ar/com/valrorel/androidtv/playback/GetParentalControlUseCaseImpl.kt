/*
 * Wraps the repository's parental control stream in a cold flow of the playback module's
 * ParentalControl entity, emitting one entity for each repository value.
 */
package ar.com.valrorel.androidtv.playback

import ar.com.valrorel.androidtv.core.db.repository.ParentalControlRepository
import ar.com.valrorel.playback.content.domain.entity.ParentalControl
import ar.com.valrorel.playback.player.domain.usecase.GetParentalControlUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetParentalControlUseCaseImpl(
    private val parentalControlRepository: ParentalControlRepository
) : GetParentalControlUseCase {

    override suspend operator fun invoke(): Flow<ParentalControl> {
        return flow {
            // A null record, or any null field, falls back to defaults (flags false, ratings 0),
            // so collectors always get a complete entity.
            parentalControlRepository.getParentalControlAsync().collect { pc ->
                emit(
                    ParentalControl(
                        parentalControlEnable = pc?.parentalControlEnable ?: false,
                        parentalControlPurchase = pc?.parentalControlPurchase ?: false,
                        movieRating = pc?.movieRating ?: 0,
                        tvRating = pc?.tvRating ?: 0,
                        temporalAccess = pc?.temporalAccess ?: false
                    )
                )
            }
        }
    }
}
