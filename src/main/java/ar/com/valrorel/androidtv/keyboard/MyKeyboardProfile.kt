/*
 * Inflates the profile keyboard layout into this view and wires its keys, then hands the
 * enable_chips attribute string to loadChips. In start, every child of each row becomes a click
 * target, and only KeyboardButton children are reset to the normal state and tracked in
 * keyboardButtons. configEditText lets D-pad down always move focus from the field to the A key.
 * Left and right move focus there only when the cursor is at the field's start or end. The binding
 * is lateinit, so start must run before configEditText, setConfirmButtonText or hideChips touch
 * it.
 */
package ar.com.valrorel.androidtv.keyboard

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.view.children
import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.databinding.KeyboardProfileBinding

class MyKeyboardProfile @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int = 0
) : MyKeyboard(context, attrs) {

    private lateinit var binding: KeyboardProfileBinding

    override fun start(context: Context, attrs: AttributeSet) {
        // Passing true attaches the inflated layout as a child of this view, so no separate
        // addView is needed.
        binding = KeyboardProfileBinding.inflate(
            LayoutInflater.from(context), this, true
        )
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.MyKeyboard)
        // The first MyKeyboard styleable attribute is read as enableChips. If it is absent, an
        // empty string goes to loadChips.
        val enableChips = attributes.getString(R.styleable.MyKeyboard_enable_chips) ?: ""
        attributes.recycle()

        // Each direct child of buttonsContainer must be a ViewGroup, or the cast throws
        // ClassCastException.
        for (row in binding.buttonsContainer.children) {
            for (keyboardButton in (row as ViewGroup).children) {
                // Non-KeyboardButton children still report clicks to this view but are not added
                // to keyboardButtons.
                keyboardButton.setOnClickListener(this)
                if (keyboardButton is KeyboardButton) {
                    keyboardButton.setNormalState()
                    keyboardButtons.add(keyboardButton)
                }
            }
        }

        loadChips(enableChips)
    }

    override fun configEditText(editText: EditText, autoFocus: Boolean) {
        editText.setOnKeyListener { v, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN && keyCode != KeyEvent.KEYCODE_BACK) {
                when (keyCode) {
                    KeyEvent.KEYCODE_DPAD_DOWN -> {
                        binding.aKeyCap.requestFocus()
                        v.isActivated = true
                        v.isPressed = true
                    }

                    // For example, with text "abc" and the cursor at 0, focus jumps to the A key;
                    // with the cursor at 2, false lets the EditText move its cursor.
                    KeyEvent.KEYCODE_DPAD_LEFT ->
                        if (isStartOf(editText))
                            binding.aKeyCap.requestFocus()
                        else
                            return@setOnKeyListener false

                    KeyEvent.KEYCODE_DPAD_RIGHT ->
                        if (isEndOf(editText))
                            binding.aKeyCap.requestFocus()
                        else
                            return@setOnKeyListener false

                    else -> {}
                }
                true
            } else {
                false
            }
        }
    }

    private fun isStartOf(editText: EditText): Boolean {
        // Empty text counts as both start and end, so either arrow leaves an empty field.
        return editText.text.toString() == "" || editText.selectionStart == 0
    }

    private fun isEndOf(editText: EditText): Boolean {
        // selectionEnd is used, so a selection that reaches the last character also counts as the
        // end.
        return editText.text.toString() == "" || editText.selectionEnd == editText.length()
    }

    override fun setConfirmButtonText(textResource: Int) {
        binding.buttonConfirm.text = context.getString(textResource)
    }

    override fun hideChips() {
        // Both the container and the chips view are hidden, and GONE frees their layout space.
        binding.chipsContainer.visibility = View.GONE
        binding.keyboardChips.visibility = View.GONE
    }
}
