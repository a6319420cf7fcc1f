/*
 * Shows a full-screen dialog with the audio tracks in the left half and the subtitle tracks, plus
 * a "Ninguno" row, in the right half, and each group behaves as a radio list. A row tap goes from
 * AudioAndSubtitleCheckbox as (index, checked) to the dialog's press handlers. These move the
 * single true flag with updateStates and then report the chosen track to the caller. The check
 * states live in remembered lists of MutableState built from the lists passed in. A text button
 * below the subtitles forwards to onSubsFormatPressed.
 */
package ar.com.valrorel.playback.player.presentation.ui.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import ar.com.valrorel.audiosubs.getLanguageLabel
import ar.com.valrorel.playback.common.TestTags
import ar.com.valrorel.playback.common.testTag
import ar.com.valrorel.playback.player.R
import ar.com.valrorel.playback.player.presentation.ui.view.buttons.PlayerCheckbox

import com.valsafen.android.api.player.track.mediatrack.MediaTrack
import com.valsafen.android.api.player.track.mediatrack.quality.AudioQuality
import com.valsafen.android.api.player.track.texttrack.TextTrack

/**
 * Spacing used both above every checkbox row and between the subtitles column and the format
 * button below it.
 */
private val CHECKBOCK_PADDING_TOP = 30.dp

@Composable
fun AudioSubtitlesDialog(
    audios: List<MediaTrack<AudioQuality>>,
    subtitles: List<TextTrack>,
    onChangeAudio: (MediaTrack<AudioQuality>) -> Unit,
    onChangeSubtitle: (TextTrack?) -> Unit,
    onPressBack: () -> Unit,
    onSubsFormatPressed: () -> Unit
){
    // Back or an outside tap calls onPressBack; usePlatformDefaultWidth set to false lets the
    // content fill the whole window instead of the platform's default dialog width.
    Dialog(
        onDismissRequest = onPressBack,
        properties = DialogProperties(
            usePlatformDefaultWidth = false,
        )
    ) {
        ConstraintLayout (
            modifier = Modifier.fillMaxSize()
        ){
            val radioGroupTopGuideline = createGuidelineFromTop(.5f)
            // Vertical line at half the width: the audio group ends at it and the subtitles group
            // starts at it, which splits the screen into two halves.
            val endGuideline = createGuidelineFromEnd(.5f)

            val (
                audioRadioGroup,
                subtitlesRadioGroup,
                subsFormatButton
            ) = createRefs()

            // Only the first enabled audio track starts checked, e.g. enabled flags [false, true,
            // true] give [false, true, false]. If no track is enabled, indexOfFirst returns -1 and
            // every row starts unchecked. Because remember has no keys, the list is built once and
            // later changes to audios do not rebuild it.
            val audioStates = remember {
                BooleanArray(audios.size) { it == audios.indexOfFirst { item ->
                    item.isEnabled
                } }.toList().map {
                    mutableStateOf(it)
                }
            }
            // Every subtitle row, "Ninguno" first, starts unchecked.
            val subtitleStates = remember {
                BooleanArray(subtitles.size + 1) { false }.toList().map {
                    mutableStateOf(it)
                }
            }

            var publicidadEnabled by remember { mutableStateOf(true) }
            var subsFormato by remember { mutableStateOf(Color.Transparent) }


            // Only a check (value true) does anything: updateStates marks this row and clears the
            // others, then the picked track is reported. An uncheck event is ignored.
            val onAudioPressed = { index: Int, value: Boolean ->
                if (value) {
                    updateStates(index, audioStates)
                    onChangeAudio(audios[index])
                }
            }

            val onSubtitlePressed = { index: Int, value: Boolean ->
                if (value) {
                    // The row index arrives shifted down by one, so +1 maps it back into
                    // subtitleStates, e.g. row -1 (Ninguno) sets slot 0 and subtitles[0] sets slot
                    // 1.
                    updateStates(index + 1, subtitleStates)
                    // "Ninguno" (-1) turns the subtitles off, as in AudioSubtitlesContent.
                    onChangeSubtitle(subtitles.getOrNull(index))
                }
            }

            // Stores the chosen color in subsFormato, then calls the dialog's onSubsFormatPressed
            // parameter, which this local lambda shadows from here on.
            val onSubsFormatPressed = { color: Color ->
                subsFormato = color
                onSubsFormatPressed()
            }

            // Linking both top and bottom to the parent centres the audio column vertically, with
            // its right edge on the middle guideline.
            Box(
                modifier = Modifier.constrainAs(audioRadioGroup){
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    end.linkTo(endGuideline)
                }
            )
            {
                Column(
                    modifier = Modifier
                ) {
                    audios.map {
                        // A track with neither a label nor a language shows an empty label.
                        it.label ?: it.language ?: ""
                    }.forEachIndexed { index, itemText ->
                        AudioAndSubtitleCheckbox(
                            index = index,
                            text = itemText,
                            state = audioStates[index],
                            onChangeState = onAudioPressed,
                        )
                    }
                }
            }

            Box(
                modifier = Modifier.constrainAs(subtitlesRadioGroup){
                    top.linkTo(parent.top)
                    start.linkTo(endGuideline)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                    // The width fills the space between the guideline and the parent end, so the
                    // subtitle column takes the right half.
                    width = Dimension.fillToConstraints
                }
            )
            {
                Column(
                    modifier = Modifier
                ) {
                    (listOf("Ninguno") + subtitles.map {
                        it.label ?: it.language
                    }).forEachIndexed { index, itemText ->
                        // Rows count from "Ninguno" at -1, so row k is subtitles[k].
                        AudioAndSubtitleCheckbox(
                            index = index - 1,
                            text = itemText,
                            state = subtitleStates[index],
                            onChangeState = onSubtitlePressed,
                        )
                    }
                }
            }

            // The subtitle format button under the subtitles opens the subtitle settings.
            Text(
                text = stringResource(id = R.string.audio_subtitles_dialog_subs_format_change),
                color = Color.White,
                fontSize = 24.sp,
                modifier = Modifier
                    .testTag(TestTags.BtnAudioSubsDialogSubtitleFormatTag)
                    .clickable(onClick = { onSubsFormatPressed(Color.White) })
                    .constrainAs(subsFormatButton) {
                        // Placed 30 dp below the subtitles column and left-aligned with it.
                        top.linkTo(subtitlesRadioGroup.bottom, margin = CHECKBOCK_PADDING_TOP)
                        start.linkTo(subtitlesRadioGroup.start)
                    }
            )
        }
    }
}

// Radio-style rows use updateStates (SubtitleConfigurationDialog.kt): only activeIndex ends up true.

@Composable
private fun AudioAndSubtitleCheckbox(
    index: Int,
    text: String,
    state: MutableState<Boolean>,
    onChangeState: (index: Int, value: Boolean) -> Unit,
){
    // Binds the row's MutableState directly as the checked state and wraps onChangeState with this
    // row's index. Keying remember on index and callback keeps the same lambda across
    // recompositions until either one changes.
    return PlayerCheckbox(
        label = getLanguageLabel(text),
        checked = state,
        modifier = Modifier
            .background(Color.Transparent)
            .padding(top = CHECKBOCK_PADDING_TOP),
        onCheckedChange = remember(index, onChangeState) { { value: Boolean -> onChangeState(index, value) } }
    )
}

@Preview
@Composable
fun AudioSubtitlesDialogPreview(){
    // With empty lists, the audio column is empty and the subtitles column holds only the Ninguno
    // row.
    AudioSubtitlesDialog(
        listOf(), listOf(), {}, {}, {}, {}
    )
}
