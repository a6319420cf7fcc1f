/*
 * Draws the player's overlay: a popup component pinned to the top-right corner and, when the
 * current jump point has a type name, a skip button anchored to a guideline measured from the
 * bottom. Every piece is read from the current value of the shared SourceData state, so replacing
 * that state shows, hides or moves them. Button presses go back out through DomainAction for
 * analytics and popup handling and through PlayerAction for seeking. A preview renders the overlay
 * with default-constructed state and actions.
 */
package ar.com.valrorel.playback.player.presentation.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import ar.com.valrorel.core.popupcomponent.domain.entity.PopupComponentInformation
import ar.com.valrorel.playback.common.FocusHandler
import ar.com.valrorel.playback.common.FocusHandler.setFocusHandler
import ar.com.valrorel.playback.common.Requester
import ar.com.valrorel.playback.common.TestTags
import ar.com.valrorel.playback.common.presentation.DevicePreview
import ar.com.valrorel.playback.common.presentation.ui.view.buttons.FlowButton
import ar.com.valrorel.playback.common.testTag
import ar.com.valrorel.playback.player.R
import ar.com.valrorel.playback.player.domain.model.JumpPointState
import ar.com.valrorel.playback.player.domain.model.SourceData
import ar.com.valrorel.playback.player.presentation.action.DomainAction
import ar.com.valrorel.playback.player.presentation.action.PlayerAction
import ar.com.valrorel.playback.popup.presentation.PopupComponentView

@DevicePreview
@Composable
fun PopupOverlayViewPreview() {
    // remember keeps the same MutableState across recompositions of the preview.
    val sourceData = remember { mutableStateOf(SourceData()) }
    PopupOverlayView(
        sourceData = sourceData,
        domainAction = DomainAction(),
        playerAction = PlayerAction()
    )
}

@Composable
fun PopupOverlayView(
    sourceData: MutableState<SourceData>,
    domainAction: DomainAction,
    playerAction: PlayerAction
) {
    // Reading sourceData.value during composition subscribes this composable, so assigning a new
    // SourceData recomposes the whole overlay.
    val jumpPoint = sourceData.value.jumpPoint
    val popupComponentInformation: PopupComponentInformation = sourceData.value.popupComponentInformation
    val episodesViewOpen = sourceData.value.isEpisodesViewOpen
    ConstraintLayout(
        Modifier
            .fillMaxSize()
            .testTag(TestTags.ScnSkipComponentOverlayTag)
    ) {
        val (bSkipComponent, bPopupComponent) = createRefs()
        // The skip button sits higher while the episodes view is open
        val guidelineBottom =
            createGuidelineFromBottom(if (episodesViewOpen) 0.5f else 0.26f)
        Box(modifier = Modifier
            .testTag(TestTags.BoxPopupComponentTag)
            .constrainAs(ref = bPopupComponent) {
                top.linkTo(parent.top)
                end.linkTo(parent.end)
            }
            .wrapContentSize()) {
            // Either flag alone is enough to show the popup; the Box stays in the layout even when
            // it is empty.
            if (popupComponentInformation.isVisible || popupComponentInformation.isForeground) {
                PopupComponentView(
                    popupComponent = popupComponentInformation,
                    onActionButton = domainAction.popupGotoLive,
                    onCancel = domainAction.popupCancel,
                )
            }
        }
        // Only the JumpPoint variant renders a button; the smart cast gives access to jumpPoints.
        if (jumpPoint is JumpPointState.JumpPoint) {
            val skipPoint = jumpPoint.jumpPoints
            // An empty type name yields no button and no focus request.
            if (skipPoint.typeName.isNotEmpty()) {
                val requester = Requester.SKIP_INTRO
                val modifier = Modifier.setFocusHandler(requester).width(170.dp)
                // An unrecognised type name still gets the intro label and still seeks, but it
                // logs no analytics event.
                FlowButton(
                    onClick = {
                        when (skipPoint.typeName) {
                            "skip_recap" -> {
                                domainAction.logGAnalyticsPlayerEvent.invoke("skip_recap", "Action")
                            }
                            "skip_intro" -> {
                                domainAction.logGAnalyticsPlayerEvent.invoke("skip_intro", "Action")
                            }
                            "post_credits" -> {
                                // post_credits is reported under the event name Skip_Ad, not under
                                // its own type name.
                                domainAction.logGAnalyticsPlayerEvent.invoke("Skip_Ad", "Action")
                            }
                        }
                        if (skipPoint.jumpTo != 0) {
                            playerAction.setTime.invoke(skipPoint.jumpTo.toDouble())
                        }
                    },
                    focusable = true,
                    label = when (skipPoint.typeName) {
                        "skip_recap" -> stringResource(id = R.string.skip_resume_btn_text)
                        "skip_intro" -> stringResource(id = R.string.skip_intro_btn_text)
                        "post_credits" -> stringResource(id = R.string.skip_ad_btn_text)
                        else -> stringResource(id = R.string.skip_intro_btn_text)
                    },
                    modifier = modifier
                        .constrainAs(ref = bSkipComponent) {
                            bottom.linkTo(guidelineBottom)
                            // With the episodes view open, the button is centred horizontally;
                            // otherwise it is pinned to the right edge.
                            if (episodesViewOpen) {
                                centerHorizontallyTo(parent)
                            } else {
                                end.linkTo(parent.end)
                            }
                        }
                        .testTag(TestTags.BtnSkipComponentTag)
                )
                // Keying on typeName reruns the focus request only when the jump point type
                // changes, not on every recomposition; it targets the requester attached through
                // the modifier above.
                LaunchedEffect(key1 = skipPoint.typeName) { FocusHandler.trySetFocusOn(requester) }
            }
        }
    }
}
