package ar.com.valrorel.playback.player.presentation

import android.view.KeyEvent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import ar.com.valrorel.playback.player.domain.PlayErrorState
import ar.com.valrorel.playback.player.presentation.action.DomainAction
import ar.com.valrorel.playback.player.presentation.action.NavigationAction
import com.valsafen.android.api.network.http.HTTPInterceptor
import com.valsafen.android.api.network.http.InterceptableHTTPRequest
import com.valsafen.android.api.network.http.InterceptableHTTPResponse
import com.valsafen.android.api.network.http.RequestType
import kotlinx.coroutines.flow.FlowCollector

/** The player's actions for the composables under the player screen. */
val LocalDomainAction = staticCompositionLocalOf { DomainAction() }
val LocalNavigationAction = staticCompositionLocalOf { NavigationAction() }

/** The player's theme: dark, over the video. */
@Composable
fun ThemePlayback(content: @Composable () -> Unit) {
    MaterialTheme(colorScheme = darkColorScheme(), content = content)
}

/** Any error other than NO_ERROR is shown; closing it leaves the player. */
internal fun errorStateCollector(fragment: NewPlayerFragment) = FlowCollector<PlayErrorState?> { state ->
    if (state != null && state != PlayErrorState.NO_ERROR) fragment.showError(state)
}

/**
 * Keys that reach the player screen drive the trick modes and zapping, and go on to the activity
 * (setEventFromPlayer: digits tune a channel, the guide and last-channel keys).
 */
internal fun keyEventsCollector(fragment: NewPlayerFragment) = FlowCollector<KeyEvent> { keyEvent ->
    fragment.viewModel.onKeyEvent(keyEvent)
    fragment.keyListenerViewModel.sendKeyEvent(keyEvent)
}

/**
 * A number typed on the remote tunes that channel; it is then cleared, as the activity's flow would
 * hand it again to the next player that opens.
 */
internal fun newChannelNumberCollector(fragment: NewPlayerFragment) = FlowCollector<String> { channelNumber ->
    fragment.viewModel.loadNewChannel(channelNumber)
    if (channelNumber.isNotEmpty()) fragment.keyListenerViewModel.setNewChannelNumber("")
}

/** The live channel that plays is handed to the activity, which keeps it as the last channel. */
internal fun channelNumberCollector(fragment: NewPlayerFragment) = FlowCollector<String> { channelId ->
    if (channelId.isNotEmpty()) fragment.keyListenerViewModel.saveCurrentChannel(channelId)
}

/**
 * Licence requests carry the session cookie that the licence server set, and each licence
 * response's cookie is kept for the next one.
 */
internal fun createHttpInterceptor(fragment: NewPlayerFragment): HTTPInterceptor = object : HTTPInterceptor {
    override suspend fun onRequest(request: InterceptableHTTPRequest) {
        if (request.type == RequestType.CONTENT_PROTECTION) {
            val cookie = fragment.viewModel.getCookie()
            if (cookie.isNotEmpty()) request.headers["Cookie"] = cookie
        }
    }

    override suspend fun onResponse(response: InterceptableHTTPResponse) {
        if (response.request.type == RequestType.CONTENT_PROTECTION) {
            response.headers.entries.firstOrNull { it.key.equals("Set-Cookie", ignoreCase = true) }
                ?.let { fragment.viewModel.setCookie(it.value.substringBefore(";")) }
        }
    }
}
