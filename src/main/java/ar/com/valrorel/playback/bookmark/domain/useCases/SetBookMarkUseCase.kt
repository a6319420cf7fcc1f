/*
 * Pushes a bookmark and suspends until the first result arrives, letting
 * IsPlaybackSdkActiveUseCase pick the SDK or legacy path. Both fold branches are empty, so success
 * and failure return alike.
 */
package ar.com.valrorel.playback.bookmark.domain.useCases

import ar.com.valrorel.domain.useCases.PushBookmarkUseCase
import ar.com.valrorel.playback.content.domain.usecase.IsPlaybackSdkActiveUseCase
import kotlinx.coroutines.flow.first

class SetBookMarkUseCase(
    private val pushBookmarkUseCase: PushBookmarkUseCase,
    private val isPlaybackSdk: IsPlaybackSdkActiveUseCase,
) {
    suspend operator fun invoke(
        id: String,
        type: String,
        mark: Int,
    ) {
        pushBookmarkUseCase.invoke(
            id = id,
            type = type,
            mark = mark,
            useSdk = isPlaybackSdk.invoke()
        ).subscribeAndroid().first().suspendFold(
            {},
            {}
        )
    }
}
