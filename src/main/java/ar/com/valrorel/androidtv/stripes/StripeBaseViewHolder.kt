/*
 * Binds a ContentModel to a stripe poster card and keeps the card's lock overlay and image in step
 * with the parental control state. bind fills the texts and picks the corner radius. It then
 * starts a coroutine that collects parentalControlState; on each emission it recomputes
 * isRestrictedContent and calls imgLoader. imgLoader picks an image URL and Glide options
 * (grayscale and blur for adult content, blur for highly rated restricted content) and submits the
 * load through UIJobScheduler. The focus callbacks scale the card and swap title and metadata
 * alpha, using the orientation and restriction flags that bind stored, so bind must run before
 * them.
 */
package ar.com.valrorel.androidtv.stripes

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.base.utils.Utils
import ar.com.valrorel.androidtv.base.view.UIJobScheduler
import ar.com.valrorel.androidtv.base.view.extensions.calculateScaleForPercent
import ar.com.valrorel.androidtv.core.extensions.compoundDuration
import ar.com.valrorel.androidtv.core.extensions.getBestImage
import ar.com.valrorel.androidtv.core.extensions.getUrlImgCoverThumbnail
import ar.com.valrorel.androidtv.core.extensions.getUrlImgStripeItemsCoverThumbail
import ar.com.valrorel.androidtv.core.features.content.models.ContentModel
import ar.com.valrorel.androidtv.databinding.StripeItemBinding
import ar.com.valrorel.androidtv.parentalControl.ParentalControlManager

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.card.MaterialCardView

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Base holder for stripe poster cards: view references are resolved once in init, and subclasses
 * reuse bind, the focus callbacks and imgLoader.
 */
