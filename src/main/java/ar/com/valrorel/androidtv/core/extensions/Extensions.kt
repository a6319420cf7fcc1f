/*
 * Collects stateless extension helpers for an Android TV client: view visibility, alpha and height
 * animations, dp-to-pixel and screen-width measurement, image picking and image URL building for
 * content models, ExoPlayer subtitle selection, and small string, number and duration formatting.
 * The image path runs through getBestImage, whose "undefined" usage result tells both URL builders
 * to fall back to a URL built from ids. setSubtitles relies on the private teletext helper below
 * it and needs the selector to have mapped tracks first. The animation helpers resize or fade a
 * view by writing its layout params or alpha on each frame.
 */
package ar.com.valrorel.androidtv.core.extensions

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.animation.DecelerateInterpolator
import android.view.animation.OvershootInterpolator

import ar.com.valrorel.androidtv.base.utils.Constants
import ar.com.valrorel.androidtv.core.features.content.models.ContentModel
import ar.com.valrorel.androidtv.core.features.dynamicStripes.models.Name
import ar.com.valrorel.androidtv.core.features.dynamicStripes.models.StripeItem

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.MappingTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride

import java.util.Locale

/**
 * Hides with GONE, so the view also stops taking layout space.
 */
fun View.setVisible(visible: Boolean) {
    this.visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * Uses the system density, not a window's own context; the Int form truncates, so 3 dp at density
 * 2.625 gives 7.875, which becomes 7 px.
 */
val Float.dpToPx: Float
    get() = (this * Resources.getSystem().displayMetrics.density)

val Int.dpToPx: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()

// dpToPx under the names that callers use: getDpToPx is the JVM name of the two properties above,
// so these take other JVM names.
@JvmName("intDpToPx")
fun Int.getDpToPx(): Int = dpToPx

@JvmName("floatDpToPx")
fun Float.getDpToPx(): Float = dpToPx

@JvmName("dpToPxOf")
fun getDpToPx(dp: Int): Int = dp.dpToPx

@JvmName("dpToPxOfFloat")
fun getDpToPx(dp: Float): Float = dp.dpToPx

/**
 * On R and later the width excludes left and right system bar insets, even hidden ones; older
 * versions report the default display's full pixel width.
 */
fun Activity.getScreenWidth() =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val metrics = windowManager.currentWindowMetrics
        val insets = metrics.windowInsets.getInsetsIgnoringVisibility(
            WindowInsets.Type.systemBars()
        )
        metrics.bounds.width() - insets.left - insets.right
    } else {
        val metrics = DisplayMetrics()
        @Suppress("DEPRECATION")
        windowManager.defaultDisplay.getMetrics(metrics)
        metrics.widthPixels
    }

/**
 * The parent must be a View or the cast throws; the hit rect is read in a posted block so it
 * reflects finished layout, and size 20 makes the touch area 40 px wider and 40 px taller; it
 * replaces any touchDelegate the parent already had.
 */
fun View.increaseTapeableArea(size: Int) {
    val parent = this.parent as View
    parent.post {
        val rect = Rect()
        this.getHitRect(rect)
        rect.top -= size
        rect.left -= size
        rect.bottom += size
        rect.right += size
        parent.touchDelegate = TouchDelegate(rect, this)
    }
}

fun List<ContentModel.Image>.getBestImage(value: String) = this.getBestImage(arrayOf(value))

/**
 * allowedValues is a priority list: every image is checked against the first value before the
 * second is tried, and the first matching image is returned; an empty array gives a default Image,
 * and no match gives usage "undefined", which the URL builders test for.
 */
fun List<ContentModel.Image>.getBestImage(allowedValues : Array<String>): ContentModel.Image {
    if (allowedValues.isEmpty()) {
        return ContentModel.Image()
    }
    allowedValues.forEach { value ->
        this.forEach {
            if (it.usage == value) return@getBestImage it
        }
    }
    return ContentModel.Image(usage = "undefined")
}

/**
 * Grows the height from the current measured height by increaseValue px over 300 ms, reassigning
 * layoutParams on each frame so the new height is laid out.
 */
fun View.increaseViewSize(increaseValue: Int) {
    val va = ValueAnimator.ofInt(this.measuredHeight, this.measuredHeight + increaseValue)
    va.duration = 300
    va.addUpdateListener {
        val height = (va.getAnimatedValue() as Int)
        val layoutParams = this.layoutParams
        layoutParams.height = height
        this.layoutParams = layoutParams
    }
    va.start()
}

