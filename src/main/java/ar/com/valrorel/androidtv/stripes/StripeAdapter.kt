/*
 * Shows a row of content posters styled by an optional StripeBulk and reports focus, key and click
 * events to the view model, the menu callback and clickStripeSelectedListener. The constructor may
 * trim the list, and onAttachedToRecyclerView submits it, so nothing shows before attach. Item
 * sizes are computed once per created view from orientation and posterScalePercent. Binding hands
 * per-item visuals to content.stripeConfig and then wires the listeners. The companion height
 * helpers let callers size the row with the same dp rules.
 */
package ar.com.valrorel.androidtv.stripes

import android.content.Context
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.view.updateLayoutParams
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import ar.com.valrorel.androidtv.base.view.BaseViewModel
import ar.com.valrorel.androidtv.base.view.extensions.calculateScaleForPercent
import ar.com.valrorel.androidtv.core.extensions.getEsTitleOrDefault
import ar.com.valrorel.androidtv.core.extensions.setVisible
import ar.com.valrorel.androidtv.core.features.content.models.ContentModel
import ar.com.valrorel.androidtv.core.features.dynamicStripes.models.StripeBulk
import ar.com.valrorel.androidtv.databinding.StripeItemBinding
import ar.com.valrorel.androidtv.parentalControl.ParentalControlManager

import kotlinx.coroutines.CoroutineScope

/**
 * The caller's list is held by reference, so the init trim and submitList both act on that same
 * instance.
 */
