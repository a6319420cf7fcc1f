/*
 * Returns the repository's cookie token string synchronously, without any caching.
 */
package ar.com.valrorel.playback.content.domain.usecase

import ar.com.valrorel.playback.content.domain.ContentRepository

class GetCookieUseCase(private val contentRepository: ContentRepository) {

    operator fun invoke(): String {
        return contentRepository.getCookieToken()
    }

}
