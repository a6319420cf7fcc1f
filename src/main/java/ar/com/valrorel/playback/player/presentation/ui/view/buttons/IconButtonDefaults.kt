/*
 * Builds ButtonColors for icon buttons from Material text-button colors, keeping containers
 * transparent by default.
 */
package ar.com.valrorel.playback.player.presentation.ui.view.buttons

import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object IconButtonDefaults {
    /**
     * Disabled content defaults to contentColor at 0.38 alpha, so opaque white becomes white at
     * 0.38 alpha.
     */
    @Composable
    fun iconButtonColors(
        containerColor: Color = Color.Transparent,
        contentColor: Color = LocalContentColor.current,
        disabledContainerColor: Color = Color.Transparent,
        disabledContentColor: Color = contentColor.copy(alpha = 0.38f)
    ): ButtonColors = ButtonDefaults.textButtonColors(
        containerColor = containerColor,
        contentColor = contentColor,
        disabledContainerColor = disabledContainerColor,
        disabledContentColor = disabledContentColor
    )

}
