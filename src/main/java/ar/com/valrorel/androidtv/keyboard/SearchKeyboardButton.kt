/*
 * A KeyboardButton subclass with no additions, used for recent-search chips.
 */
package ar.com.valrorel.androidtv.keyboard

import android.content.Context
import android.util.AttributeSet

class SearchKeyboardButton(
    context: Context, attrs: AttributeSet?
) : KeyboardButton(context, attrs) {
}
