package ar.com.valrorel.playback.common.presentation.ui.view.buttons

import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Colors here come back as ButtonColors, so they can go straight into Button.
 */
object IconButtonDefaults {


    /**
     * Creates [ButtonColors] for an icon button, based on the text button colors.
     *
     * @param containerColor The container color of this icon button when enabled.
     * @param contentColor The content color of this icon button when enabled.
     * @param disabledContainerColor The container color of this icon button when not enabled.
     * @param disabledContentColor The content color of this icon button when not enabled.
     */
    @Composable
    fun iconButtonColors(
        containerColor: Color = Color.Transparent,
        contentColor: Color = LocalContentColor.current,
        disabledContainerColor: Color = Color.Transparent,
        disabledContentColor: Color = contentColor.copy(alpha = 0.38f)
    ): ButtonColors {
        // By default the container is transparent in both states. Disabled content keeps the
        // enabled color at 38% alpha, so opaque white becomes white at alpha 0.38.
        return ButtonDefaults.textButtonColors(
            containerColor = containerColor,
            contentColor = contentColor,
            disabledContainerColor = disabledContainerColor,
            disabledContentColor = disabledContentColor
        )
    }
}
