/*
 * Shows a pager of hero slides, one per slot, each with an image loaded by Glide and a click that
 * reports the chosen slot. instantiateItem inflates the page, adds it to the ViewPager and returns
 * the view itself as the page key. That is why isViewFromObject compares by identity and
 * destroyItem removes the key as a View. Focus on a page restyles the shared playSh label. A click
 * builds an OnClickSlot through the private getters, which pull fields from Movie, LiveTv, Series
 * and StripeItem and fall back to an empty string or zero for other slot types.
 */
package ar.com.valrorel.androidtv.section

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.parentalControl.ParentalControlManager
import ar.com.valrorel.androidtv.slots.OnClickSlot
import ar.com.valrorel.androidtv.superhero.setButtonInFocus
import ar.com.valrorel.androidtv.superhero.setButtonOutOfFocus
import ar.com.valrorel.core.content.domain.models.contentSlot.ISlot
import ar.com.valrorel.core.content.domain.models.contentSlot.LiveTv
import ar.com.valrorel.core.content.domain.models.contentSlot.Movie
import ar.com.valrorel.core.content.domain.models.contentSlot.Series
import ar.com.valrorel.core.content.domain.models.contentSlot.StripeItem
import com.bumptech.glide.Glide

class SuperHeroPagerAdapter(
    private val slots: List<ISlot>,
    private val playSh: TextView,
    private val parentalControlManager: ParentalControlManager,
    private val shClicked: (OnClickSlot) -> Unit,
) : PagerAdapter() {
    override fun getCount(): Int = slots.size

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val context = container.context
        val slot = slots[position]
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val viewInflated = inflater.inflate(R.layout.sh_item, null)
        // The !! fails at once if sh_item has no ImageView with the id shImg.
        val shImg = viewInflated.findViewById<ImageView>(R.id.shImg)!!

        Glide.with(context)
            .load(getImgUrl(slot))
            .into(shImg)

        (container as ViewPager).addView(viewInflated, 0)
        // Every page shares one playSh view, so gaining focus styles it as active and losing focus
        // restores it.
        viewInflated.onFocusChangeListener = View.OnFocusChangeListener { _: View?, hasFocus: Boolean ->
            if (hasFocus) {
                playSh.setButtonInFocus()
            } else {
                playSh.setButtonOutOfFocus()
            }
        }
        // The listener captures this slot and its position. Parental restriction is checked when
        // the click happens, from the slot's rating id and rating, so a slot of another type is
        // checked with 0 and an empty rating.
        viewInflated.setOnClickListener {
            shClicked(
                OnClickSlot(
                    slot = slot,
                    id = getId(slot),
                    type = getContentType(slot),
                    slotPosition = position,
                    slotTitle = getTitle(slot),
                    distributor = getDistributor(slot),
                    uri = getUri(slot),
                    isRestrictedContent = parentalControlManager.isRestrictedContent(
                        getParentalLevelID(slot),
                        getParentalLevelRating(slot),
                    ),
                ),
            )
        }
        return viewInflated
    }

    /**
     * A Movie keeps its contentType as it is, while LiveTv and Series are lowercased; any other
     * slot gives an empty string.
     */
    private fun getContentType(slot: ISlot): String = when (slot) {
        is Movie -> slot.contentType
        is LiveTv -> slot.contentType.lowercase()
        is Series -> slot.contentType.lowercase()
        else -> ""
    }

    private fun getParentalLevelRating(slot: ISlot): String = when (slot) {
        is Movie -> slot.parentalLevel.rating
        is LiveTv -> slot.parentalLevel.rating
        is Series -> slot.parentalLevel.rating
        else -> ""
    }

    private fun getParentalLevelID(slot: ISlot): Int = when (slot) {
        is Movie -> slot.parentalLevel.ratingId
        is LiveTv -> slot.parentalLevel.ratingId
        is Series -> slot.parentalLevel.ratingId
        else -> 0
    }

    /**
     * Of a StripeItem only the id and image are read: its id is turned into a string, but its uri,
     * title, content type and distributor come back empty.
     */
    private fun getId(slot: ISlot): String = when (slot) {
        is Movie -> slot.id
        is LiveTv -> slot.id
        is Series -> slot.id
        is StripeItem -> slot.id.toString()
        else -> ""
    }

    private fun getImgUrl(slot: ISlot): String {
        return when (slot) {
            is Movie -> slot.imageUrl
            is LiveTv -> slot.imageUrl
            is Series -> slot.imageUrl
            is StripeItem -> slot.imageUrl
            else -> ""
        }
    }

    private fun getUri(slot: ISlot): String {
        return when (slot) {
            is Movie -> slot.uri
            is LiveTv -> slot.uri
            is Series -> slot.uri
            else -> ""
        }
    }

    private fun getTitle(slot: ISlot): String = when (slot) {
        is Movie -> slot.title
        is LiveTv -> slot.title
        is Series -> slot.title
        else -> ""
    }

    /**
     * Only a Movie supplies a distributor, taken from its pack.
     */
    private fun getDistributor(slot: ISlot): String = when (slot) {
        is Movie -> slot.pack
        else -> ""
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        (container as ViewPager).removeView(obj as View)
    }
}
