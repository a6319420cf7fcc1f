/*
 * After each text edit, starts a search in the fragment's view model, or resets the search UI when
 * the text is blank.
 */
package ar.com.valrorel.androidtv.search

import android.text.Editable
import android.text.TextWatcher

import androidx.leanback.widget.SearchEditText

class SearchTextWatcher(
    private val searchEditText: SearchEditText,
    private val fragment: SearchFragment
) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        // The text is trimmed only for this check, so input of only spaces, like null, resets the
        // UI.
        val text = s?.trim()
        if (text.isNullOrEmpty()) {
            fragment.resetUI()
            return
        }
        // Moves the cursor to the end of the text.
        searchEditText.setSelection(searchEditText.text.length)
        // The untrimmed text is passed, so any surrounding spaces reach initSearch.
        fragment.viewModel.initSearch(s.toString(), false)
    }

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
        // no-op
    }

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        // no-op
    }
}
