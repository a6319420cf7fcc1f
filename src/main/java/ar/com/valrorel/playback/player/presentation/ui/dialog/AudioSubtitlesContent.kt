/*
 * Fills a caller-supplied ConstraintLayoutScope with the audio and subtitle selection dialog. A
 * title and an overlay panel are placed against a guideline at 45% of the width. Inside the panel,
 * a nested ConstraintLayout holds an audio radio column, a subtitle column beside it, a back-key
 * hint and a subtitle-format button. Each radio button has a remembered MutableState flag, and its
 * action object updates the flags and forwards the chosen track to the caller's callback. After
 * composing, the helper hash is compared so the caller learns whether guidelines changed.
 */
package ar.com.valrorel.playback.player.presentation.ui.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import ar.com.valrorel.playback.common.TestTags
import ar.com.valrorel.playback.common.presentation.ui.theme.Overlay80
import ar.com.valrorel.playback.common.testTag
import ar.com.valrorel.playback.player.R
import com.valsafen.android.api.player.track.mediatrack.MediaTrack
import com.valsafen.android.api.player.track.mediatrack.quality.AudioQuality
import com.valsafen.android.api.player.track.texttrack.TextTrack
import com.valsafen.android.api.player.track.texttrack.TextTrackMode

@Composable
internal fun AudioSubtitlesContent(
    scope: ConstraintLayoutScope,
    onHelpersChanged: () -> Unit,
    audios: List<MediaTrack<AudioQuality>>,
    onChangeAudio: (MediaTrack<AudioQuality>) -> Unit,
    subtitles: List<TextTrack>,
    onChangeSubtitle: (TextTrack?) -> Unit,
    onSubsFormatPressed: () -> Unit
) {
    // The hash is read before reset so that the check at the end compares the old helper set with
    // the one this composition builds.
    val helpersHashCode = scope.helpersHashCode
    // Clears references and helpers left by the previous composition; it must run before any
    // guideline or ref is created below.
    scope.reset()
    with(scope) {
        // For a 1000px-wide parent this guideline sits 450px from the start, and both the title
        // and the overlay panel are constrained against it.
        val titleGuideline = createGuidelineFromStart(.45f)

        val (title, separator) = createRefs()

        // remember keyed on the guideline keeps the same constraint object while the guideline is
        // equal, so the block is not rebuilt on every recomposition.
        Text(
            text = stringResource(id = R.string.audio_subtitles_dialog_title),
            color = Color.White,
            fontSize = 30.sp,
            fontFamily = FontFamily(
                Font(R.font.roboto_bold)
            ),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.End,
            modifier = Modifier
                .padding(end = 50.dp, bottom = 150.dp)
                .constrainAs(
                    ref = title,
                    constrainBlock = remember(titleGuideline) { TitleConstraints(titleGuideline) }
                )
                .testTag(TestTags.TxtAudioSubsDialogTitleTag)
        )
        // The panel takes its position from SeparatorConstraints and is filled with the Overlay80
        // background.
        Row(
            modifier = Modifier
                .fillMaxSize()
                .background(Overlay80)
                .constrainAs(
                    ref = separator,
                    constrainBlock = remember(titleGuideline) { SeparatorConstraints(titleGuideline) }
                )
        ) {
            // This nested layout has its own refs and guidelines, separate from the outer scope
            // that reset clears.
            ConstraintLayout(
                modifier = Modifier
                    .padding(20.dp)
                    .fillMaxSize()
            ) {
                // Both radio columns hang from this line; on a 500px-tall layout it lies 100px
                // from the top.
                val radioGroupTopGuideline = createGuidelineFromTop(.2f)
                // Measured from the bottom, so on the same 500px layout the hint starts at 450px.
                val hintTopGuideline = createGuidelineFromBottom(.1f)

                // The space ref is used for the subtitle-format button.
                val (audioRadioGroup, space, subtitleRadioGroup, hint) = createRefs()

                // With no keys this runs only on the first composition, so later changes to
                // isEnabled do not move it; if no track is enabled it is null and every audio flag
                // starts false.
                val selectedAudioOption = remember {
                    audios.firstOrNull { audio ->
                        audio.isEnabled
                    }?.uid
                }
                // Each remember is tied to its call position, so the flags line up with audios by
                // index only while the list keeps its length and order between compositions.
                val audioStates = audios.map { audio ->
                    remember {
                        // For uids a, b, c with b enabled the flags start as false, true, false;
                        // any other track sharing b's uid would also start true.
                        mutableStateOf(audio.uid == selectedAudioOption)
                    }
                }
                // selectableGroup marks the column as one single-choice group for accessibility
                // services.
                Column(
                    modifier = Modifier
                        .testTag(TestTags.RGroupAudioTag)
                        .selectableGroup()
                        .constrainAs(ref = audioRadioGroup) {
                            top.linkTo(radioGroupTopGuideline)
                            start.linkTo(parent.start)
                        }
                ) {
                    // Every row's action receives the same audioStates list, which lets a click on
                    // one row change the flags of the others.
                    audios.forEachIndexed { index, item ->
                        RadioButtonSingleSelection(
                            modifier = Modifier.testTag(TestTags.RBtnAudioTag),
                            selected = audioStates[index].value,
                            title = item.transcodedLabel(),
                            onSelected = AudioItemChangeAction(
                                audioStates, onChangeAudio, item
                            )
                        )
                        // A Space follows every button, the last one included.
                        Space()
                    }
                }

                // Chooses the first subtitle whose mode is SHOWING, once only; null leaves every
                // subtitle unselected.
                val selectedSubtitleOption = remember {
                    subtitles.firstOrNull {
                        it.mode == TextTrackMode.SHOWING
                    }?.uid
                }

                // These flags follow the same positional rule as the audio flags and must stay
                // index-aligned with subtitles.
                val subtitleStates = subtitles.map { subtitle ->
                    remember {
                        mutableStateOf(subtitle.uid == selectedSubtitleOption)
                    }
                }

                // AudioRadioGroupConstraints puts this column right of the audio column, between
                // its end and the parent's end, on the same top guideline.
                Column(
                    modifier = Modifier
                        .testTag(TestTags.RGroupSubtitlesTag)
                        .selectableGroup()
                        .constrainAs(
                            ref = subtitleRadioGroup,
                            constrainBlock = AudioRadioGroupConstraints(
                                radioGroupTopGuideline = radioGroupTopGuideline,
                                audioRadioGroup = audioRadioGroup
                            )
                        )
                ) {
                    // Each subtitle row shares subtitleStates and reports through
                    // onChangeSubtitle; the row title is the track's label as given.
                    subtitles.forEachIndexed { index, item ->
                        RadioButtonSingleSelection(
                            modifier = Modifier.testTag(TestTags.RBtnSubtitleTag),
                            selected = subtitleStates[index].value,
                            title = item.label,
                            onSelected = SubtitleItemChangeAction(
                                subtitleStates, onChangeSubtitle, item
                            )
                        )
                        Space()
                    }
                }

                // HintConstraints puts the hint's top on the bottom guideline and lines its start
                // up with the audio column's start.
                Text(
                    text = stringResource(id = R.string.audio_subtitle_dialog_press_key_back_hint),
                    color = Color.White,
                    fontSize = 16.sp,
                    fontFamily = FontFamily(
                        Font(R.font.roboto_regular)
                    ),
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .testTag(TestTags.TxtBackHintTag)
                        .constrainAs(
                            ref = hint,
                            constrainBlock = HintConstraints(
                                hintTopGuideline = hintTopGuideline,
                                audioRadioGroup = audioRadioGroup
                            )
                        )
                )

                // The string is read here because stringResource is composable and cannot be
                // called inside the semantics lambda.
                val dialogDescriptionSubsFormatChange = stringResource(id = R.string.dialog_description_subs_format_change)
                // Clicks go through SubsFormatButtonClick to onSubsFormatPressed, and the button
                // sits under the subtitle column, above the hint guideline.
                Text(
                    text = stringResource(id = R.string.audio_subtitles_dialog_subs_format_change),
                    color = Color.White,
                    fontSize = 24.sp,
                    fontFamily = FontFamily(
                        Font(R.font.roboto_bold)
                    ),
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .testTag(TestTags.BtnSubsFormatTag)
                        .clickable(
                            onClick = SubsFormatButtonClick(
                                onSubsFormatPressed
                            )
                        )
                        .constrainAs(
                            ref = space,
                            constrainBlock = SubsFormatButtonConstraints(
                                hintTopGuideline = hintTopGuideline,
                                subtitleRadioGroup = subtitleRadioGroup
                            )
                        )
                        .semantics {
                            // Accessibility services announce this description instead of the
                            // visible text.
                            contentDescription = dialogDescriptionSubsFormatChange
                        }
                )
            }
        }
    }
    // Let the measure policy know when the helper set (guidelines, barriers) has changed.
    if (scope.helpersHashCode != helpersHashCode) {
        // Signals the caller only when the helper set built above differs from the one that
        // existed before reset.
        onHelpersChanged()
    }
}
