/*
 * An on-screen keyboard view, driven by D-pad focus, that edits text through an InputConnection.
 * Construction inflates the layout, sends clicks from every key in each row to this view and
 * gathers the KeyboardButtons into one list; it can also add region-specific chip buttons to that
 * list and styles the confirm button. onClick turns button ids and types into InputConnection
 * edits, and dispatchKeyEvent turns hardware key presses into clicks on matching buttons.
 * configEditText decides when D-pad presses on a field move focus into the keyboard, using the
 * canMoveUp and canMoveDown flags. setInputConnection must be called first, because clicks do
 * nothing while the connection is null.
 */
package ar.com.valrorel.androidtv.keyboard

import android.content.Context
import android.content.res.ColorStateList
import android.text.TextUtils
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.ExtractedTextRequest
import android.view.inputmethod.InputConnection
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.core.features.geo.Country
import ar.com.valrorel.androidtv.core.features.geo.getCountry
import ar.com.valrorel.androidtv.databinding.KeyboardBinding

open class MyKeyboard @JvmOverloads constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr), View.OnClickListener {

    private var inputConnection: InputConnection? = null
    private var binding: KeyboardBinding? = null
    /**
     * These two flags are read only by the key listener that configEditText installs.
     */
    private var canMoveDown: Boolean = false
    private var canMoveUp: Boolean = false
    /**
     * The default does nothing, so confirm has no effect until setConfirmListener or an override
     * sets this.
     */
    open var confirmAction: () -> Unit = {}
    private var canConfirm = true

    /**
     * This list must be declared above the init block, because start fills it during construction
     * and Kotlin runs initializers in textual order.
     */
    open val keyboardButtons = mutableListOf<KeyboardButton>()

    init {
        start(context, attrs)
    }

    open fun start(context: Context, attrs: AttributeSet) {

        binding = KeyboardBinding.inflate(LayoutInflater.from(context), this, true)

        // A missing enable_chips attribute becomes "", which loadChips treats like any value other
        // than "1" and adds no chips.
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.MyKeyboard)
        val enableChips = attributes.getString(R.styleable.MyKeyboard_enable_chips) ?: ""
        attributes.recycle()

        binding?.buttonsContainer?.let {

            // Each direct child of the container is cast to ViewGroup, so a child that is not a
            // row throws ClassCastException.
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

        loadChips(enableChips)

        // ColorStateList uses the first entry that matches, so a disabled button shows grayFive
        // even when focused; an enabled button is white when unfocused and black when focused.
        val states = arrayOf(
            intArrayOf(-android.R.attr.state_enabled),
            intArrayOf(-android.R.attr.state_focused),
            intArrayOf(android.R.attr.state_focused)
        )

        val coloreList = ColorStateList(
            states, intArrayOf(
                ContextCompat.getColor(context, R.color.grayFive),
                ContextCompat.getColor(context, R.color.white),
                ContextCompat.getColor(context, R.color.black)
            )
        )

        binding?.buttonConfirm?.setTextColor(coloreList)

    }

    open fun setConfirmButtonText(textResource: Int){
        binding?.buttonConfirm?.text = context.getString(textResource)
    }

    fun setConfirmButtonEnabled(enabled: Boolean){
        binding?.buttonConfirm?.isEnabled = enabled
    }