/**
 * Measures the wrap-content height, animates from 1 px up to it with an overshoot, and then
 * switches to WRAP_CONTENT so later content changes still resize the view.
 */
fun View.expand() {
    measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    val theFinalHeight = measuredHeight
    layoutParams.height = 1
    visibility = View.VISIBLE
    val animator = ValueAnimator.ofInt(1, theFinalHeight)
    animator.addUpdateListener {
        layoutParams.height = it.animatedValue as Int
        requestLayout()
    }
    animator.addListener(object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
        override fun onAnimationEnd(animation: Animator) {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }

        override fun onAnimationCancel(animation: Animator) {}
    })

    animator.duration = 200
    animator.interpolator = OvershootInterpolator()
    animator.start()
}

/**
 * Ends at height 0 and INVISIBLE; the height param stays 0, so expand is needed to show the view
 * again.
 */
fun View.collapse() {
    val initialHeight = measuredHeight
    val animator = ValueAnimator.ofInt(initialHeight, 0)
    animator.addUpdateListener {
        layoutParams.height = it.animatedValue as Int
        requestLayout()
    }
    animator.addListener(object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
        override fun onAnimationEnd(animation: Animator) {
            visibility = View.INVISIBLE
        }

        override fun onAnimationCancel(animation: Animator) {}
    })

    animator.duration = 200
    animator.interpolator = DecelerateInterpolator()
    animator.start()
}

/**
 * setListener(null) clears any listener left on viewIn's reusable property animator; viewOut ends
 * GONE at alpha 0, and animateViewOut false makes that change take effect with zero duration.
 */
fun crossfade(viewIn: View, viewOut: View, animateViewOut: Boolean = true) {
    viewIn.alpha = 0f
    viewIn.visibility = View.VISIBLE
    viewIn.bringToFront()
    viewIn.animate().alpha(1f).setDuration(200).setListener(null)
    viewOut.animate().alpha(0f).setDuration(if (animateViewOut) 200 else 0)
        .setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                viewOut.visibility = View.GONE
            }
        })
}

fun View.increaseViewSizeAnimation(increaseValue: Int) {
    val va = ValueAnimator.ofInt(this.measuredHeight, this.measuredHeight + increaseValue)
    va.duration = 100
    va.addUpdateListener {
        val height = (va.getAnimatedValue() as Int)
        val layoutParams = this.layoutParams
        layoutParams.height = height
        this.layoutParams = layoutParams
    }
    va.start()
}

/**
 * Starts from the given alpha rather than the current one, and turns GONE after 700 ms.
 */
fun View.fadeOutAnimation(alpha: Float) {
    val vaFade = ValueAnimator.ofFloat(alpha, 0f)
    vaFade.duration = 700L
    vaFade.addUpdateListener {
        this.alpha = it.animatedValue as Float
    }
    vaFade.addListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            visibility = View.GONE
            vaFade.removeAllListeners()
        }
    })
    vaFade.start()
}

/**
 * Visibility is set on each frame, so a GONE view appears once the fade starts.
 */
fun View.fadeIn(duration: Long) {
    val vaFadeIn = ValueAnimator.ofFloat(0f, 1f)

    vaFadeIn.addUpdateListener {
        this.alpha = it.animatedValue as Float
        this.visibility = View.VISIBLE
    }

    vaFadeIn.addListener(object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}

        override fun onAnimationEnd(animation: Animator) {}
        override fun onAnimationCancel(animation: Animator) {}

        override fun onAnimationRepeat(animation: Animator) {
            vaFadeIn.removeAllUpdateListeners()
            vaFadeIn.cancel()
        }
    })

    vaFadeIn.duration = duration
    vaFadeIn.start()
}

fun View.fadeout(duration: Long) {
    val vaFadeOut = ValueAnimator.ofFloat(1f, 0f)
    vaFadeOut.addUpdateListener {
        this.alpha = it.animatedValue as Float
        // Only the frame whose value is exactly 0f hides the view.
        if (it.animatedValue == 0f) {
            this.visibility = View.GONE
        }
    }
    vaFadeOut.addListener(object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}

        override fun onAnimationEnd(animation: Animator) {}
        override fun onAnimationCancel(animation: Animator) {}

        override fun onAnimationRepeat(animation: Animator) {
            vaFadeOut.removeAllUpdateListeners()
            vaFadeOut.cancel()
        }
    })

    vaFadeOut.duration = duration
    vaFadeOut.start()
}

