/*
 * Builds the body of the subtitle settings dialog inside a caller-supplied ConstraintLayout scope,
 * placing two columns of per-language checkboxes between two guidelines, with a subtitle example
 * and a hint below them. The first column lists size tracks and the second lists font tracks; each
 * checkbox's state is held in a remembered per-row state object. Within a column the checkboxes
 * act as a single choice, and each click reports its track through onChangeSize or onChangeFont.
 * The scope's helper hash is read before the scope is reset and compared at the end, so
 * onHelpersChanged runs only when building the layout changed the helpers.
 */
package ar.com.valrorel.playback.player.presentation.ui.dialog

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope

import ar.com.valrorel.playback.common.TestTags
import ar.com.valrorel.playback.common.testTag
import ar.com.valrorel.playback.common.presentation.ui.theme.HintGrey
import ar.com.valrorel.playback.player.R
import ar.com.valrorel.playback.player.presentation.ui.view.utils.IconPosition
import ar.com.valrorel.playback.player.presentation.ui.view.utils.TextWithIcon

import com.valsafen.android.api.player.track.mediatrack.MediaTrack
import com.valsafen.android.api.player.track.mediatrack.quality.AudioQuality
import com.valsafen.android.api.player.track.texttrack.TextTrack
import com.valsafen.android.api.player.track.texttrack.TextTrackMode

/**
 * Constraint layout content of the subtitle configuration dialog: a column of size tracks,
 * a column of font and background tracks, a subtitle example and a hint.
 */
class SubtitleConfigurationContent(private val scope: ConstraintLayoutScope,
    private val changed: Int,
    private val onHelpersChanged: () -> Unit,
    private val sizes: List<MediaTrack<AudioQuality>>,
    private val onChangeSize: (MediaTrack<AudioQuality>) -> Unit,
    private val fonts: List<TextTrack>,
    private val onChangeFont: (TextTrack) -> Unit) {
  @Composable
  operator fun invoke() {
    // Read before reset because resetting and then creating the guidelines below can change this
    // value, and the check at the end needs the value from before.
    val helpersHashCode = scope.helpersHashCode
    // Clears the scope's helpers so the guidelines and refs below are created anew on every
    // recomposition.
    scope.reset()
    with(scope) {
      // Both guidelines are fractions of the layout height: in a 400dp-high layout the top one
      // sits 60dp down and the bottom one 340dp down.
      val topGuideline = createGuidelineFromTop(0.15f)
      val buttonsGuideline = createGuidelineFromBottom(0.15f)
      val refs = createRefs()
      val sizesColumn = refs.component1()
      val fontsColumn = refs.component2()
      val hint = refs.component3()
      val example = refs.component4()
      val sizeTitleModifier = Modifier.padding(end = 25.dp)
      // Each column is linked to the other's facing edge and to one parent edge, so the two sit
      // side by side across the width.
      Column(modifier = sizeTitleModifier.constrainAs(sizesColumn) {
        top.linkTo(topGuideline)
        start.linkTo(parent.start)
        end.linkTo(fontsColumn.start)
      }.wrapContentHeight()) {
        Row {
          Text(text = stringResource(id = R.string.subtitles_configuration_size),
              modifier = Modifier.padding(start = 25.dp, bottom = 20.dp)
                  .testTag(TestTags.TxtSubsConfigDialogSizeTag),
              color = Color.White, fontSize = 20.sp, fontWeight = FontWeight(700),
              fontFamily = FontFamily(Font(R.font.roboto_bold)))
        }
        // Holds every visible size checkbox's state in display order, so any one click can update
        // all of them.
        val enabledSizes = mutableListOf<MutableState<Boolean>>()
        // Only tracks with a language get a checkbox
        sizes.filterNot { val language = it.language
            // The index passed on below counts only the tracks that passed this filter, not
            // positions in the full list.
            return@filterNot (language == null || language.isEmpty()) }.forEachIndexed { index, size ->
          val isEnabled = remember { mutableStateOf(size.isEnabled) }
          enabledSizes.add(isEnabled)
          // The language is non-null here because the filter dropped tracks with a null or empty
          // language.
          SubtitleConfigCheckbox(index, size.language!!, isEnabled) { selectedIndex, checked ->
            enabledSizes.forEachIndexed { i, state -> state.value = i == selectedIndex && checked }
            onChangeSize(size)
          }
        }
      }
      val rowModifier = Modifier
      Column(modifier = rowModifier.constrainAs(fontsColumn) {
        top.linkTo(topGuideline)
        start.linkTo(sizesColumn.end)
        end.linkTo(parent.end)
      }.wrapContentHeight()) {
        Row {
          val fontTitleModifier = Modifier.padding(start = 25.dp, bottom = 20.dp)
          Text(text = stringResource(id = R.string.subtitles_configuration_font_and_background),
              modifier = fontTitleModifier.testTag(TestTags.TxtSubsConfigDialogFontAndBackgroundTag),
              color = Color.White, fontSize = 20.sp, fontWeight = FontWeight(700),
              fontFamily = FontFamily(Font(R.font.roboto_bold)))
        }
        val enabledFonts = mutableListOf<MutableState<Boolean>>()
        fonts.filterNot { val language = it.language
            return@filterNot (language == null || language.isEmpty()) }.forEachIndexed { index, font ->
          val isShowing = remember { mutableStateOf(font.mode == TextTrackMode.SHOWING) }
          enabledFonts.add(isShowing)
          SubtitleConfigCheckbox(index, font.language!!, isShowing) { selectedIndex, checked ->
            enabledFonts.forEachIndexed { i, state -> state.value = i == selectedIndex && checked }
            onChangeFont(font)
          }
        }
      }
      val exampleModifier = Modifier
      // The example sits between the bottom of the font column and the bottom guideline, with its
      // start aligned to the size column's start.
      SubtitleExample(modifier = exampleModifier.constrainAs(example) {
        top.linkTo(fontsColumn.bottom)
        bottom.linkTo(buttonsGuideline)
        start.linkTo(sizesColumn.start)
      })
      val first = stringResource(id = R.string.subtitles_configuration_hint_first_part)
      val second = stringResource(id = R.string.subtitles_configuration_hint_second_part)
      val drawable = R.drawable.ic_keyboard_return
      val tint = HintGrey
      val iconPosition = IconPosition.Middle
      val enterHintModifier = Modifier
      // The hint sits just below the bottom guideline and shares the size column's start edge.
      TextWithIcon(first, second, drawable, iconPosition, tint = tint,
          modifier = enterHintModifier.constrainAs(hint) {
            top.linkTo(buttonsGuideline)
            start.linkTo(sizesColumn.start)
          })
    }
    // Let the layout know when helpers such as guidelines changed during composition
    if (scope.helpersHashCode != helpersHashCode)
      onHelpersChanged()
  }
}
