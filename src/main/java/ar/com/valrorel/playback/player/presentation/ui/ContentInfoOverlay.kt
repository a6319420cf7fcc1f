/*
 * Renders a read-only panel from the SourceData state it is handed. Because data.value is read
 * inside the composable, assigning a new value to that state recomposes the panel. Back is the
 * only input it handles, and what closing does is up to closeAction.
 */
package ar.com.valrorel.playback.player.presentation.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ar.com.valrorel.playback.common.presentation.ui.theme.overlay70
import ar.com.valrorel.playback.common.presentation.ui.theme.stone400
import ar.com.valrorel.playback.player.domain.model.SourceData

/**
 * What is playing, shown over the bottom of the video when content starts: the title (a series'
 * formatted title first), then the episode, genre, rating, airing time, length and year, and the
 * short description. Back closes it.
 */
@Composable
fun ContentInfoOverlay(closeAction: () -> Unit, data: MutableState<SourceData>) {
    // While the overlay is composed, Back goes to closeAction instead of the default back
    // handling.
    BackHandler(onBack = closeAction)
    val content = data.value.contentData
    // The test tag lets UI tests find the overlay.
    Box(modifier = Modifier.fillMaxSize().testTag("ContentInfoOverlay"), contentAlignment = Alignment.BottomStart) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(overlay70)
                .padding(horizontal = 40.dp, vertical = 24.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // For example, with formattedSeriesTitle "Show S1" and title "Pilot", the large line
            // reads "Show S1" and the next reads "Pilot". With a blank formatted title, the title
            // appears once, large.
            Text(text = content.formattedSeriesTitle.ifBlank { content.title }, color = Color.White, fontSize = 32.sp)
            // The second line appears only when both titles are present, so the title is never
            // shown twice.
            if (content.formattedSeriesTitle.isNotBlank() && content.title.isNotBlank()) {
                Text(text = content.title, color = Color.White, fontSize = 22.sp)
            }
            Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                // Blank entries and the text "0" are dropped, so a zero year or length leaves no
                // empty slot. For example, genre "Drama" with year "0" shows only "Drama".
                listOf(content.genre, content.contentRating, content.tvTimeRange, content.durationText, content.releasedYear)
                    .filter { it.isNotBlank() && it != "0" }
                    .forEach { Text(text = it, color = stone400, fontSize = 18.sp) }
            }
            // Falls back to the full description when the short one is blank, and shows nothing
            // when both are blank.
            content.reducedDescription.ifBlank { content.description }.takeIf { it.isNotBlank() }?.let {
                Text(text = it, color = Color.White, fontSize = 18.sp, maxLines = 3)
            }
        }
    }
}
