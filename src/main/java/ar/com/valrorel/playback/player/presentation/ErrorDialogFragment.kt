package ar.com.valrorel.playback.player.presentation

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import ar.com.valrorel.playback.player.presentation.ui.dialog.ErrorDialog

/**
 * The player's error dialog: each button runs its action and then closes it; onDismiss runs
 * whenever it closes. The action comes first because dismiss() runs onDismiss at once, which
 * clears the error state that an action may still read (the new player's PACKS_UPDATE reload).
 */
class ErrorDialogFragment(
    private val title: String,
    private val description: String,
    private val positiveTextButton: String,
    private val negativeTextButton: String,
    private val errorCode: String,
    private val actionPositiveClick: () -> Unit,
    private val actionNegativeClick: () -> Unit,
    private val onDismiss: () -> Unit,
) : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // The player's dark theme: the dialog's texts are white on its surface.
            setContent { ThemePlayback {
                ErrorDialog(
                    title = title,
                    description = description,
                    positiveTextButton = positiveTextButton,
                    negativeTextButton = negativeTextButton,
                    errorCode = errorCode,
                    onPressPositiveButton = {
                        actionPositiveClick()
                        dismiss()
                    },
                    onPressNegativeButton = {
                        actionNegativeClick()
                        dismiss()
                    },
                )
            } }
        }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismiss()
    }
}
