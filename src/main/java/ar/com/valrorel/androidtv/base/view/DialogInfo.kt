package ar.com.valrorel.androidtv.base.view

import android.content.Context
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

/**
 * This class is being used to represent a dialog which was previously shown. Rather than saving the
 * instance of a dialog, we save the priority of that dialog with a pointer to it so when a new one
 * will be requested, we should check the priority, and show the new dialog based on the associated
 * priority.
 *
 * @param pointer The pointer to the dialog which was previously shown
 * @param priority The priority of the displayed dialog
 */
class DialogInfo(
    val pointer: DialogFragment,
    private val priority: Priority = Priority.NORMAL
) {
    /**
     * Function which checks if the requested dialog can be shown based on the priorities. In this
     * case if the dialog is already visible but the new dialog has a bigger priority, yes we should
     * be able to show the dialog.
     *
     * @return True if the priorities allows to show the dialog, otherwise False.
     */
    fun canShow(newDialogPriority: Priority) =
        !pointer.isVisible || newDialogPriority.value > priority.value

    /**
     * Function which checks if the previous dialog can be canceled or not.
     * 
     * @return True if the dialog can be canceled, False otherwise.
     */
    fun canHide() = pointer.isVisible

    /**
     * Function to dismiss the previously shown dialog.
     */
    fun dismiss() = pointer.dismiss()

    /**
     * Function to launch the requested dialog.
     */
    fun show(context: Context) {
        // Throws ClassCastException unless context is a FragmentActivity; the empty tag leaves the
        // fragment without a usable lookup tag.
        pointer.show((context as FragmentActivity).supportFragmentManager, "")
    }
}
