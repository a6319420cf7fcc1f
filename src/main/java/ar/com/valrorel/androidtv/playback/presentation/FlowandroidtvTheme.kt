package ar.com.valrorel.androidtv.playback.presentation

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable

/** The app's Compose theme over the player: dark, as the video under it. */
@Composable
fun FlowandroidtvTheme(content: @Composable () -> Unit) {
    MaterialTheme(colorScheme = darkColorScheme(), content = content)
}
