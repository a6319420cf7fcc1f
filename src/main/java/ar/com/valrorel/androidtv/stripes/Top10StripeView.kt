/*
 * Custom view that shows a top-10 rank number with a hashtag over a flag. It inflates its layout
 * into itself when built. setupTop10View sets the number and, only when a scale percent is given,
 * resizes the flag container and both text sizes. It does this from base dimensions read once from
 * resources.
 */
package ar.com.valrorel.androidtv.stripes

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.base.view.extensions.calculateScaleForPercent
import ar.com.valrorel.androidtv.base.view.extensions.visible
import ar.com.valrorel.androidtv.databinding.ViewTop10StripeBinding

class Top10StripeView @JvmOverloads constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs) {

    /**
     * getDimension returns pixels, so these base sizes are already density-adjusted and are only
     * read once.
     */
    private val hashtagTextSize = resources.getDimension(R.dimen.top_10_hashtag_normal_text_size)
    private val numberTextSize = resources.getDimension(R.dimen.top_10_normal_text_size)
    private val top10FlagWidth = resources.getDimension(R.dimen.top_10_flag_width)
    private val top10FlagHeight = resources.getDimension(R.dimen.top_10_flag_height)
    private var binding: ViewTop10StripeBinding? = null

    init {
        binding = ViewTop10StripeBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * A null percent leaves the flag size and text sizes as the layout defines them; only the
     * number text changes.
     */
    fun setupTop10View(number: Int, posterScalePercent: Int?) {
        binding?.let {
            it.tvNumber.text = number.toString()
            posterScalePercent?.let { scaleValue ->
                scaleView(it.constraintLayoutParent, scaleValue)
                scaleTexts(it.tvHashtag, it.tvNumber, scaleValue)
            }
        }
    }

    private fun scaleView(viewToScale: ViewGroup, percent: Int) {
        // Posting defers the resize until the view is attached and its layoutParams exist. The
        // container is made visible only after it gets its scaled size.
        viewToScale.post {
            val scaledWidth = calculateScaleForPercent(percent, top10FlagWidth).toInt()
            val scaledHeight = calculateScaleForPercent(percent, top10FlagHeight).toInt()
            // Reassigning layoutParams, not just changing them in place, makes the view request a
            // new layout.
            viewToScale.layoutParams = viewToScale.layoutParams.apply {
                width = scaledWidth
                height = scaledHeight
            }
            viewToScale.visible()
        }
    }

    private fun scaleTexts(tvHashtag: TextView, tvNumber: TextView, percent: Int) {
        // PX units are used because the base sizes are already pixels; SP would scale them by
        // density a second time.
        tvHashtag.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            calculateScaleForPercent(percent, hashtagTextSize)
        )
        tvNumber.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            calculateScaleForPercent(percent, numberTextSize)
        )
    }
}
