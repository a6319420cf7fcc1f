/*
 * Builds the search keyboard, with letter rows plus an optional row of recent-search chips and a
 * trailing delete button. start inflates the layout and registers this view as both click and key
 * listener on every key. Only KeyboardButton keys are reset to the normal state and tracked.
 * configEditTextSearch links the query field to the A key. loadRecentSearches stores the searches
 * and SearchViewModel, creates the chips, and gives each chip a position-based focus-down target
 * and key handlers that forward up and left presses to the view model. onKey forwards D-pad
 * presses on letter keys to the same view model, so it needs loadRecentSearches to have run first.
 */
package ar.com.valrorel.androidtv.keyboard

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.view.children
import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.databinding.KeyboardSearchBinding
import ar.com.valrorel.androidtv.search.SearchViewModel

class MyKeyboardSearch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int = 0
) : MyKeyboard(context, attrs), View.OnClickListener, View.OnKeyListener {
    /**
     * This is set only in loadRecentSearches. Until then, onKey does not call it.
     */
    private lateinit var searchViewModel: SearchViewModel
    /**
     * Null until loadRecentSearches runs; an empty list marks history as loaded but empty, which
     * is the only case onKey's up-arrow branch acts on.
     */
    var searches: List<String>? = null

    /**
     * Nullable, so every access goes through ?. and becomes a no-op before start has inflated the
     * layout.
     */
    var binding: KeyboardSearchBinding? = null
    override fun start(context: Context, attrs: AttributeSet) {
        binding = KeyboardSearchBinding.inflate(
            LayoutInflater.from(context), this, true
        )
        binding?.buttonsContainer?.children?.forEach { row ->
            row as ViewGroup
            row.children.forEach { keyboardButton ->
                keyboardButton.setOnClickListener(this)
                // Key events from each key also reach onKey, which always returns false so normal
                // focus movement still happens.
                keyboardButton.setOnKeyListener(this)
                if (keyboardButton is KeyboardButton) {
                    keyboardButton.setNormalState()
                    keyboardButtons.add(keyboardButton)
                }
            }
        }
    }

    override fun focusALetter() {
        binding?.aKeyCap?.requestFocus()
    }

    /**
     * Configure edit text interaction with the keyboard to allow input again once the focus is set
     * again in the edit text.
     * @param editText edit text in which focus is set/gained once the user leaves the keyboard.
     * @param autoFocus whether the focus should be set on 'A' or not
     * once the edit text gains the focus.
     */
    fun configEditTextSearch(editText: EditText, autoFocus: Boolean = true) {
        // Every key-down except Back ends at true and is consumed; only Back and key-up events
        // reach the EditText's own handling.
        editText.setOnKeyListener { v, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN && keyCode != KeyEvent.KEYCODE_BACK) {
                when (keyCode) {
                    KeyEvent.KEYCODE_DPAD_DOWN -> {
                        focusALetter()
                        v.isActivated = true
                        v.isPressed = true
                    }

                    KeyEvent.KEYCODE_DPAD_LEFT ->
                        if (isStartOf(editText))
                            focusALetter()
                        else
                            return@setOnKeyListener false

                    KeyEvent.KEYCODE_DPAD_RIGHT ->
                        if (isEndOf(editText))
                            focusALetter()
                        else
                            return@setOnKeyListener false

                    else -> {}
                }
                true
            } else {
                false
            }
        }

        // With the default autoFocus = true, the A key gets focus right after the listener is
        // wired.
        if (autoFocus)
            focusALetter()
    }

    private fun isStartOf(editText: EditText): Boolean {
        return editText.text.toString() == "" || editText.selectionStart == 0
    }

    private fun isEndOf(editText: EditText): Boolean {
        return editText.text.toString() == "" || editText.selectionEnd == editText.length()
    }

    /**
     * Chips from an earlier call are not removed here, so each call appends more buttons to
     * keyboardChips and keyboardButtons.
     */
    fun loadRecentSearches(searchesToLoad: List<String>, viewModel: SearchViewModel) {
        searchViewModel = viewModel
        searches = searchesToLoad
        // With an empty list the searches row is hidden and no delete button is created.
        if (searchesToLoad.isNotEmpty()) {
            binding?.searchesContainer?.visibility = View.VISIBLE
            searchesToLoad.forEachIndexed { index, search ->
                val chipButton = createChipButton(
                    index, search,
                    searchesToLoad.size, viewModel
                )
                keyboardButtons.add(chipButton)
            }
            val button = createDeleteButton(viewModel)
            keyboardButtons.add(button)
        } else {
            binding?.searchesContainer?.visibility = View.GONE
        }
    }

    private fun createChipButton(
        index: Int,
        it: String,
        historySize: Int,
        viewModel: SearchViewModel
    ): KeyboardButton {
        val button = SearchKeyboardButton(context, null)
        button.setUnitText(it)
        val buttonColor = button.resources
            .getColorStateList(R.drawable.color_text_keyboard, button.context.theme)
        button.setFormatButton(
            buttonColor,
            R.drawable.keyboard_button_command,
            0,
            0
        )
        button.setOnClickListener(this)
        button.setNormalState()
        button.setSingleLine()
        // Sets the chip's focus-down target from its position in the row; see checkNextFocusDown
        // for the mapping.
        checkNextFocusDown(index, historySize, button)

        button.ellipsize = TextUtils.TruncateAt.END
        // Always returns false, so the default focus move still runs after the view model call.
        // Left reaches focusOnPanelOpen only from the first chip, index 0.
        button.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                viewModel.focusOnEditButton()
            } else if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_LEFT && index == 0) {
                viewModel.focusOnPanelOpen()
            }

            return@setOnKeyListener false
        }
        button.tag = "history_btn"
        binding?.keyboardChips?.addView(button)
        // Width 0 lets weight share the row: with 5 searches each chip gets 15/5 = 3, so the chips
        // together weigh 15 against the delete button's 1.
        customView(button, 15f / historySize, 0, 2, 1)
        return button
    }

    private fun createDeleteButton(viewModel: SearchViewModel): KeyboardButton {
        val button = CloseKeyboardButton(context, null, viewModel, this)
        val buttonColor = button.resources
            .getColorStateList(R.drawable.color_text_keyboard, button.context.theme)
        button.setFormatButton(
            buttonColor,
            R.drawable.keyboard_clear_button_command,
            0,
            0
        )
        button.setOnClickListener(this)
        button.setNormalState()
        // Right is consumed on the delete button, so focus cannot move past the end of the chip
        // row.
        button.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                viewModel.focusOnEditButton()
            } else if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                return@setOnKeyListener true
            }
            return@setOnKeyListener false
        }
        button.tag = "delete_history_btn"

        binding?.keyboardChips?.addView(button)
        // Weight 1 against the chips' combined 15 keeps the delete button narrow.
        customView(button, 1f, 0, 1, 1)
        return button
    }

    private fun customView(
        btn: KeyboardButton,
        weight: Float?,
        width: Int?,
        marginRight: Int,
        marginLeft: Int
    ) {
        // The cast needs the params set by addView to be LinearLayout.LayoutParams, or it throws.
        // Height 60 is in pixels, and only the left and right margins change; top and bottom are
        // kept.
        btn.layoutParams = (btn.layoutParams as LinearLayout.LayoutParams).apply {
            height = 60
            setMargins(marginLeft, this.topMargin, marginRight, this.bottomMargin)
            // A null weight or width leaves the existing value in place.
            if (weight != null) {
                this.weight = weight
            }
            if (width != null) {
                this.width = width
            }
        }
    }

    override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
        // Copied to a local so the null and empty checks hold for one value even though searches
        // is a public var.
        val loadedSearches = searches
        // Up from a top-row letter or the delete key goes to the edit button only when history was
        // loaded and is empty.
        if (loadedSearches != null && loadedSearches.isEmpty() && isOnList(v?.id) && event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_UP) {
            searchViewModel.focusOnEditButton()
        }
        // The isInitialized check skips the view model call until loadRecentSearches has stored
        // it.
        if (::searchViewModel.isInitialized && isOnFirstColumn(v?.id) && event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            searchViewModel.focusOnPanelOpen()
        }
        return false
    }

    /**
     * A null id returns false. True covers the A to M letter keys, the N key cap and the delete
     * button.
     */
    private fun isOnList(id: Int?): Boolean {
        if (id != null) {
            return id == R.id.aKeyCap
                    || id == R.id.keyB
                    || id == R.id.keyC
                    || id == R.id.keyD
                    || id == R.id.keyE
                    || id == R.id.keyF
                    || id == R.id.keyG
                    || id == R.id.keyH
                    || id == R.id.keyI
                    || id == R.id.keyJ
                    || id == R.id.keyK
                    || id == R.id.keyL
                    || id == R.id.keyM
                    || id == R.id.nKeyCap
                    || id == R.id.button_delete
        }
        return false
    }

    /**
     * A null id returns false. True covers aKeyCap, nTwoKeyCap and key1.
     */
    private fun isOnFirstColumn(id: Int?): Boolean {
        if (id != null) {
            return id == R.id.aKeyCap
                    || id == R.id.nTwoKeyCap
                    || id == R.id.key1
        }
        return false
    }

    private fun checkNextFocusDown(
        index: Int,
        historySize: Int,
        keyboardButton: KeyboardButton
    ) {
        (index.toFloat() / historySize.toFloat()).let {
            if (it >= 0.0f && it < 0.2) {
                keyboardButton.nextFocusDownId = R.id.aKeyCap
            } else if (it >= 0.2 && it < 0.4) {
                keyboardButton.nextFocusDownId = R.id.keyD
            } else if (it >= 0.4 && it < 0.6) {
                keyboardButton.nextFocusDownId = R.id.keyG
            } else if (it >= 0.6 && it < 0.8) {
                keyboardButton.nextFocusDownId = R.id.keyJ
            } else {
                keyboardButton.nextFocusDownId = R.id.keyM
            }
        }
    }
}
