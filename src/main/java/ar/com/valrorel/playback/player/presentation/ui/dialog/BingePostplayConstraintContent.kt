package ar.com.valrorel.playback.player.presentation.ui.dialog

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension

import ar.com.valrorel.playback.common.testTag
import ar.com.valrorel.playback.common.TestTags
import ar.com.valrorel.playback.common.presentation.ui.view.buttons.FlowButton
import ar.com.valrorel.playback.player.presentation.ui.view.utils.BackgroundGradient

import coil.compose.AsyncImage

/**
 * Composable content for the Binge Postplay/Countdown dialog layout, using ConstraintLayout.
 *
 * @param isPostplay Whether the postplay variant is shown; affects image scaling, title weight and the negative button icon.
 * @param placeholder The drawable resource to use as a placeholder for the image.
 * @param model The image model for the dialog banner.
 * @param titleText The dialog title.
 * @param timer When zero, the info text is shown; otherwise a countdown is shown.
 * @param descriptionText The dialog description, hidden when empty.
 * @param infoText The info line text.
 * @param negativeAction Called when the countdown finishes or the negative button is clicked.
 * @param positiveButtonText The text for the positive button.
 * @param positiveAction Called when the positive button is clicked.
 * @param negativeButtonText The text for the negative button.
 * @param focusRequester State holding the FocusRequester for the negative button.
 */
