/*
 * Hands the token straight to the content repository as its cookie token, with no checks and no
 * result.
 */
package ar.com.valrorel.playback.content.domain.usecase

import ar.com.valrorel.playback.content.domain.ContentRepository

class SetCookieUseCase(private val contentRepository: ContentRepository) {
    operator fun invoke(token: String) {
        contentRepository.setCookieToken(token)
    }
}
