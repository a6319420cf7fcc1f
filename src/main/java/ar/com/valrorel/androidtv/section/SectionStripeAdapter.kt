/*
 * Binds a paged list of page stripes into a vertical RecyclerView, choosing one of three row
 * layouts for each item: a hero carousel, a banner poster, or a horizontal slot list with an
 * optional background image. A row takes its slots from refreshableStripesSlots when that map
 * holds the stripe's id, so callers change slots by updating the map and then calling
 * updateStripeSlots. Scroll positions, background fade offsets and CTA focus flags are kept in
 * maps passed in by the caller, so they outlive recycled holders. All hero rows share one rotation
 * job, which starts when a hero row attaches and stops when it detaches or the fragment's view
 * pauses. Clicks from every row go out through slotClicked.
 */
package ar.com.valrorel.androidtv.section

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import ar.com.midarix.attv.android.myminerva.section.stripes.StripeBackgroundManager
import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.base.utils.NewContentTime
import ar.com.valrorel.androidtv.base.utils.deviceType
import ar.com.valrorel.androidtv.base.view.UIJobScheduler
import ar.com.valrorel.androidtv.core.extensions.setVisible
import ar.com.valrorel.androidtv.core.features.prm.models.DeviceType
import ar.com.valrorel.androidtv.databinding.ItemBannerBinding
import ar.com.valrorel.androidtv.databinding.StripeViewBinding
import ar.com.valrorel.androidtv.databinding.SuperHeroBinding
import ar.com.valrorel.androidtv.parentalControl.ParentalControlManager
import ar.com.valrorel.androidtv.radio.IRadioContract
import ar.com.valrorel.androidtv.slots.SlotAdapter
import ar.com.valrorel.androidtv.superhero.setButtonInFocus
import ar.com.valrorel.androidtv.superhero.setButtonOutOfFocus
import ar.com.valrorel.core.content.domain.models.contentSlot.ISlot
import ar.com.valrorel.core.content.domain.models.contentSlot.LiveTv
import ar.com.valrorel.core.content.domain.models.contentSlot.Movie
import ar.com.valrorel.core.content.domain.models.contentSlot.Radio
import ar.com.valrorel.core.content.domain.models.contentSlot.Series
import ar.com.valrorel.core.content.domain.models.contentSlot.StripeItem
import ar.com.valrorel.core.content.domain.models.contentSlot.StripeItemTarget
import ar.com.valrorel.core.pages.domain.models.BannerStripe
import ar.com.valrorel.core.pages.domain.models.DefaultStripe
import ar.com.valrorel.core.pages.domain.models.IStripe
import ar.com.valrorel.core.pages.domain.models.OnClick
import ar.com.valrorel.core.pages.domain.models.Scaling
import ar.com.valrorel.core.pages.domain.models.ShowAll
import ar.com.valrorel.core.pages.domain.models.SuperHeroStripe
import ar.com.valrorel.core.pages.domain.models.SuperHeroStyle
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Paging adapter for the section's stripes. The three HashMaps are owned by the caller and mutated
 * here: stripeLayoutManagerState is keyed by stripe id, while fadeOutState and focusCtaState are
 * keyed by adapter position.
 */