@Composable
fun ConstraintLayoutScope.BingePostplayConstraintContent(
    isPostplay: Boolean,
    placeholder: Int,
    model: String,
    titleText: String,
    timer: Int,
    descriptionText: String,
    infoText: String,
    negativeAction: () -> Unit,
    positiveButtonText: String,
    positiveAction: () -> Unit,
    negativeButtonText: String,
    focusRequester: MutableState<FocusRequester>
) {
    // Define anchors and references for layout constraints
    val (backgroundRef, contentRef, _, titleRef, infoRef, descriptionRef, actionButtonRef, focusButtonRef) = createRefs()
    // The text column and both buttons start at 65% of the width. The banner fills the strip
    // between 50% and 65%.
    val guideline65 = createGuidelineFromStart(0.65f)
    val centerGuideline = createGuidelineFromStart(0.5f)
    val guideline55 = createGuidelineFromTop(0.55f)

    // Background gradient
    BackgroundGradient(
        modifier = Modifier
            .fillMaxWidth()
            .constrainAs(backgroundRef) {
                // Only the bottom is linked, so the gradient's lower edge sits at 55% of the
                // height.
                bottom.linkTo(guideline55)
            }
    )

    // Banner image
    AsyncImage(
        model = model,
        contentDescription = "",
        modifier = Modifier
            .constrainAs(contentRef) {
                // The banner's top follows the title and its bottom follows the positive button,
                // so its height always matches the stacked text and button column.
                start.linkTo(centerGuideline)
                end.linkTo(guideline65)
                top.linkTo(titleRef.top)
                bottom.linkTo(actionButtonRef.bottom)
                // Both dimensions are filled to their constraints, so the image box is sized by
                // the anchors, not by the loaded bitmap.
                width = Dimension.fillToConstraints
                height = Dimension.fillToConstraints
            }
            .padding(start = 8.dp, top = 0.dp, end = 8.dp, bottom = 16.dp)
            .testTag(TestTags.ImgBingePostplayDialogBannerTag),
        placeholder = painterResource(placeholder),
        contentScale = if (isPostplay) ContentScale.Inside else ContentScale.FillWidth
    )

    // Title
    Text(
        modifier = Modifier
            .constrainAs(titleRef) {
                // The text column is built bottom-up. The positive button sits on the parent
                // bottom, then the optional description, then the info line, then the title on
                // top.
                start.linkTo(guideline65)
                // The parent's end, as the description's (which is not placed when it is empty).
                end.linkTo(parent.end)
                // Title placement depends on the info line, which exists in both the timer and
                // non-timer branches.
                bottom.linkTo(infoRef.top) // top of info line
                width = Dimension.fillToConstraints
            }
            .padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 4.dp)
            .testTag(TestTags.TxtBingePostplayDialogSubtitleTag),
        text = titleText,
        textAlign = TextAlign.Left,
        color = Color.White,
        fontSize = 15.sp,
        fontWeight = if (isPostplay) {
            FontWeight.Bold
        } else {
            FontWeight.Normal
        }
    )

    // Info line (custom info or countdown)
    if (timer == 0) {
        /// Typography Info
        Text(
            modifier = Modifier
                .constrainAs(infoRef) {
                    start.linkTo(guideline65)
                    end.linkTo(parent.end)
                    // When the description is empty, descriptionRef is never constrained or
                    // composed. The info line then rests directly on the positive button.
                    if (descriptionText.isNotEmpty()) {
                        bottom.linkTo(descriptionRef.top) // top of description
                    } else {
                        bottom.linkTo(actionButtonRef.top) // top of positive button
                    }
                    width = Dimension.fillToConstraints
                }
                .padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 2.dp)
                .testTag(TestTags.TxtBingePostplayDialogInfoTag),
            text = infoText,
            textAlign = TextAlign.Left,
            color = Color.White,
            fontSize = 12.sp
        )
    } else {
        // Only whether timer is zero is used here. A nonzero value shows the countdown, and
        // reaching its end calls negativeAction, the same as pressing the negative button.
        CancelableCountdownTimer(
            modifier = Modifier
                .constrainAs(infoRef) {
                    start.linkTo(guideline65)
                    end.linkTo(parent.end)
                    // This keeps the same rule as the info text: sit above the description, or
                    // above the button when there is none.
                    if (descriptionText.isNotEmpty()) {
                        bottom.linkTo(descriptionRef.top) // top of description
                    } else {
                        bottom.linkTo(actionButtonRef.top) // top of positive button
                    }
                    width = Dimension.fillToConstraints
                }
                .padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 2.dp)
                .testTag(TestTags.TxtBingePostplayDialogInfoTag),
            onTimerFinished = negativeAction,
            fontSize = 12.sp,
            textAlign = TextAlign.Left,
            labelColor = Color.White
        )
    }

    // Show description if not empty
    if (descriptionText.isNotEmpty()) {
        /// Typography Description
        Text(
            modifier = Modifier
                .constrainAs(descriptionRef) {
                    start.linkTo(guideline65)
                    end.linkTo(parent.end)
                    bottom.linkTo(actionButtonRef.top) // top of positive button
                    width = Dimension.fillToConstraints
                }
                .padding(start = 0.dp, top = 0.dp, end = 20.dp, bottom = 8.dp)
                .testTag(TestTags.TxtBingePostplayDialogDescriptionTag),
            text = descriptionText,
            textAlign = TextAlign.Left,
            color = Color.White,
            fontSize = 12.sp,
            maxLines = 2, // Limited to 2 lines
            overflow = TextOverflow.Ellipsis
        )
    }

    // Positive action button
    FlowButton(
        modifier = Modifier
            .constrainAs(actionButtonRef) {
                // With only a start and bottom link, this button anchors the whole vertical stack.
                start.linkTo(guideline65)
                bottom.linkTo(parent.bottom)
            }
            .padding(
                start = 0.dp,
                top = 0.dp,
                end = 0.dp,
                bottom = 10.dp,
            )
            .testTag(TestTags.BtnBingePostplayDialogPositiveTag),
        label = positiveButtonText,
        onClick = { positiveAction() },
    )

    // Negative action button, placed next to the positive one
    FlowButton(
        modifier = Modifier
            .constrainAs(focusButtonRef) {
                // Linking both top and bottom centers the negative button vertically on the
                // positive one.
                start.linkTo(actionButtonRef.end)
                top.linkTo(actionButtonRef.top)
                bottom.linkTo(actionButtonRef.bottom)
            }
            .focusRequester(focusRequester.value)
            .padding(
                horizontal = 16.dp
            )
            .testTag(TestTags.BtnBingePostplayDialogNegativeTag),
        label = negativeButtonText,
        iconResourceId = if (!isPostplay) {
            // The play icon appears only in the countdown (non-postplay) variant.
            ar.com.valrorel.playback.player.R.drawable.ic_play
        } else {
            null
        },
        onClick = negativeAction,
    )

    // Request focus for the negative button on launch
    LaunchedEffect(Unit) {
        // The Unit key runs this once per entry into composition, after the requester is attached.
        // A later change to focusRequester.value is not refocused.
        focusRequester.value.requestFocus()
    }

}
