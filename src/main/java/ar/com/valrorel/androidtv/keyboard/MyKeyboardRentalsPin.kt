/*
 * Inflates the rentals PIN layout into this view and wires each key in every row. Each key becomes
 * a click target, and KeyboardButton keys are also reset to the normal state and added to
 * keyboardButtons.
 */
package ar.com.valrorel.androidtv.keyboard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.children
import ar.com.valrorel.androidtv.databinding.KeyboardRentalsPinBinding

class MyKeyboardRentalsPin @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int = 0
) : MyKeyboardPin(context, attrs) {
    private lateinit var viewBinding: KeyboardRentalsPinBinding

    override fun start(context: Context, attrs: AttributeSet) {
        viewBinding = KeyboardRentalsPinBinding.inflate(
            LayoutInflater.from(context), this, true
        )

        // The cast needs every direct child of buttonsContainer to be a ViewGroup; any other view
        // makes it throw.
        for (row in viewBinding.buttonsContainer.children) {
            for (keyboardButton in (row as ViewGroup).children) {
                keyboardButton.setOnClickListener(this)
                if (keyboardButton is KeyboardButton) {
                    keyboardButton.setNormalState()
                    keyboardButtons.add(keyboardButton)
                }
            }
        }
    }
}
