package ar.com.valrorel.playback.player.presentation.ui.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout

import ar.com.valrorel.playback.common.TestTags
import ar.com.valrorel.playback.common.presentation.ui.theme.Overlay80
import ar.com.valrorel.playback.common.testTag
import ar.com.valrorel.playback.player.R

/**
 * Holds no selection state. Chosen sizes and fonts go straight to the callbacks. Both lists
 * default to empty, and are passed on as given.
 */
@Composable
fun SubtitleConfigurationDialog(
    modifier: Modifier = Modifier,
    sizes: List<Int> = emptyList(),
    fonts: List<SubtitleFontSelector> = emptyList(),
    onChangeSize: (Int) -> Unit,
    onChangeFont: (SubtitleFontSelector) -> Unit
) {
    ConstraintLayout(modifier = modifier.fillMaxSize()) {
        // Splits the width at 45% from the start edge; e.g. on a 1920 px wide screen the split
        // sits at 864 px. The title and the overlay both end here, so the dialog keeps to the left
        // part of the screen.
        val guideLine = createGuidelineFromStart(0.45f)
        val (title, overlay) = createRefs()

        Text(
            modifier = Modifier
                .padding(start = 0.dp, top = 0.dp, end = 50.dp, bottom = 150.dp)
                .constrainAs(title) {
                    // Pinned to the bottom-start corner. The 150 dp bottom padding lifts it off
                    // the edge, and the 50 dp end padding keeps it clear of the split.
                    start.linkTo(parent.start)
                    bottom.linkTo(parent.bottom)
                    end.linkTo(guideLine)
                }
                .testTag(TestTags.TxtSubsConfigDialogTitleTag),
            text = stringResource(R.string.subtitles_configuration_title),
            fontSize = 30.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Start,
            color = Color.White,
            fontFamily = FontFamily(Font(R.font.roboto_bold))
        )

        Row(
            modifier = Modifier
                .fillMaxSize()
                .background(Overlay80)
                .constrainAs(overlay) {
                    // Spans the full height, from the start edge to the split.
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    bottom.linkTo(parent.bottom)
                    end.linkTo(guideLine)
                },
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start

        ) {
            ConstraintLayout(
                modifier = Modifier
                    .padding(20.dp)
                    .fillMaxSize()
            ) {
                SubtitleConfigurationList(
                    sizes = sizes,
                    onChangeSize = onChangeSize,
                    fonts = fonts,
                    onChangeFont = onChangeFont
                )
            }
        }
    }
}
