package ar.com.midarix.attv.android.myminerva.section.stripes

import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.core.baseAdapters.setImgFromUrl
import ar.com.valrorel.androidtv.core.extensions.setVisible
import ar.com.valrorel.androidtv.core.features.remoteConfig.models.RemoteConfig
import ar.com.valrorel.androidtv.databinding.StripeViewBinding
import ar.com.valrorel.androidtv.section.SlotsConfiguration
import ar.com.valrorel.androidtv.slots.OnClickSlot
import ar.com.valrorel.androidtv.slots.getLayoutParams
import ar.com.valrorel.core.content.domain.models.contentSlot.ISlot
import ar.com.valrorel.core.pages.domain.models.DefaultStripe
import ar.com.valrorel.core.pages.domain.models.Orientation
import ar.com.valrorel.core.pages.domain.models.Scaling
import ar.com.valrorel.core.pages.domain.models.ViewMore
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Manages the background of a stripe view, including loading images,
 * animating alpha changes on scroll, and adjusting the layout
 * based on the stripe dimensions and image presence.
 *
 * Depends on the stripe instance and provides responsibilities such as:
 * - Loading the background image
 * - Handling scroll-based transitions
 * - Determining if the stripe has an image to render
 * - Adjusting width and height dynamically based on actual content
 */
