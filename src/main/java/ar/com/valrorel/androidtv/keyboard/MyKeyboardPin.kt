/*
 * A PIN-entry version of the keyboard that inflates its own layout and sends digit and delete
 * presses to a PinView while it is not blocked. MyKeyboard's init calls the overridden start, so
 * the parent's binding stays null; parent methods that use it, such as the confirm-button setters
 * and focusALetter, do nothing, and no chips are loaded. Each click first goes through the
 * parent's onClick and then through the PIN handling. block and unblock gate only the forwarding
 * to the PinView.
 */
package ar.com.valrorel.androidtv.keyboard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.core.view.children
import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.databinding.KeyboardPinBinding
import ar.com.valrorel.androidtv.profiles.editProfile.pin.PinView

open class MyKeyboardPin @JvmOverloads constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int = 0) : MyKeyboard(context, attrs, 0), View.OnClickListener {

    /**
     * lateinit has no initializer, so the value assigned during the parent's init survives.
     * blocked and pinView are reset to their initial values after the parent's constructor
     * finishes.
     */
    private lateinit var viewBinding: KeyboardPinBinding
    private var blocked = false

    private var pinView: PinView? = null

    override fun start(context: Context, attrs: AttributeSet) {
        viewBinding = KeyboardPinBinding.inflate(LayoutInflater.from(context), this, true)

        viewBinding.buttonsContainer.let {
            it.children.forEach { row ->
                row as ViewGroup
                row.children.forEach { button ->
                    button.setOnClickListener(this)
                    if (button is KeyboardButton) {
                        button.setNormalState()
                        keyboardButtons.add(button)
                    }
                }
            }
        }
    }

    override fun onClick(view: View) {
        // Without an InputConnection, the parent returns early, and only the PinView forwarding
        // below has an effect.
        super.onClick(view)

        if (!blocked) {
            when (view) {
                is KeyboardButton -> {
                    if (!view.value.isBlank()) {
                        pinView?.onNumberClicked(view.value)
                    }
                }
                is ImageButton -> {
                    // Other ImageButtons are ignored.
                    when (view.id) {
                        R.id.button_delete -> pinView?.onDeleteClicked()
                    }
                }
            }
        }
    }

    fun setOnClickButton(view: PinView) {
        pinView = view
    }

    fun focusOnFirstButton() : Boolean{
        return viewBinding.oneKeyCap.requestFocus()
    }

    fun block(){
        blocked = true
    }

    fun unblock(){
        blocked = false
    }

    interface OnButtonClicked {
        fun onNumberClicked(value: String)
        fun onDeleteClicked()
    }


}