/**
 * Output keeps a trailing space: 90061 gives remainder 90061, 1 day, 3661 seconds left, 1 h and 1
 * min, so "1 d 1 h 1 min "; 30 gives "1 min "; 7200 gives "2 h "; negative input gives an empty
 * string.
 */
fun Int.compoundDuration(): String {
    var result = ""
    if (this < 0) return ""
    if (this == 0) return "0 sec"
    // Whole weeks are dropped; days, hours and minutes are shown, at least "1 min"
    val remainder = this % 604800
    val days = remainder / 86400
    val secondsOfDay = remainder % 86400
    val hours = secondsOfDay / 3600
    val minutes = secondsOfDay % 3600 / 60
    if (days > 0) {
        result = "$days d "
    }
    return (if (hours > 0) "$result$hours h " else result) +
        (if (minutes > 0) "$minutes min " else if (days == 0 && hours == 0) "1 min " else "")
}

fun ContentModel.getUrlImgCoverThumbnail(
    mtag: String,
    resolutionX: Int,
    resolutionY: Int,
    isSuperHeroLive: Boolean = false
): String {
    // Landscape sizes of TV_SCHEDULE content use S_DESC images, so 1280x720 picks S_DESC while
    // 720x1280 picks BROWSE.
    val usageContext = when {
        resolutionX >= resolutionY && contentType == "TV_SCHEDULE" -> "S_DESC"
        else -> "BROWSE"
    }

    val image = images.getBestImage(usageContext)
    // A SUPERHERO image wins over the best image only when isSuperHeroLive is set and mtag is
    // exactly "TEXT,SUPERHERO".
    if (isSuperHeroLive) {
        for (mImage in images) {
            if (mtag == "TEXT,SUPERHERO" && mImage.usage == "SUPERHERO") {
                return mImage.getImageSHLiveURL(resolutionX, resolutionY)
            }
        }
    }
    if (image.usage != "undefined")
        return image.getImageURL(resolutionX, resolutionY)
    else {
        /* No matching image: build the URL from the
         * content type and id */
        var contentType = this.contentType
        var contentId = this.id

        // Episodes with a series id are addressed as VOD_SERIES by that series id.
        if (seriesId.isNotEmpty()) {
            contentType = "VOD_SERIES"
            contentId = seriesId
        }

        // For 1280x720 this segment is "1280/720/0/0/".
        val fResolution = "$resolutionX/$resolutionY/0/0/"

        return if (mtag == "TEXT,SUPERHERO")
            "https://static.media-cdn.example/image/$contentType/$contentId/$fResolution?mtags=$mtag&otags=HORIZONTAL_WEB_FF"
        else
            "https://static.media-cdn.example/image/$contentType/$contentId/$fResolution?mtags=$mtag"
    }
}

fun ContentModel.getUrlImgStripeItemsCoverThumbail(
    mtag: String,
    row: Int,
    resolutionX: Int,
    resolutionY: Int
): String {
    val usageContext = when {
        resolutionX >= resolutionY && contentType == "TV_SCHEDULE" -> "S_DESC"
        else -> "BROWSE"
    }
    val image = images.getBestImage(usageContext)

    if (image.usage != "undefined")
        return image.getImageURL(resolutionX, resolutionY)
    else {
        /* No matching image: build the URL from the
         * stripe item's image id */

        val fResolution = "$resolutionX/$resolutionY/0/0/"

        // row must be a valid index into stripeItems; the id comes from getImageId.
        return "https://static.media-cdn.example/image/${getImageId(stripeItems[row])}/$fResolution?mtags=$mtag"
    }
}

fun DefaultTrackSelector.setSubtitles(subtitles: String) {
    // An empty string or "off" disables the renderer at index 2; any other value is taken as a
    // preferred language and enables that renderer again.
    if (subtitles.isEmpty() || subtitles == "off") {
        setParameters(parameters.buildUpon().setRendererDisabled(2, true))
    } else {
        // Before tracks are mapped nothing changes, not even the preferred language.
        val mappedTrackInfo = currentMappedTrackInfo ?: return
        // Obtener el override para el tipo específico de subtítulos
        val textTypeOverride = getTextTypeSubtitleOverride(mappedTrackInfo)
        // Construir la configuración completa
        val builder = parameters.buildUpon()
            .setPreferredTextLanguage(subtitles)
            .setPreferredTextRoleFlags(C.ROLE_FLAG_MAIN)
            .setRendererDisabled(2, false)

        if (textTypeOverride != null) {
            builder.setOverrideForType(textTypeOverride)
        }

        setParameters(builder)
    }
}

