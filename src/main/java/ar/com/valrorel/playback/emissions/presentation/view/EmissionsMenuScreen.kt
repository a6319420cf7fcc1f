/*
 * Shows a full-width dialog of past emissions: a blank area, a centred title and a shaded panel
 * holding a vertical list of rows plus a back-key hint. Each row turns green while focused and
 * passes its Emission to action when clicked. The back key closes the dialog through
 * onDismissRequest. The first row asks for focus once it enters composition, so remote navigation
 * starts there.
 */
package ar.com.valrorel.playback.emissions.presentation.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.tv.foundation.lazy.list.TvLazyColumn

import ar.com.valrorel.playback.common.presentation.ui.theme.flowGreen
import ar.com.valrorel.playback.common.presentation.ui.theme.uiShadowBackground
import ar.com.valrorel.playback.common.presentation.ui.theme.uiShadowText
import ar.com.valrorel.playback.content.torefactor.ContentModel
import ar.com.valrorel.playback.emissions.domain.Emission
import ar.com.valrorel.playerComponent.emissions.R

/**
 * Placeholder emission used twice in EmissionsMenuScreen's default list, so the screen renders
 * with no arguments; its content is a default ContentModel.
 */
private val emissionSample = Emission(
    date = "09/08 | Ayer",
    time = "09:00 a 23:30",
    content = ContentModel(),
)

@TvScreen
@Composable
fun EmissionsMenuScreen(
    emissions: List<Emission> = listOf(emissionSample, emissionSample),
    onDismissRequest: () -> Unit = {},
    action: (Emission) -> Unit = {},
) {

    // usePlatformDefaultWidth = false lets the Row below fill the whole window instead of the
    // platform's narrower dialog width.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(usePlatformDefaultWidth = false),
    ) {

        Row(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Transparent)
        ) {

            // Weights 0.5, 0.5 and 1 sum to 2. This blank box takes a quarter of the width, the
            // title the next quarter and the panel the right half; on a 1920-wide window that is
            // 480, 480 and 960.
            Box(modifier = Modifier.weight(0.5f))

            Text(
                text = "Emisiones\nanteriores",
                fontSize = 32.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                color = Color.White,
                modifier = Modifier
                    .weight(0.5f)
                    .align(Alignment.CenterVertically)
            )


            ConstraintLayout(
                modifier = Modifier
                    .weight(1f)
                    .background(uiShadowBackground)
                    .fillMaxSize()
            ) {

                // The list is linked to all four parent edges, so it sits centred in the panel.
                // The hint is pinned to the panel bottom and the list's start edge, so a tall list
                // can run under it.
                val (emissionsList, hint) = createRefs()

                TvLazyColumn(modifier = Modifier.constrainAs(emissionsList) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                }) {

                    // Every row is emitted inside one item block, so the column treats the whole
                    // list as a single item and composes all rows together. Only index 0 gets
                    // requestFocus = true, and an empty list yields no rows and no initial focus.
                    item {
                        emissions.forEachIndexed { index, emission ->
                            EmissionsMenuItem(emission, index == 0, action)
                        }
                    }
                }

                EmissionsMenuHint(
                    modifier = Modifier.constrainAs(hint) {
                        bottom.linkTo(parent.bottom)
                        start.linkTo(emissionsList.start)
                    }
                )
            }

        }
    }
}

@Composable
fun EmissionsMenuHint(modifier: Modifier) {
    // focusable(false) keeps the hint out of focus traversal, so D-pad movement stays among the
    // rows.
    Row(
        modifier = modifier
            .padding(40.dp)
            .focusable(false),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = "Presioná atrás (",
            color = uiShadowText
        )

        Image(
            painter = painterResource(id = R.drawable.keyboard_return),
            contentDescription = "",
            modifier = Modifier.size(16.dp)
        )

        Text(
            text = " ) para volver",
            color = uiShadowText
        )
    }
}

@Composable
fun EmissionsMenuItem(
    emission: Emission,
    requestFocus: Boolean,
    action: (Emission) -> Unit
) {

    // Each row holds its own colour, written by onFocusChanged. Both texts and the icon tint read
    // it, so they recompose green on focus and white on blur.
    val textColor = remember { mutableStateOf(Color.White) }
    val focusRequester = remember { FocusRequester() }

    // onFocusChanged and focusRequester act on the row's clickable, its one focus node, whose click
    // the centre key triggers (a focusable() of its own here took the focus first).
    Row(
        modifier = Modifier
            .onFocusChanged { textColor.value = if(it.isFocused) flowGreen else Color.White }
            .focusRequester(focusRequester)
            .clickable {
            action.invoke(emission)
        },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // canFocus = false keeps this text out of focus traversal, leaving the row's clickable as
        // the only node to land on.
        Text(
            text = emission.date,
            modifier = Modifier
                .padding(20.dp)
                .focusProperties { this.canFocus = false },
            color = textColor.value
        )

        Text(
            text = emission.time,
            modifier = Modifier
                .padding(20.dp)
                .focusProperties { this.canFocus = false },
            color = textColor.value
        )

        Image(
            painter = painterResource(id = R.drawable.ic_emissions_play),
            contentDescription = "",
            modifier = Modifier
                .padding(20.dp)
                .size(24.dp)
                .focusProperties { this.canFocus = false },
            colorFilter = ColorFilter.tint(textColor.value),
        )

    }

    // LaunchedEffect(Unit) runs once while this row stays in composition, after its modifiers are
    // attached, so requestFocus finds the node. Later recompositions do not pull focus back to
    // this row.
    if (requestFocus) {
        LaunchedEffect(Unit) {
            focusRequester.requestFocus()
        }
    }
}
