/*
 * Declares a suspending check that reports whether DRM is active.
 */
package ar.com.valrorel.playback.content.domain.usecase

interface IsDrmActiveUseCase {

    suspend operator fun invoke(): Boolean
}
