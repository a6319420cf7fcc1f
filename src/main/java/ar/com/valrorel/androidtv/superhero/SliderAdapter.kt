/*
 * Feeds a ViewPager with superhero banner pages: each page loads a cover image with Glide and, on
 * click, logs an analytics event to the HomeViewModel and asks it to open the player. All pages
 * share the description TextView and play button passed in, and the page-change listener rewrites
 * both on each selection. getButtonType picks the ContentTime moment that styles the button, and
 * getActionAnalyticsState reuses it for the click label.
 */
package ar.com.valrorel.androidtv.superhero

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.core.extensions.getUrlImgCoverThumbnail
import ar.com.valrorel.androidtv.core.features.content.models.ContentModel
import ar.com.valrorel.androidtv.home.HomeViewModel

import com.bumptech.glide.Glide
import ar.com.valrorel.androidtv.core.utils.ContentTime

class SliderAdapter(
    private val contents: List<ContentModel>,
    private val descriptionText: TextView,
    private val playSh: TextView,
    private val viewModel: HomeViewModel,
    private val isShLive: Boolean,
    private val showDescriptionOnSelect: Boolean = true,
) : PagerAdapter() {

    /**
     * Listener registered by the latest instantiateItem call, kept so the next call can unregister
     * it and leave at most one of this adapter's listeners on the pager.
     */
    private var pageChangeListener: ViewPager.OnPageChangeListener? = null

    override fun getCount(): Int = contents.size

    /**
     * Pages are keyed by their own root view, because instantiateItem returns imageLayout itself.
     */
    override fun isViewFromObject(
        view: View,
        obj: Any,
    ): Boolean = view == obj

    override fun instantiateItem(
        container: ViewGroup,
        position: Int,
    ): Any {
        val context = container.context
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val imageLayout = inflater.inflate(R.layout.item_slider, null)
        val imgSlider = imageLayout.findViewById<ImageView>(R.id.img)!!

        val superhero = contents[position]
        // Computed once when the page is built, so a later change of the live TV flag does not
        // relabel this page's click until the page is recreated.
        val actionButtonAnalyticsName = getActionAnalyticsState(superhero, viewModel.isShLiveTvEnabled())

        Glide
            .with(context)
            .load(
                superhero.getUrlImgCoverThumbnail(
                    "TEXT,SUPERHERO",
                    1920,
                    1080,
                    isShLive,
                ),
            ).into(imgSlider)

        (container as ViewPager).addView(imageLayout, 0)

        // Each new page replaces the listener instead of adding another; the listener uses the
        // selected index it receives, not the position of the page that created it.
        pageChangeListener?.let { container.removeOnPageChangeListener(it) }
        pageChangeListener =
            object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    contents[position].apply {
                        descriptionText.text = getDescription(this)
                        // The description is only made visible here and never hidden by this
                        // adapter, so once shown it stays shown.
                        if (showDescriptionOnSelect) showDescription()
                        setPlayButtonStyle(this, context, viewModel.isShLiveTvEnabled())
                    }
                }
            }
        container.addOnPageChangeListener(pageChangeListener!!)

        imageLayout.setOnClickListener {
            viewModel.contentSelectedEventSH(
                0,
                position,
                superhero.distributor,
                superhero.title,
                "SuperHero",
                superhero.getAnalyticsContentType(),
                actionButtonAnalyticsName,
            )
            viewModel.goToPlayerFromSuperhero(superhero)
        }

        return imageLayout
    }

    /**
     * Maps the type case-insensitively: "asset" priced 2.5 gives "Alquileres", priced 0 gives
     * "VOD", "tv_schedule" gives "Live_tv", and any other type is returned unchanged with its
     * original casing.
     */
    private fun ContentModel.getAnalyticsContentType(): String =
        when (this.contentType.uppercase()) {
            "ASSET" -> {
                if (this.price > 0.0f) {
                    "Alquileres"
                } else {
                    "VOD"
                }
            }

            "TV_SCHEDULE" -> "Live_tv"
            else -> this.contentType
        }

    override fun destroyItem(
        container: ViewGroup,
        position: Int,
        obj: Any,
    ) {
        (container as ViewPager).removeView(obj as View)
    }

    private fun showDescription() {
        descriptionText.visibility = View.VISIBLE
    }

    // Button in the SuperHero: without the live TV schedule flag every content gets the FUTURE button.
    // With the flag enabled, a content with type == TV_SCHEDULE gets its text, icon and padding from the moment of its event.
    fun setPlayButtonStyle(
        selectedContent: ContentModel,
        context: Context,
        isShLiveTvEnabled: Boolean,
    ) {
        // time: momento del evento
        val buttonType = selectedContent.getButtonType(isShLiveTvEnabled)
        // Texto
        val resTitle = buttonType.buttonText
        playSh.text = context.getString(resTitle)
        // Icono
        val drawableIcon = ContextCompat.getDrawable(context, buttonType.iconRes)
        // The icon goes in the left slot and the other slots are cleared; this must come before
        // setButtonInFocus, which tints only drawables already set.
        playSh.setCompoundDrawablesWithIntrinsicBounds(drawableIcon, null, null, null)
        // Padding
        val padding = context.resources.getDimensionPixelSize(buttonType.iconPadding)
        playSh.compoundDrawablePadding = padding
        // MAIN UPDATE
        playSh.setButtonInFocus()
    }

    /**
     * Falls back to the full description only when the reduced one is an empty string.
     */
    private fun getDescription(content: ContentModel): CharSequence =
        if (content.reducedDescription.isEmpty()) {
            content.description
        } else {
            content.reducedDescription
        }
}

/**
 * Returns FUTURE unless the flag is on and contentType is exactly "TV_SCHEDULE"; the match is
 * case-sensitive, so "tv_schedule" with the flag on still gives FUTURE, unlike
 * getAnalyticsContentType, which uppercases first.
 */
fun ContentModel.getButtonType(isShLiveTvFlagEnabled: Boolean): ContentTime.Moment {
    val isTvSchedule = this.contentType == "TV_SCHEDULE"
    return if (isShLiveTvFlagEnabled && isTvSchedule) {
        ContentTime(this).moment
    } else {
        ContentTime.Moment.FUTURE
    }
}

/**
 * A FUTURE button is labelled "Mas_info"; any other moment gives "Select_content".
 */
internal fun getActionAnalyticsState(content: ContentModel, isShLiveTvEnabled: Boolean): String =
    if (content.getButtonType(isShLiveTvEnabled) == ContentTime.Moment.FUTURE) "Mas_info" else "Select_content"
