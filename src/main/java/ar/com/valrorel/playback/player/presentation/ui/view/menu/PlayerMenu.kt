/*
 * Builds the TV player overlay menu: a header block describing the current content and, below it,
 * a row of control buttons. What the header shows depends on playerAction.isPlaying(). While
 * playing it shows the title and genre. While paused it adds a "watching" caption, an info row
 * with a rating box and an animated description. All content fields are read from
 * sourceDataState.value.contentData during composition. Each control button tags itself with a
 * Requester key through setFocusHandler. It then forwards its click to playerAction,
 * navigationAction or a navigation function. PlayerMenu calls FocusHandler.initFocus() once, after
 * its first composition, and the preview functions at the end render fixed combinations of content
 * type, playback and emissions flags.
 */
package ar.com.valrorel.playback.player.presentation.ui.view.menu

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ar.com.valrorel.playback.common.FocusHandler
import ar.com.valrorel.playback.common.FocusHandler.setFocusHandler
import ar.com.valrorel.playback.common.Requester
import ar.com.valrorel.playback.common.TestTags
import ar.com.valrorel.playback.common.presentation.TvDevicePreview
import ar.com.valrorel.playback.common.presentation.ui.theme.overlayText
import ar.com.valrorel.playback.common.presentation.ui.view.buttons.PlayerButton
import ar.com.valrorel.playback.common.testTag
import ar.com.valrorel.playback.content.domain.entity.ContentType
import ar.com.valrorel.playback.emissions.presentation.EmissionTag
import ar.com.valrorel.playback.player.R
import ar.com.valrorel.playback.player.domain.model.ContentData
import ar.com.valrorel.playback.player.domain.model.SourceData
import ar.com.valrorel.playback.player.presentation.navigateToAudioSubtitlesDialog
import ar.com.valrorel.playback.player.presentation.navigateToEmissionsDialog
import ar.com.valrorel.playback.player.presentation.action.NavigationAction
import ar.com.valrorel.playback.player.presentation.action.PlayerAction
import ar.com.valrorel.playback.player.presentation.ui.player.TrickModesHandler
import ar.com.valrorel.playback.player.presentation.ui.view.buttons.BackgroundWaves
import ar.com.valrorel.playback.player.presentation.ui.view.buttons.EmissionsButtonState

import coil.compose.AsyncImage

/**
 * Square size shared by every control button in this file, so the controls line up in the row.
 */
private val ICON_SIZE = 36.dp

/**
 * Root of the overlay. It stacks the caption, the information column and the controls row
 * vertically, all inset 50dp from the start edge. Callers pass the same sourceDataState and
 * playerAction down to ControlMenu, so the header and the buttons always read the same content and
 * playback flags.
 */
