/*
 * Shows a full-screen subtitle configuration dialog that lists size tracks and font tracks as two
 * columns of checkboxes, split by a vertical guideline halfway across the screen. Each column
 * keeps one remembered Boolean state per track. A checkbox reports its index and new value. A
 * check runs updateStates, so only that index stays true, and then hands the matching track to
 * onChangeSize or onChangeFont. Labels come from getLanguageLabel applied to each track's
 * language.
 */
package ar.com.valrorel.playback.player.presentation.ui.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.constraintlayout.compose.ConstraintLayout
import ar.com.valrorel.audiosubs.getLanguageLabel
import ar.com.valrorel.playback.common.TestTags
import ar.com.valrorel.playback.common.presentation.ui.theme.Overlay80
import ar.com.valrorel.playback.common.presentation.ui.theme.stone900
import ar.com.valrorel.playback.common.testTag
import ar.com.valrorel.playback.player.R
import ar.com.valrorel.playback.player.presentation.ui.view.buttons.PlayerCheckbox
import com.valsafen.android.api.player.track.mediatrack.MediaTrack
import com.valsafen.android.api.player.track.mediatrack.quality.AudioQuality
import com.valsafen.android.api.player.track.texttrack.TextTrack

/**
 * Top padding given to every SubtitleConfigCheckbox, which spaces the options vertically inside
 * each column.
 */
private val CHECKBOCK_PADDING_TOP = 30.dp

@Composable
fun SubtitleConfigurationDialog(
    onChangeSize: (MediaTrack<AudioQuality>) -> Unit,
    onChangeFont: (TextTrack) -> Unit,
    sizes: List<MediaTrack<AudioQuality>>,
    fonts : List<TextTrack>,
    onPressBack: () -> Unit
)
{
    // Turning off the platform default width lets the ConstraintLayout's fillMaxSize cover the
    // whole window. A dismiss request, such as back, goes straight to onPressBack.
    Dialog(
        onDismissRequest = onPressBack ,
        properties = DialogProperties(
            usePlatformDefaultWidth = false
        )
    ) {
        ConstraintLayout(
            modifier = Modifier
                .fillMaxSize()
                .background(Overlay80)) {

            // Vertical guideline at half the width. The sizes column is placed against it and the
            // fonts column starts at it.
            val guideline = createGuidelineFromStart(0.5f)
            val (title, sizeOptions, fontOptions) = createRefs()

            Text(
                modifier = Modifier
                    .padding(start = 20.dp, top = 20.dp)
                    .constrainAs(title) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                    }
                    .testTag(TestTags.TxtSubsConfigDialogTitleTag),
                text = stringResource(R.string.subtitles_configuration_title),
                fontSize = 30.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Start,
                color = Color.White,
                fontFamily = FontFamily(Font(R.font.roboto_bold))
            )

            // One checked state per track; only the selected one stays active.
            val sizeStates = remember(sizes) { sizes.map { mutableStateOf(false) } }
            // Keyed on the list, so a new list instance rebuilds the states with every box
            // unchecked. No box is checked when the dialog first appears.
            val fontStates = remember(fonts) { fonts.map { mutableStateOf(false) } }
            // Only a check (true) acts here. An uncheck event leaves the other states alone and
            // does not call onChangeSize.
            val updateSize = { index: Int, activeState: Boolean ->
                if (activeState) {
                    updateStates(index, sizeStates)
                    onChangeSize(sizes[index])
                }
            }
            val updateFont = { index: Int, activeState: Boolean ->
                if (activeState) {
                    updateStates(index, fontStates)
                    onChangeFont(fonts[index])
                }
            }

            Column(
                modifier = Modifier.constrainAs(sizeOptions, ConstraintEndToGuideline(guideline))
            ) {
                // sizeStates was built from this same list, so each index in it has a matching
                // state.
                sizes.forEachIndexed { index, size ->
                    SubtitleConfigCheckbox(index, size.language, sizeStates[index], updateSize)
                }
            }

            // The fonts column starts at the guideline and is centred vertically between the
            // parent's top and bottom.
            Column(
                modifier = Modifier.constrainAs(fontOptions) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(guideline)
                }
            ) {
                fonts.forEachIndexed { index, font ->
                    SubtitleConfigCheckbox(index, font.language, fontStates[index], updateFont)
                }
            }
        }
    }
}

internal fun updateStates(
    activeIndex: Int,
    states: List<MutableState<Boolean>>
)
{
    // Example: three states with activeIndex 1 become false, true, false. An index outside the
    // list sets all of them to false, and an empty list is left as it is.
    states.forEachIndexed { i, state -> state.value = (i == activeIndex) }
}

/**
 * With both lists empty, the preview shows only the title over the overlay.
 */
@Preview
@Composable
fun SubtitleConfigurationDialogPreview() {
    val sizes = emptyList<MediaTrack<AudioQuality>>()
    val fonts = listOf<TextTrack>()
    SubtitleConfigurationDialog(
        onChangeSize = {},
        sizes = sizes,
        fonts = fonts,
        onChangeFont = {},
        onPressBack = {}
    )
}

/**
 * Draws a full-width, 100dp-high box with 40dp of bottom padding and a rounded stone900 background
 * at 0.2 alpha, with the sample text centred in white.
 */
@Composable
internal fun SubtitleExample(
    subtitle: String = "Ejemplo de tamaño y color",
    modifier: Modifier = Modifier
)
{
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(bottom = 40.dp)
            .height(100.dp)
            .background(
                color = stone900.copy(alpha = 0.2f),
                shape = RoundedCornerShape(10.dp)
            ),
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            text = subtitle,
            modifier = Modifier.align(Alignment.Center),
            color = Color.White
        )
    }
}

@Composable
internal fun SubtitleConfigCheckbox(
    trackIndex: Int,
    text: String,
    active: MutableState<Boolean>,
    onChangeState: (Int, Boolean) -> Unit
)
{
    // The track's language string is mapped to a display label before it is shown.
    val label = getLanguageLabel(text)
    // The change callback is remembered per onChangeState and trackIndex, so each box reports its
    // own index together with the new checked value.
    PlayerCheckbox(
        label = label,
        checked = active,
        modifier = Modifier
            .background(Color.Transparent)
            .padding(top = CHECKBOCK_PADDING_TOP),
        onCheckedChange = remember(onChangeState, trackIndex) { { state: Boolean ->
            onChangeState(trackIndex, state)
        } }
    )
}
