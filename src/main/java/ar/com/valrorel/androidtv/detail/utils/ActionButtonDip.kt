/*
 * A compound button view that inflates its icon-and-label layout into itself and sets the initial
 * icon, text and icon visibility from XML attributes. Callers then use the setters to swap the
 * icon image or background, recolor the icon or text, or change visibility.
 */
package ar.com.valrorel.androidtv.detail.utils

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.databinding.ButtonActionDipBinding

class ActionButtonDip @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : LinearLayout(context, attrs) {
    /**
     * This is declared before the init block so the inflated children exist when attributes are
     * applied; attachToRoot true makes this layout their parent.
     */
    private val binding: ButtonActionDipBinding =
        ButtonActionDipBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        val buttonIcon = binding.buttonIcon
        val buttonText = binding.buttonText

        context.obtainStyledAttributes(
            attrs,
            R.styleable.ActionButtonDip
        ).apply {
            buttonIcon.setImageDrawable(getDrawable(R.styleable.ActionButtonDip_button_icon))
            buttonText.text = getString(R.styleable.ActionButtonDip_button_text)
            // This defaults to false, so the icon stays visible unless the XML sets hide_icon.
            val hideIcon = getBoolean(
                R.styleable.ActionButtonDip_hide_icon,
                false
            )
            if (hideIcon) {
                buttonIcon.visibility = View.GONE
            } else {
                buttonIcon.visibility = View.VISIBLE
            }
            // This returns the TypedArray for reuse, so it must come after every read.
            recycle()
        }
    }

    /**
     * Color.parseColor throws IllegalArgumentException for an unrecognized color string.
     */
    fun setImageColor(color: String) {
        binding.buttonIcon.setColorFilter(Color.parseColor(color))
    }

    /**
     * The Int is resolved as a color resource id, not a raw color, and is applied as a tint list
     * rather than a color filter.
     */
    fun setImageColor(color: Int) {
        val colorStateList = ColorStateList.valueOf(binding.buttonIcon.context.getColor(color))
        ImageViewCompat.setImageTintList(binding.buttonIcon, colorStateList)
    }

    /**
     * MULTIPLY multiplies each pixel by the color, so white areas take the color and black stays
     * black.
     */
    fun setIconTint(@ColorRes resId: Int) {
        binding.buttonIcon.setColorFilter(
            ContextCompat.getColor(context, resId),
            PorterDuff.Mode.MULTIPLY
        )
    }

    fun setIcon(@DrawableRes resId: Int) {
        binding.buttonIcon.setImageResource(resId)
    }

    fun setIconBitmap(bitmap: Bitmap) {
        binding.buttonIcon.setImageBitmap(bitmap)
    }

    fun setIconRec(@DrawableRes resId: Int) {
        binding.buttonIcon.setBackgroundResource(resId)
    }


    fun setText(text: String) {
        binding.buttonText.text = text
    }

    fun setTextColor(@ColorRes colorId: Int) {
        binding.buttonText.setTextColor(
            ContextCompat.getColor(
                binding.buttonText.context,
                colorId
            )
        )
    }

    fun setIconVisibility(visibilityType: Int) {
        binding.buttonIcon.visibility = visibilityType
    }
}
