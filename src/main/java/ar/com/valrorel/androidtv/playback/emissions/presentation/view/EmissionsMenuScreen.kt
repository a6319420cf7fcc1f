/*
 * Builds a TV menu that lists past emissions: a full-screen shadowed row with an empty spacer, a
 * centered title and a panel that holds a vertical list of emission rows and a back-key hint
 * pinned to the bottom. Each row shows a date, a time and a play icon, turns them green while the
 * row has focus, and passes the emission's content to the caller's action when clicked. The first
 * row takes focus once, so D-pad navigation starts inside the list. The default arguments are a
 * two-item sample list and a no-op action.
 */
package ar.com.valrorel.androidtv.playback.emissions.presentation.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.tv.foundation.lazy.list.TvLazyColumn

import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.base.composable.common.flowGreen
import ar.com.valrorel.androidtv.base.composable.common.uiShadowBackground
import ar.com.valrorel.androidtv.base.composable.common.uiShadowText
import ar.com.valrorel.androidtv.core.features.content.models.ContentModel
import ar.com.valrorel.androidtv.playback.emissions.domain.Emission

@TvScreen
@Composable
fun EmissionsMenuScreen(
    emissions: List<Emission> = listOf(emissionSample, emissionSample),
    action: (contentModel: ContentModel) -> Unit = {  },
) {

    Row(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.shadow)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The weights split the width 0.5 : 0.5 : 1, so the spacer and the title each get a
        // quarter and the panel gets half; on a 1920-wide screen that is 480, 480 and 960.
        Box(Modifier.weight(0.5f))
        Text(
            modifier = Modifier
                .weight(0.5f)
                .align(Alignment.CenterVertically),
            text = "Emisiones\nanteriores",
            color = Color.White,
            fontSize = 32.sp,
            textAlign = TextAlign.Center,
            fontWeight = FontWeight.Bold,
        )

        ConstraintLayout(
            modifier = Modifier
                .weight(1f)
                .background(uiShadowBackground)
                .fillMaxSize()) {

            // These references name the list and the hint so each can be constrained against the
            // other.
            val (emissionsList, hint) = createRefs()

            TvLazyColumn(
                modifier = Modifier.constrainAs(emissionsList) {
                    // Linking all four edges to the parent centers the list both ways inside the
                    // panel.
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)

                }
            ) {
                // Every row is emitted inside one lazy item, so all rows are composed together
                // instead of one by one as the list scrolls.
                item {
                    emissions.mapIndexed { index, emission ->
                        EmissionsMenuItem(
                            emission = emission, isFirst = index == 0,
                            action = action
                        )
                    }
                }

            }

            EmissionsMenuHint(modifier = Modifier
                .constrainAs(hint) {
                    bottom.linkTo(parent.bottom)
                    // The hint's start is aligned with the list's start, so it lines up with the
                    // rows rather than with the panel edge.
                    start.linkTo(emissionsList.start)
                })
        }
    }

}

@Composable
fun EmissionsMenuHint(modifier: Modifier) {
    // Marking the hint non-focusable keeps D-pad traversal on the emission rows.
    Row(
        modifier = modifier
            .padding(40.dp)
            .focusable(false),
        verticalAlignment = Alignment.CenterVertically) {
        Text(text = "Presioná atrás (", color = uiShadowText)
        Image(
            painter = painterResource(id = R.drawable.keyboard_return),
            contentDescription = "",
            modifier = Modifier.size(16.dp)
        )
        Text(text = " ) para volver", color = uiShadowText)
    }
}

/**
 * Draws one clickable row whose color follows its own focus; only the row flagged isFirst asks for
 * focus when it appears.
 */
@Composable
fun EmissionsMenuItem(
    emission: Emission,
    isFirst: Boolean,
    action: (contentModel: ContentModel) -> Unit
) {
    // Each row remembers its own color state. The focus handler writes it, and the two texts and
    // the icon tint read it, so a focus change recolors all three.
    val color = remember { mutableStateOf(Color.White) }
    val focusRequester = remember { FocusRequester() }

    Row(
        modifier = Modifier
            .onFocusChanged {
                color.value = if (it.isFocused) flowGreen else Color.White
            }
            .focusRequester(focusRequester = focusRequester)
            .clickable(enabled = true, onClick = { action(emission.content) }),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The children cannot take focus, so focus lands on the row itself. Its onFocusChanged
        // handler then sees the change, and its click handler runs on select.
        Text(
            text = emission.date,
            modifier = Modifier
                .padding(20.dp)
                .focusProperties { canFocus = false },
            color = color.value
        )

        Text(
            text = emission.time,
            modifier = Modifier
                .padding(20.dp)
                .focusProperties { canFocus = false },
            color = color.value
        )

        Image(
            painter = painterResource(id = R.drawable.ic_emissions_play),
            contentDescription = "",
            modifier = Modifier
                .padding(20.dp)
                .size(24.dp)
                .focusProperties { canFocus = false },
            colorFilter = ColorFilter.tint(color = color.value)
        )
    }

    // The first item takes the focus when the menu is shown
    if (isFirst) {
        // The Unit key runs this effect once each time the row enters composition, not on every
        // recomposition. It runs after composition, when the requester is already attached to the
        // row.
        LaunchedEffect(Unit) {
            focusRequester.requestFocus()
        }
    }


}

/**
 * Preview data built with an empty ContentModel; the screen's default list holds this object
 * twice.
 */
private val emissionSample = Emission(
    date = "09/08 | Ayer",
    time = "09:00 a 23:30",
    content = ContentModel()
)