class StripeBackgroundManager(
    private val stripe: DefaultStripe,
    private val binding: StripeViewBinding,
    private val lifecycleScope: LifecycleCoroutineScope
) {

    /**
     * Sets up the background of the stripe using the associated binding.
     *
     * This method handles image loading, padding adjustment, descriptive
     * text placement, and sets the background image height. Image related
     * steps only take effect if an image path is present.
     */
    fun configureStripeBackground() {
        // First visual setup
        setupStripeBackground(stripe, binding)
        // The padding step reads the image path on its own, so it works whether or not the
        // background was shown.
        setSlotPaddingLeft(stripe, binding.stripeRecyclerView)
        // The background is set up first, then its height is adjusted
        adjustStripeImageBackgroundHeight(stripe, binding)
    }

    /**
     * Sets the left padding for the slot views in the stripe's RecyclerView.
     * This ensures proper spacing depending on orientation, scaling and image presence.
     *
     * @param stripe The stripe model containing structural data.
     * @param recyclerView The RecyclerView to apply padding to.
     */
    private fun setSlotPaddingLeft(stripe: DefaultStripe, recyclerView: RecyclerView) {
        val configuration = SlotsConfiguration.create(
            stripe, RemoteConfig().continueWatchingEnhanced.isEnable
        )
        val layoutParams = getLayoutParams(
            configuration.orientation, recyclerView.context, configuration.scaling.scalePercent
        )
        val containsImage = stripe.stripeSectionAttributes.imagePath.isNotBlank()
        // Set margin left only if the stripe has an image
        val additionalSpace = if (containsImage) {
            when (stripe.orientation) {
                Orientation.PORTRAIT -> layoutParams.width * 2 + MARGIN_BETWEEN_SLOTS_POSTERS
                Orientation.LANDSCAPE -> layoutParams.width.toFloat()
                else -> 0f
            }
        } else 0f

        // Setting recycler view slots padding left
        // Adds the initial left margin to the additional space
        recyclerView.setPadding(
            (additionalSpace + MARGIN_INITIAL_LEFT).toInt(),
            recyclerView.paddingTop,
            recyclerView.paddingRight,
            recyclerView.paddingBottom
        )
    }

    /**
     * Adjusts the height of the background image view based on the calculated slot height.
     * Height is determined by slot layout parameters, scale and extra height settings from configuration.
     *
     * @param stripe The stripe model with layout information.
     * @param binding The view binding for the stripe layout.
     */
    private fun adjustStripeImageBackgroundHeight(stripe: DefaultStripe, binding: StripeViewBinding) {
        // Without an image the background height is left as it is.
        if (stripe.stripeSectionAttributes.imagePath.isBlank()) return

        val configuration = SlotsConfiguration.create(
            stripe, RemoteConfig().continueWatchingEnhanced.isEnable
        )
        val layoutParams = getLayoutParams(
            configuration.orientation,
            binding.containerStripes.context,
            configuration.scaling.scalePercent
        )

        // Extra spacing based on scaling
        val extraForScaling = when (stripe.scaling) {
            Scaling.MEDIUM, Scaling.LARGE -> PADDING_HEIGHT_PORTRAIT
            else -> 0f
        }

        // Additional height if stripe has extra configuration
        val extraHeightFromConfig =
            if (configuration.hasExtraHeight) SLOT_COVER_STRIPE_BACKGROUND_EXTRA_HEIGHT.toFloat() else 0f

        // For example, a 200 px slot in MEDIUM scaling with extra height gives 200 + 35 + 125 =
        // 360 px, truncated to an integer.
        val actualHeight = layoutParams.height + extraForScaling + extraHeightFromConfig
        binding.stripeImageBackgroundIv.layoutParams = binding.stripeImageBackgroundIv.layoutParams.apply {
            height = actualHeight.toInt()
        }
    }

    /**
     * Configures the stripe background visibility, image loading,
     * size adjustments and content text based on stripe attributes.
     *
     * @param stripe The stripe containing visual and behavioral configuration.
     * @param binding The view binding providing access to UI elements.
     */
    private fun setupStripeBackground(stripe: DefaultStripe, binding: StripeViewBinding) {
        val containsImageSection = stripe.stripeSectionAttributes.imagePath.isNotBlank()
        stripeBackgroundVisibility(binding, containsImageSection)

        if (containsImageSection) {
            loadImageStripeBackground(binding, stripe)
            adjustStripeBackgroundWidth(stripe, binding)
            setStripeBackgroundText(binding, stripe)
        }
    }

    /**
     * Adjusts the width of the background component based on the stripe orientation.
     * LANDSCAPE stripes use their own dimension; any other orientation uses the portrait one.
     *
     * @param stripe The stripe containing orientation metadata.
     * @param binding The layout binding with the background components.
     */
    private fun adjustStripeBackgroundWidth(stripe: DefaultStripe, binding: StripeViewBinding) {
        // Any orientation other than LANDSCAPE falls back to the portrait dimension.
        val spaceBackground: Float = when (stripe.orientation) {
            Orientation.PORTRAIT -> binding.root.context.resources.getDimension(R.dimen.stripe_background_text_space_port)
            Orientation.LANDSCAPE -> binding.root.context.resources.getDimension(R.dimen.stripe_background_text_space_land)
            else -> binding.root.context.resources.getDimension(R.dimen.stripe_background_text_space_port)
        }
        binding.stripeBackground.layoutParams =
            binding.stripeBackground.layoutParams.apply {
                this.width = spaceBackground.toInt()
            }
    }

    /**
     * Sets the title and description texts in the stripe background.
     * The secondary title is made invisible and the super title is hidden.
     *
     * @param binding The layout binding with text views.
     * @param stripe The stripe holding the metadata.
     */
    private fun setStripeBackgroundText(binding: StripeViewBinding, stripe: DefaultStripe) {
        binding.stripeTitleTv.text = stripe.title
        binding.stripeDescriptionTv.text =
            getCorrectLongText(stripe.stripeSectionAttributes.description)
        // INVISIBLE keeps the title's layout space, while GONE removes the super title's space.
        binding.stripeTitle.visibility = View.INVISIBLE
        binding.stripeSuperTitle.visibility = View.GONE
    }

    /**
     * Ensures the description text is not too long.
     * Applies truncation to the string if the length exceeds 52 characters.
     *
     * @param description The original stripe description from metadata.
     * @return The adjusted or truncated description text.
     */
    private fun getCorrectLongText(description: String): String {
        // The output is at most 55 characters: the first 52 plus "...".
        return if (description.length > 52) {
            description.substring(0, 52) + "..."
        } else {
            description
        }
    }

    /**
     * Creates a fading animation for the stripe container based on horizontal scroll,
     * mirroring the animated alpha onto the background view.
     * Landscape stripes fade slower, needing more scroll distance.
     *
     * @param containerView The root container of the stripe.
     * @param backgroundView The background image element.
     * @param scrollX The scroll offset in pixels.
     */
    fun backgroundFadeAnimation(containerView: View, backgroundView: View, scrollX: Int) {
        val minAlpha = 0f
        val maxAlpha = 1f

        // Fade progression: slower for landscape stripes, faster for others
        val fadeSpeedLandscape = 0.002
        val fadeSpeedDefault = 0.005

        val fadeSpeed = if (stripe.orientation == Orientation.LANDSCAPE) {
            fadeSpeedLandscape
        } else {
            fadeSpeedDefault
        }

        // Alpha drops linearly with scroll and is clamped at zero. With scrollX = 100 it is 1 -
        // 100 * 0.005 = 0.5 by default and 1 - 100 * 0.002 = 0.8 for landscape; it reaches zero at
        // 200 px by default and at 500 px for landscape.
        val newAlpha = (maxAlpha - (scrollX * fadeSpeed)).coerceAtLeast(minAlpha.toDouble()).toFloat()

        // The animation starts from the container's current alpha, so each scroll event continues
        // from wherever the previous animation left it rather than jumping back to 1.
        val animator = ObjectAnimator.ofFloat(containerView, "alpha", containerView.alpha, newAlpha)
        animator.duration = 150

        // Set an interpolator such as AccelerateDecelerateInterpolator to smooth the animation
        animator.interpolator = AccelerateDecelerateInterpolator()
        // Only the container is animated by the property name; the background view follows by
        // copying each animated value.
        animator.addUpdateListener { animation ->
            backgroundView.alpha = animation.animatedValue as Float
        }
        animator.start()
    }

    /**
     * Loads the background image from the stripe's metadata.
     *
     * @param binding The layout binding for the background image.
     * @param stripe The stripe holding the image URL.
     */
    private fun loadImageStripeBackground(binding: StripeViewBinding, stripe: DefaultStripe) {
        // Visibility is forced on here as well, so this call shows the views even when used on its
        // own.
        stripeBackgroundVisibility(binding, true)
        // The path and the portrait image name are concatenated with no separator added, and the
        // portrait image is used for every orientation.
        val imgUrl = stripe.stripeSectionAttributes.imagePath + stripe.stripeSectionAttributes.images.portrait
        binding.stripeImageBackgroundIv.setImgFromUrl(imgUrl)
    }

    /**
     * Controls visibility of the stripe background elements.
     * Both the container and image components are toggled together.
     *
     * @param binding The binding with references to background views.
     * @param backgroundState Visibility state (true to show, false to hide).
     */
    private fun stripeBackgroundVisibility(binding: StripeViewBinding, backgroundState: Boolean) {
        binding.stripeBackground.setVisible(backgroundState)
        binding.stripeImageBackgroundIv.setVisible(backgroundState)
    }

    /**
     * Manages logic for displaying the "view more" call-to-action button.
     * The button will only be shown if the last slot is a valid "see all" item.
     *
     * @param slotsList The current list of available stripe slots.
     * @param position Position of the stripe (passed to the click callback).
     * @param slotClicked Click handler for the "see all" action.
     * @return A filtered list of slots excluding the "see all" item.
     */
    fun handleViewMoreButton(slotsList: List<ISlot>, position: Int, slotClicked: (OnClickSlot) -> Unit): List<ISlot> {
        // An empty list gives null here, which is not ViewMore, so the button is hidden and the
        // list is returned unchanged.
        val viewMoreSlot = slotsList.lastOrNull()
        val isViewMore = viewMoreSlot is ViewMore

        binding.stripeButtonExplorerBtn.run {
            if (isViewMore) {
                setOnClickListener {
                    slotClicked(
                        OnClickSlot(
                            slot = viewMoreSlot,
                            slotPosition = position,
                            showAll = (viewMoreSlot as ViewMore).showAll
                        )
                    )
                }
                binding.stripeBackgroundMainContent.isFocusable = true
            } else {
                binding.stripeBackgroundMainContent.isFocusable = false
            }
            visibility = if (isViewMore) View.VISIBLE else View.GONE
        }

        // The ViewMore item is shown as the button, so it is removed from the slots returned for
        // display.
        return if (isViewMore) slotsList.dropLast(1) else slotsList
    }

    /**
     * Adjusts the text color of the "view more" explorer button based on focus state.
     *
     * @param focusCtaState The shared map storing CTA focus behavior per stripe.
     * @param position The current stripe index.
     */
    fun setFocusColorExplorerText(
        focusCtaState: HashMap<Int, Boolean?>,
        position: Int
    ) {
        val color = ContextCompat.getColor(binding.root.context, R.color.white)
        val focusedColor = ContextCompat.getColor(binding.root.context, R.color.black)
        binding.stripeButtonExplorerBtn.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.stripeButtonExplorerText.setTextColor(focusedColor)
                // Gaining focus also revalidates, which can move focus from the button to the
                // slots.
                validateInitialFocus(focusCtaState, position)
            } else {
                binding.stripeButtonExplorerText.setTextColor(color)
            }
        }
    }

    /**
     * Applies logic to validate if the initial focus should go to the CTA button
     * or move to the recycler view depending on the stored state, visibility and transparency.
     *
     * @param focusCtaState The focus behavior map.
     * @param position Current stripe index.
     */
    fun validateInitialFocus(focusCtaState: HashMap<Int, Boolean?>, position: Int) {
        // A missing entry counts the same as true, so the CTA is preferred until the state says
        // otherwise. The button must be visible and the background fully opaque, otherwise focus
        // goes straight to the slots.
        if ((focusCtaState[position] == null || focusCtaState[position] == true)
            && binding.stripeButtonExplorerBtn.visibility == View.VISIBLE
            && binding.stripeBackground.alpha >= 1f
        ) {
            // Focus is requested after a short delay inside the lifecycle scope, so the request is
            // dropped if that scope is cancelled first.
            lifecycleScope.launch {
                delay(50)
                binding.stripeButtonExplorerBtn.requestFocus()
            }
        } else {
            binding.stripeRecyclerView.requestFocus()
        }
    }

    /**
     * Configures a focus change listener on a dummy view.
     * When it gains focus, the CTA state for the position is toggled; focus is then revalidated.
     *
     * @param focusCtaState The shared focus behavior map.
     * @param position Current stripe index.
     */
    fun manageFocusPriorityChange(focusCtaState: HashMap<Int, Boolean?>, position: Int) {
        binding.dummyFocusCtaVsItems.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // Only a stored false becomes true; null or true becomes false, so an unset entry
                // behaves as true and flips to false.
                focusCtaState[position] = focusCtaState[position] == false
            }
            // This runs on both focus gain and loss, after any toggle, so it always sees the
            // updated state.
            validateInitialFocus(focusCtaState, position)
        }
    }

    /**
     * Sets focus change logic on the stripe background main content
     * if the CTA text is currently visible.
     *
     * @param focusCtaState The map storing which stripes have focused CTA buttons.
     * @param position The index of the current stripe.
     */
    fun focusManage(
        focusCtaState: HashMap<Int, Boolean?>, position: Int) {
        // The listener is attached only if the CTA text is visible at call time; otherwise any
        // existing listener is left in place.
        if (binding.stripeButtonExplorerText.visibility == View.VISIBLE) {
            binding.stripeBackgroundMainContent.apply {
                onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) {
                        validateInitialFocus(focusCtaState, position)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * These values are added directly to pixel sizes from the layout params, so they act as
         * raw pixels.
         */
        private const val MARGIN_BETWEEN_SLOTS_POSTERS = 25.0f
        private const val MARGIN_INITIAL_LEFT = 20.0f
        private const val PADDING_HEIGHT_PORTRAIT = 35.0f
        private const val SLOT_COVER_STRIPE_BACKGROUND_EXTRA_HEIGHT = 125
    }
}
