/*
 * Binds one poster card of a stripe from an ISlot and a SlotsConfiguration, and drives its focus,
 * click and d-pad behaviour. bindHolder applies the configuration-driven styling, then hands the
 * content to a SlotBindingHelper chosen by the slot's runtime class, which calls back with an
 * OnClickSlot that becomes the click listener, and finally installs the focus listener. Gaining
 * focus scales the card up and switches stroke, text and arrow colours to the highlighted ones,
 * and losing focus sets them back. For Radio slots, IRadioContract reports whether that radio is
 * playing, which picks the play or pause icon. The top-level getLayoutParams sizes a card and its
 * margins from the orientation's aspect ratio and a scale percent.
 */
package ar.com.valrorel.androidtv.slots

import android.content.res.ColorStateList
import android.view.KeyEvent
import android.view.KeyEvent.KEYCODE_DPAD_DOWN
import android.view.KeyEvent.KEYCODE_DPAD_LEFT
import android.view.KeyEvent.KEYCODE_DPAD_RIGHT
import android.view.KeyEvent.KEYCODE_DPAD_UP
import android.view.View
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isVisible
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView
import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.base.view.extensions.calculateScaleForPercent
import ar.com.valrorel.androidtv.core.extensions.setVisible
import ar.com.valrorel.androidtv.databinding.StripeItemBinding
import ar.com.valrorel.androidtv.parentalControl.ParentalControlManager
import ar.com.valrorel.androidtv.radio.IRadioContract
import ar.com.valrorel.androidtv.section.SlotsConfiguration
import ar.com.valrorel.androidtv.section.SlotsConfiguration.Effect
import ar.com.valrorel.androidtv.section.SlotsConfiguration.Orientation
import ar.com.valrorel.androidtv.section.SlotsConfiguration.Orientation.LANDSCAPE
import ar.com.valrorel.androidtv.section.SlotsConfiguration.Scaling
import ar.com.valrorel.core.content.domain.models.contentSlot.ISlot
import ar.com.valrorel.core.content.domain.models.contentSlot.Radio
import com.google.android.material.card.MaterialCardView
import kotlin.reflect.KClass
import android.content.Context
import android.widget.LinearLayout
import ar.com.valrorel.androidtv.core.extensions.typedValue
import ar.com.valrorel.androidtv.section.SlotsConfiguration.Orientation.SQUARE
import ar.com.valrorel.androidtv.stripes.AspectRatio

/**
 * Holds the StripeItemBinding for one card, and every bind writes styling and listeners onto that
 * same binding.
 */
