package ar.com.valrorel.androidtv.profiles.editProfile.pin

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.keyboard.MyKeyboardPin

/**
 * [PinView] specially designed for the edit profile pin usage, any other usage
 * will probably not work well.
 *
 * It's a facade between the edit texts and the [MyKeyboardPin] for the pin implementation.
 * It moves the focus between the four [EditText]s when the user enters or deletes a number,
 * assuring that the user enters only 4 numbers.
 * Also, when it has the 4, it validates that the number is correct and if so
 * will notify the correct case to the [OnPinCorrect] else it will show an error
 * and block the keyboard for a few seconds before resetting the pin views.
 *
 * To use it:
 * * Call once the [init] with all the params.
 * * Then call [focusFirst] to start the input.
 */
class PinView : MyKeyboardPin.OnButtonClicked {
    /**
     * Filled from init; all views stay null until init is called, and every use is null-safe.
     */
    private var firstEditText: EditText? = null
    private var secondEditText: EditText? = null
    private var thirdEditText: EditText? = null
    private var fourthEditText: EditText? = null
    private var focusedEditText: EditText? = null
    /**
     * Number of digits entered so far. It runs 0..4 and drops back to 0 as soon as the fourth
     * digit arrives.
     */
    private var counter: Int = 0
    private var savedPin: String? = null
    private var keyboardPin: MyKeyboardPin? = null
    private var pinListener: OnPinCorrect? = null
    private var errorTextView: TextView? = null

    interface OnPinCorrect {

        /**
         * Will be called every time the user passes the pin.
         */
        fun success(pin: String)
    }

    /**
     * Must run before any key press. It also registers this object as the keyboard's button
     * listener.
     */
    fun init(
        firstEditText: EditText,
        secondEditText: EditText,
        thirdEditText: EditText,
        fourthEditText: EditText,
        errorTxt: TextView,
        keyboardPinView: MyKeyboardPin,
        pin: String?,
        listener: OnPinCorrect
    ) {
        this.firstEditText = firstEditText
        this.secondEditText = secondEditText
        this.thirdEditText = thirdEditText
        this.fourthEditText = fourthEditText
        this.errorTextView = errorTxt
        this.keyboardPin = keyboardPinView
        this.savedPin = pin
        this.pinListener = listener
        setListener()
    }

    private fun setListener() {
        this.keyboardPin?.setOnClickButton(this)
    }

    /**
     * Only changes the background. The box that receives the next digit is tracked in
     * focusedEditText, not in Android view focus.
     */
    fun focusFirst() {
        focusedEditText = firstEditText
        focusedEditText?.focus()
    }

    private fun EditText.focus() {
        this.setBackgroundResource(R.drawable.pin_shape_focused_rectangle)
    }

    private fun EditText.unFocus() {
        this.setBackgroundResource(R.drawable.ping_shape_not_focused_rectangle)
    }

    private fun EditText.error() {
        this.setBackgroundResource(R.drawable.pin_shape_error_rectangle)
    }

    /**
     * Writes into the current box first, then advances. So with counter at 2 the digit lands in
     * the third box and focus moves to the fourth.
     */
    override fun onNumberClicked(value: String) {
        focusedEditText?.setText(value)
        counter++
        checkPositionAndFocus()
    }

    /**
     * Order matters: step back, move focus to the previous box, then clear that box. With two
     * digits, the second box is focused and emptied. At zero nothing happens.
     */
    override fun onDeleteClicked() {
        if (counter != 0) {
            counter--
            checkPositionAfterDeletionAndFocus()
            focusedEditText?.clear()
        }
    }

    private fun checkPositionAndFocus() {
        when (counter) {
            1 -> {
                focusedEditText?.unFocus()
                focusedEditText = secondEditText
                focusedEditText?.focus()
            }

            2 -> {
                focusedEditText?.unFocus()
                focusedEditText = thirdEditText
                focusedEditText?.focus()
            }

            3 -> {
                focusedEditText?.unFocus()
                focusedEditText = fourthEditText
                focusedEditText?.focus()
            }

            // The counter resets before validation, so a delete after the fourth digit is ignored.
            4 -> {
                focusedEditText?.unFocus()
                resetCounter()
                validatePin()
            }
        }
    }

    /**
     * Counter is at most 2 here because reaching 4 resets it, so no case for 3 is needed.
     */
    private fun checkPositionAfterDeletionAndFocus() {
        when (counter) {
            0 -> {
                focusedEditText?.unFocus()
                focusedEditText = firstEditText
                focusedEditText?.focus()
            }

            1 -> {
                focusedEditText?.unFocus()
                focusedEditText = secondEditText
                focusedEditText?.focus()
            }

            2 -> {
                focusedEditText?.unFocus()
                focusedEditText = thirdEditText
                focusedEditText?.focus()
            }
        }
    }

    private fun resetCounter() {
        counter = 0
    }

    private fun validatePin() {
        // getNewPin never returns null, so a null savedPin never matches and always takes the
        // error path.
        if (savedPin.equals(getNewPin())) {
            pinListener?.success(getNewPin())
        } else {
            setErrorAll()
            keyboardPin?.block()
            // After 5000 ms on the main thread, the boxes reset, the error text hides, input
            // restarts at the first box, and the keyboard is released.
            Handler(Looper.getMainLooper()).postDelayed({
                unFocusAll()
                clear()
                focusFirst()
                keyboardPin?.unblock()
            }, FIVE_SECONDS)
        }
    }

    private fun setErrorAll() {
        firstEditText?.error()
        secondEditText?.error()
        thirdEditText?.error()
        fourthEditText?.error()
        errorTextView?.visibility = View.VISIBLE
    }

    private fun unFocusAll() {
        firstEditText?.unFocus()
        secondEditText?.unFocus()
        thirdEditText?.unFocus()
        fourthEditText?.unFocus()
        errorTextView?.visibility = View.GONE
    }

    private fun clear() {
        firstEditText?.clear()
        secondEditText?.clear()
        thirdEditText?.clear()
        fourthEditText?.clear()
    }

    private fun EditText.clear() {
        this.text?.clear()
    }

    /**
     * Joins the four boxes in order, e.g. "1", "2", "3", "4" gives "1234".
     */
    private fun getNewPin(): String = "${firstEditText?.text}" +
            "${secondEditText?.text}" + "${thirdEditText?.text}" + "${fourthEditText?.text}"

    companion object {
        private const val FIVE_SECONDS = 5000L
    }
}
