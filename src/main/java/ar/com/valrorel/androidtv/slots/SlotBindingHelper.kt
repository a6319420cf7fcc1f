/*
 * Binds slot card views on behalf of subclasses. It writes the rating and duration line, the title
 * and type texts and the lock overlay, and loads the poster through Glide with a placeholder and
 * rounded corners; adult content also gets a grayscale filter and a blur. For live TV slots,
 * renderTagTemporality first sizes and places the tag above the slot cover. setTemporalityTag then
 * decides whether the tag shows by comparing the slot's start and end times with the clock, and
 * setupTagAppearance picks its background, icon and text. Subclasses implement bindingSlot, which
 * ties these helpers to a concrete ViewBinding.
 */
package ar.com.valrorel.androidtv.slots

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding

import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.base.utils.Utils
import ar.com.valrorel.androidtv.base.view.UIJobScheduler
import ar.com.valrorel.androidtv.base.view.extensions.capitalize
import ar.com.valrorel.androidtv.core.extensions.compoundDuration
import ar.com.valrorel.androidtv.core.extensions.getDpToPx
import ar.com.valrorel.androidtv.core.extensions.setVisible
import ar.com.valrorel.androidtv.parentalControl.ParentalControlManager
import ar.com.valrorel.androidtv.section.SlotsConfiguration
import ar.com.valrorel.androidtv.section.SlotsConfiguration.Effect
import ar.com.valrorel.androidtv.section.SlotsConfiguration.Orientation
import ar.com.valrorel.androidtv.section.SlotsConfiguration.Scaling
import ar.com.valrorel.androidtv.section.TemporalityTag
import ar.com.valrorel.androidtv.stripes.BlurTransformation
import ar.com.valrorel.androidtv.stripes.SlotCoverInfoView
import ar.com.valrorel.core.content.domain.models.contentSlot.ISlot
import ar.com.valrorel.core.content.domain.models.contentSlot.LiveTv

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Suppresses the lint check on ignored return values, which covers the Glide builder calls in
 * renderImg whose results are not used.
 */
@SuppressLint("CheckResult")
abstract class SlotBindingHelper {

    /**
     * Fills textView with the mapped rating, adding the formatted duration only for non-series
     * content whose duration formats to something other than empty or "0 sec".
     */
    fun setContentDurationAndRating(
        textView:TextView,
        ratingType: String,
        runtime: Int = 0,
        duration: Int = 0,
        isSeries: Boolean,
        isContinueWatching: Boolean = false,
        bookmarkPosition: Int = 0
    ) {
        // A non-zero duration wins over runtime: duration 0 with runtime 5400 gives 5400, while
        // duration 3600 with runtime 5400 gives 3600.
        val totalDurationInSeconds = duration.takeIf { it != 0 } ?: runtime
        // Outside continue-watching, the bookmark position is subtracted, so 5400 with bookmark
        // 1200 becomes 4200; in continue-watching the full total is kept.
        val effectiveDuration = if (!isContinueWatching) {
            totalDurationInSeconds - bookmarkPosition
        } else {
            totalDurationInSeconds
        }
        val formattedDuration = effectiveDuration.compoundDuration()
        val mappedRating = Utils.getMappedRating(ratingType)
        val displayText = when {
            // Series always show only the rating, as does a duration that formats to empty or "0
            // sec"; the separator is two spaces, a pipe and two spaces.
            formattedDuration.isNotEmpty() && formattedDuration != "0 sec" && !isSeries -> {
                "$mappedRating  |  $formattedDuration"
            }

            else -> mappedRating
        }

        textView.text = displayText
    }

    /**
     * Writes the same title into both the regular and the centered title views; renderImg makes
     * the centered one visible only when the image fails to load.
     */
    fun setPosterMetadata(
        titleTextView: TextView,
        titleCenterTextView: TextView,
        typeTextView: TextView,
        title: String,
        type: String
    ) {
        titleTextView.text = title
        titleCenterTextView.text = title
        typeTextView.text = type
    }

    /**
     * The lock icon and its background are shown or hidden together by the same flag.
     */
    fun setupRestrictedContent(
        lockImage: View,
        background: View,
        isRestrictedContent: Boolean
    ) {
        lockImage.setVisible(isRestrictedContent)
        background.setVisible(isRestrictedContent)
    }

