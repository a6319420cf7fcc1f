/*
 * Shows packs in a D-pad driven RecyclerView, split into an active section and an available
 * (inactive) section, each headed by a title row. Title rows are stored as null entries in
 * packsBySection, and their positions are saved in two index fields while that list is built, so
 * getItemViewType can tell titles from packs. onCreateViewHolder inflates a pack card or a title
 * for that type, and onBindViewHolder fills it. Binding also installs a key listener that calls
 * actionScrolledToTop on D-pad up at the first pack row. Clicking a card passes its pack to
 * onPackSelectedListener.
 */
package ar.com.valrorel.androidtv.subscriptions.presentation.adapter

import android.graphics.Color
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.databinding.ItemPackBinding
import ar.com.valrorel.androidtv.databinding.ItemPacksSectionTitleBinding
import ar.com.valrorel.androidtv.subscriptions.domain.model.Pack

class PacksAdapter(
    packs: List<Pack>,
    private val onPackSelectedListener: (Pack) -> Unit = {},
    private val actionScrolledToTop: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // These numbers are what getItemViewType returns and what the holder methods compare against.
    // Pack is 0, so any position that matches neither title index is treated as a pack.
    private sealed class ViewType(open val value: Int) {
        object TitleActive : ViewType(1)
        object TitleAvailable : ViewType(2)
        object Pack : ViewType(0)
    }

    companion object {
        // The index is 1 because the title occupies the 0
        const val FIRST_POSITION_FOCUSABLE = 1
    }

    // A value of -1 means the section is absent. No position is ever -1, so getItemViewType never
    // returns that title's type.
    private var activePacksTitleIndex = -1
    private var availablePacksTitleIndex = -1

    // Kotlin runs property initializers in declaration order. This line must stay below the two
    // index fields, or their -1 initializers would overwrite the indices that getPacksBySection
    // sets.
    private val packsBySection: List<Pack?> = getPacksBySection(packs)

    override fun getItemCount(): Int = packsBySection.size

    override fun getItemViewType(position: Int): Int =
        when (position) {
            activePacksTitleIndex -> ViewType.TitleActive.value
            availablePacksTitleIndex -> ViewType.TitleAvailable.value
            else -> ViewType.Pack.value
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == ViewType.Pack.value) {
            val binding =
                ItemPackBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            PackViewHolder(binding)
        } else {
            val binding =
                ItemPacksSectionTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            TitleViewHolder(binding)
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The listener is set on every bind because it captures this position. It consumes the
        // event only on key down of D-pad up at position 1. Every other key returns false, so
        // normal focus movement goes on.
        holder.itemView.setOnKeyListener { _, _, event ->
            if (event?.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                if (position == FIRST_POSITION_FOCUSABLE) {
                    actionScrolledToTop()
                    return@setOnKeyListener true
                }
            }
            false
        }
        when (holder.itemViewType) {
            ViewType.Pack.value -> {
                (holder as PackViewHolder).bind(packsBySection[position] as Pack)
            }
            ViewType.TitleActive.value -> {
                (holder as TitleViewHolder).bind(R.string.packs_active_title)
            }
            ViewType.TitleAvailable.value -> {
                (holder as TitleViewHolder).bind(R.string.packs_available_title)
            }
        }
    }

    // Any status other than Inactive.value counts as active. Example: [A inactive, B active, C
    // active] gives [null, B, C, null, A], with activePacksTitleIndex 0 and
    // availablePacksTitleIndex 3. An empty input gives an empty list, and both indices stay -1.
    private fun getPacksBySection(packs: List<Pack>): List<Pack?> {
        val packsSection = mutableListOf<Pack?>()
        val inactivePacks = mutableListOf<Pack>()
        val activePacks = mutableListOf<Pack>()

        packs.forEach { pack ->
            if (pack.status == Pack.Status.Inactive.value) inactivePacks.add(pack)
            else activePacks.add(pack)
        }

        if (activePacks.isNotEmpty()) {
            activePacksTitleIndex = 0
            packsSection.add(null) // Active packs title
            packsSection.addAll(activePacks)
        }

        if (inactivePacks.isNotEmpty()) {
            // The current size is the position of this title row. It is 0 when there are no active
            // packs, so position 1 is still the first pack.
            availablePacksTitleIndex = packsSection.size
            packsSection.add(null) // Available packs title
            packsSection.addAll(inactivePacks)
        }

        return packsSection
    }

    inner class PackViewHolder(binding: ItemPackBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private val packCardView = binding.packItem

        /**
         * A null or blank colour falls back to the given colour resource. Any other string is
         * passed to Color.parseColor as is.
         */
        private fun parseColorOrDefault(color: String?, defaultColorRes: Int): Int =
            if (color.isNullOrBlank()) ContextCompat.getColor(packCardView.context, defaultColorRes)
            else Color.parseColor(color)

        fun bind(pack: Pack) {

            packCardView.packId = pack.id

            // getIdentifier returns 0 when no drawable with this name exists in the package. In
            // that case the card gets no image.
            val resourceName = "logo_" + pack.remoteConfigInfo?.imageResource
            val resourceId = packCardView.context.resources.getIdentifier(
                resourceName,
                "drawable",
                packCardView.context.packageName
            )
            packCardView.packImage = (
                if (resourceId == 0)
                    null
                else
                    AppCompatResources.getDrawable(packCardView.context, resourceId)
            )
            packCardView.gradientTopColor = parseColorOrDefault(pack.remoteConfigInfo?.colors?.gradientLight, R.color.transparent)
            packCardView.gradientBottomColor = parseColorOrDefault(pack.remoteConfigInfo?.colors?.gradientDark, R.color.transparent)
            packCardView.titleText = pack.cardTitle
            packCardView.subtitleText = pack.remoteConfigInfo?.description?.device?.description ?: ""
            packCardView.price = pack.price
            packCardView.promoType = pack.promoType
            packCardView.promoDescription = pack.remoteConfigInfo?.promoInfoCard?.promoInfo?.promoDescription ?: ""
            packCardView.expirationDate = pack.expiration ?: ""
            packCardView.status = pack.realStatusOfPack
            // This checks the status just set from realStatusOfPack, not the status used for
            // sectioning. Inactive cards use the remote background colour, falling back to
            // active_pack_background. Every other status always uses active_pack_background.
            packCardView.layoutBackgroundColor = (
                if (packCardView.status == Pack.Status.Inactive.asInt())
                    parseColorOrDefault(pack.remoteConfigInfo?.colors?.cardBackground, R.color.active_pack_background)
                else
                    ContextCompat.getColor(packCardView.context, R.color.active_pack_background)
            )
            // Maps the pack's type value to the card's int code. Any unrecognised value becomes
            // Monthly.
            packCardView.activatedPackType = (
                when (pack.activatedPackType) {
                    Pack.ActivatedPackType.Temporal.value -> Pack.ActivatedPackType.Temporal.asInt()
                    Pack.ActivatedPackType.Monthly.value -> Pack.ActivatedPackType.Monthly.asInt()
                    Pack.ActivatedPackType.Standard.value -> Pack.ActivatedPackType.Standard.asInt()
                    Pack.ActivatedPackType.Premium.value -> Pack.ActivatedPackType.Premium.asInt()
                    else -> Pack.ActivatedPackType.Monthly.asInt()
                }
            )
            // Any type other than Flex is shown as Full.
            packCardView.clientType = (
                if (pack.type == Pack.Type.Flex.value)
                    Pack.Type.Flex.asInt()
                else
                    Pack.Type.Full.asInt()
            )

            // Highlights the focused card with a brand-coloured stroke and clears it on focus
            // loss. Each bind replaces the previous listener.
            itemView.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    packCardView.setStrokeColor(packCardView.context.getColor(R.color.aqua_marine_brand))
                } else {
                    packCardView.setStrokeColor(packCardView.context.getColor(R.color.transparent))
                }
            }

            // The lambda captures the pack from this bind, so a recycled holder reports the pack
            // it currently shows.
            packCardView.setOnClickListener {
                onPackSelectedListener(pack)
            }
        }
    }

    inner class TitleViewHolder(binding: ItemPacksSectionTitleBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private val titleTextView = binding.packSectionTitleItem

        /**
         * Takes a string resource id, not text.
         */
        fun bind(titleStringRes: Int) {
            titleTextView.setText(titleStringRes)
        }
    }
}