@Composable
fun PlayerMenu(
    modifier: Modifier = Modifier,
    playerAction: PlayerAction,
    sourceDataState: MutableState<SourceData>,
    navigationAction: NavigationAction,
) {
    val requester = remember { FocusRequester() }
    Column(
        modifier = modifier
            .testTag(TestTags.ConstPlayerMenuRootTag)
            .padding(start = 50.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Titulo
        if (!playerAction.isPlaying()) {
            // Shown only when paused; while playing the header starts directly with the title.
            Text(
                text = "Estás viendo:",
                modifier = Modifier.padding(bottom = 5.dp),
                style = TextStyle(
                    color = overlayText,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = FontFamily(Font(R.font.roboto_normal)),
                    lineHeight = 25.sp
                )
            )
        }

        // Información
        Column(
            modifier = Modifier.fillMaxWidth().animateContentSize(),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.Start
        ) {
            // SERIES content shows formattedSeriesTitle, every other type shows title. In
            // PlayerMenuLiveNowPreview the type is LIVE_NOW, so "T1: EP: 3" is shown rather than
            // "Nombre serie".
            val title =
                if(sourceDataState.value.contentData.contentType == ContentType.SERIES) sourceDataState.value.contentData.formattedSeriesTitle
                else sourceDataState.value.contentData.title

            Text(
                text = title,
                modifier = Modifier
                    .testTag(TestTags.TxtPlayerMenuTitleTag)
                    .padding(bottom = 5.dp),
                style = TextStyle(
                    color = overlayText,
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily(Font(R.font.roboto_normal)),
                    lineHeight = 34.sp
                )
            )

            // An empty Spacer padded 5dp on every side measures 10dp by 10dp, which leaves a 10dp
            // vertical gap in this Column.
            Spacer(modifier = Modifier.padding(5.dp))

            // While playing, only the genre line follows the title. The info row, the rating box
            // and the description all belong to the paused state.
            if (playerAction.isPlaying()) {
                val genre = sourceDataState.value.contentData.genre
                Text(
                    text = genre,
                    modifier = Modifier
                        .height(26.dp)
                        .testTag(TestTags.TxtPlayerMenuGenreTag),
                    style = TextStyle(
                        color = overlayText,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = FontFamily(Font(R.font.roboto_normal)),
                        lineHeight = 25.sp
                    )
                )
            }
            else {
                // Información adicional
                Row(
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // Declared without a value and assigned exactly once in each branch below,
                    // which Kotlin's definite-assignment check requires before the Text uses it.
                    val additionalInfo: String

                    // Only SERIES and MOVIE get a text line built from durationText and
                    // releasedYear. Any other type, such as LIVE, CATCH_UP or LIVE_NOW, gets the
                    // channel logo and time range instead. Because of this outer check, the inner
                    // else branch can only be reached by MOVIE. For a MOVIE with durationText "2
                    // hr 35 min" and releasedYear "2024", the text is "2 hr 35 min - 2024". A
                    // SERIES prefixes the same text with its title and a space.
                    if (sourceDataState.value.contentData.contentType == ContentType.SERIES || sourceDataState.value.contentData.contentType == ContentType.MOVIE) {
                        additionalInfo =
                            when (sourceDataState.value.contentData.contentType) {
                                ContentType.SERIES -> {
                                    "${sourceDataState.value.contentData.title} ${sourceDataState.value.contentData.durationText} - ${sourceDataState.value.contentData.releasedYear}"
                                }

                                else -> {
                                    "${sourceDataState.value.contentData.durationText} - ${sourceDataState.value.contentData.releasedYear}"
                                }
                            }
                    } else {
                        // Coil loads channelImage asynchronously into a 26dp square, scaled to fit
                        // without cropping.
                        AsyncImage(
                            model = sourceDataState.value.contentData.channelImage,
                            contentDescription = null,
                            modifier = Modifier
                                .size(26.dp)
                                .testTag(TestTags.ImgChannelPlayerTag),
                            contentScale = ContentScale.Fit
                        )
                        // Gap between the logo and the time range text.
                        Spacer(modifier = Modifier.padding(end = 8.dp))
                        // For example "13:00 - 16:00" in the live previews.
                        additionalInfo = sourceDataState.value.contentData.tvTimeRange
                    }

                    // Centered vertically in the Row, so the small 10sp text lines up with the
                    // 26dp logo and the bordered rating box.
                    Text(
                        text = additionalInfo,
                        modifier = Modifier
                            .testTag(TestTags.TxtPlayerMenuAdditionalInfoTag)
                            .align(Alignment.CenterVertically),
                        textAlign = TextAlign.Center,
                        style = TextStyle(
                            color = overlayText,
                            fontSize = 10.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = FontFamily(Font(R.font.roboto_normal)),
                            lineHeight = 15.sp
                        )
                    )

                    // Gap between the info text and the rating box.
                    Spacer(modifier = Modifier.padding(end = 8.dp))


                    // Rating Box
                    RatingBox(
                        modifier = Modifier.align(Alignment.CenterVertically),
                        text = sourceDataState.value.contentData.contentRating
                    )
                }
            }

            // Bottom gap under the genre or info row, before the description area.
            Spacer(modifier = Modifier.padding(bottom = 10.dp))


            // The description enters by expanding from the bottom with a fade when playback
            // pauses. It leaves by shrinking toward the top with a fade when playback resumes. The
            // parent Column's animateContentSize smooths the resulting height change for the
            // content above the controls.
            AnimatedVisibility(
                visible = !playerAction.isPlaying(),
                enter = expandVertically(
                    expandFrom = Alignment.Bottom
                ) + fadeIn(),
                exit = shrinkVertically(
                    shrinkTowards = Alignment.Top
                ) + fadeOut(),
            ) {
                // Fixed to 400dp wide, so long descriptions wrap onto several lines instead of
                // stretching across the screen.
                val description = sourceDataState.value.contentData.description
                Text(
                    text = description,
                    modifier = Modifier
                        .testTag(TestTags.TxtPlayerMenuDescriptionTag)
                        .width(400.dp),
                    style = TextStyle(
                        color = overlayText,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = FontFamily(Font(R.font.roboto_normal)),
                        lineHeight = 25.sp
                    )
                )
            }
        }

        // The controls sit 15dp below the information block and wrap to their content size.
        Row(
            modifier = Modifier
                .padding(top = 15.dp)
                .wrapContentSize(),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            ControlMenu(
                playerAction,
                sourceDataState,
                navigationAction
            )
        }

    }

    // Keyed on Unit, so it runs once when PlayerMenu enters composition and not on later
    // recompositions. It runs after that first composition has applied the buttons' focus
    // modifiers.
    LaunchedEffect(Unit) {
        FocusHandler.initFocus()
    }
}


/**
 * Lays out the controls from left to right in a fixed order: play/pause, next episode,
 * audio/subtitles, info, restart, then either the emissions group or go-live. ButtonNextChapter
 * and ButtonGoLive can emit nothing for some content types, and the remaining buttons then close
 * up.
 */
@Composable
fun ControlMenu(
    playerAction: PlayerAction,
    sourceDataState: MutableState<SourceData>,
    navigationAction: NavigationAction
) {
    // Both emission flags come from playerAction, not from SourceData, and are read once per
    // composition.
    val emissionButtonState = playerAction.emissionButtonState
    val emissionsButtonShow = playerAction.emissionsButtonShow

    // The -12dp offset shifts the whole row toward the start edge, relative to the column's 50dp
    // padding.
    Row(
        modifier = Modifier
            .testTag(TestTags.RowTrickModeOverlayControlsTag)
            .offset(x = (-12).dp)
            .wrapContentHeight(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    )  {

        ButtonPlayPause(
            playerAction = playerAction
        )

        ButtonNextChapter(
            playerAction = playerAction,
            type = sourceDataState.value.contentData.contentType
        )

        SubtitleSettingsButton()

        ButtonInfo(
            navigationAction = navigationAction
        )

        ButtonRestart(
            playerAction = playerAction
        )

        // Children of a Box overlap, so go-live is offset 55dp to sit to the right of the 36dp
        // emissions button, leaving about 19dp between them. When the emissions button is hidden,
        // go-live goes straight into the Row instead.
        if (emissionsButtonShow) {
            Box(contentAlignment = Alignment.TopStart){
                // Only HIGHLIGHT draws the waves and the label, while the other states show the
                // plain emissions button.
                if (emissionButtonState == EmissionsButtonState.HIGHLIGHT) {
                    // Nudged 2dp left and 13dp up so the waves sit behind the emissions icon.
                    Box(modifier = Modifier.offset(x = (-2).dp, y = (-13).dp)) {
                        BackgroundWaves()
                        val tag = stringResource(R.string.player_menu_tag_emissions)

                        // The label is aligned to the wave box's top-end corner and then pushed
                        // 25dp right and 23dp up, so it floats above the button.
                        EmissionTag(
                            text = tag,
                            modifier = Modifier.offset(x = 25.dp, y = (-23).dp).testTag(TestTags.TooltipPlayerMenuEmissionTag).align(alignment = Alignment.TopEnd)
                        )
                    }
                }
                // Declared after the highlight box so it is drawn on top of the waves. Box draws
                // its children in declaration order.
                EmissionsButton(
                    modifier = Modifier.testTag(TestTags.BtnPlayerMenuEmissionTag),
                    onClick = {
                        navigateToEmissionsDialog()
                    }
                )

                Box(modifier = Modifier.offset(x = 55.dp)) {
                    ButtonGoLive(
                        playerAction = playerAction,
                        type = sourceDataState.value.contentData.contentType
                    )
                }
            }

        }
        else
        {
            // Without the emissions group, go-live takes its normal place in the Row, right after
            // restart.
            ButtonGoLive(
                playerAction = playerAction,
                type = sourceDataState.value.contentData.contentType
            )
        }
    }
}


/**
 * Shown only for SERIES content when playerAction.hasNextEpisode() returns true. On click it hides
 * the trick-mode overlay first and then asks for the next episode.
 */
@Composable
private fun ButtonNextChapter(
    modifier: Modifier = Modifier,
    playerAction: PlayerAction,
    type: ContentType,
) {
    if (type == ContentType.SERIES && playerAction.hasNextEpisode()) {
        PlayerButton(
            modifier = modifier
                .size(ICON_SIZE)
                .setFocusHandler(
                    Requester.NEXT_EPISODE
                )
                .testTag(TestTags.BtnTrickModeOverlayProgressNextChapterTag),
            iconModifier = Modifier.padding(2.dp),
            iconRes = R.drawable.ic_next,
            buttonText = "Siguiente episodio",
            contentDescription = "Next",
            action = {
                TrickModesHandler.hideImmediately()
                playerAction.nextEpisode()
            }
        )
    }
}

/**
 * Unlike the other buttons, this one puts its focus key and test tag on iconModifier instead of
 * the outer modifier. Its click behaviour comes entirely from the caller's onClick.
 */
@Composable
private fun EmissionsButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    PlayerButton(
        modifier = modifier
            .size(ICON_SIZE),
        iconModifier = Modifier
            .testTag(TestTags.BtnTrickModeOverlayControlEmissionsTag)
            .setFocusHandler(
                Requester.EMISSIONS
            )
            .padding(6.dp),
        iconRes = R.drawable.ic_emissions,
        buttonText = "Emisiones",
        contentDescription = "emissions",
        action = {
            onClick()
        }
    )
}


/**
 * Emitted only for LIVE or CATCH_UP content. LIVE_NOW, SERIES and MOVIE get no go-live button, so
 * the LIVE_NOW preview shows emissions without it.
 */
@Composable
private fun ButtonGoLive(
    modifier: Modifier = Modifier,
    playerAction: PlayerAction,
    type: ContentType,
)
{
    if (type == ContentType.LIVE || type == ContentType.CATCH_UP) {
        PlayerButton(
            modifier = modifier
                .setFocusHandler(
                    Requester.GO_LIVE
                )
                .size(ICON_SIZE),
            iconModifier = Modifier
                .padding(2.dp)
                .testTag(TestTags.BtnTrickModeOverlayControlGoLiveTag),
            iconRes = R.drawable.ic_icon_now_tv,
            buttonText = "Ver en Vivo",
            contentDescription = "Go Live",
            action = {
               playerAction.goLive()
            }
        )
    }
}

/**
 * Shown for every content type and delegates straight to playerAction.restart().
 */
@Composable
private fun ButtonRestart(
    modifier: Modifier = Modifier,
    playerAction: PlayerAction
) {
    PlayerButton(
        modifier = modifier
            .setFocusHandler(
                Requester.RESTART_CONTENT
            )
            .size(ICON_SIZE),
        iconModifier = Modifier
            .padding(2.dp)
            .testTag(TestTags.BtnTrickModeOverlayControlRestartTag),
        iconRes = R.drawable.ic_replay,
        buttonText = "Reiniciar",
        contentDescription = "Restart",
        action = {
            playerAction.restart()
        }
    )
}


/**
 * Always shown, and clicking it asks navigationAction to open the detail screen from the info
 * entry point.
 */
@Composable
private fun ButtonInfo(
    modifier: Modifier = Modifier,
    navigationAction: NavigationAction
) {
    PlayerButton(
        modifier = modifier
            .size(ICON_SIZE)
            .setFocusHandler(
                Requester.INFO
            ),
        iconModifier = Modifier
            .padding(2.dp)
            .testTag(TestTags.BtnTrickModeOverlayControlInfoTag),
        iconRes = R.drawable.ic_information,
        buttonText = "Info",
        contentDescription = "Information",
        action = {
            navigationAction.navigateToDipFromInfo()
        }
    )
}

/**
 * The accessibility description comes from a string resource, while the visible label is the fixed
 * text "Audios/Subs". On click it hides the trick-mode overlay before navigating to the
 * audio/subtitles dialog.
 */
@Composable
fun SubtitleSettingsButton(
    modifier: Modifier = Modifier
) {
    val description = stringResource(R.string.player_menu_subtitles)
    PlayerButton(
        modifier = modifier
            .setFocusHandler(
                Requester.AUDIO_SUBS
            )
            .size(ICON_SIZE)
            .testTag(TestTags.BtnTrickModeOverlayControlSubtitlesTag),
        iconModifier = Modifier
            .padding(7.dp),
        iconRes = R.drawable.ic_subtitles,
        buttonText = "Audios/Subs",
        contentDescription = description,
        action = {
            TrickModesHandler.hideImmediately()
            navigateToAudioSubtitlesDialog()
        }
    )
}

/**
 * The border is applied before the padding, so it wraps the 8dp by 2dp padding. The background
 * comes after the padding, so it fills only the inner area around the text. With the default
 * transparent background, only the white border and text are visible.
 */
@Composable
fun RatingBox(
    modifier: Modifier = Modifier,
    text: String,
    borderColor: Color = Color.White,
    backgroundColor: Color = Color.Transparent,
    textColor: Color = Color.White
) {
    Box(
        modifier = modifier
            .testTag(TestTags.TxtPlayerMenuRatingTag)
            .border(
                width = 1.dp,
                color = borderColor,
                shape = RoundedCornerShape(4.dp)
            )
            .padding(horizontal = 8.dp, vertical = 2.dp)
            .background(backgroundColor, RoundedCornerShape(4.dp)),
        contentAlignment = Alignment.Center
    ) {
        // A fixed 10sp bold size, so the rating matches the 10sp info text beside it.
        Text(
            text = text,
            modifier = Modifier.align(Alignment.Center),
            color = textColor,
            fontSize = 10.sp,
            fontWeight = FontWeight.Bold
        )
    }
}

/**
 * isPlaying() is queried separately for the test tag, icon, label and description. In the action
 * it is queried again at click time, so the click pauses or plays based on the state at that
 * moment, not at composition.
 */
@Composable
private fun ButtonPlayPause(
    modifier: Modifier = Modifier,
    playerAction: PlayerAction
) {
    PlayerButton(
        modifier = modifier
            .size(ICON_SIZE)
            .setFocusHandler(
                Requester.PLAY_PAUSE
            ),
        iconModifier = Modifier
            .testTag(
                if (playerAction.isPlaying())
                    TestTags.BtnTrickModeOverlayControlPauseTag
                else
                    TestTags.BtnTrickModeOverlayControlPlayTag
            )
            .padding(6.dp),
        iconRes = if (playerAction.isPlaying()) R.drawable.ic_pause else R.drawable.ic_play,
        buttonText = if (playerAction.isPlaying()) "Pausar" else "Reproducir",
        contentDescription = if (playerAction.isPlaying()) "Pause" else "Play",
        action = {
           if (playerAction.isPlaying())
               playerAction.pause()
            else
               playerAction.play()
        }
    )
}

/**
 * Preview of playing LIVE_NOW content with the emissions button highlighted. The caption and info
 * row are hidden, the waves and label are shown, and there is no go-live because of the content
 * type.
 */
@TvDevicePreview
@Composable
fun PlayerMenuLiveNowPreview() {
    // Remembered so the preview's state survives recomposition, as a real caller's would.
    val sourceDataState = remember {
        mutableStateOf(
            SourceData(
                contentData = ContentData(
                    title = "T1: EP: 3",
                    contentType = ContentType.LIVE_NOW,
                    showType = "Entretenimiento, TV",
                    formattedSeriesTitle = "Nombre serie",
                    description = "Las ultimas noticias de todo el país todos los dias a la misma hora.",
                    genre = "Drama",
                    contentRating = "+16",
                    tvTimeRange = "13:00 - 16:00",
                    durationText = "2 hr 35 min",
                    releasedYear = "2024"
                ),
                emissionsButtonShow = true
            )
        )
    }
    PlayerMenu(
        modifier = Modifier,
        playerAction = PlayerAction(
            isPlaying = { true },
            emissionButtonState = EmissionsButtonState.HIGHLIGHT,
            emissionsButtonShow = true
        ),
        sourceDataState = sourceDataState,
        navigationAction = NavigationAction()
    )
}

/**
 * Preview of playing LIVE content with emissions highlighted, so go-live appears 55dp to the right
 * of the emissions button.
 */
@TvDevicePreview
@Composable
fun PlayerMenuLivePreview() {
    val sourceDataState = remember {
        mutableStateOf(
            SourceData(
                contentData = ContentData(
                    title = "Cortá por lo sano",
                    contentType = ContentType.LIVE,
                    showType = "Entretenimiento, TV",
                    formattedSeriesTitle = "",
                    description = "Las ultimas noticias de todo el país todos los dias a la misma hora.",
                    genre = "Noticias",
                    contentRating = "+16",
                    tvTimeRange = "13:00 - 16:00",
                    durationText = "2 hr 35 min",
                    releasedYear = "2024"
                )
            )
        )
    }
    PlayerMenu(
        modifier = Modifier,
        playerAction = PlayerAction(
            isPlaying = { true },
            emissionButtonState = EmissionsButtonState.HIGHLIGHT,
            emissionsButtonShow = true
        ),
        sourceDataState = sourceDataState,
        navigationAction = NavigationAction()
    )
}

/**
 * With emissionsButtonShow false in playerAction, the emissions group is never composed. The
 * HIGHLIGHT state has no effect, and go-live sits directly in the row.
 */
@TvDevicePreview
@Composable
fun PlayerMenuLiveNowNoEmissionsPreview() {
    val sourceDataState = remember {
        mutableStateOf(
            SourceData(
                contentData = ContentData(
                    title = "Cortá por lo sano",
                    contentType = ContentType.LIVE,
                    showType = "Entretenimiento, TV",
                    formattedSeriesTitle = "",
                    description = "Las ultimas noticias de todo el país todos los dias a la misma hora.",
                    genre = "Noticias",
                    contentRating = "+16",
                    tvTimeRange = "13:00 - 16:00",
                    durationText = "2 hr 35 min",
                    releasedYear = "2024"
                ),
                emissionsButtonShow = false,
                emissionsButtonState = EmissionsButtonState.UNFOCUS
            )
        )
    }
    PlayerMenu(
        modifier = Modifier,
        playerAction = PlayerAction(
            isPlaying = { true },
            emissionButtonState = EmissionsButtonState.HIGHLIGHT,
            emissionsButtonShow = false
        ),
        sourceDataState = sourceDataState,
        navigationAction = NavigationAction()
    )
}

/**
 * hasNextEpisode returns true here, but the type is LIVE_NOW, so no next-episode button is shown.
 * UNFOCUS means the emissions button appears without waves or label.
 */
@TvDevicePreview
@Composable
fun PlayerMenuPlayingPreview() {
    val sourceDataState = remember {
        mutableStateOf(
            SourceData(
                contentData = ContentData(
                    title = "Cortá por lo sano",
                    contentType = ContentType.LIVE_NOW,
                    showType = "Entretenimiento, TV",
                    description = "Las ultimas noticias de todo el país todos los dias a la misma hora.",
                    genre = "Noticias",
                    contentRating = "+16",
                    tvTimeRange = "13:00 - 16:00"
                )
            )
        )
    }
    PlayerMenu(
        modifier = Modifier,
        playerAction = PlayerAction(
            hasNextEpisode = { true },
            isPlaying = { true },
            emissionButtonState = EmissionsButtonState.UNFOCUS,
            emissionsButtonShow = true
        ),
        sourceDataState = sourceDataState,
        navigationAction = NavigationAction()
    )
}
