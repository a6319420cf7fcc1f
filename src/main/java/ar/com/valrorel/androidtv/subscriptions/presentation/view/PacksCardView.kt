/*
 * Renders a subscription pack card as a compound view over an inflated binding. Public properties
 * store a value and immediately refresh the affected child views: status, promotion and client
 * fields go through setPackStatusOrPrice, and status, date and pack-type fields go through
 * setSubtitleText. The init block binds the child views first and then applies the XML attributes
 * through those same setters. Each layout pass with changed bounds applies the gradient to the
 * image background and re-runs both refreshes. The Int fields status, clientType and
 * activatedPackType hold ordinals of the nested enums.
 */
package ar.com.valrorel.androidtv.subscriptions.presentation.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.databinding.PacksCardBinding
import ar.com.valrorel.androidtv.subscriptions.domain.model.Promotion
import com.google.android.material.card.MaterialCardView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class PacksCardView (context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    private lateinit var binding: PacksCardBinding
    /**
     * Built by the gradient setters but attached to packImageView only in setGradientBackground,
     * which runs from onLayout when the bounds change.
     */
    private var imageGradientDrawable: GradientDrawable? = null

    private lateinit var packCardView: MaterialCardView
    private lateinit var packCardLayout: ConstraintLayout
    private lateinit var packImageView: ImageView
    private lateinit var titleTextView: TextView
    private lateinit var subtitleTextView: TextView
    private lateinit var priceTextView: TextView
    private lateinit var ctaTextView: TextView
    private lateinit var statusTextView: TextView
    private lateinit var statusIcon: ImageView
    private lateinit var promotionTag: ImageView

    /**
     * Compared in setSubtitleText against fixed ids to choose the pending-registration subtitle;
     * it has no setter, so assign it before status to have it take effect.
     */
    var packId: String = ""

    var packImage: Drawable? = null
        set(value) {
            field = value
            packImageView.setImageDrawable(value)
        }
    var layoutBackgroundColor: Int = 0
        set(value) {
            field = value
            packCardLayout.setBackgroundColor(value)
        }
    var gradientTopColor: Int = 0
        set(value) {
            field = value
            // Rebuilt from both colour fields on every set, so setting top then bottom ends with a
            // drawable holding both new colours.
            imageGradientDrawable = GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(
                    gradientTopColor,
                    gradientBottomColor
                )
            )
        }
    var gradientBottomColor: Int = 0
        set(value) {
            field = value
            imageGradientDrawable = GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(
                    gradientTopColor,
                    gradientBottomColor
                )
            )
        }
    var titleText: String = ""
        set(value) {
            field = value
            titleTextView.text = value
        }
    var subtitleText: String = ""
        set(value) {
            field = value
            setSubtitleText()
        }
    var expirationDate: String = ""
        set(value) {
            field = value
            setSubtitleText()
        }
    var price: Int = 0
        set(value) {
            field = value
            setPackStatusOrPrice()
        }
    /**
     * Compared with Promotion.Type values; anything other than None shows the promotion layout
     * while the pack is INACTIVE.
     */
    var promoType: String = Promotion.Type.None.value
        set(value) {
            field = value
            setPackStatusOrPrice()
        }
    var promoDescription: String = ""
        set(value) {
            field = value
            setPackStatusOrPrice()
        }
    var clientType: Int = 0
        set(value) {
            field = value
            setPackStatusOrPrice()
        }
    var activatedPackType: Int = 0
        set(value) {
            field = value
            setSubtitleText()
        }
    /**
     * Holds a PackStatus ordinal; a value matching no ordinal leaves the status views unchanged
     * and takes the expiration-date subtitle branch.
     */
    var status: Int = PackStatus.INACTIVE.ordinal
        set(value) {
            field = value
            setPackStatusOrPrice()
            setSubtitleText()
        }

    init {
        val inflater = LayoutInflater.from(context)
        // Attaches the inflated layout to this view, so the card's children live inside this
        // ConstraintLayout.
        binding = PacksCardBinding.inflate(inflater, this, true)

        // The view fields must be assigned before the attribute block below, because those setters
        // write to the views and lateinit access would otherwise throw.
        packCardView = binding.packCard
        packCardLayout = binding.packCardLayout
        packImageView = binding.packImage
        titleTextView = binding.packTitle
        subtitleTextView = binding.packSubtitle
        priceTextView = binding.packPriceText
        ctaTextView = binding.packCtaText
        statusTextView = binding.packStatusText
        statusIcon = binding.packStatusIcon
        promotionTag = binding.packPromoTag

        attrs?.let {
            // Read only when the view comes from XML; when attrs is null every property keeps its
            // default until set in code.
            val typedArray = context.obtainStyledAttributes(it, R.styleable.PacksCardView)
            // Each assignment goes through the property setter, so the views are updated as the
            // attributes are read.
            packImage = typedArray.getDrawable(7)
            layoutBackgroundColor =
                typedArray.getColor(1, 0x0)
            gradientTopColor = typedArray.getColor(
                5,
                0x00000000
            )
            gradientBottomColor = typedArray.getColor(
                4,
                0x00000000
            )
            titleText = typedArray.getString(11) ?: ""
            subtitleText = typedArray.getString(10) ?: ""
            price = typedArray.getInteger(8, 0)
            clientType = typedArray.getInteger(2, 0)
            activatedPackType = typedArray.getInteger(0, 0)
            // Recycled once all reads are done; reading after this point is not allowed.
            typedArray.recycle()
        }
    }

    fun setStrokeColor(colorRes: Int) {
        // ColorStateList.valueOf takes a colour value, so the argument is used as a colour int,
        // not resolved as a resource.
        val color = ColorStateList.valueOf(colorRes)
        packCardView.setStrokeColor(color)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Runs only when the bounds changed, so a gradient set after the last such layout stays
        // off the image until the next resize or relayout with new bounds.
        if (changed) {
            setGradientBackground()
            setPackStatusOrPrice()
            setSubtitleText()
        }
    }

    private fun setGradientBackground() {
        this.imageGradientDrawable?.let {
            val cornerRadius = 0f
            it.cornerRadius = cornerRadius
            packImageView.background = it
        }
    }

    private fun setPackStatusOrPrice() {
        // Exactly one of the show* helpers runs per known status; each sets the visibility of
        // every status-related view so earlier states do not leak through.
        when (status) {
            PackStatus.INACTIVE.ordinal -> {
                if (promoType != Promotion.Type.None.value) {
                    showBenefitStatus()
                } else {
                    showAvailablePackStatus()
                }
            }
            PackStatus.ACTIVE.ordinal -> {
                showActivePackStatus()
            }
            PackStatus.PENDING_CANCELLATION.ordinal -> {
                showPendingCancellationPackStatus()
            }
            PackStatus.PENDING_REGISTRATION.ordinal -> {
                showPendingRegistrationPackStatus()
            }
        }
    }

    private fun getPriceTextWithFormat(): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        // The first $ is literal and the second starts the template, so price 1500 gives "$1500".
        val priceString = "$$price"

        // For FULL, 1500 gives "$1500 " followed by the full-user text; for FLEX the price sits
        // between the two flex strings. Any other client type returns an empty builder.
        if (clientType == ClientType.FULL.ordinal) {
            builder.appendPriceSpannable(priceString)
                .append(" ")
                .append(context.getString(R.string.packs_price_text_full_user))
        } else if (clientType == ClientType.FLEX.ordinal) {
            builder.append(context.getString(R.string.packs_price_text_flex_user_pt1))
                .append(" ")
                .appendPriceSpannable(priceString)
                .append(" ")
                .append(context.getString(R.string.packs_price_text_flex_user_pt2))
        }

        return builder
    }

    private fun SpannableStringBuilder.appendPriceSpannable(priceString: String): SpannableStringBuilder {
        // The span range is measured from the builder's current end, so it covers only the price
        // even after earlier text was appended.
        val start = length
        append(priceString)
        val end = start + priceString.length
        // Draws the price at 1.9 times the surrounding text size; flag 0 sets no special span
        // behaviour.
        setSpan(RelativeSizeSpan(1.9f), start, end, 0)
        return this
    }

    private fun isPackAvailable(): Boolean {
        return status == PackStatus.INACTIVE.ordinal
    }

    private fun showBenefitStatus() {
        statusTextView.text = promoDescription
        priceTextView.visibility = View.INVISIBLE
        statusIcon.visibility = View.VISIBLE
        statusTextView.visibility = View.VISIBLE
        ctaTextView.visibility = View.VISIBLE
        promotionTag.visibility = View.VISIBLE

        // Only Benefit gets the benefit artwork; every other non-None promotion type falls back to
        // the promo images.
        if (promoType == Promotion.Type.Benefit.value) {
            promotionTag.setImageResource(R.drawable.tag_beneficio)
            statusIcon.setImageResource(R.drawable.ic_beneficio)
        } else {
            promotionTag.setImageResource(R.drawable.tag_promo)
            statusIcon.setImageResource(R.drawable.ic_promo)
        }
    }

    private fun showActivePackStatus() {
        statusIcon.setImageResource(R.drawable.ic_pack_active)
        statusTextView.setText(R.string.packs_active_pack_label)
        priceTextView.visibility = View.INVISIBLE
        statusIcon.visibility = View.VISIBLE
        statusTextView.visibility = View.VISIBLE
        promotionTag.visibility = View.INVISIBLE
        ctaTextView.visibility = View.INVISIBLE
    }

    private fun showAvailablePackStatus() {
        // Rebuilt on every call, so price or clientType changes are reflected whenever this state
        // is shown.
        priceTextView.text = getPriceTextWithFormat()
        statusIcon.visibility = View.INVISIBLE
        statusTextView.visibility = View.INVISIBLE
        promotionTag.visibility = View.INVISIBLE
        priceTextView.visibility = View.VISIBLE
        ctaTextView.visibility = View.VISIBLE
    }

    private fun showPendingCancellationPackStatus() {
        statusIcon.setImageResource(R.drawable.ic_pack_cancelled)
        statusTextView.setText(R.string.packs_cancelled_pack_label)
        priceTextView.visibility = View.INVISIBLE
        statusIcon.visibility = View.VISIBLE
        statusTextView.visibility = View.VISIBLE
        promotionTag.visibility = View.INVISIBLE
        ctaTextView.visibility = View.INVISIBLE
    }

    private fun showPendingRegistrationPackStatus() {
        statusIcon.setImageResource(R.drawable.ic_pack_pending_registration)
        statusTextView.setText(R.string.packs_active_pack_label)
        priceTextView.visibility = View.INVISIBLE
        statusIcon.visibility = View.VISIBLE
        statusTextView.visibility = View.VISIBLE
        promotionTag.visibility = View.INVISIBLE
        ctaTextView.visibility = View.INVISIBLE
    }

    private fun setSubtitleText() {
        // The text colour is set inside each branch before its text value is returned, so colour
        // and text always change together.
        subtitleTextView.text = if (isPackAvailable()) {
            subtitleTextView.setTextColor(Color.WHITE)
            subtitleText
        } else {
            if (status == PackStatus.PENDING_CANCELLATION.ordinal) {
                subtitleTextView.setTextColor(context.getColor(R.color.cancelled_pack_subtitle))
                context.getString(R.string.packs_cancelled_pack_subtitle)
            } else if (status == PackStatus.PENDING_REGISTRATION.ordinal) {
                subtitleTextView.setTextColor(context.getColor(R.color.pending_registration_pack_subtitle))
                context.getString(
                    if (packId == "DISNEY_PLUS") {
                        R.string.packs_pending_registration_pack_subtitle_ottv3
                    } else {
                        R.string.packs_pending_registration_pack_subtitle
                    }, if (packId == "COMBO+") {
                        "Star+"
                    } else {
                        if (packId == "DISNEY_PLUS") {
                            "Disney+"
                        } else {
                            titleText
                        }
                    }
                )
            } else {
                subtitleTextView.setTextColor(Color.WHITE)
                // Reached for ACTIVE and for any status matching no PackStatus ordinal.
                getExpirationDateTextWithFormat()
            }
        }

    }

    private fun getExpirationDateTextWithFormat(): String {
        // Monthly, standard and premium packs share one fixed string; temporal packs show the
        // formatted expirationDate; an empty date or unknown type yields an empty subtitle.
        return when (activatedPackType) {
            ActivatedPackType.MONTHLY.ordinal, ActivatedPackType.STANDARD.ordinal, ActivatedPackType.PREMIUM.ordinal ->
                context.getString(R.string.packs_expiration_date_text_full_user)
            ActivatedPackType.TEMPORAL.ordinal ->
                if (expirationDate.isNotEmpty()) {
                    context.getString(
                        R.string.packs_expiration_date_text_flex_user,
                        toSubscriptionsDateString(expirationDate)
                    )
                } else ""
            else -> ""
        }
    }

    private fun toSubscriptionsDateString(dateString: String): String {
        // The trailing Z is matched as a literal, so the time is read in the device's default time
        // zone; a string not matching this pattern makes parse throw ParseException.
        val date: Date? = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault()).parse(dateString)
        // Keeps only day, month and year, so input of the form yyyy-MM-ddT... becomes dd/MM/yyyy.
        val outputFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        return date?.let { outputFormat.format(it) } ?: ""
    }

    /**
     * Ordinals are the stored Int values in status, so reordering entries changes the meaning of
     * existing values and of any XML using them.
     */
    enum class PackStatus {
        INACTIVE,
        ACTIVE,
        PENDING_CANCELLATION,
        PENDING_REGISTRATION,
    }

    /**
     * clientType compares against these ordinals, so FULL is 0 and FLEX is 1; other values produce
     * no price text.
     */
    enum class ClientType {
        FULL,
        FLEX
    }

    /**
     * activatedPackType, read from XML as an integer, is matched against these ordinals in
     * getExpirationDateTextWithFormat.
     */
    enum class ActivatedPackType {
        MONTHLY,
        TEMPORAL,
        STANDARD,
        PREMIUM
    }
}
