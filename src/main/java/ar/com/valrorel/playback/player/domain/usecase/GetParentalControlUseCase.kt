/*
 * Declares a suspending call that yields parental control values as a flow.
 */
package ar.com.valrorel.playback.player.domain.usecase

import ar.com.valrorel.playback.content.domain.entity.ParentalControl
import kotlinx.coroutines.flow.Flow

interface GetParentalControlUseCase{
    suspend operator fun invoke(): Flow<ParentalControl>
}
