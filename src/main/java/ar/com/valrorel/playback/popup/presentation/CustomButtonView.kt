/*
 * Draws a label in bold inside a Material 3 button with 4dp rounded corners and 4dp padding. The
 * button's container colour comes from the btn_selected resource and its content colour is black.
 */
package ar.com.valrorel.playback.popup.presentation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import ar.com.valrorel.playback.playerComponent.popup.R

/**
 * Clicking does nothing unless onClick is passed.
 */
@Composable
fun CustomButtonView(
    label: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit = {}
) {
    // The caller's modifier gains a 1dp minimum, so Button's own larger default minimum size no
    // longer applies and the button fits its label. When enabled is false, the default disabled
    // colours are used.
    Button(
        onClick = onClick,
        modifier = modifier.defaultMinSize(minWidth = 1.dp, minHeight = 1.dp),
        enabled = enabled,
        shape = RoundedCornerShape(4.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = colorResource(id = R.color.btn_selected),
            contentColor = Color.Black
        ),
        contentPadding = PaddingValues(4.dp)
    ) {
        // The label has no line limit here, so long text wraps inside the button.
        Text(
            text = label,
            fontWeight = FontWeight.Bold
        )
    }
}
