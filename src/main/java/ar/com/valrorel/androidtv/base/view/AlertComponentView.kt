/*
 * A compound alert view that inflates its own layout and shows an icon and a text inside a stroked
 * card. The XML attributes are read once in init into the custom fields, and each field is then
 * applied through the matching public setter. Those setters also store the value back into its
 * field, so code can restyle the view later by calling them directly. The start padding of the
 * text is taken in dp and converted to pixels.
 */
package ar.com.valrorel.androidtv.base.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat

import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.databinding.AlertComponentViewBinding

class AlertComponentView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Attaching to this view (true) puts the inflated children directly under this
     * ConstraintLayout.
     */
    private val binding: AlertComponentViewBinding = AlertComponentViewBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * Cached style values. They keep their Color defaults only when the view is created without
     * attrs, because the init block replaces them with the attribute or resource defaults.
     */
    private var customIcon: Int? = null
    private var customIconColor: Int = Color.WHITE
    private var customText: String? = null
    private var customTextColor: Int = Color.WHITE
    private var customColor: Int = Color.GRAY
    private var customBackgroundColor: Int = Color.GRAY
    private var customPaddingStartText: Int? = null

    init {
        attrs?.let {
            // The typed array must be recycled after the reads, which happens at the end of this
            // block.
            val typedArray = context.obtainStyledAttributes(it, R.styleable.AlertComponentView, 0, 0)
            // When the attribute is missing, getResourceId returns 0. customIcon is then non-null,
            // and the setter below is still called with 0.
            customIcon = typedArray.getResourceId(R.styleable.AlertComponentView_icon_alert_component, 0)
            customIconColor = typedArray.getColor(R.styleable.AlertComponentView_icon_alert_component_color, context.getColor(R.color.white))
            customText = typedArray.getString(R.styleable.AlertComponentView_text_alert_component)
            customTextColor = typedArray.getColor(R.styleable.AlertComponentView_text_alert_component_color, context.getColor(R.color.white))
            customColor = typedArray.getColor(R.styleable.AlertComponentView_alert_component_color, context.getColor(R.color.graySix))
            customBackgroundColor = typedArray.getColor(R.styleable.AlertComponentView_alert_component_background_color, context.getColor(R.color.grayTwo))
            // The default of 16 is in dp and matches the fixed end padding used in
            // setPaddingStartText.
            customPaddingStartText = typedArray.getInt(R.styleable.AlertComponentView_alert_component_padding_start_text, 16)
            typedArray.recycle()
        }
        // Without attrs, customIcon, customText and customPaddingStartText stay null, so their
        // setters are skipped. The color setters always run.
        customIcon?.let {
            setCustomIcon(it)
        }
        setCustomIconColor(customIconColor)
        customText?.let {
            setCustomText(it)
        }
        setCustomTextColor(customTextColor)
        setColor(customColor)
        setCustomBackgroundColor(customBackgroundColor)
        customPaddingStartText?.let {
            setPaddingStartText(it)
        }
    }

    fun setCustomIcon(icon: Int) {
        customIcon = icon
        binding.iconAlertComponent.setImageResource(icon)
    }

    fun setCustomIconColor(color: Int) {
        customIconColor = color
        binding.iconAlertComponent.setColorFilter(color)
    }

    /**
     * With isTextHtml the text is parsed as HTML in legacy mode. customText still stores the raw
     * string.
     */
    fun setCustomText(text: String, isTextHtml: Boolean = false) {
        customText = text
        binding.textAlertComponent.text = if (isTextHtml) HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY) else text
    }

    fun setCustomTextColor(color: Int) {
        customTextColor = color
        binding.textAlertComponent.setTextColor(color)
    }

    /**
     * One accent color drives both the card stroke and the icon's background container.
     */
    fun setColor(color: Int) {
        customColor = color
        binding.alertCardComponentView.strokeColor = color
        binding.iconBackgroundContainer.setBackgroundColor(color)
    }

    fun setCustomBackgroundColor(color: Int) {
        customBackgroundColor = color
        binding.alertCardComponentView.setCardBackgroundColor(color)
    }

    /**
     * Converts dp to pixels with the screen density and truncates. For example, 10 dp at density
     * 1.5 gives 15 px, and the fixed 16 dp end gives 24 px.
     */
    fun setPaddingStartText(paddingStart: Int) {
        val startPaddingPx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            paddingStart.toFloat(),
            resources.displayMetrics
        ).toInt()
        val endPaddingPx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            16f,
            resources.displayMetrics
        ).toInt()
        // Top and bottom padding are reset to 0 whatever the layout set.
        binding.textAlertComponent.setPadding(startPaddingPx,0, endPaddingPx,0)
    }
}
