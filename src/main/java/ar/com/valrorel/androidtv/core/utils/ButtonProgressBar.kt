/*
 * A custom ConstraintLayout that inflates its data-binding layout into itself when constructed;
 * setDataButton then sets the button label through the binding and shows the play icon only when
 * isSerie is true.
 */
package ar.com.valrorel.androidtv.core.utils

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import ar.com.valrorel.androidtv.databinding.ButtonProgressBarBinding

class ButtonProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs) {
    val binding =
        ButtonProgressBarBinding.inflate(LayoutInflater.from(context), this, true)

    fun setDataButton(text: String, isSerie: Boolean) {
        binding.setTextButton(text)
        binding.playIv.visibility = if (isSerie) VISIBLE else GONE
    }

}
