/*
 * Renders the episode picker: a full-screen, undimmed dialog that shows one horizontal row of
 * fixed-size episode cards, plus two previews built from the sample `content` value.
 * `EpisodeDialog` hands each `ContentModelLegacy` to `EpisodeMenuItem` along with its own
 * callbacks. Tapping a card first reports the episode through `onContentSelected`, then closes the
 * dialog through `onPressBack`. Each card lays out a poster, a play icon, the runtime, a bookmark
 * progress bar and an "number ・ title" line against two guidelines.
 */
package ar.com.valrorel.playback.episodes.episodes.presentation.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.DialogWindowProvider
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import ar.com.valrorel.core.content.domain.models.contentLegacy.ContentModelLegacy
import ar.com.valrorel.playback.common.TestTags
import ar.com.valrorel.playback.common.compoundDuration
import ar.com.valrorel.playback.common.presentation.ui.theme.aguaMarine
import ar.com.valrorel.playback.common.presentation.ui.theme.episodesBackground
import ar.com.valrorel.playback.common.presentation.ui.theme.gray
import ar.com.valrorel.playback.common.presentation.ui.theme.uiEpisodeText
import ar.com.valrorel.playback.common.testTag
import ar.com.valrorel.playerComponent.episodes.R
import coil.compose.AsyncImage

/**
 * Previews a single card on its own, with no-op callbacks, so tapping it does nothing.
 */
@Composable
@Preview(
    showBackground = true, widthDp = 160, heightDp = 160
)
fun ViewSingleItem() {
    EpisodeMenuItem(content)
}

/**
 * Previews the dialog with six copies of the sample episode, enough to fill the row past the
 * preview width.
 */
@Composable
@Preview(
    widthDp = 160,
    heightDp = 100, showBackground = true,
    name = "episodes-menu-dialog"
)
fun ViewEpisodesMenu() {
    EpisodeDialog(listOf(content, content, content, content, content, content))
}

@Composable
fun EpisodeDialog(
    contentList: List<ContentModelLegacy>,
    onPressBack: () -> Unit = {},
    onContentSelected: (ContentModelLegacy) -> Unit = {}
) {
    // With `usePlatformDefaultWidth` set to false, the dialog window is not limited to the
    // platform's default width, so the `fillMaxSize` root can span the screen.
    Dialog(
        onDismissRequest = onPressBack,
        properties = DialogProperties(
            usePlatformDefaultWidth = false,
        )
    ) {
        (LocalView.current.parent as? DialogWindowProvider)?.window?.setDimAmount(0f)
        // This check runs during composition. An empty list asks the caller to dismiss at once,
        // but the empty layout below is still emitted in that same pass.
        if (contentList.isEmpty()) onPressBack()
        ConstraintLayout(
            modifier = Modifier
                .fillMaxSize()
                .testTag(TestTags.EpisodesMenuRootTag)
        ) {
            val rowList = createRef()
            val topGuideline = createGuidelineFromTop(0.2f)
            LazyRow(
                modifier = Modifier
                    .constrainAs(rowList) {
                        top.linkTo(topGuideline)
                    },
                horizontalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // Each card receives `onPressBack` as its `onSelectDone`, so choosing an episode
                // also dismisses the dialog.
                items(contentList) { episode ->
                    EpisodeMenuItem(episode, onContentSelected, onPressBack)
                }
            }
        }
    }

}

@Composable
fun EpisodeMenuItem(
    contentModel: ContentModelLegacy,
    onSelect: (ContentModelLegacy) -> Unit = { _ -> },
    onSelectDone: () -> Unit = {}
) {
    // The card has a fixed size of 160×110 dp. Every child is positioned relative to this box or
    // to the guideline below.
    ConstraintLayout(
        modifier = Modifier
            .size(160.dp, 110.dp)
            .clickable {
                // The selection is reported before `onSelectDone`, so the caller has the chosen
                // episode before any dismissal runs.
                onSelect(contentModel)
                onSelectDone()
            }
            .testTag(TestTags.EpisodeMenuItemRootTag)
            .background(episodesBackground)
    ) {
        val (posterImg, durationText, playImg, bookmarkLin, titleRow) = createRefs()
        // Sits 20% up from the card's bottom. The progress bar starts here, and the play icon is
        // centred above it.
        val playGuideLine = createGuidelineFromBottom(0.2f)
        AsyncImage(
            modifier = Modifier
                .constrainAs(posterImg) {
                    top.linkTo(parent.top)
                    bottom.linkTo(bookmarkLin.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                .testTag(TestTags.ImgEpisodePosterTag),
            model = contentModel.images.first().url,
            contentDescription = null
        )
        Image(
            modifier = Modifier
                .constrainAs(playImg) {
                    top.linkTo(parent.top)
                    bottom.linkTo(playGuideLine)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                .testTag(TestTags.ImgEpisodePlayTag),
            painter = painterResource(id = R.drawable.ic_play_episode),
            contentDescription = null
        )
        // Fraction of the episode already watched, with the position and the runtime read in the
        // same unit. For the sample, 1000 / 3600 ≈ 0.28, so just over a quarter of the bar fills.
        // A zero or negative position gives 0f.
        val bookmarkPct =
            if (contentModel.bookmarkPosition > 0)
                contentModel.bookmarkPosition.toFloat() / contentModel.runtime
            else 0f
        Text(
            modifier = Modifier
                .constrainAs(durationText) {
                    // The runtime text sits between the play icon and the bar, aligned to the
                    // right edge and inset by 15 dp.
                    top.linkTo(playImg.bottom)
                    bottom.linkTo(bookmarkLin.top)
                    end.linkTo(parent.end)
                }
                .padding(end = 15.dp)
                .background(Color.Black)
                .testTag(TestTags.TxtEpisodeDurationTag),
            text = compoundDuration(contentModel.runtime),
            color = uiEpisodeText,
            fontSize = 10.sp,
            maxLines = 1
        )
        LinearProgressIndicator(
            modifier = Modifier
                .constrainAs(bookmarkLin) {
                    top.linkTo(playGuideLine)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    // Stretches the bar across the full card width instead of keeping its
                    // intrinsic width.
                    width = Dimension.fillToConstraints
                }
                .testTag(TestTags.LinEpisodeBookmarkTag),
            progress = { bookmarkPct },
            color = aguaMarine,
            trackColor = if (bookmarkPct > 0) gray else Color.Transparent
        )
        Row(
            modifier = Modifier
                .constrainAs(titleRow) {
                    top.linkTo(bookmarkLin.bottom)
                    start.linkTo(parent.start)
                }
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                modifier = Modifier.testTag(TestTags.TxtEpisodeTitleTag),
                text = "${contentModel.episodeNumber} ・ ${contentModel.episodeTitle}",
                color = uiEpisodeText,
                fontSize = 15.sp,
                maxLines = 1,
            )
        }
    }
}

/**
 * Sample episode used only by the previews above. It has one image, a runtime of 3600 and a
 * bookmark of 1000, so the preview cards show a partly filled bar.
 */
val content = ContentModelLegacy(
    episodeNumber = 13,
    episodeTitle = "Episode",
    images = listOf(ContentModelLegacy.Image(poster = "")).toMutableList(),
    runtime = 60 * 60,
    bookmarkPosition = 1000
)
