/*
 * Contract that reports whether the channel with the given id is patched.
 */
package ar.com.valrorel.playback.subtitle.domain.usecase

interface GetChannelIsPatchedUseCase {
    operator fun invoke(channelId: String): Boolean
}