open class StripeAdapter(
    private var items: MutableList<ContentModel>,
    private val rowPosition: Int = 0,
    private val stripeBulk: StripeBulk? = null,
    private val viewModel: BaseViewModel,
    private val parentalControlManager: ParentalControlManager,
    private val menuFocus: (() -> Unit)?
) :
    ListAdapter<ContentModel, StripeAdapter.StripeViewHolder>(MyDiffCallback()) {
    var clickStripeSelectedListener: ClickStripeSelectedListener? = null
    /**
     * Only the first configuration entry is read, here and in the next lines. A present but empty
     * configuration list makes first() throw.
     */
    private val orientation: String? =
        stripeBulk?.stripe?.style?.configuration?.first()?.orientation
    private val effects: String =
        stripeBulk?.stripe?.style?.configuration?.first()?.effects?.lowercase() ?: "none"
    /**
     * Kotlin's nullable String.equals returns false for a null onClick, so play is off unless the
     * value is "play" in any letter case.
     */
    private val playEnabled: Boolean =
        stripeBulk?.stripe?.style?.configuration?.first()?.onClick.equals("play", true)
    private val isTop10: Boolean? = stripeBulk?.stripe?.style?.isTop10()
    private val isREPG: Boolean? = stripeBulk?.stripe?.style?.isREPG()

    init {
        // Stripes without a target drop their trailing item
        if (stripeBulk?.stripe?.stripeTarget.equals("none", true)) {
            // Mutates the caller's list in place. An empty list would throw
            // IndexOutOfBoundsException here.
            items.removeAt(items.size - 1)
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // lateinit, so reading recyclerView before attach throws
        // UninitializedPropertyAccessException.
        this@StripeAdapter.recyclerView = recyclerView
        submitList(items)
    }

    lateinit var recyclerView: RecyclerView
    /**
     * Orientation is fixed per adapter, so every created view gets the same size. The image and
     * lock background copy the root poster's width and height so they cover it exactly.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StripeViewHolder {
        val binding = StripeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val layoutParams = getLayoutParams(orientation, parent.context)
        binding.rootPoster.layoutParams = layoutParams
        binding.stripeImg.updateLayoutParams {
            height = layoutParams.height
            width = layoutParams.width
        }
        binding.backgroundLock.updateLayoutParams {
            height = layoutParams.height
            width = layoutParams.width
        }
        return StripeViewHolder(binding, parentalControlManager, viewModel.viewModelScope)
    }

    /**
     * Converts dp to px with the display metrics, then truncates width, height and margins to Int
     * before scaling each by percent. Side margins are 4 dp for Square, 14 dp for Landscape and 6
     * dp otherwise. For example, Landscape at density 2.0 gives 28 px before scaling. The bottom
     * margin is always 0.
     */
    private fun getLayoutParams(orientation: String?, context: Context): LinearLayout.LayoutParams {
        val heightPx = posterHeightWithoutScale(orientation, context)

        val width: Float = when (orientation) {
            "Landscape" -> StripeBaseViewHolder.LANDSCAPE_RATIO.getWidth(StripeBaseViewHolder.POSTER_PORTRAIT_LANDSCAPE_HEIGHT)
            "Square" -> StripeBaseViewHolder.SQUARE_RATIO.getWidth(StripeBaseViewHolder.POSTER_SQUARE_HEIGHT)
            else -> StripeBaseViewHolder.PORTRAIT_RATIO.getWidth(StripeBaseViewHolder.POSTER_PORTRAIT_LANDSCAPE_HEIGHT)
        }
        val widthPx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            width,
            context.resources.displayMetrics
        )

        // Without a style, 100 percent is passed, which is the value meant to leave sizes
        // unscaled.
        val percent = stripeBulk?.stripe?.style?.posterScalePercent ?: 100

        val margin: Float = when (orientation) {
            "Square" -> 4.0f
            "Landscape" -> 14.0f
            else -> 6.0f  }

        val marginPx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            margin,
            context.resources.displayMetrics
        )

        // Top margin is 10 dp for Square and 14 dp otherwise, shared with posterHeightWithMargins.
        val topOrBottomMargin =
            topAndBottomMargin(orientation, context)
        val marginPxScaled = calculateScaleForPercent(percent, marginPx.toInt()).toInt()
        val topOrBottomMarginScaled =
            calculateScaleForPercent(percent, topOrBottomMargin.toInt()).toInt()

        val widthScaled = calculateScaleForPercent(percent, widthPx.toInt()).toInt()
        val heightScaled = calculateScaleForPercent(percent, heightPx.toInt()).toInt()
        return LinearLayout.LayoutParams(
            widthScaled,
            heightScaled
        ).also {
            it.setMargins(
                marginPxScaled,
                topOrBottomMarginScaled,
                marginPxScaled,
                0
            )
        }
    }

    /**
     * Order matters: text size and scale type are set, and isAdultContent is written onto the
     * model itself, before stripeConfig configures the holder. The listeners below capture this
     * bind-time position.
     */
    override fun onBindViewHolder(holder: StripeViewHolder, position: Int) {
        val content = getItem(position)
        holder.setTextSizeScale(stripeBulk)
        holder.setScaleType(orientation)
        content.isAdultContent = stripeBulk?.stripe?.isAdultStripe ?: false
        // Mixed content also receives the position; other content is configured without it.
        if (content.contentType.equals("mixed", true)) {
            content.stripeConfig.configStripeItems(
                content,
                position,
                orientation,
                holder,
                effects
            )
        } else {
            content.stripeConfig.configStripe(
                content,
                orientation,
                holder,
                effects
            )
        }

        holder.rootPoster?.setOnFocusChangeListener { _, hasFocus ->

            if (hasFocus) {
                // Reports the focused item and row. The play icon appears only for poster items in
                // play-enabled stripes whose holder is not restricted.
                viewModel.stripeOnFocus(position, rowPosition)
                holder.playImage?.apply {
                    setVisible((content.stripeConfig) is StripeConfigPoster && playEnabled && !holder.isRestrictedContent)
                }
                holder.playImage?.apply {
                    setVisible((content.stripeConfig) is StripeConfigPoster && playEnabled && !holder.isRestrictedContent)
                }
                holder.onFocusAnimations(holder, effects)
            }else {
                holder.lostFocusAnimation(holder)
            }

        }

        // Only the first item reacts, and only on DPAD_LEFT key-down. Returning true consumes the
        // event, so the default focus search does not run and menuFocus takes focus instead. Every
        // other key falls through.
        holder.rootPoster?.setOnKeyListener { _, keyCode, keyEvent ->
            if (position == 0 && keyEvent.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                menuFocus?.invoke()
                true
            } else {
                false
            }
        }

        holder.setupTop10IfIsNecessary(isTop10, position, stripeBulk?.stripe?.style?.posterScalePercent)
        holder.setupTagRevivedIsNecessary(isREPG,stripeBulk?.stripe?.style?.posterScalePercent, orientation)

        when (content.stripeConfig) {
            is StripeConfigPoster -> {
                holder.itemView.setOnClickListener {
                    // The section title is the stripe's Spanish title, or the item's own title
                    // when there is no stripe.
                    val title = stripeBulk?.stripe?.titles?.getEsTitleOrDefault("es") ?: content.title
                    if (content.contentType.equals("mixed", true)) {
                        // The mixed path force-unwraps stripeBulk, so a mixed item in an adapter
                        // built without one throws NullPointerException on click.
                        clickStripeSelectedListener?.onClickStripeItem(
                            stripeBulk!!,
                            item = content,
                            position = position,
                            rowPosition = rowPosition,
                            sectionTitle = title
                        )
                    } else {
                        // Compares the lowercased title, so "Continuar Viendo" yields true.
                        val isContinueWatching = title.lowercase().equals("continuar viendo")

                        clickStripeSelectedListener?.onStripeSelected(
                            content.id,
                            content.type,
                            holder.isRestrictedContent,
                            content.title,
                            title,
                            rowPosition,
                            position,
                            playEnabled,
                            content.distributor,
                            isContinueWatching,
                            content.uri,
                            content.isAdultContent)
                    }

                }
            }

            is StripeConfigViewMore -> {
                // View-more text and click are set only when a stripe exists. Otherwise the holder
                // keeps whatever it already had.
                stripeBulk?.stripe?.let { stripe ->
                    holder.viewMoreText?.text = stripe.getShowAllTitle("es", holder.itemView.context)
                    holder.itemView.setOnClickListener {
                        clickStripeSelectedListener?.onClickViewMore(
                            stripeBulk
                        )
                    }
                }
            }

            else -> {}
        }


    }

    /**
     * Items match by id alone, and a matched pair is redrawn when equals reports a difference.
     */
    class MyDiffCallback : DiffUtil.ItemCallback<ContentModel>() {
        override fun areItemsTheSame(firstItem: ContentModel, secondItem: ContentModel): Boolean {
            return (firstItem.id == secondItem.id)
        }

        override fun areContentsTheSame(firstItem: ContentModel, secondItem: ContentModel): Boolean {
            return firstItem == secondItem
        }

    }

    open class StripeViewHolder(
        binding: ViewBinding,
        parentalControlManager: ParentalControlManager,
        coroutineScope: CoroutineScope,
    ) : StripeBaseViewHolder(binding, parentalControlManager, coroutineScope) {
        /**
         * Chosen from the first configuration's posterScaling: Small gives 7 and 9, Large gives 11
         * and 13, and anything else gives 9 and 11. The title is always 2 above the other texts.
         * This does nothing when stripeBulk is null.
         */
        fun setTextSizeScale(stripeBulk: StripeBulk?) {
            stripeBulk?.let {
                val scale = it.stripe.style.configuration.first().posterScaling
                when (scale) {
                    "Small" -> {
                        contentTypeTitle?.textSize = 7.0f
                        contentTitle?.textSize = 9.0f
                        contentDurationTxt?.textSize = 7.0f
                        contentDescription?.textSize = 7.0f
                    }
                    "Large" -> {
                        contentTypeTitle?.textSize = 11.0f
                        contentTitle?.textSize = 13.0f
                        contentDurationTxt?.textSize = 11.0f
                        contentDescription?.textSize = 11.0f
                    }
                    else -> {
                        contentTypeTitle?.textSize = 9.0f
                        contentTitle?.textSize = 11.0f
                        contentDurationTxt?.textSize = 9.0f
                        contentDescription?.textSize = 9.0f
                    }
                }
            }
        }

        /**
         * Only Square switches to CENTER_INSIDE, so the whole image fits the square poster. Other
         * orientations leave the scale type unchanged.
         */
        fun setScaleType(orientation: String?) {
            if (orientation == "Square") {
                img?.let {
                    it.scaleType = ImageView.ScaleType.CENTER_INSIDE
                }
            }
        }
    }

    companion object {
        /**
         * Converts the base poster height from dp to px, with no percent scaling.
         */
        fun posterHeightWithoutScale(orientation: String?, context: Context): Float {
            return if (orientation == "Square") {
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    StripeBaseViewHolder.POSTER_SQUARE_HEIGHT,
                    context.resources.displayMetrics
                )
            } else {
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    StripeBaseViewHolder.POSTER_PORTRAIT_LANDSCAPE_HEIGHT,
                    context.resources.displayMetrics
                )
            }
        }
        /**
         * Adds the top/bottom margin twice to the unscaled height, truncates the sum, then scales
         * it. For Square at density 1.0, that adds 20 px before scaling.
         */
        fun posterHeightWithMargins(orientation: String?,percent:Int, context: Context): Int {
            return calculateScaleForPercent(percent,(posterHeightWithoutScale(orientation, context) + (topAndBottomMargin(orientation, context) * 2)).toInt()).toInt()
        }

        /**
         * At density 2.0, this gives 20 px for Square and 28 px otherwise.
         */
        fun topAndBottomMargin(orientation: String?, context: Context): Float {
            return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                if (orientation == "Square") 10.0f else 14.0f,
                context.resources.displayMetrics
            )
        }
    }
}