    /**
     * The first button whose normalValue equals the typed character is clicked, and the event is
     * still passed to super afterwards.
     */
    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        if (event?.action == KeyEvent.ACTION_DOWN){
            event.unicodeChar.toChar().let { keyDown ->
                val button = keyboardButtons.find {
                    it.normalValue == keyDown.toString()
                }
                if (button != null){
                    button.performClick()
                }
            }
        }
        return super.dispatchKeyEvent(event)
    }

    /**
     * Only "1" adds chips. "0", "" and any other value leave the chip row as the layout defines
     * it.
     */
    fun loadChips(chips: String){
        if (chips != "0"){
            if(chips == "1") {
                binding?.keyboardChips?.visibility = VISIBLE
                val region =
                    context.getSharedPreferences("FlowSharedPreferences", Context.MODE_PRIVATE)
                        .getInt("region", 0)

                var mailChips: Array<String>
                // Region 0, the default when the preference is absent, goes through getCountry
                // like any other value. Every country other than Paraguay and Uruguay uses the ar
                // array.
                when (region.getCountry()) {
                    Country.Paraguay -> {
                        mailChips = resources.getStringArray(R.array.py_prediction_mail_array)
                    }
                    Country.Uruguay -> {
                        mailChips = resources.getStringArray(R.array.uy_prediction_mail_array)
                    }
                    else -> {
                        mailChips = resources.getStringArray(R.array.ar_prediction_mail_array)
                    }
                }

                mailChips.forEach { chip ->
                    val btn = createChipButton(chip)
                    // Chips join keyboardButtons, so shift, fn and hardware-key matching apply to
                    // them as well.
                    keyboardButtons.add(btn)
                }
            }
        }
    }

    open fun hideChips(){
        binding?.chipsContainer?.visibility = GONE
        binding?.keyboardChips?.visibility = GONE
    }

    fun showCHips(){
        binding?.chipsContainer?.visibility = VISIBLE
        binding?.keyboardChips?.visibility = VISIBLE
    }

    private fun createChipButton(value: String): KeyboardButton {
        val button = KeyboardButton(context, null)
        button.setUnitText(value)
        val buttonColors =
            button.resources.getColorStateList(R.drawable.color_text_keyboard, button.context.theme)
        button.setFormatButton(buttonColors, R.drawable.keyboard_button_command, 0, 0)
        button.setOnClickListener(this)
        button.setNormalState()

        // addView must come before the layout params are read, because it assigns default params
        // to a view that has none. The casts require keyboardChips to hand out LinearLayout
        // params.
        binding?.keyboardChips?.addView(button)
        addMarginsTo(button)
        val layoutParams: LinearLayout.LayoutParams =
            button.layoutParams as LinearLayout.LayoutParams
        // This replaces the height of 60 set by addMarginsTo on the same params object, so only
        // its 3px side margins remain. Weight 1 makes the chips share the row equally.
        layoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT
        layoutParams.weight = 1f
        return button
    }

    private fun addMarginsTo(btn: KeyboardButton) {
        val largeSize: Int = 60
        val sideSize: Int = 3

        // Only the left and right margins change. Top and bottom keep their current values.
        val lp: LinearLayout.LayoutParams = (btn.layoutParams as LinearLayout.LayoutParams?)!!
        lp.height = largeSize
        lp.setMargins(sideSize, lp.topMargin, sideSize, lp.bottomMargin)
        btn.layoutParams = lp
    }

    private fun toggleSpecialChars() {
        val symbols = context.getString(R.string.symbols)
        val symbolsNumbers = context.getString(R.string.symbols_numbers)

        binding?.fnButton?.let {
            // If the label matches neither string, it becomes symbols.
            it.text = if (it.text == symbols) symbolsNumbers else symbols

            keyboardButtons.forEach { button ->
                button.setFnState()
            }
        }
    }

    override fun onClick(view: View) {
        // Confirm is ignored here too, not only the keys that edit text.
        if (inputConnection == null) return

        when (view.id) {
            R.id.button_confirm -> {
                if (canConfirm) {
                    confirmAction.invoke()
                }
            }
            R.id.button_delete -> {
                // With no selection, one character before the cursor is deleted. With a selection,
                // committing "" replaces it.
                if (TextUtils.isEmpty(inputConnection!!.getSelectedText(0))) {
                    inputConnection!!.deleteSurroundingText(1, 0)
                } else {
                    inputConnection!!.commitText("", 1)
                }
            }

            R.id.button_clear -> {
                if (TextUtils.isEmpty(inputConnection!!.getSelectedText(0))) {
                    // This removes at most 150 characters on each side of the cursor. For example,
                    // with 200 characters and the cursor at the end, 50 characters are left.
                    inputConnection!!.deleteSurroundingText(150, 150)
                } else {
                    inputConnection!!.commitText("", 1)
                }
            }

            R.id.fn_button -> toggleSpecialChars()

            R.id.button_space -> {
                val extractedText = inputConnection!!.getExtractedText(ExtractedTextRequest(), 0)
                // An empty field gets no space, so a leading space cannot be entered.
                if (extractedText?.text.toString().isNotEmpty()) {
                    inputConnection!!.commitText(" ", 1)
                }
            }
            R.id.button_upper_case -> keyboardButtons.forEach { it.setShiftState() }

            else -> {
                // The type checks run in order and the first match wins.
                if (view is CloseKeyboardButton) {
                    view.showModal()
                } else if (view is SearchKeyboardButton) {
                    // Without a selection, the field is cleared (up to 150 characters on each
                    // side) before the value is committed, so the value replaces the text. With a
                    // selection, only the selection is replaced.
                    if (TextUtils.isEmpty(inputConnection!!.getSelectedText(0))) {
                        inputConnection!!.deleteSurroundingText(150, 150)
                    }
                    inputConnection!!.commitText(view.value, 1)
                } else if (view is KeyboardButton && !view.value.isBlank()) {
                    inputConnection!!.commitText(view.value, 1)
                }
            }
        }
    }

    fun setInputConnection(ic: InputConnection?) {
        inputConnection = ic
    }

    fun setCanConfirm(canConfirm: Boolean) {
        this.canConfirm = canConfirm
    }

    fun setCanMoveDown(canMoveDown: Boolean) {
        this.canMoveDown = canMoveDown
    }

    fun setCanMoveUp(canMoveUp: Boolean) {
        this.canMoveUp = canMoveUp
    }

    fun setConfirmListener(function: () -> Unit) {
        confirmAction = function
    }

    open fun focusALetter() {
        binding?.aKeyCap?.requestFocus()
    }

    /**
     * autoFoco sends focus into the keyboard straight away. Setting the field activated and
     * pressed keeps it looking selected after it loses focus.
     */
    open fun configEditText(editText: EditText, autoFoco: Boolean = false) {

        if (autoFoco){
            focusALetter()
            editText.isActivated = true
            editText.isPressed = true
        }

        // Key presses other than back are consumed unless focus may leave the field
        editText.setOnKeyListener { view, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN && keyCode != KeyEvent.KEYCODE_BACK) {

                when (keyCode) {
                    KeyEvent.KEYCODE_DPAD_LEFT -> {
                        // Left at the start of the text, or on an empty field, moves focus into
                        // the keyboard. Otherwise returning false lets the field move its cursor.
                        if (isStartOf(editText)) {
                            focusALetter()
                            view.isActivated = true
                            view.isPressed = true
                        } else {
                            return@setOnKeyListener false
                        }
                    }
                    KeyEvent.KEYCODE_DPAD_RIGHT -> {
                        if (isEndOf(editText)) {
                            focusALetter()
                            view.isActivated = true
                            view.isPressed = true
                        } else {
                            return@setOnKeyListener false
                        }
                    }
                    KeyEvent.KEYCODE_DPAD_UP -> {
                        // When canMoveUp is false, execution falls through to true, which consumes
                        // the press and keeps focus on the field.
                        if (canMoveUp) {
                            return@setOnKeyListener false
                        }
                    }
                    KeyEvent.KEYCODE_DPAD_DOWN -> {
                        // If moving down is not allowed, focus goes into the keyboard instead.
                        if (canMoveDown) {
                            return@setOnKeyListener false
                        } else {
                            focusALetter()
                            view.isActivated = true
                            view.isPressed = true
                        }
                    }
                    KeyEvent.KEYCODE_DPAD_CENTER -> {
                        focusALetter()
                        view.isActivated = true
                        view.isPressed = true
                    }
                }
                true
            } else {
                false
            }
        }

    }

    //ayudas

    private fun isStartOf(editText: EditText): Boolean {
        // An empty field counts as both start and end, so left and right both move focus into the
        // keyboard.
        return if (editText.text.toString() == "") true
        else editText.selectionStart == 0
    }

    private fun isEndOf(editText: EditText): Boolean {
        return if (editText.text.toString() == "") true
        else editText.selectionEnd == editText.length()
    }
}
