/*
 * Draws a temporary notification bar from a shared SnackbarState and hides it again after a delay.
 * The caller owns the state. Calling show() on it makes isVisible true, which brings this
 * composable into view, and the timer started here calls hide() once the duration has passed,
 * which removes it. The icon, colors and text come from the state's current type and message, so a
 * recomposition picks up any change to them.
 */
package ar.com.valrorel.androidtv.snackBar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.AbsoluteAlignment
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ar.com.valrorel.androidtv.R
import kotlinx.coroutines.delay

@Composable
@Preview
fun CustomSnackBarPreview() {
    // A new SnackbarState starts hidden, so this preview draws nothing unless show() is called on
    // the state first.
    CustomSnackBar(SnackbarState())
}

@Composable
fun CustomSnackBar(
    snackBarState: SnackbarState,
    durationMillis: Long = 3000L,
) {
    // Both descriptions are resolved before the visibility check, so they are read on every
    // composition, whether the bar is shown or not.
    val iconContentDescription = stringResource(R.string.snackbar_icon_content_desc)
    val messageContentDescription = stringResource(R.string.snackbar_message_content_desc)

    // Reading isVisible here subscribes this composable to the state, so show() and hide() cause a
    // recomposition that adds or removes both the bar and its timer.
    if (snackBarState.isVisible) {
        // Contenedor superior del Snackbar
        Box(
            modifier = Modifier
                .fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            // Contenedor principal del Snackbar
            Row(
                modifier = Modifier
                    .width(280.dp)
                    .height(55.dp)
                    .background(
                        color = snackBarState.type.backgroundColor,
                        shape = RoundedCornerShape(4.dp)
                    )
                    .padding(horizontal = 0.dp, vertical = 6.dp)
                    .align(AbsoluteAlignment.CenterRight), // Flush a la derecha
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Contenedor izquierdo (Icono y texto alineados al inicio)
                Row(
                    modifier = Modifier
                        .weight(1f) // Ocupa todo el ancho restante
                        .padding(horizontal = 12.dp, vertical = 0.dp), // Padding dentro del contenedor izquierdo
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Icono
                    Icon(
                        painter = painterResource(id = snackBarState.type.icon),
                        contentDescription = iconContentDescription,
                        modifier = Modifier
                            .size(24.dp)
                            .semantics {
                                // Sets the same description that the Icon already receives through
                                // its contentDescription parameter.
                                contentDescription = iconContentDescription
                            },
                        tint = snackBarState.type.textColor
                    )
                    Spacer(modifier = Modifier.width(8.dp)) // Espaciado entre icono y texto

                    // Texto
                    Text(
                        text = snackBarState.message,
                        modifier = Modifier.semantics {
                            contentDescription = messageContentDescription
                        },
                        color = snackBarState.type.textColor,
                        fontSize = 14.sp,
                        lineHeight = 16.sp,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
            }
        }

        // Temporizador para ocultar el Snackbar
        LaunchedEffect(Unit) {
            // Because the effect is keyed on Unit, it starts only when the bar enters composition,
            // and it is cancelled if hide() removes the bar earlier. A second show() while the bar
            // is visible does not restart it. For example, with show at 0 ms, show again at 2000
            // ms and the default 3000 ms, the second message disappears at 3000 ms.
            if (snackBarState.isVisible) {
                // The effect keeps the durationMillis from the composition that launched it, so
                // later changes to the argument do not affect a running delay.
                delay(durationMillis)
                snackBarState.hide()
            }
        }
    }
}
