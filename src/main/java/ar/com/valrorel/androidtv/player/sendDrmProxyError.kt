package ar.com.valrorel.androidtv.player

import ar.com.valrorel.prm.domain.entity.ContentSource

import kotlinx.coroutines.flow.firstOrNull

/**
 * Reports a DRM proxy error for [contentSource] using the content type of the
 * content currently playing.
 */
private suspend fun PlayerViewModel.sendDrmProxyError(contentSource: ContentSource) {
    // Nothing is reported without playing content or its content type; only the first emission is
    // awaited.
    currentContentPlaying.value?.contentType?.let {
        sendDRMProxyErrorUseCase.invoke(it, contentSource.contentId)
            .subscribeAndroid()
            .firstOrNull()
    }
}
