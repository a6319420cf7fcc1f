/*
 * Shows a full-height dialog a little over a third of the screen wide that lists the video
 * qualities and colours the current choice in the brand colour. Local state seeded from
 * initialQuality tracks the highlighted row by height alone. Each click moves the highlight and
 * reports the quality to the caller at once, with no confirm step.
 */
package ar.com.valrorel.playback.player.presentation.ui.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import ar.com.valrorel.androidtv.R
import ar.com.valrorel.playback.common.presentation.ui.theme.brand
import ar.com.valrorel.playback.common.presentation.ui.theme.overlay70
import com.valsafen.android.api.player.track.mediatrack.quality.VideoQuality

/**
 * The video quality list: a null entry lets the player choose by itself ("Automática"); the others
 * fix one height. Choosing one applies it at once; back closes the dialog.
 */
@Composable
fun ConfigSettingsDialog(
    onChangeQualityItem: (VideoQuality?) -> Unit,
    dismiss: () -> Unit,
    list: List<VideoQuality?>,
    initialQuality: VideoQuality?,
) {
    // Rows are matched by height, not by object. The null auto entry has a null height, so it is
    // highlighted when initialQuality is null. Because remember has no keys, a later
    // initialQuality does not move the highlight while the dialog stays composed.
    val selected = remember { mutableStateOf(initialQuality?.height) }
    // Turning off the platform default width lets the 0.35 width fraction below be taken of the
    // whole window.
    Dialog(onDismissRequest = dismiss, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth(0.35f)
                .background(overlay70)
                .padding(32.dp)
                .testTag("ConfigSettingsDialog"),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            Text(text = stringResource(R.string.player_quality_title), color = Color.White, fontSize = 24.sp)
            LazyColumn(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // A row reads as the height with a "p" suffix, for example 1080p, or as the auto
                // string for the null entry.
                items(list) { quality ->
                    val label = quality?.let { "${it.height}p" } ?: stringResource(R.string.player_quality_auto)
                    Text(
                        text = label,
                        color = if (selected.value == quality?.height) brand else Color.White,
                        fontSize = 20.sp,
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable {
                                // The highlight moves before the callback runs, so it changes even
                                // if the caller keeps the dialog open. For example, choosing 720p
                                // stores 720 and passes that quality, while the auto row stores
                                // and passes null.
                                selected.value = quality?.height
                                onChangeQualityItem(quality)
                            }
                            .padding(8.dp),
                    )
                }
            }
        }
    }
}