class SlotViewHolder(
    val binding: StripeItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bindHolder(
        slot: ISlot?,
        bindingCast: Map<KClass<out ISlot>, SlotBindingHelper>,
        position: Int,
        slotClicked: (OnClickSlot) -> Unit,
        posterOnFocusChange: ((Boolean, View) -> Unit)?,
        parentalControlManager: ParentalControlManager,
        slotsConfiguration: SlotsConfiguration,
        radioContract: IRadioContract? = null
    ) {
        // A null slot binds nothing, so the views keep whatever styling and listeners an earlier
        // bind left on them.
        slot?.let {
            with(binding) {
                // The lookup uses the exact runtime class, so a class with no entry in the map
                // gets a null helper: styling and the focus listener are still applied, but no
                // content is filled and no click listener is set.
                val bindingHelper: SlotBindingHelper? = bindingCast[slot::class]
                bindingStripeStyle(slotsConfiguration, position)
                // The click listener is installed only if the helper invokes this callback, and it
                // is wired with the OnClickSlot the helper passes in.
                bindingHelper?.bindingSlot(this, slot, slotsConfiguration, parentalControlManager,
                    position) {
                    setOnClick(it, slotClicked, root, radioContract)
                }
                // The focus listener is installed on every bind, replacing the previous one, so it
                // always captures the current slot and configuration.
                setOnFocusListener(slotsConfiguration, posterOnFocusChange, radioContract, slot)
            }
        }
    }

    private fun StripeItemBinding.bindingStripeStyle(
        slotsConfiguration: SlotsConfiguration,
        position: Int
    ) {
        setupTop10(position, slotsConfiguration.scaling.scalePercent, slotsConfiguration.showTagTopTen)
        setupTagRevived(slotsConfiguration.showTagRevival, slotsConfiguration.scaling.scalePercent, slotsConfiguration.orientation)
        setTextSizeScale(slotsConfiguration.scaling)
        setScaleType(slotsConfiguration.orientation)
        setProgressBarVisibility(slotsConfiguration.showProgress)
        playImage.setVisible(slotsConfiguration.showPlayButton)
        setPosterRadius(slotsConfiguration.effect, rootPoster)
        setSlotCoverDimensions(slotsConfiguration.scaling.scalePercent)
    }

    private fun StripeItemBinding.setOnFocusListener(
        slotsConfiguration: SlotsConfiguration,
        posterOnFocusChange: ((Boolean, View) -> Unit)?,
        radioContract: IRadioContract? = null,
        slot: ISlot
    ) {
        // The external callback runs first, on gain and on loss, and it receives rootPoster rather
        // than the listener's view argument.
        rootPoster.setOnFocusChangeListener { v, hasFocus ->
            posterOnFocusChange?.invoke(hasFocus, rootPoster)
            if (hasFocus) {
                // Player
                val isThisRadio = slot is Radio && radioContract?.isPlayingThisRadio(slot as Radio) ?: false
                onFocusAnimations(
                    slotsConfiguration.orientation, slotsConfiguration.isAdult, slotsConfiguration.effect, isThisRadio)
            } else {
                lostFocusAnimation(slotsConfiguration.orientation, slotsConfiguration.effect)
            }
        }
    }

    /**
     * While the parent list is idle, arrow key-downs return false so normal focus search moves
     * between cards. While it is scrolling, the four arrow key-downs are consumed so focus cannot
     * jump mid-scroll. With a null parentRv, those arrows are always consumed.
     */
    fun setOnKeyListener(parentRv: RecyclerView?) {
        binding.rootPoster.setOnKeyListener { v, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN) {
                parentRv?.let { rv ->
                    if (rv.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                        // let the d-pad move focus only while the parent list is idle
                        return@setOnKeyListener false
                    }
                }
                when (keyCode) {
                    KEYCODE_DPAD_RIGHT,
                    KEYCODE_DPAD_LEFT,
                    KEYCODE_DPAD_UP,
                    KEYCODE_DPAD_DOWN -> {
                        return@setOnKeyListener true
                    }
                }
            }
            // Key-ups and every non-arrow key are never consumed.
            return@setOnKeyListener false
        }
    }

    /**
     * The plain textSize setter takes sp units. At each scale the title is 2 larger than the other
     * three texts, e.g. MEDIUM gives 11 for the title and 9 for the rest.
     */
    private fun StripeItemBinding.setTextSizeScale(scaling: Scaling) {
        when (scaling) {
            Scaling.SMALL -> {
                stripeMetadata.stripeContentTypeTxt.textSize = 7f
                stripeMetadata.stripeTitleTxt.textSize = 9f
                stripeMetadata.stripeContentDurationTxt.textSize = 7f
                stripeMetadata.stripeDescription.textSize = 7f
            }
            Scaling.MEDIUM -> {
                stripeMetadata.stripeContentTypeTxt.textSize = 9f
                stripeMetadata.stripeTitleTxt.textSize = 11f
                stripeMetadata.stripeContentDurationTxt.textSize = 9f
                stripeMetadata.stripeDescription.textSize = 9f
            }
            Scaling.LARGE -> {
                stripeMetadata.stripeContentTypeTxt.textSize = 11f
                stripeMetadata.stripeTitleTxt.textSize = 13f
                stripeMetadata.stripeContentDurationTxt.textSize = 11f
                stripeMetadata.stripeDescription.textSize = 11f
            }
        }
    }

    /**
     * A null effect, or one other than ROUNDED or CIRCLE, falls back to DEFAULT_RADIUS (2f).
     */
    private fun setPosterRadius(effect: Effect?, root: MaterialCardView) {
        val radius: Float = when (effect) {
            Effect.ROUNDED -> CUSTOM_RADIUS
            Effect.CIRCLE -> CIRCLE_RADIUS
            else -> DEFAULT_RADIUS
        }

        root.radius = radius
    }

    /**
     * On click, a Radio slot first swaps its icon based on the playing state at that moment, and
     * only then is slotClicked invoked.
     */
    private fun setOnClick(
        onClickSlot: OnClickSlot,
        slotClicked: (OnClickSlot) -> Unit,
        root: View,
        radioContract: IRadioContract? = null
    ) {
        val slotContent = onClickSlot.slot
        root.setOnClickListener {
            if (slotContent is Radio) {
                updateRadioUI(slotContent, radioContract)
            }
            slotClicked(onClickSlot)
        }
    }

    /**
     * With a null contract, or a radio that is not the playing one, the pause icon is shown; the
     * playing radio gets ic_icon_play_unfocus.
     */
    private fun updateRadioUI(radio: Radio, radioContract: IRadioContract? = null) {
        var image = R.drawable.ic_icon_pause
        if (radioContract?.isPlayingThisRadio(radio) == true) {
            image = R.drawable.ic_icon_play_unfocus
        }
        binding.playImage.setImageResource(image)
    }

    /**
     * Runs on focus gain. It whitens the view-more text and arrow, starts the title marquee
     * through isSelected, scales the card, and sets the accent stroke.
     */
    private fun StripeItemBinding.onFocusAnimations(
        orientation: Orientation,
        isAdultContent: Boolean,
        effect: Effect?,
        isThisRadio: Boolean
    ) {
        viewMoreText.setTextColor(binding.root.context.getColor(R.color.white))
        ImageViewCompat.setImageTintList(
            arrowImage,
            ColorStateList.valueOf(binding.root.context.getColor(R.color.white)))
        stripeMetadata.stripeTitleTxt.isSelected = true
        // A 250 ms scale to 1.08 on a hardware layer; lostFocusAnimation animates back to 1.0 with
        // the same duration.
        rootPoster.animate()?.withLayer()?.scaleX(1.08f)?.scaleY(1.08f)
            ?.setDuration(250L)
        if (orientation == Orientation.PORTRAIT) {
            // Locked or adult portrait cards keep the centred title and never fade in the vertical
            // metadata.
            if (lockImage.isVisible || isAdultContent) {
                // Do nothing
            } else {
                stripeTitleCenterTxt.animate()?.withLayer()?.alpha(0f)
                    ?.setDuration(250L)
                stripeMetadata.stripeMetadataVertical.animate()?.withLayer()?.alpha(1f)
                    ?.setDuration(250L)
            }
        }
        rootPoster.setStrokeColor(binding.root.context.resources.getColor(R.color.accent, binding.root.context.theme))
        // Only circle cards show the icon on focus. The mapping is the opposite of updateRadioUI:
        // pause when this radio is playing, otherwise play.
        if (effect == Effect.CIRCLE) {
            var image = R.drawable.ic_icon_pause
            if (!isThisRadio) {
                image = R.drawable.ic_icon_play_unfocus
            }

            binding.playImage.apply {
                setImageResource(image)
                visibility = View.VISIBLE
            }
        }
        // Cards showing "view more" that actually hold focus get a transparent metadata background
        // and a focus frame, rounded for ROUNDED and plain otherwise. Circle cards skip this.
        if (viewMoreText.isVisible && rootPoster.isFocused) {
            if (effect != Effect.CIRCLE) {
                stripeMetadata.stripeMetadataVertical
                    .setBackgroundColor(binding.root.context.getColor(R.color.transparent))
                with(rootPoster) {
                    foreground = AppCompatResources.getDrawable(binding.root.context,
                        if (effect == Effect.ROUNDED) R.drawable.frame_focused_view_more_rounded
                        else R.drawable.frame_focused_view_more_none)
                }
            }
        }
    }

    /**
     * Runs on focus loss. It turns text and arrow grey, stops the marquee, scales back to 1.0 and
     * sets the stroke to the background colour.
     */
    private fun StripeItemBinding.lostFocusAnimation(
        orientation: Orientation,
        effect: Effect?
    ) {
        viewMoreText.setTextColor(binding.root.context.getColor(R.color.graySix))
        ImageViewCompat.setImageTintList(
            arrowImage,
            ColorStateList.valueOf(binding.root.context.getColor(R.color.graySix))
        )
        // The play icon is hidden on every focus loss, whatever showPlayButton was during binding.
        binding.playImage.visibility = View.GONE
        stripeMetadata.stripeTitleTxt.isSelected = false
        rootPoster.animate()?.withLayer()?.scaleX(1f)?.scaleY(1f)
            ?.setDuration(250L)
        if (orientation == Orientation.PORTRAIT) {
            // Unlike focus gain, isAdult is not checked here, so a non-locked adult portrait card
            // still runs the fade back to the centred title.
            if (lockImage.isVisible) {
                // Do nothing
            } else {
                stripeTitleCenterTxt.animate()?.withLayer()?.alpha(1f)
                    ?.setDuration(250L)
                stripeMetadata.stripeMetadataVertical.animate()?.withLayer()?.alpha(0f)
                    ?.setDuration(250L)
            }
        }
        rootPoster.setStrokeColor(binding.root.context.resources.getColor(R.color.background, binding.root.context.theme))
        // The focus frame is cleared only if the card has really lost focus by the time the
        // listener runs.
        if (viewMoreText.isVisible && !rootPoster.isFocused) {
            rootPoster.foreground = AppCompatResources.getDrawable(binding.root.context, R.color.transparent)
        }
        if (effect == Effect.CIRCLE) {
            binding.playImage.visibility = View.GONE
        }
    }

    /**
     * Only SQUARE sets a scale type; every other orientation leaves stripeImg's current scale type
     * unchanged.
     */
    private fun StripeItemBinding.setScaleType(orientation: Orientation) {
        if (orientation == Orientation.SQUARE) {
            stripeImg.scaleType = ImageView.ScaleType.CENTER_INSIDE
        }
    }

    /**
     * A null flag hides the progress bar just as false does.
     */
    private fun StripeItemBinding.setProgressBarVisibility(isVisible: Boolean?) {
        progressContent.setVisible(isVisible != null && isVisible)
    }

    /**
     * The badge number is one-based, so position 0 shows 1. When the tag is off, top10StripeView
     * is left untouched.
     */
    private fun StripeItemBinding.setupTop10(
        position: Int,
        posterScalePercent: Int?,
        showTagTopTen: Boolean
    ) {
        with(top10StripeView) {
            if (showTagTopTen) {
                setupTop10View(number = position + 1, posterScalePercent = posterScalePercent)
            }
        }
    }

    /**
     * Picks the landscape or portrait dimension for the tag; SQUARE uses the portrait one. The
     * size is scaled only when a percent is given, and the tag is made visible only when the flag
     * is on. Otherwise its visibility is left as it is.
     */
    private fun StripeItemBinding.setupTagRevived(
        showTagRevival: Boolean,
        posterScalePercent: Int?,
        orientation: Orientation
    ) {
        val res = root.resources
        val tagRevivedWidth = if (orientation == LANDSCAPE) {
            res.getDimension(R.dimen.tag_revived_landscape_width)
        } else {
            res.getDimension(R.dimen.tag_revived_portrait_width)
        }

        val tagRevivedHeight = if (orientation == LANDSCAPE) {
            res.getDimension(R.dimen.tag_revived_landscape_height)
        } else {
            res.getDimension(R.dimen.tag_revived_portrait_height)
        }

        with(tagRevived) {
            if (showTagRevival) {
                posterScalePercent?.let {
                    val newWidth = calculateScaleForPercent(it, tagRevivedWidth).toInt()
                    val newHeight = calculateScaleForPercent(it, tagRevivedHeight).toInt()
                    // The layoutParams are reassigned after being modified so the view picks up
                    // the new size.
                    layoutParams = layoutParams.apply {
                        width = newWidth
                        height = newHeight
                    }
                }
                visibility = View.VISIBLE
            }
        }
    }

    /**
     * Public, so a caller can resize the cover on its own; within bindHolder it runs last in the
     * styling pass.
     */
    fun setSlotCoverDimensions(posterScalePercent: Int?) {
        with(binding.slotCover) {
            setupPercentCoverInfo(posterScalePercent)
        }
    }
}

