/*
 * Custom ConstraintLayout that inflates a background-image layout and loads a poster into it with
 * Glide. setImage stores the wide flag and content, then takes one of two paths. The unlocked path
 * fit-centers and rounds the image with 10dp padding and hides the lock. The locked path
 * center-crops, rounds and blurs it with 1dp padding and shows the lock. setFocused and
 * setNotFocused swap the selector background and animate the image and lock views between scale 1
 * and 1.1. Every constructor creates the binding in init, so it exists before any other method
 * runs.
 */
package ar.com.valrorel.androidtv.core.utils

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.core.extensions.getDpToPx
import ar.com.valrorel.androidtv.databinding.BackgroundImageBinding
import ar.com.valrorel.androidtv.stripes.BlurTransformation

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

class FlowImageView : ConstraintLayout {

    private lateinit var binding: BackgroundImageBinding
    private var isWideStripe : Boolean = false
    /**
     * Last non-empty content given to setImage; an empty argument keeps this value, so the earlier
     * image is loaded again.
     */
    private var content : String = ""

    constructor(context: Context) : super(context) {
        init(null, 0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init(attrs, defStyle)
    }

    private fun init(attrs: AttributeSet?, defStyle: Int) {
        val layoutInflater = LayoutInflater.from(context)
        // Inflates with attachToRoot true, so the layout's views become children of this view.
        binding = BackgroundImageBinding.inflate(layoutInflater, this, true)
    }

    private fun setUnlocked() {
        with(binding){
            // The padding leaves room around the image where the focus selector background shows.
            backgroundImage.setPadding(10.getDpToPx(), 10.getDpToPx(), 10.getDpToPx(), 10.getDpToPx())
            backgroundImageLock.visibility = View.GONE
            val requestDefBuilder = Glide.with(context)
                .load(content)
                .apply(getDefaultOptions(isWideStripe))
            requestDefBuilder.into(backgroundImage)
        }
    }

    // Restricted content: shows the lock icon and a blurred image
    private fun setLocked() {
        with(binding){
            backgroundImage.setPadding(1.getDpToPx(),1.getDpToPx(),1.getDpToPx(),1.getDpToPx())
            backgroundImageLock.visibility = View.VISIBLE
            val requestBlurBuilder = Glide.with(context)
                .load(content)
                .apply(getBlurredOptions(isWideStripe))

            requestBlurBuilder.into(backgroundImage)
        }
    }

    /**
     * Maps an effect name to the corner radius given to RoundedCorners: "rounded" (the default)
     * gives 10 and any other string gives 2. Both option builders call it with no argument, so
     * they get 10.
     */
    fun radius(effects : String = "rounded"): Int {
        return when (effects) {
            "rounded" -> CUSTOM_RADIUS
            else -> DEFAULT_RADIUS
        }
    }

    fun setImage(content : String = "", isWideStripe : Boolean = false, isRestrictedContent : Boolean=false) {
        // The fields are set before setLocked or setUnlocked reads them. Example: setImage("",
        // true, true) keeps the earlier content and loads it blurred with the wide placeholder.
        this.isWideStripe = isWideStripe
        if(content.isNotEmpty()){
            this.content = content
        }
        if(isRestrictedContent){
            setLocked()
        }else{
            setUnlocked()
        }
    }

    private fun getDefaultOptions(isWideStripe : Boolean): RequestOptions {
        return RequestOptions()
            .transform(FitCenter(), RoundedCorners(radius())).placeholder(if(isWideStripe) R.drawable.poster_default_wide else R.drawable.poster_default_vertical)
    }

    private fun getBlurredOptions(isWideStripe : Boolean): RequestOptions {
        return RequestOptions()
            .transform(CenterCrop(), RoundedCorners(radius()), BlurTransformation(binding.root.context, false)).placeholder(if(isWideStripe) R.drawable.poster_default_wide else R.drawable.poster_default_vertical)
    }

    fun setFocused() {
        with(binding) {
            backgroundImage.background = ContextCompat.getDrawable(context, R.drawable.channel_selector_focused)

            // The image and the lock are scaled together, so the lock stays over the enlarged
            // image.
            onFocusGained(backgroundImage)
            onFocusGained(backgroundImageLock)
        }
    }

    fun setNotFocused() {
        with(binding) {
            backgroundImage.background = ContextCompat.getDrawable(context, R.drawable.channel_selector_not_focused)

            onFocusLost(backgroundImage)
            onFocusLost(backgroundImageLock)
        }
    }

    private fun onFocusGained(view: View) {
        view.elevation = (10f)
        // Runs from 1 to 1.1 over 200 ms and sets both axes to each frame's value, so the view
        // grows evenly by 10%.
        val scaleAnimator = ValueAnimator.ofFloat(1f, 1.1f)
        scaleAnimator.addUpdateListener { animation ->
            view.scaleX = animation.animatedValue as Float
            view.scaleY = animation.animatedValue as Float
        }
        scaleAnimator.setDuration(200)
        scaleAnimator.start()
    }

    private fun onFocusLost(view: View) {
        // Elevation drops at once while the scale animates back from 1.1 to 1.
        view.elevation = (0f)
        val scaleAnimator = ValueAnimator.ofFloat(1.1f, 1f)
        scaleAnimator.addUpdateListener { animation ->
            view.scaleX = animation.animatedValue as Float
            view.scaleY = animation.animatedValue as Float
        }
        scaleAnimator.setDuration(200)
        scaleAnimator.start()
    }

    companion object {

        private const val CUSTOM_RADIUS: Int = 10
        private const val DEFAULT_RADIUS: Int = 2

    }
}