    /**
     * Builds the Glide request on the calling thread, then leaves attaching the listener and
     * starting the load to a job submitted to UIJobScheduler. Whether the load succeeds or fails,
     * the listener hides the shimmer and shows the poster; titleCenter becomes visible only on
     * failure.
     */
    fun renderImg(
        posterImg: ImageView,
        shimmer: View,
        titleCenter: View,
        url: String,
        orientation: Orientation,
        effect: Effect,
        isAdultContent: Boolean,
        isChannel:Boolean,
        isSlotCover: Boolean = false
    ) {
        // The filter is reset on every bind as well, so a reused ImageView does not keep the
        // grayscale from a previous adult item.
        if (isAdultContent) {
            // Create a black and white color matrix
            val matrix = ColorMatrix().apply {
                setSaturation(0f) // Set saturation to 0 for black and white
            }

            val filter = ColorMatrixColorFilter(matrix)
            posterImg.colorFilter = filter
        } else {
            posterImg.clearColorFilter()
        }

        // Slot covers use DEFAULT_RADIUS even when the effect is ROUNDED.
        val radius = if (effect == Effect.ROUNDED && !isSlotCover) CUSTOM_RADIUS else DEFAULT_RADIUS

        posterImg.transitionName = url

        val requestBuilder = Glide.with(posterImg.context)
            .load(url)
            .apply(if (isAdultContent) getAdultsBlur(radius, orientation, effect,posterImg.context) else getDefaultOptions(radius, orientation, effect))
        UIJobScheduler.submitJob {
            requestBuilder.listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    titleCenter.visibility = View.VISIBLE
                    shimmer.visibility = View.GONE

                    posterImg.visibility = View.VISIBLE
                    // Returning false lets Glide go on with its normal failure handling of the
                    // target.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    titleCenter.visibility = View.GONE
                    shimmer.visibility = View.GONE

                    posterImg.visibility = View.VISIBLE
                    // Returning false lets Glide still deliver the drawable to posterImg itself.
                    return false
                }
            })
            if(isChannel) {
                requestBuilder
                    .centerInside()
            }
            requestBuilder
                .into(posterImg)
            }
        }


    /**
     * Glide applies the transformations in the order given, so the corners are rounded on the
     * already cropped bitmap.
     */
    private fun getDefaultOptions(radius: Float, orientation: Orientation, effect: Effect) =
        RequestOptions()
            .transform(
                CenterCrop(),
                RoundedCorners(radius.toInt())
            )
            .placeholder(getImagePlaceholder(orientation, effect))

    /**
     * Same crop and rounding as the default options, followed by BlurTransformation, so the blur
     * runs on the already rounded image.
     */
    private fun getAdultsBlur(
        radius: Float,
        orientation: Orientation,
        effect: Effect,
        context: Context
    ) = RequestOptions()
        .transform(
            CenterCrop(),
            RoundedCorners(radius.toInt()),
            BlurTransformation(context, true)
        )
        .placeholder(getImagePlaceholder(orientation, effect))

    /**
     * CIRCLE overrides orientation; otherwise SQUARE and LANDSCAPE each get their own drawable,
     * and every other orientation falls back to the vertical one.
     */
    @DrawableRes
    private fun getImagePlaceholder(orientation: Orientation, effect: Effect) =
        if (effect == Effect.CIRCLE) {
            R.drawable.poster_default_circular
        } else when (orientation) {
            Orientation.SQUARE -> R.drawable.poster_default_square
            Orientation.LANDSCAPE -> R.drawable.poster_default_wide
            else -> R.drawable.poster_default_vertical
        }

    /**
     * Scales the tag from the configuration first, then hands off to setTemporalityTag, which may
     * still hide it.
     */
    fun renderTagTemporality(
        slotsConfiguration: SlotsConfiguration,
        rlTagTemporality: ConstraintLayout,
        ivTemporalityIcon: ImageView,
        tvTemporalityText: TextView,
        liveTv: LiveTv,
        slotCover: SlotCoverInfoView
    ) {
        val (heightScaling, ivSize, tagFontSize) = when (slotsConfiguration.scaling) {
            // SMALL and MEDIUM share the same sizes; LARGE uses 16 and 22 dp and a 12sp font,
            // since TextView.textSize is set in sp.
            Scaling.SMALL -> Triple(14.getDpToPx(), 18.getDpToPx(), 10f)
            Scaling.MEDIUM -> Triple(14.getDpToPx(), 18.getDpToPx(), 10f)
            Scaling.LARGE -> Triple(16.getDpToPx(), 22.getDpToPx(), 12f)
        }
        tvTemporalityText.textSize = tagFontSize

        setScalingTemporalityTag(rlTagTemporality, ivTemporalityIcon, ivSize, 8, heightScaling, slotCover)
        setTemporalityTag(liveTv, rlTagTemporality, ivTemporalityIcon, tvTemporalityText,slotsConfiguration.temporalityTag)
    }

    /**
     * Replaces the icon and tag LayoutParams outright, discarding any constraints they had from
     * XML. It then clones the parent's ConstraintSet and connects the tag's bottom to the top of
     * slotCover, using the margin converted to pixels. The tag's parent must be a
     * ConstraintLayout, or the casts throw ClassCastException.
     */
    private fun setScalingTemporalityTag(
        rlTagTemporality: ViewGroup,
        ivIcon: View,
        heightScaling: Int,
        setMargin: Int,
        ivSize: Int,
        slotCover :SlotCoverInfoView
    ) {
        // Set the size of the icon using LayoutParams
        ivIcon.layoutParams = ConstraintLayout.LayoutParams(ivSize, ivSize).apply {
            // Constraining the icon's top and bottom to the parent centers it vertically inside
            // the tag.
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID

        }

        rlTagTemporality.layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT, heightScaling
        ).apply {
            marginStart = setMargin.getDpToPx()
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToTop = slotCover.id
        }
        // Get the constraint layout ConstraintSet
        val config = androidx.constraintlayout.widget.ConstraintSet()
        // clone copies the current constraints of every child, so applying the set back changes
        // only the tag's bottom connection.
        config.clone(rlTagTemporality.parent as ConstraintLayout)

        config.connect(rlTagTemporality.id, androidx.constraintlayout.widget.ConstraintSet.BOTTOM,
            slotCover.id, androidx.constraintlayout.widget.ConstraintSet.TOP, setMargin.getDpToPx())

        config.applyTo(rlTagTemporality.parent as ConstraintLayout)
    }


    /**
     * Classifies the slot against the current clock. The live interval includes both ends: with
     * start 1000, end 2000 and now 2000, the slot counts as present rather than past.
     */
    private fun setTemporalityTag(
        slot: LiveTv,
        rlTagTemporality: ConstraintLayout,
        ivTemporalityIcon: ImageView,
        tvTemporalityText: TextView,
        temporalityTag: TemporalityTag?,
    ) {
        val currentTimeMillis = System.currentTimeMillis()
        val isPast = slot.endDateTime < currentTimeMillis
        val isPresent = slot.startDateTime <= currentTimeMillis && slot.endDateTime >= currentTimeMillis
        val isFuture = slot.startDateTime > currentTimeMillis


        // COMPLETE shows the tag in every phase; PAST, PRESENT and FUTURE show it only in their
        // own phase, and null hides it.
        val whetherContinueToRender = when (temporalityTag) {
            TemporalityTag.COMPLETE -> true
            TemporalityTag.PAST -> isPast
            TemporalityTag.PRESENT -> isPresent
            TemporalityTag.FUTURE -> isFuture
            else -> false
        }

        rlTagTemporality.visibility = if (whetherContinueToRender) View.VISIBLE else View.GONE

        // The appearance is only set up when the tag stays visible.
        if (rlTagTemporality.isVisible) {
            setupTagAppearance(rlTagTemporality, ivTemporalityIcon, tvTemporalityText, temporalityTag, slot, isPast, isPresent)
        }
    }

    /**
     * Used for past and present tags; the text comes from getTemporalityTagText, so with neither
     * flag set the text is empty.
     */
    private fun setTagAppearance(
        rlTagTemporality: ConstraintLayout,
        ivTemporalityIcon: ImageView,
        tvTemporalityText: TextView,
        backgroundRes: Int,
        iconRes: Int,
        isPast: Boolean = false,
        isPresent: Boolean = false
    ) {
        val context = rlTagTemporality.context
        rlTagTemporality.setBackgroundResource(backgroundRes)
        ivTemporalityIcon.setImageResource(iconRes)
        tvTemporalityText.text = getTemporalityTagText(isPast, isPresent, context)
    }

    /**
     * isPast takes precedence if both flags are true.
     */
    private fun getTemporalityTagText(isPast: Boolean, isPresent: Boolean, context: Context): String {
        return when {
            isPast -> context.getString(R.string.tag_revivi)
            isPresent -> context.getString(R.string.tag_live)
            else -> ""
        }
    }

    /**
     * Future tags get a clock icon and the start time. A start on the current calendar day uses
     * the today string with HH:mm; any other day uses the capitalized short weekday name plus
     * HH:mm. Both use the default locale and time zone.
     */
    private fun setFutureTagAppearance(
        rlTagTemporality: ConstraintLayout,
        ivTemporalityIcon: ImageView,
        tvTemporalityText: TextView,
        startTime: Long
    ) {
        rlTagTemporality.setBackgroundResource(R.drawable.background_temporality_tags_future)
        ivTemporalityIcon.setImageResource(R.drawable.ic_clock_white)

        val context = rlTagTemporality.context
        val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
        val dateFormat = SimpleDateFormat("E", Locale.getDefault())
        val currentCalendar = Calendar.getInstance()
        val startCalendar = Calendar.getInstance().apply { timeInMillis = startTime }

        // Year and day of year are both compared, so the same date in another year does not count
        // as today.
        val tagText = if (currentCalendar.get(Calendar.YEAR) == startCalendar.get(Calendar.YEAR) &&
            currentCalendar.get(Calendar.DAY_OF_YEAR) == startCalendar.get(Calendar.DAY_OF_YEAR)) {
            context.getString(R.string.tag_today, timeFormat.format(startTime))
        } else {
            context.getString(R.string.tag_future, dateFormat.format(startTime).capitalize(), timeFormat.format(startTime))
        }

        tvTemporalityText.text = tagText
    }

    private fun setupTagAppearance(rlTagTemporality: ConstraintLayout,
                                   ivTemporalityIcon: ImageView,
                                   tvTemporalityText: TextView,
                                   temporalityTag: TemporalityTag?,
                                   slot: LiveTv,
                                   isPast: Boolean,
                                   isPresent: Boolean) {
        // Past and present share one background and differ by the rewind or live icon; the future
        // look comes from setFutureTagAppearance.
        when (temporalityTag) {
            TemporalityTag.COMPLETE -> when {
                // Under COMPLETE, past is checked before present, and any other case gets the
                // future look.
                isPast -> setTagAppearance(rlTagTemporality, ivTemporalityIcon, tvTemporalityText, R.drawable.background_temporality_tags, R.drawable.ic_rewind_white, isPast = isPast)
                isPresent -> setTagAppearance(rlTagTemporality, ivTemporalityIcon, tvTemporalityText, R.drawable.background_temporality_tags, R.drawable.ic_live_white, isPresent = isPresent)
                else -> setFutureTagAppearance(rlTagTemporality, ivTemporalityIcon, tvTemporalityText, slot.startDateTime)
            }
            TemporalityTag.PAST -> setTagAppearance(rlTagTemporality, ivTemporalityIcon, tvTemporalityText, R.drawable.background_temporality_tags, R.drawable.ic_rewind_white, isPast = isPast)
            TemporalityTag.PRESENT -> setTagAppearance(rlTagTemporality, ivTemporalityIcon, tvTemporalityText, R.drawable.background_temporality_tags, R.drawable.ic_live_white, isPresent = isPresent)
            TemporalityTag.FUTURE -> setFutureTagAppearance(rlTagTemporality, ivTemporalityIcon, tvTemporalityText, slot.startDateTime)
            null -> rlTagTemporality.visibility = View.GONE
        }
    }

    /**
     * Subclasses bind one slot into their ViewBinding and report clicks through onClick.
     */
    abstract fun bindingSlot( binding: ViewBinding,
                              slot: ISlot,
                              slotsConfiguration: SlotsConfiguration,
                              parentalControlManager: ParentalControlManager,
                              slotPosition: Int,
                              onClick: (OnClickSlot) -> Unit)
}