class SectionStripeAdapter(
    private val stripeLayoutManagerState: HashMap<String, Parcelable?>,
    private val fadeOutState: HashMap<Int, Int>,
    private val focusCtaState: HashMap<Int, Boolean?>,
    private val fragment: SectionFragment,
    private val parentalControlManager: ParentalControlManager,
    private val cwSlotCoverInfoIsEnabled: Boolean,
    private val shLiveTvRefresh: (Long, String) -> Unit,
    private val closeMenu: () -> Unit,
    private val radioContract: IRadioContract? = null,
    private val slotClicked: (OnClickStripeSection?, BannerStripe?, Int?) -> Unit,
    private val refreshableStripesSlots: HashMap<String, List<ISlot>>,
    private val shouldNotRequestInitialFocus: Boolean
) :
    PagingDataAdapter<IStripe, RecyclerView.ViewHolder>(MyDiffCallback()) {
    /**
     * Set to true once some row has taken the initial focus. Starting from
     * shouldNotRequestInitialFocus lets the caller turn that step off.
     */
    private var hasInitialSHFocus = shouldNotRequestInitialFocus
    /**
     * Written as a side effect of getItemViewType for list stripes. onBindViewHolder calls
     * getItemViewType just before it reads this value, so the value matches the row being bound.
     */
    private var tempSlotsConfiguration: SlotsConfiguration? = null
    /**
     * Set in onAttachedToRecyclerView, which RecyclerView runs before any bind. Each SlotAdapter
     * receives it.
     */
    private lateinit var recyclerView: RecyclerView
    /**
     * The one hero rotation coroutine for the whole adapter. Starting a new rotation cancels the
     * previous one, so at most one hero row rotates at a time.
     */
    private var jobCarrouselSH: Job? = null

    /**
     * Maps each stripe class to a layout type. Unknown stripe types, and a null placeholder item,
     * fall back to the list layout.
     */
    override fun getItemViewType(position: Int): Int = when (val item = getItem(position)) {
        is DefaultStripe -> {
            tempSlotsConfiguration = getSlotConfig(item)
            ITEM_VIEW_STRIPE_RV
        }

        is SuperHeroStripe -> {
            ITEM_VIEW_STRIPE_SH
        }

        is BannerStripe -> {
            ITEM_VIEW_STRIPE_BANNER
        }

        else -> ITEM_VIEW_STRIPE_RV
    }


    /**
     * A stripe whose first slot is a Radio gets the radio configuration, and the other slots are
     * not checked. An empty stripe gets the regular configuration.
     */
    private fun getSlotConfig(item: DefaultStripe): SlotsConfiguration {
        return if (item.slots.firstOrNull() is Radio) {
            SlotsConfiguration.creationRadio()
        } else {
            SlotsConfiguration.create(
                stripe = item,
                cwSlotCoverInfoIsEnabled = cwSlotCoverInfoIsEnabled,
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            ITEM_VIEW_STRIPE_BANNER -> {
                val binding =
                    ItemBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                BannerViewHolder(binding)
            }

            ITEM_VIEW_STRIPE_SH -> {
                val binding =
                    SuperHeroBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                SuperHeroViewHolder(binding)
            }

            else -> {
                val binding =
                    StripeViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                StripesListViewHolder(binding)
            }
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Placeholders (null items) are not bound at all.
        val temporaryStripeItem = getItem(position) ?: return
        // When the refresh map has an entry for this id, hero and list stripes are copied with the
        // refreshed slots, and other stripe types are used as they are. If the entry's value is
        // null, the row is left unbound.
        val stripe = if (refreshableStripesSlots.containsKey(temporaryStripeItem.id)) {
            refreshableStripesSlots[temporaryStripeItem.id]?.let { slots ->
                when (temporaryStripeItem) {
                    is SuperHeroStripe -> {
                        temporaryStripeItem.copy(slots = slots)
                    }

                    is DefaultStripe -> {
                        temporaryStripeItem.copy(slots = slots)
                    }

                    else -> temporaryStripeItem
                }
            } ?: return
        } else {
            temporaryStripeItem
        }
        // Only a list stripe in the first row adjusts the fragment's list margins; a hero or
        // banner there does not.
        if (position == 0 && stripe is DefaultStripe)
            fragment.changeRVMargins()
        when (getItemViewType(position)) {
            ITEM_VIEW_STRIPE_SH -> {
                // A hero stripe with no slots keeps whatever the recycled holder showed before.
                if (stripe.hasSlots()) {
                    setSuperHero(stripe as SuperHeroStripe, holder)
                }
            }

            ITEM_VIEW_STRIPE_RV -> {
                // The type is checked again because the view type comes from the original item,
                // while stripe may be a refreshed copy.
                if (holder is StripesListViewHolder && stripe is DefaultStripe) {
                    val context = holder.binding.stripeRecyclerView.context

                    holder.binding.stripeRecyclerView.layoutParams =
                        SlotAdapter.getLayoutParamsHeightContainer(context, tempSlotsConfiguration)
                    holder.binding.stripeTitle.text = stripe.title
                    holder.binding.stripeTitle.setVisible(stripe.stripeTitle == true)
                    holder.binding.stripeSuperTitle.setVisible(stripe.stripeSectionAttributes.sectionTitle.isNotBlank())
                    holder.binding.stripeSuperTitle.text = stripe.stripeSectionAttributes.sectionTitle
                    // A new background manager is created on every bind. It reads and writes
                    // focusCtaState for this position.
                    val stripeBackground =
                        StripeBackgroundManager(
                            stripe,
                            holder.binding,
                            lifecycleScope = fragment.viewLifecycleOwner.lifecycleScope
                        )
                    stripeBackground.setFocusColorExplorerText(
                        focusCtaState = focusCtaState,
                        position = position
                    )
                    stripeBackground.manageFocusPriorityChange(
                        focusCtaState = focusCtaState,
                        position = position
                    )
                    stripeBackground.focusManage(focusCtaState, position)
                    // A new slot adapter is created on every bind. Its configuration is rebuilt
                    // from the bound stripe, and its focus callback turns the title white or gray.
                    val mAdapter = SlotAdapter(
                        getSlotConfig(stripe),
                        recyclerView,
                        parentalControlManager,
                        { hasFocus, _ ->
                            if (hasFocus) {
                                holder.binding.stripeTitle.setTextColor(
                                    ContextCompat.getColor(holder.binding.root.context, R.color.white)
                                )
                                // Keep the scroll state of the stripe while it is focused
                                stripeLayoutManagerState[stripe.id] =
                                    holder.binding.stripeRecyclerView.layoutManager?.onSaveInstanceState()
                                stripeBackground.validateInitialFocus(focusCtaState, position)
                            } else {
                                holder.binding.stripeTitle.setTextColor(
                                    ContextCompat.getColor(holder.binding.root.context, R.color.graySix)
                                )
                            }
                        },
                        { slot ->
                            slotClicked(
                                OnClickStripeSection(
                                    slot,
                                    false,
                                    position,
                                    stripe.title.orEmpty(),
                                    stripe.isContinueWatching,
                                    stripe.defaultStyle.onCLick,
                                    stripe.sectionId
                                ), null, 0
                            )
                        },
                        radioContract = radioContract,
                    ).also {
                        // RecyclerView waits to apply the restored scroll state until this adapter
                        // has items, so the restore below, called before the submitted list
                        // arrives, is not lost on an empty list.
                        it.stateRestorationPolicy =
                            RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
                    }

                    holder.binding.stripeRecyclerView.apply {
                        setHasFixedSize(true)
                        // Keeps up to 18 off-screen slot views bound, so they are not rebound
                        // while the user scrolls sideways.
                        setItemViewCacheSize(18)
                        adapter = mAdapter
                    }

                    //filter subscriptions slide on stb
                    if (deviceType == DeviceType.STB) {
                        // This runs after the slot adapter is built but before submitList, so the
                        // filtered list is the one shown. It writes back into the stripe object
                        // that was bound.
                        val customSlotMutable = stripe.slots.toMutableList()
                        customSlotMutable.removeIf { slot ->
                            slot is StripeItem && slot.target is StripeItemTarget.Subscriptions
                        }
                        stripe.slots = customSlotMutable
                    }
                    // A recycled holder may still carry the listener from an earlier position.
                    // Without this removal, several stale fade listeners would run on each scroll.
                    holder.scrollListener?.let {
                        holder.binding.stripeRecyclerView.removeOnScrollListener(it)
                    }
                    holder.scrollListener = null
                    val customSlot =
                        if (stripe.stripeSectionAttributes.imagePath.isNotBlank() && stripe.scaling != Scaling.SMALL) {
                            stripeBackground.configureStripeBackground()
                            // Resumes from the offset saved for this row position, so the fade
                            // does not restart when the row is rebound.
                            var offSetTest = fadeOutState[position] ?: 0
                            holder.binding.stripeRecyclerView.addOnScrollListener(object :
                                RecyclerView.OnScrollListener() {
                                override fun onScrolled(
                                    recyclerView: RecyclerView,
                                    dx: Int,
                                    dy: Int
                                ) {
                                    super.onScrolled(recyclerView, dx, dy)

                                    // The first row keeps its offset at 1 whatever the scroll
                                    // distance. Other rows add up horizontal scroll: a saved 120
                                    // plus dx 40 gives 160, and scrolling back with dx -40 returns
                                    // it to 120.
                                    if (position == 0) {
                                        offSetTest = 1
                                    } else {
                                        offSetTest += dx
                                    }
                                    stripeBackground.backgroundFadeAnimation(
                                        holder.binding.stripeBackground,
                                        holder.binding.stripeImageBackgroundIv,
                                        offSetTest
                                    )
                                    fadeOutState[position] = offSetTest
                                }
                            }.also { holder.scrollListener = it })
                            // The callback wraps the chosen slot in the same click payload as a
                            // normal slot click.
                            stripeBackground.handleViewMoreButton(stripe.slots, position) { slot ->
                                slotClicked(
                                    OnClickStripeSection(
                                        slot,
                                        false,
                                        position,
                                        stripe.title.orEmpty(),
                                        stripe.isContinueWatching,
                                        stripe.defaultStyle.onCLick,
                                        stripe.sectionId
                                    ), null, 0
                                )
                            }
                        } else {
                            stripe.slots
                        }
                    // For this show-all type the last slot of the stripe is dropped before
                    // submitting, and customSlot is not used.
                    if (stripe.showAll is ShowAll.MyListChannels) {
                        val customSlotNoEPGMutable = stripe.slots.toMutableList()
                        customSlotNoEPGMutable.removeLast()
                        mAdapter.submitList(customSlotNoEPGMutable)
                    } else {
                        mAdapter.submitList(customSlot)
                    }
                    // Applies the state saved on the last focus. RecyclerView holds it until items
                    // exist, because of the restoration policy set above.
                    stripeLayoutManagerState[stripe.id]?.let {
                        holder.binding.stripeRecyclerView.layoutManager?.onRestoreInstanceState(it)
                    }
                }
                // A single flag covers both hero and list stripes, so only the first of them to
                // bind takes focus and closes the menu, after its focus listeners are set (the dummy
                // view hands the focus on to the CTA or the slots). It starts true when
                // shouldNotRequestInitialFocus is set, which skips this step entirely.
                if (!hasInitialSHFocus) {
                    holder.itemView.requestFocus()
                    hasInitialSHFocus = true
                    closeMenu()
                }
            }

            else -> {
                // Every type other than hero and list is bound as a banner. The cast assumes that
                // only BannerStripe maps to this type.
                setBanner(holder, stripe as BannerStripe, position)
            }
        }
    }

    /**
     * Only notifies RecyclerView; the paged data is not changed. A changed row is rebound and then
     * picks up the current refreshableStripesSlots entry, so that map must be updated before this
     * call. An id not in the loaded snapshot is ignored.
     */
    fun updateStripeSlots(stripeId: String, shouldBeRemoved: Boolean) {
        val index = snapshot().items.indexOfFirst { it.id == stripeId }
        if (index != -1) {
            if (shouldBeRemoved) notifyItemRemoved(index)
            else notifyItemChanged(index)
        }
    }

    /**
     * Both checks compare ids only, so a new page with the same ids but different slots does not
     * rebind those rows by itself. updateStripeSlots exists for that.
     */
    class MyDiffCallback : DiffUtil.ItemCallback<IStripe>() {
        override fun areItemsTheSame(firstItem: IStripe, secondItem: IStripe) =
            firstItem.id == secondItem.id

        override fun areContentsTheSame(firstItem: IStripe, secondItem: IStripe) =
            firstItem.id == secondItem.id

    }

    private fun setBanner(holder: RecyclerView.ViewHolder, stripe: BannerStripe, position: Int) {
        if (holder is BannerViewHolder) {
            holder.binding.stripeSuperTitle.setVisible(stripe.stripeSectionAttributes.sectionTitle.isNotBlank())
            holder.binding.stripeSuperTitle.text = stripe.stripeSectionAttributes.sectionTitle
            holder.binding.titleCenterTxt.text = stripe.name

            // The placeholder shows until the image loads. The title text is shown only when
            // loading fails, so a banner with no image still shows its name.
            Glide.with(holder.binding.root.context)
                .load(stripe.imgURL)
                .placeholder(R.drawable.poster_default_banner)
                .run {
                    UIJobScheduler.submitJob {
                        this
                            .listener(object : RequestListener<Drawable> {
                                override fun onLoadFailed(
                                    e: GlideException?,
                                    model: Any?,
                                    target: Target<Drawable>,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    holder.binding.titleCenterTxt.visibility = View.VISIBLE
                                    // Returning false lets Glide go on and apply its own error or
                                    // placeholder handling to the target.
                                    return false
                                }

                                override fun onResourceReady(
                                    resource: Drawable,
                                    model: Any,
                                    target: Target<Drawable>,
                                    dataSource: DataSource,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    holder.binding.titleCenterTxt.visibility = View.GONE
                                    // Returning false lets Glide put the loaded drawable into
                                    // imgBanner itself.
                                    return false
                                }

                            })
                            .into(holder.binding.imgBanner)
                    }
                }

            holder.binding.rootPoster.setOnClickListener {
                // A banner click sends no slot payload; it passes the banner stripe and its row
                // position instead.
                slotClicked(null, stripe, position)
            }

            holder.binding.rootPoster.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    // On focus the poster gets the accent stroke and grows 2% over 250 ms. Losing
                    // focus restores the background stroke and the normal scale.
                    holder.binding.rootPoster.apply {
                        strokeColor = resources.getColor(R.color.accent, context.theme)
                        animate()
                            ?.withLayer()
                            ?.scaleX(1.02f)
                            ?.scaleY(1.02f)
                            ?.setDuration(250)
                    }
                } else {
                    holder.binding.rootPoster.apply {
                        strokeColor = resources.getColor(R.color.background, context.theme)
                        animate()
                            ?.withLayer()
                            ?.scaleX(1.0f)
                            ?.scaleY(1.0f)
                            ?.setDuration(250)
                    }
                }
            }
        }
    }

    private fun setSuperHero(stripe: SuperHeroStripe, holder: RecyclerView.ViewHolder) {
        if (holder is SuperHeroViewHolder) {
            val viewPager = holder.binding.viewPager
            val tabLayout = holder.binding.tabLayout
            holder.binding.descriptionText.visibility = View.VISIBLE
            // A new pager adapter is set on every bind. A hero click always reports position 0,
            // the fixed title "Super Hero", not continue-watching, and the DIP click mode.
            viewPager.adapter =
                SuperHeroPagerAdapter(
                    slots = stripe.slots,
                    playSh = holder.binding.playSh,
                    parentalControlManager = parentalControlManager,
                    shClicked = {
                        slotClicked(
                            OnClickStripeSection(
                                it,
                                true,
                                0,
                                "Super Hero",
                                false,
                                OnClick.DIP
                            ), null, 0
                        )
                    }
                )

            // Fills the description and button from the first slot, because the new pager starts
            // on page 0.
            stripe.slots.firstOrNull()?.let { slot ->
                holder.binding.setupSHDescriptionAndButton(
                    slot = slot,
                    context = holder.binding.root.context,
                    hasFocus = viewPager.hasFocus()
                )
            }

            // Only the play button's look follows the pager's focus; the description text does not
            // change.
            viewPager.setOnFocusChangeListener { _, hasFocus ->
                holder.binding.playSh.setupShStyleBasedOnFocus(hasFocus)
            }

            // Removes the listener from an earlier bind so that page events are not handled twice.
            holder.pageChangeListener?.let { viewPager.removeOnPageChangeListener(it) }
            viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageScrollStateChanged(state: Int) {
                    // A page starting to settle, whether from a swipe or from the timer, restarts
                    // the countdown, so a manual swipe gets a full interval before the next
                    // automatic turn.
                    if (state == ViewPager.SCROLL_STATE_SETTLING) restartSlideAnimation(holder)
                }

                override fun onPageSelected(position: Int) {
                    holder.binding.setupSHDescriptionAndButton(
                        slot = stripe.slots[position],
                        context = holder.binding.root.context,
                        hasFocus = viewPager.hasFocus()
                    )
                }
            }.also { holder.pageChangeListener = it })
            // The tabs act only as page dots. They are kept out of focus so that D-pad navigation
            // stays on the pager.
            tabLayout.setupWithViewPager(viewPager, true)
            tabLayout.tabMode = TabLayout.MODE_FIXED
            tabLayout.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
            tabLayout.focusable = View.NOT_FOCUSABLE

            if (!hasInitialSHFocus) {
                // Clearing the activity's current focus first makes sure the pager's request is
                // not blocked by another view holding focus.
                fragment.requireActivity().currentFocus?.clearFocus()
                viewPager.requestFocus()
                hasInitialSHFocus = true
                closeMenu()
            }

        }
    }

    private fun SuperHeroBinding.setupSHDescriptionAndButton(
        slot: ISlot,
        context: Context,
        hasFocus: Boolean
    ) {
        descriptionText.text = slot.getDescription()
        playSh.setPlayButtonStyle(slot, context, hasFocus)
    }

    /**
     * Uses the reduced description when it is not empty and the full one otherwise. Slot types
     * without a description get an empty string.
     */
    private fun ISlot.getDescription() =
        when (this) {
            is Movie -> this.reducedDescription.ifEmpty { this.description }
            is LiveTv -> this.reducedDescription.ifEmpty { this.description }
            is Series -> this.reducedDescription.ifEmpty { this.description }
            else -> ""
        }

    /**
     * Live TV asks NewContentTime for past, present or future from its schedule, stripe items
     * count as PAGE, and every other slot type is treated as FUTURE.
     */
    private fun getButtonType(slot: ISlot): NewContentTime.Moment {
        return when {
            slot is LiveTv -> {
                NewContentTime(
                    startTime = slot.startDateTime,
                    endTime = slot.endDateTime,
                    duration = slot.duration,
                    contentType = slot.contentType
                ).moment
            }

            slot is StripeItem -> NewContentTime.Moment.PAGE

            else -> {
                return NewContentTime.Moment.FUTURE
            }

        }
    }


    /**
     * Starts from the play text, play icon and regular icon padding. PAST keeps these, PRESENT
     * changes only the text, and FUTURE and PAGE switch to the info icon with zero padding.
     */
    private fun TextView.setPlayButtonStyle(slot: ISlot, context: Context, hasFocus: Boolean) {
        val buttonType = getButtonType(slot)
        var textRes = R.string.play
        var padding = R.dimen.superhero_button_padding
        var iconRes = R.drawable.ic_simple_play
        when (buttonType) {
            NewContentTime.Moment.PAST -> {
                textRes = R.string.play
            }

            NewContentTime.Moment.PRESENT -> {
                textRes = R.string.see_in_live
            }

            NewContentTime.Moment.FUTURE -> {
                textRes = R.string.more_info
                padding = R.dimen.zero
                iconRes = R.drawable.ic_info
            }

            NewContentTime.Moment.PAGE -> {
                textRes = R.string.see_more
                padding = R.dimen.zero
                iconRes = R.drawable.ic_info
            }
        }

        text = context.getString(textRes)
        setCompoundDrawablesWithIntrinsicBounds(
            ContextCompat.getDrawable(context, iconRes),
            null,
            null,
            null
        )
        compoundDrawablePadding = context.resources.getDimensionPixelSize(padding)
        setupShStyleBasedOnFocus(hasFocus)
    }


    private fun TextView.setupShStyleBasedOnFocus(hasFocus: Boolean) {
        if (hasFocus) {
            setButtonInFocus()
        } else {
            setButtonOutOfFocus()
        }
    }

    /**
     * Cancels any running rotation, then starts a new one on the fragment view's lifecycle scope,
     * so it also ends when that view is destroyed.
     */
    private fun restartSlideAnimation(holder: SuperHeroViewHolder) {
        // The rotation reads the item at the holder's position. If that item is not a
        // SuperHeroStripe, slotList is null, the bound becomes -1 and the pager is reset to page 0
        // on every tick. With 3 slots the pages go 0, 1, 2, 0.
        val stripe = holder.bindingAdapterPosition
            .takeIf { it != RecyclerView.NO_POSITION }
            ?.let { getItem(it) } as? SuperHeroStripe
        val slotList = stripe?.slots
        val style: SuperHeroStyle? = stripe?.style
        // A rotation frequency of 0 falls back to 5 seconds
        val rotationFrequency = if (style?.rotationFrequency == 0) 5 else style?.rotationFrequency
        val viewPager = holder.binding.viewPager
        stopSlideAnimation()
        jobCarrouselSH = fragment.viewLifecycleOwner.lifecycleScope.launch {
            delay((rotationFrequency ?: 1) * 1000L)
            while (true) {
                // Moves forward one page until the last one, then wraps to page 0.
                if (viewPager.currentItem < (slotList?.size ?: 0) - 1) {
                    viewPager.setCurrentItem(viewPager.currentItem + 1)
                } else {
                    viewPager.setCurrentItem(0)
                }
                delay((rotationFrequency ?: 1) * 1000L)
            }
        }
    }

    /**
     * Sends the hero stripe's refresh time and id to the caller.
     */
    private fun setTimeToShLiveRefresh(refreshAt: Long, id: String) {
        shLiveTvRefresh(refreshAt, id)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
        // Adds a new lifecycle observer each time the adapter is attached to a RecyclerView.
        observeLifeCycleStates()
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // The rotation stops for any detaching hero holder, including one being removed.
        if (holder is SuperHeroViewHolder) stopSlideAnimation()
        if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION) return
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // A holder whose position is no longer valid gets no refresh callback or rotation.
        if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION) return
        if (holder is SuperHeroViewHolder) {
            // Only an item that is still a hero stripe starts its live refresh report and its
            // rotation.
            val item = getItem(holder.bindingAdapterPosition)
            if (item is SuperHeroStripe) {
                setTimeToShLiveRefresh(item.refreshAt, item.id)
                restartSlideAnimation(holder)
            }
        }
    }

    /**
     * Public so that the fragment can also stop the rotation directly. It is safe to call when no
     * rotation is running.
     */
    fun stopSlideAnimation() {
        jobCarrouselSH?.cancel()
        jobCarrouselSH = null
    }

    private fun observeLifeCycleStates() {
        // Pausing the fragment's view stops the rotation, and resuming does not start it again. It
        // starts again only when a hero holder is next attached or a page starts settling.
        fragment.viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_PAUSE -> {
                    stopSlideAnimation()
                }

                else -> {}
            }
        })
    }

    inner class StripesListViewHolder(val binding: StripeViewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The fade listener added on the last bind, kept so that the next bind can remove it.
         */
        var scrollListener: RecyclerView.OnScrollListener? = null
    }

    inner class BannerViewHolder(val binding: ItemBannerBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class SuperHeroViewHolder(val binding: SuperHeroBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The page listener added on the last bind, kept so that the next bind can remove it.
         */
        var pageChangeListener: ViewPager.OnPageChangeListener? = null
    }
}

/**
 * View type ids returned by getItemViewType and switched on in onCreateViewHolder and
 * onBindViewHolder.
 */
private const val ITEM_VIEW_STRIPE_SH = 1
private const val ITEM_VIEW_STRIPE_RV = 2
private const val ITEM_VIEW_STRIPE_BANNER = 3

private const val TYPE_BANNER = 3

private const val TYPE_SH = 1

private const val TYPE_STRIPE = 2
