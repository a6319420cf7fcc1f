/*
 * A keyboard key that opens a dialog asking whether to clear saved searches. The dialog's delete
 * button clears them through the view model, moves focus back to a letter key and closes; cancel
 * only closes.
 */
package ar.com.valrorel.androidtv.keyboard

import android.app.Dialog
import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.search.SearchViewModel

class CloseKeyboardButton (
    context: Context, attrs: AttributeSet?, val viewModel: SearchViewModel, val keyboard: MyKeyboardSearch
): KeyboardButton(context, attrs) {

    /**
     * Shows the dialog and returns it. Views are looked up with safe calls, so if the layout lacks
     * a view, that part is skipped.
     */
    fun showModal(): Dialog{
        val dialog = Dialog(context)
        dialog.setContentView(R.layout.custom_clear_searches_dialog)
        dialog.findViewById<TextView>(R.id.customDialogTitle)?.text = dialog.context.getText(R.string.clear_searches_dialog_title)

        dialog.findViewById<TextView>(R.id.customDialogDeleteButton)?.run {
            text = this.context.getText(R.string.delete)
            setOnClickListener {
                viewModel.clearSearches()
                // Focus goes back to the keyboard before the dialog is dismissed.
                keyboard.focusALetter()
                // dismiss() closes the dialog and releases its window.
                dialog.dismiss()
            }
        }
        dialog.findViewById<TextView>(R.id.customDialogCancelButton)?.run {
            text = this.context.getText(R.string.clear_searches_dialog_negative)
            setOnClickListener {
                dialog.dismiss()
            }
        }
        dialog.show()

        return dialog
    }
}
