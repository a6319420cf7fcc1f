/*
 * Lays out the content info overlay's two title rows inside a ConstraintLayout scope supplied by
 * the caller, and tells the caller when that layout's helper constraints change. Each invocation
 * resets the scope, creates one reference per row, reads the current SourceData from the given
 * state, and pins both rows to the parent's start. After the rows are composed, it compares the
 * scope's helpers hash with the value taken before the reset, and calls onHelpersChanged only when
 * the two differ.
 */
package ar.com.valrorel.playback.player.presentation.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import ar.com.valrorel.playback.common.TestTags
import ar.com.valrorel.playback.common.testTag
import ar.com.valrorel.playback.player.R
import ar.com.valrorel.playback.player.domain.model.SourceData

internal class ContentInfoOverlayConstraintContent(
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val sourceDataDelegate: MutableState<*>,
    @Suppress("unused")
    private val changedBits: Int
) {
    @Composable
    operator fun invoke() {
        // Captured before the reset, so the final comparison reflects only the constraints built
        // during this call.
        val helpersHashCode = scope.helpersHashCode

        scope.reset()
        val (txtTitle1, txtTitle) = scope.createRefs()
        // The cast requires the state to hold a SourceData; any other value throws a
        // ClassCastException.
        val sourceData = sourceDataDelegate.contentInfoOverlayState().value as SourceData
        val seriesTitle = sourceData.contentData.formattedSeriesTitle

        with(scope) {
            Row (
                modifier = Modifier
                    .constrainAs(txtTitle1) {
                        start.linkTo(parent.start)
                        top.linkTo(
                            parent.top,
                            margin = 0.dp
                        )
                        // Linking this row's bottom to the second row's top keeps the main title
                        // above the subtitle row.
                        bottom.linkTo(txtTitle.top)
                    }
                    .padding(bottom = 15.dp)
                    .testTag(TestTags.RowTContentInfoOverlayTitleTag),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start) {
                // Falls back to the plain title when the series title is blank. For example, a
                // blank series title with title "X" shows "X" here, and the subtitle row below
                // stays empty.
                Text(
                    modifier = Modifier
                        .testTag(TestTags.TxtContentInfoOverlayTitleTag),
                    text = (seriesTitle.ifBlank { sourceData.contentData.title }),
                    color = Color.White,
                    fontSize = 32.sp,
                    fontFamily = FontFamily(Font(R.font.roboto_medium))
                )
            }
            Row(
                modifier = Modifier
                    .constrainAs(txtTitle) {
                        start.linkTo(parent.start)
                        bottom.linkTo(parent.bottom)
                    }
                    .padding(bottom = 80.dp)
                    .testTag(TestTags.RowTContentInfoOverlaySubtitleTitleTag),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Only when a series title exists does the title move down here; otherwise the top
                // row already shows it, so it is never displayed twice.
                if (seriesTitle.isNotBlank()) {
                    Text(
                        modifier = Modifier
                            .testTag(TestTags.TxtContentInfoOverlaySubTitleTag),
                        text = sourceData.contentData.title,
                        color = Color.White,
                        fontSize = 17.sp,
                        fontFamily = FontFamily(Font(R.font.roboto_normal))
                    )
                }
            }
        }

        if (scope.helpersHashCode != helpersHashCode) {
            onHelpersChanged()
        }
    }
}