abstract class StripeBaseViewHolder(
    val binding: ViewBinding, val parentalControlManager: ParentalControlManager, private val coroutineScope: CoroutineScope
) : RecyclerView.ViewHolder(binding.root) {

    var drawableResource: Drawable? = null
    /**
     * Set from the content in bind; imgLoader reads it to choose grayscale and the adult blur, and
     * onFocusAnimations reads it to keep the centered title in place.
     */
    var isAdultContent: Boolean = false
    /**
     * Written by the parental-control collector on every state emission, so it can change after
     * bind returns; the focus callbacks read whatever value is current.
     */
    var isRestrictedContent: Boolean = false
    /**
     * Passed to getUrlImgStripeItemsCoverThumbail for mixed content; only bindStripeItems sets it,
     * so a plain bind keeps the previous value (0 on a fresh holder).
     */
    var row: Int = 0
    /**
     * Normalised by bind to "Portrait" when null; the focus callbacks compare it with "Portrait"
     * exactly.
     */
    var orientation: String = ""
    var rootPoster: MaterialCardView? = null
    var stripeMetadata: LinearLayout? = null
    var contentTypeTitle: TextView? = null
    var contentTitle: TextView? = null
    var stripeTitleCenterTxt: TextView? = null
    var contentDurationTxt: TextView? = null
    var contentDescription: TextView? = null
    var img: ImageView? = null
    var stripeShimmer: ShimmerFrameLayout? = null
    var viewMoreText: TextView? = null
    var playImage: ImageView? = null
    var arrowImage: ImageView? = null
    var progressContent: ProgressBar? = null
    var lockImg: ImageView? = null
    var backgroundLock: ImageView? = null
    var top10View: Top10StripeView? = null
    var tagRevived: ImageView? = null
    var temporalityTag: ConstraintLayout? = null
    /**
     * Collector for the currently bound content; bind cancels it before launching a new one, so a
     * recycled holder stops reacting on behalf of its previous item.
     */
    private var parentalControlJob: Job? = null

    /**
     * Copies view references out of StripeItemBinding; any other binding type fails construction
     * with a RuntimeException, so every holder that exists has these fields assigned.
     */
    init {
        orientation = ""
        if (binding is StripeItemBinding) {
            rootPoster = binding.rootPoster
            // The metadata views come from the nested stripeMetadata binding rather than the root
            // binding.
            stripeMetadata = binding.stripeMetadata.stripeMetadataVertical
            contentTypeTitle = binding.stripeMetadata.stripeContentTypeTxt
            contentTitle = binding.stripeMetadata.stripeTitleTxt
            stripeTitleCenterTxt = binding.stripeTitleCenterTxt
            contentDurationTxt = binding.stripeMetadata.stripeContentDurationTxt
            contentDescription = binding.stripeMetadata.stripeDescription
            img = binding.stripeImg
            stripeShimmer = binding.stripeShimmer
            viewMoreText = binding.viewMoreText
            playImage = binding.playImage
            arrowImage = binding.arrowImage
            progressContent = binding.progressContent
            lockImg = binding.lockImage
            backgroundLock = binding.backgroundLock
            top10View = binding.top10StripeView
            tagRevived = binding.tagRevived
            temporalityTag = binding.temporalityTag
        } else {
            throw RuntimeException("Invalid ViewBinding in StripeBaseViewHolder")
        }
    }

    /**
     * Records the row used for mixed-stripe images and runs bind, then hides the play icon and the
     * type, title and duration texts that bind has just filled.
     */
    fun bindStripeItems(
        content: ContentModel,
        row: Int,
        orientation: String?,
        effects: String? = "none",
    ) {
        this.row = row
        bind(content, orientation, effects)
        playImage?.visibility = View.GONE
        contentTypeTitle?.visibility = View.GONE
        contentTitle?.visibility = View.GONE
        contentDurationTxt?.visibility = View.GONE
    }

    /**
     * Resets overlays and fills the texts for content, then starts the parental-control collector
     * that loads the image; the collector runs until the next bind cancels it or coroutineScope
     * ends.
     */
    fun bind(
        content: ContentModel, orientation: String?, effects: String? = "none",
    ) {

        // A null orientation is stored as "Portrait", but the raw argument reaches imgLoader,
        // where null is likewise treated as not "Landscape" and gives the vertical image.
        this.orientation = orientation ?: "Portrait"
        // viewMoreText is hidden here, so the unrestricted branch of the collector loads the image
        // unless something makes viewMoreText visible before the state emits.
        viewMoreText?.visibility = View.GONE
        playImage?.visibility = View.GONE
        arrowImage?.visibility = View.GONE
        stripeTitleCenterTxt?.visibility = View.GONE
        isAdultContent = content.isAdultContent

        progressContent?.visibility = if (content.isProgressBarVisible) View.VISIBLE else View.GONE
        progressContent?.progress = content.progressPercent

        val isSeries: Boolean
        val isChannel: Boolean
        val duration: String

        // These upper-case types are matched case-sensitively, unlike the case-insensitive
        // tv_channel check below.
        val nonCrossplatformTypes = listOf(
            "TV_SCHEDULE",
            "MOVIE",
            "SEASON",
        )

        val isNonCrossplatform = nonCrossplatformTypes.contains(content.contentType)
        isChannel = content.contentType.equals("tv_channel",ignoreCase = true)

        // Example: contentType "MOVIE" with a non-empty seriesId and ratingType "SERIES" counts as
        // a series, while the same item with ratingType "MOVIE" does not. For type "tv_schedule"
        // only an id containing "sv" in any case decides. Otherwise a non-empty seriesId or type
        // "vod_series" is enough.
        isSeries = if (isNonCrossplatform) {
            content.parentalLevel.ratingType != "MOVIE" && content.seriesId.isNotEmpty()
        } else if (content.type.isLive()) {
            content.id.lowercase().contains("sv")
        } else {
            content.seriesId.isNotEmpty() || content.type == "vod_series"
        }

        // A duration of 0 falls back to runtime before formatting.
        duration = (if (content.duration == 0) content.runtime else content.duration).compoundDuration()
        // The rating and duration are joined with "  |  " only for non-series content whose
        // duration string is neither empty nor "0 sec"; series and zero durations show the mapped
        // rating alone.
        contentDurationTxt?.text = if (duration.isNotEmpty() && duration != "0 sec" && !isSeries) {
            "${Utils.getMappedRating(content.parentalLevel.rating)}  |  $duration"
        } else {
            Utils.getMappedRating(content.parentalLevel.rating)
        }

        // The image stays hidden until one of imgLoader's Glide callbacks shows it, on success or
        // on failure.
        img?.visibility = View.GONE
        contentTitle?.text = content.title
        stripeTitleCenterTxt?.text = content.title
        contentTypeTitle?.text = formatContentType(isSeries)
        // An empty description falls back to reducedDescription.
        contentDescription?.text =
            if(content.description.isNotEmpty()) content.description
            else content.reducedDescription

        // The transition name is sdkImage when present, otherwise a 350 by 500 vertical cover
        // thumbnail URL, whatever the orientation or the URL imgLoader actually loads.
        if (content.sdkImage.isNotEmpty()) {
            img?.transitionName = content.sdkImage
        } else {
            img?.transitionName = content.getUrlImgCoverThumbnail(
                "TEXT,VERTICAL",
                350,
                500,
            )
        }

        // Only effects == "rounded" gives 10; "none", null or any other value gives 2. imgLoader
        // passes the same radius to RoundedCorners, truncated to an int.
        val radius: Float = if (effects == "rounded") CUSTOM_RADIUS else DEFAULT_RADIUS
        rootPoster?.radius = radius

        // Re-evaluates the restriction and reloads the poster whenever the parental control state changes
        parentalControlJob?.cancel()
        parentalControlJob = coroutineScope.launch {
            parentalControlManager.parentalControlState.collect {
                // Channels are never treated as restricted, whatever their parental level.
                isRestrictedContent = parentalControlManager.isRestrictedContentLegacy(content.parentalLevel) && !isChannel
                // Restricted content still loads an image, passing true so imgLoader can pick the
                // blurred options for rating ids of 6 and above.
                if (isRestrictedContent) {
                    lockImg?.visibility = View.VISIBLE
                    backgroundLock?.visibility = View.VISIBLE
                    imgLoader(
                        content,
                        this@StripeBaseViewHolder,
                        orientation,
                        true,
                        radius,
                        isChannel,
                    )
                } else {
                    // Unrestricted content loads only while viewMoreText exists and is hidden; if
                    // viewMoreText is visible or missing, the image view is left as it is.
                    if (viewMoreText?.isVisible == false) {
                        imgLoader(
                            content,
                            this@StripeBaseViewHolder,
                            orientation,
                            false,
                            radius,
                            isChannel,
                        )
                    }
                    lockImg?.visibility = View.GONE
                    backgroundLock?.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Exact, case-sensitive match, so "TV_SCHEDULE" is not live here.
     */
    private fun String.isLive(): Boolean {
        return when(this) {
            "tv_schedule" -> true
            else -> false
        }
    }

    private fun formatContentType(isSerie: Boolean): String {
        return if (isSerie) {
            "SERIE"
        } else {
            "PELICULA"
        }
    }

    /**
     * Styles the given holder, while the portrait and restriction checks read this instance's
     * fields, so the result is consistent only when holder is this instance.
     */
    open fun onFocusAnimations(
        holder: StripeBaseViewHolder, effect: String? = "none"
    ) {
        val context = holder.binding.root.context
        holder.viewMoreText?.setTextColor(holder.binding.root.context.getColor(R.color.white))
        holder.arrowImage?.let {
            ImageViewCompat.setImageTintList(
                it,
                ColorStateList.valueOf(holder.binding.root.context.getColor(R.color.white))
            )
        }
        holder.contentTitle?.isSelected = true
        // Grows the card to 1.08 over 250 ms; lostFocusAnimation returns it to 1 over the same
        // duration.
        holder.rootPoster?.animate()
            ?.withLayer()
            ?.scaleX(1.08f)
            ?.scaleY(1.08f)
            ?.setDuration(250)

        // Only unrestricted, non-adult portrait cards fade the centered title out and the metadata
        // panel in; landscape, restricted or adult cards keep the title.
        if (!this.isRestrictedContent && this.orientation == "Portrait" && !isAdultContent) {
            holder.stripeTitleCenterTxt?.animate()
                ?.withLayer()
                ?.alpha(0f)
                ?.setDuration(250)
            holder.stripeMetadata?.animate()
                ?.withLayer()
                ?.alpha(1f)
                ?.setDuration(250)
        }

        holder.rootPoster?.strokeColor = context.resources.getColor(
            R.color.accent, context.theme
        )

        // A view-more card gets a frame foreground only while the card itself holds focus; effect
        // "none" picks the square frame, and any other value, including null, picks the rounded
        // one.
        if (holder.viewMoreText?.isVisible == true && holder.rootPoster?.isFocused == true) {
            holder.stripeMetadata?.setBackgroundColor(holder.binding.root.context.getColor(R.color.transparent))
            holder.rootPoster?.foreground = AppCompatResources.getDrawable(
                binding.root.context,
                when (effect) {
                    "none" -> R.drawable.frame_focused_view_more_none
                    else -> R.drawable.frame_focused_view_more_rounded
                },
            )
        }

    }

    /**
     * Undoes onFocusAnimations: gray text and arrow tint, scale back to 1, centered title restored
     * for unrestricted portrait cards, and the background stroke color; it also hides the play
     * icon.
     */
    open fun lostFocusAnimation(holder: StripeBaseViewHolder) {
        val context = holder.binding.root.context
        holder.viewMoreText?.setTextColor(holder.binding.root.context.getColor(R.color.graySix))
        holder.playImage?.visibility = View.GONE
        ImageViewCompat.setImageTintList(
            holder.arrowImage!!,
            ColorStateList.valueOf(holder.binding.root.context.getColor(R.color.graySix))
        )
        holder.contentTitle?.isSelected = false
        holder.rootPoster?.animate()
            ?.withLayer()
            ?.scaleX(1f)
            ?.scaleY(1f)
            ?.setDuration(250)

        if (!this.isRestrictedContent && this.orientation == "Portrait") {
            holder.stripeTitleCenterTxt?.animate()
                ?.withLayer()
                ?.alpha(1f)
                ?.setDuration(250)
            holder.stripeMetadata?.animate()
                ?.withLayer()
                ?.alpha(0f)
                ?.setDuration(250)
        }

        holder.rootPoster?.strokeColor = context.resources.getColor(
            R.color.background, context.theme
        )

        // Clears the view-more frame once the card has lost focus, using a transparent color
        // resource as the foreground.
        if (holder.viewMoreText?.isVisible == true && holder.rootPoster?.isFocused == false) {
            holder.rootPoster?.foreground = AppCompatResources.getDrawable(
                binding.root.context, R.color.transparent
            )
        }

    }

    /**
     * Chooses the URL and Glide options for item and queues the load into holder.img. The blur
     * choice uses the isRestrictedContent parameter rather than the field, while isAdultContent
     * and row come from this instance.
     */
    fun imgLoader(
        item: ContentModel,
        holder: StripeBaseViewHolder,
        orientation: String?,
        isRestrictedContent: Boolean,
        radius: Float,
        isChannel: Boolean,
    ) {


        // The grayscale filter is set on the ImageView itself, not on the Glide request, so it
        // is cleared again for non-adult content.
        if (isAdultContent) {
            holder.img?.let {
                val colorFilter = ColorMatrix().apply {
                    // Saturation 0 turns the matrix into a grayscale conversion.
                    setSaturation(0f)
                }
                it.colorFilter = ColorMatrixColorFilter(colorFilter)
            }
        } else {
            holder.img?.colorFilter = null
        }

        // Only the exact string "Landscape" selects the horizontal image type with width 1066;
        // "Portrait", null or anything else selects the vertical type with width 400.
        val isWideStripe = orientation == "Landscape"
        val imgType = if (isWideStripe) "TEXT,HORIZONTAL" else "TEXT,VERTICAL"
        val width = if (isWideStripe) 1066 else 400

        // Image source priority: M11 portrait, SDK image, mixed stripe cover, channel logo, cover thumbnail
        val glideRequest = Glide.with(binding.root.context)
            .load(
                if (item.dipImageM11 != null) item.dipImageM11?.imgUrlPortrait ?: ""
                else if (item.sdkImage.isNotEmpty()) item.sdkImage
                else if (item.contentType.equals("mixed",true)) item.getUrlImgStripeItemsCoverThumbail(
                    imgType,
                    row,
                    width,
                    600
                )
                else if (isChannel)
                    item.images.getBestImage("CH_LOGO").getImageURL(150, 150)
                else {
                    // Reached only when no earlier source applies; a non-null dipImageM11 whose
                    // portrait URL is null loads an empty string instead of falling through to
                    // later sources.
                    item.getUrlImgCoverThumbnail(
                        imgType,
                        width,
                        600,
                    )
                }
            )
            .apply(
                when {
                    // Adult content takes priority: it gets the adult blur even when it is
                    // restricted or has a low rating.
                    isAdultContent -> getAdultsBlur(radius, isWideStripe)
                    // Restricted items are blurred only at ratingId 6 or above; for example, a
                    // restricted item with ratingId 4 gets the default options but still shows the
                    // lock overlay from bind.
                    isRestrictedContent && item.parentalLevel.ratingId >= 6 -> {
                        getBlurredOptions(radius, isWideStripe)
                    }

                    else -> getDefaultOptions(radius, isWideStripe)
                }
            )

        // The request is built immediately, while attaching the listener, the channel sizing and
        // into() happen inside the submitted job.
        UIJobScheduler.submitJob {
            glideRequest.listener(object : RequestListener<Drawable> {
                // On failure the centered title is shown in place of the picture and the shimmer
                // is hidden; returning false lets Glide go on to its own failure handling on the
                // target.
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean,
                ): Boolean {
                    holder.stripeTitleCenterTxt?.visibility = View.VISIBLE
                    holder.stripeShimmer?.visibility = View.GONE
                    holder.img?.visibility = View.VISIBLE
                    return false
                }

                // Returning false lets Glide set the drawable on the target as usual after the
                // shimmer is hidden.
                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>,
                    dataSource: DataSource,
                    isFirstResource: Boolean,
                ): Boolean {
                    holder.stripeShimmer?.visibility = View.GONE
                    holder.img?.visibility = View.VISIBLE
                    return false
                }

            })
            val img = holder.img
            // Channel logos additionally request centerInside before into().
            if (isChannel) {
                glideRequest.centerInside()
            }
            glideRequest.into(img!!)
        }
    }

    private fun updateContentVisibility(visibility: Int, holder: StripeBaseViewHolder) {
        holder.contentTitle?.visibility = visibility
        holder.contentTypeTitle?.visibility = visibility
        holder.contentDurationTxt?.visibility = visibility
        holder.progressContent?.visibility = visibility
    }

    /**
     * Center-crops, then rounds the corners by the truncated radius (2 or 10), with a placeholder
     * that matches the orientation.
     */
    private fun getDefaultOptions(radius: Float, isWideStripe: Boolean): RequestOptions {
        return RequestOptions().transform(CenterCrop(), RoundedCorners(radius.toInt()))
            .placeholder(
                if (isWideStripe) R.drawable.poster_default_wide else R.drawable.poster_default_vertical
            )
    }

    /**
     * Same chain as getDefaultOptions with BlurTransformation added last, so the blur runs after
     * cropping and rounding.
     */
    private fun getBlurredOptions(radius: Float, isWideStripe: Boolean): RequestOptions {
        return RequestOptions().transform(
            CenterCrop(), RoundedCorners(radius.toInt()), BlurTransformation(binding.root.context)
        ).placeholder(
            if (isWideStripe) R.drawable.poster_default_wide else R.drawable.poster_default_vertical
        )
    }

    /**
     * Same chain with true as BlurTransformation's second argument; the grayscale seen on adult
     * posters comes from the color filter that imgLoader sets on the view.
     */
    private fun getAdultsBlur(radius: Float, isWideStripe: Boolean): RequestOptions {
        return RequestOptions().transform(
            CenterCrop(),
            RoundedCorners(radius.toInt()),
            BlurTransformation(binding.root.context, true)
        ).placeholder(
            if (isWideStripe) R.drawable.poster_default_wide else R.drawable.poster_default_vertical
        )

    }

    /**
     * Null or false leaves top10View untouched, since nothing here resets it; true passes a
     * 1-based rank, so position 0 shows as 1.
     */
    fun setupTop10IfIsNecessary(isTop10: Boolean?, position: Int, posterScalePercent: Int?) {
        isTop10?.let {
            if (it) {
                top10View?.setupTop10View(position + 1, posterScalePercent)
            }
        }
    }

    /**
     * Reads the tag dimensions for the chosen orientation; when isREPG is true the tag is shown,
     * resized only when posterScalePercent is non-null and otherwise keeping its layout size. Null
     * or false changes nothing, so the tag is never hidden here.
     */
    fun setupTagRevivedIsNecessary(
        isREPG: Boolean?,
        posterScalePercent: Int?,
        orientation: String?,
    ) {
        val resources = binding.root.resources
        val isLandscape = orientation == "Landscape"
        val reviedTagWidth = if (isLandscape) {
            resources.getDimension(R.dimen.tag_revived_landscape_width)
        } else {
            resources.getDimension(R.dimen.tag_revived_portrait_width)
        }

        val reviedTagHeight = if (isLandscape) {
            resources.getDimension(R.dimen.tag_revived_landscape_height)
        } else {
            resources.getDimension(R.dimen.tag_revived_portrait_height)
        }

        isREPG?.let { isRepgBool ->
            if (isRepgBool) {
                tagRevived?.let { tagRevived ->
                    if (posterScalePercent != null) {
                        val repgTagWidthWithScale =
                            calculateScaleForPercent(posterScalePercent, reviedTagWidth).toInt()
                        val repgTagHeightWithScale =
                            calculateScaleForPercent(posterScalePercent, reviedTagHeight).toInt()
                        // Reassigning the mutated layoutParams requests a new layout with the
                        // scaled size.
                        tagRevived.layoutParams = tagRevived.layoutParams.apply {
                            width = repgTagWidthWithScale
                            height = repgTagHeightWithScale
                        }
                    }
                    tagRevived.visibility = View.VISIBLE
                }
            }
        }
    }

    companion object {
        private const val PORTRAIT_X_RATIO: Float = 2f
        private const val PORTRAIT_Y_RATIO: Float = 3f
        private const val LANDSCAPE_X_RATIO: Float = 16f
        private const val LANDSCAPE_Y_RATIO: Float = 9f
        private const val SQUARE_X_RATIO: Float = 1f
        private const val SQUARE_Y_RATIO: Float = 1f
        /**
         * bind uses DEFAULT_RADIUS for any effect other than "rounded", which gets CUSTOM_RADIUS.
         */
        private const val DEFAULT_RADIUS: Float = 2F
        private const val CUSTOM_RADIUS: Float = 10F

        val PORTRAIT_RATIO = AspectRatio(PORTRAIT_X_RATIO, PORTRAIT_Y_RATIO)
        val LANDSCAPE_RATIO = AspectRatio(LANDSCAPE_X_RATIO, LANDSCAPE_Y_RATIO)
        val SQUARE_RATIO = AspectRatio(SQUARE_X_RATIO, SQUARE_Y_RATIO)
        /**
         * Poster heights in dp; getDefaultPortraitLayoutParams converts the 180 dp height to
         * pixels.
         */
        const val POSTER_PORTRAIT_LANDSCAPE_HEIGHT = 180f
        const val POSTER_SQUARE_HEIGHT = 90f

        /**
         * Builds portrait card params: a height of 180 dp, the width PORTRAIT_RATIO gives for that
         * height, 6 dp side margins and 8 dp top and bottom margins, each converted to pixels for
         * the display density and truncated to an int. For example, at density 2.0 the height is
         * 360 px and the side margins are 12 px.
         */
        fun getDefaultPortraitLayoutParams(context: Context): LinearLayout.LayoutParams {
            val displayMetrics = context.resources.displayMetrics
            val height = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, POSTER_PORTRAIT_LANDSCAPE_HEIGHT, displayMetrics
            )
            val width = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, PORTRAIT_RATIO.getWidth(POSTER_PORTRAIT_LANDSCAPE_HEIGHT), displayMetrics
            )
            val leftMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, displayMetrics).toInt()
            val topMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, displayMetrics).toInt()
            val bottomMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, displayMetrics).toInt()

            return LinearLayout.LayoutParams(width.toInt(), height.toInt()).apply {
                setMargins(leftMargin, topMargin, leftMargin, bottomMargin)
            }
        }
    }
}
