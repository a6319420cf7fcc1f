/*
 * Maps each snackbar kind to its drawable, background color and text color, which CustomSnackBar
 * reads from the state's current type.
 */
package ar.com.valrorel.androidtv.snackBar

import androidx.compose.ui.graphics.Color
import ar.com.valrorel.androidtv.R

enum class SnackbarType(
    val icon: Int,
    val backgroundColor: Color,
    val textColor: Color
) {
    /**
     * Each hex string is parsed by android.graphics.Color into an ARGB int and wrapped as a
     * Compose Color when the enum initializes.
     */
    ERROR(
        icon = R.drawable.ic_packs_alert_error,
        backgroundColor = Color(android.graphics.Color.parseColor("#DE1929")),
        textColor = Color.White
    ),
    WARNING(
        icon = R.drawable.ic_icon_warning,
        backgroundColor = Color(android.graphics.Color.parseColor("#FFA500")),
        textColor = Color.Black
    ),
    SUCCESS(
        icon = R.drawable.ic_supr_pin,
        backgroundColor = Color(android.graphics.Color.parseColor("#4CAF50")),
        textColor = Color.White
    )
}
