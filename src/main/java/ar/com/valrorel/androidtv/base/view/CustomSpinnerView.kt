/*
 * Compound spinner view that inflates its layout into itself and can be configured from XML
 * attributes or at runtime. Showing a message shrinks the spinner image to 110dp and moves it up
 * to a vertical bias of 0.4 so the text fits below. Hiding the message restores the image to 165dp
 * and centres it at 0.5. Both calls rewrite the same height and bias, so whichever runs last
 * decides the layout.
 */
package ar.com.valrorel.androidtv.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.core.extensions.getDpToPx
import ar.com.valrorel.androidtv.core.extensions.setVisible
import ar.com.valrorel.androidtv.databinding.CustomSpinnerViewBinding

class CustomSpinnerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = CustomSpinnerViewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Attrs is non-null only when the view is inflated from XML. Without them, no message or
        // icon setting is applied here.
        attrs?.let {
            val styledAttributes = context.obtainStyledAttributes(it, R.styleable.CustomSpinnerView)

            styledAttributes.getString(R.styleable.CustomSpinnerView_message_spinner)
                ?.let { message ->
                    setMessage(message)
                }
            setIconFlowAppEnabled(
                styledAttributes.getBoolean(
                    R.styleable.CustomSpinnerView_icon_flow_app,
                    false
                )
            )

            // The TypedArray is recycled only after both attributes have been read, since it
            // cannot be read once released.
            styledAttributes.recycle()
        }
    }


    fun setIconFlowAppEnabled(isEnabled: Boolean) {
        binding.iconFlowApp.setVisible(isEnabled)
    }
    fun setMessage(message: String): Unit = with(binding) {
        messageCustomSpinner.text = message
        messageCustomSpinner.setVisible(true)
        imageCustomSpinner.layoutParams = imageCustomSpinner.layoutParams.apply {
            height = getDpToPx(110)
        }

        // Cloning copies the container's current constraints, so applying the set back changes
        // only the image's vertical bias.
        ConstraintSet().apply {
            clone(customSpinnerContainer)
            setVerticalBias(imageCustomSpinner.id, 0.4F)
            applyTo(customSpinnerContainer)
        }
    }

    fun hideMessage() = with(binding) {
        imageCustomSpinner.layoutParams = imageCustomSpinner.layoutParams.apply {
            height = getDpToPx(165)
        }

        ConstraintSet().apply {
            clone(customSpinnerContainer)
            setVerticalBias(imageCustomSpinner.id, 0.5F)
            applyTo(customSpinnerContainer)
        }
        messageCustomSpinner.setVisibility(View.GONE)
    }

}