/**
 * Card corner radii passed to MaterialCardView.radius by setPosterRadius.
 */
const val CUSTOM_RADIUS = 10f
const val CIRCLE_RADIUS = 200f
const val DEFAULT_RADIUS = 2f

/**
 * Width-to-height ratios per orientation, together with the base poster heights that are fed to
 * AspectRatio in getLayoutParams.
 */
const val LANDSCAPE_X_RATIO = 16f
const val LANDSCAPE_Y_RATIO = 9f
const val SQUARE_X_RATIO = 1f
const val SQUARE_Y_RATIO = 1f
const val PORTRAIT_X_RATIO = 2f
const val PORTRAIT_Y_RATIO = 3f
const val POSTER_PORTRAIT_LANDSCAPE_HEIGHT = 180f
const val POSTER_SQUARE_HEIGHT = 90f

const val TOP10_TAG = "TOP10"
const val REVIVED_TAG = "REVIVÍ"

/**
 * Width comes from the orientation's aspect ratio applied to the raw base height, and only then is
 * it converted with typedValue. For example, LANDSCAPE uses height 180 with 16:9 and a side margin
 * of 14, SQUARE uses 90 with 1:1 and 4, and PORTRAIT uses 180 with 2:3 and 6.
 */
fun getLayoutParams(
    orientation: Orientation,
    context: Context,
    scalePercent: Int
): LinearLayout.LayoutParams {
    val aspectRatioPortrait = AspectRatio(PORTRAIT_X_RATIO, PORTRAIT_Y_RATIO)
    val aspectRatioSquare = AspectRatio(SQUARE_X_RATIO, SQUARE_Y_RATIO)
    val aspectRatioLandscape = AspectRatio(LANDSCAPE_X_RATIO, LANDSCAPE_Y_RATIO)

    val posterHeight = when (orientation) {
        SQUARE -> POSTER_SQUARE_HEIGHT
        else -> POSTER_PORTRAIT_LANDSCAPE_HEIGHT
    }.typedValue(context)
    val posterWidth = when (orientation) {
        LANDSCAPE -> aspectRatioLandscape.getWidth(POSTER_PORTRAIT_LANDSCAPE_HEIGHT)
        SQUARE -> aspectRatioSquare.getWidth(POSTER_SQUARE_HEIGHT)
        else -> aspectRatioPortrait.getWidth(POSTER_PORTRAIT_LANDSCAPE_HEIGHT)
    }.typedValue(context)
    val totalLeftRightExternalMargin = when (orientation) {
        LANDSCAPE -> 14f
        SQUARE -> 4f
        else -> 6f
    }.typedValue(context)
    // The top margin comes from SlotAdapter so that it matches the adapter's spacing for this
    // orientation.
    val topBottomExternalMargin = SlotAdapter.topAndBottomMargin(orientation, context)

    // The full "total" value is scaled and applied to each side, left and right alike.
    val leftRightExternalMargin =
        calculateScaleForPercent(scalePercent, totalLeftRightExternalMargin).toInt()
    val topBottomExternalMarginScaled =
        calculateScaleForPercent(scalePercent, topBottomExternalMargin).toInt()
    // Both dimensions and both margins are scaled by the same percent and truncated to whole
    // pixels, and the bottom margin is always 0.
    return LinearLayout.LayoutParams(
        calculateScaleForPercent(scalePercent, posterWidth).toInt(),
        calculateScaleForPercent(scalePercent, posterHeight).toInt()
    ).apply {
        setMargins(
            leftRightExternalMargin,
            topBottomExternalMarginScaled,
            leftRightExternalMargin,
            0
        )
    }
}