/**
 * Looks only at the first track group of the first text renderer; returns null when there is no
 * text renderer, no group, or no format id containing "DVBTXT_".
 */
private fun getTextTypeSubtitleOverride(mappedTrackInfo: MappingTrackSelector.MappedTrackInfo
): TrackSelectionOverride? {
    // Track groups of the first text renderer
    val textRendererIndex = (0 until mappedTrackInfo.rendererCount)
        .firstOrNull { mappedTrackInfo.getRendererType(it) == C.TRACK_TYPE_TEXT } ?: return null
    val trackGroupArray = mappedTrackInfo.getTrackGroups(textRendererIndex)

    if (trackGroupArray.length > 0) {
        val trackGroup = trackGroupArray[0] ?: TrackGroup()
        // The last DVB teletext track found is selected
        var selectedIndex = -1
        for (trackIndex in 0 until trackGroup.length) {
            if (trackGroup.getFormat(trackIndex).id?.contains("DVBTXT_") == true) {
                selectedIndex = trackIndex
            }
        }
        if (selectedIndex != -1) {
            return TrackSelectionOverride(trackGroup, selectedIndex)
        }
    }
    return null
}
/**
 * Strings listed in Constants.NEWS_TV_SAP_LIST always map to "spanish_description", whatever is
 * passed in.
 */
fun String.publicAudioTvOrElse(shouldBeAudioType: String): String =
    if (Constants.NEWS_TV_SAP_LIST.contains(this)) "spanish_description"
    else shouldBeAudioType

/**
 * Returns the first name in the given language, else the first name in the list, else an empty
 * string for an empty list.
 */
fun List<Name>.getEsTitleOrDefault(language: String): String {
    return if (isNotEmpty()) {
        val nameList = filter { it.language == language }
        if (nameList.isNotEmpty())
            nameList.first().title
        else
            first().title
    } else {
        ""
    }
}
/**
 * Null counts as doomed and an Application never does; any context other than an Activity,
 * wrappers included, returns false.
 */
fun Context?.isDoomed(): Boolean {
    return when {
        this == null -> true
        this is Application -> false
        this is Activity -> isDestroyed || isFinishing
        else -> false
    }
}

/**
 * Prefers the horizontal image id, then the superhero id, then the default poster id, all from the
 * first style configuration; when stripeItem or all three ids are null, toString on null yields
 * the string "null".
 */
fun getImageId(stripeItem: StripeItem?): String{
    var imageId = stripeItem?.posterImageStyleConfigurations?.first()?.horizontalImageId
    if(imageId != null) return imageId.toString()
    imageId = stripeItem?.posterImageStyleConfigurations?.first()?.superHeroImageId
    if(imageId != null) return imageId.toString()
    return stripeItem?.posterImageStyleConfigurations?.first()?.defaultPosterImageId.toString()
}

fun String.isTvChannel(): Boolean = uppercase(Locale.ROOT) == "TV_CHANNEL"

/**
 * From API 33 the typed getParcelable is used; older versions cast safely, so a stored value of
 * another type gives null.
 */
inline fun <reified T : Parcelable> Bundle.customParcelable(key: String): T? {
    return when {
        Build.VERSION.SDK_INT >= 33 -> getParcelable(key, T::class.java)
        else -> @Suppress("DEPRECATION") getParcelable<Parcelable>(key) as? T
    }
}

/**
 * Jumps to offset first and then slides back to translation 0.
 */
fun View.translationInX(duration: Long, offset: Float) {
    this.translationX = offset
    this.animate()
        .translationX(0f)
        .setDuration(duration)
}

fun View.translationOutX(duration: Long, offset: Float) {
    this.animate()
        .translationXBy(this.translationX)
        .translationX(offset)
        .setDuration(duration)
}

/**
 * Converts dp to px with the given context's metrics and truncates the fraction.
 */
fun Float.typedValue(context: Context): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, // Assuming dp units
        this,
        context.resources.displayMetrics
    ).toInt()
}

/**
 * "12.7" gives 12 and "-3.9" gives -3, since toInt truncates toward zero; unparseable text gives
 * -1.
 */
fun String.removeDecimals(): Int {
    return try {
        this.toFloat().toInt()
    } catch (e: Exception) {
        -1
    }
}

/**
 * split always returns at least one element, so the fallback is never reached; a leading space
 * yields an empty first word.
 */
fun String.getFirstWordOrEmpty(): String {
    return split(" ").firstOrNull() ?: ""
}

fun Boolean.toVisibility(): Int = if (this) View.VISIBLE else View.GONE
