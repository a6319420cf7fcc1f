/*
 * Declares a suspending check that reports whether the playback SDK is active.
 */
package ar.com.valrorel.playback.content.domain.usecase

interface IsPlaybackSdkActiveUseCase {

    suspend operator fun invoke(): Boolean
}
