/*
 * Turns a paged list of stripes into rows, each holding a horizontal RecyclerView of slots that is
 * driven by its own SlotAdapter. When a row is bound, its slots may first be replaced by a
 * refreshed list looked up by stripe id, and then filtered by device type and show-all kind before
 * they are submitted. When a poster gains focus, the scroll state of its row is saved in a shared
 * map keyed by stripe id, and the next bind of that stripe restores it. Focus, click and key
 * events from slots go to the constructor callbacks. The adapter must be attached before binding,
 * because each SlotAdapter receives the outer RecyclerView.
 */
package ar.com.valrorel.androidtv.search

import android.os.Parcelable
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.base.utils.getDeviceType
import ar.com.valrorel.androidtv.core.extensions.setVisible
import ar.com.valrorel.androidtv.core.features.prm.models.DeviceType
import ar.com.valrorel.androidtv.databinding.StripeViewBinding
import ar.com.valrorel.androidtv.parentalControl.ParentalControlManager
import ar.com.valrorel.androidtv.section.OnClickStripeSection
import ar.com.valrorel.androidtv.section.SlotsConfiguration
import ar.com.valrorel.androidtv.slots.SlotAdapter
import ar.com.valrorel.core.content.domain.models.contentSlot.ISlot
import ar.com.valrorel.core.content.domain.models.contentSlot.Radio
import ar.com.valrorel.core.content.domain.models.contentSlot.StripeItem
import ar.com.valrorel.core.content.domain.models.contentSlot.StripeItemTarget
import ar.com.valrorel.core.pages.domain.models.DefaultStripe
import ar.com.valrorel.core.pages.domain.models.IStripe
import ar.com.valrorel.core.pages.domain.models.ShowAll

/**
 * The only view type in use; onCreateViewHolder builds the same holder whatever type it is given.
 */
private const val TYPE_STRIPE = 2

class PreSearchStripeAdapter(
    private val stripeLayoutManagerState: HashMap<Int, Parcelable?>,
    private val parentalControlManager: ParentalControlManager,
    private val cwSlotCoverInfoIsEnabled: Boolean,
    private val onSlotKeyListener: (Int, KeyEvent, Int) -> Boolean,
    private val onPosterHasFocus: (View) -> Unit,
    private val slotClicked: (OnClickStripeSection) -> Unit,
    private val preSearchRefreshableStripesSlots: HashMap<String, List<ISlot>>
):
    PagingDataAdapter<IStripe, RecyclerView.ViewHolder>(MyDiffCallback()) {

    /**
     * Set in onAttachedToRecyclerView and read in onBindViewHolder, so binding before attachment
     * would throw UninitializedPropertyAccessException.
     */
    private lateinit var recyclerView: RecyclerView

    /**
     * Both checks compare only ids, so a stripe that keeps its id but has a new title or new slots
     * counts as unchanged, and the diff does not rebind it.
     */
    class MyDiffCallback : DiffUtil.ItemCallback<IStripe>() {

        override fun areItemsTheSame(firstItem: IStripe, secondItem: IStripe): Boolean {
            return firstItem.id == secondItem.id
        }

        override fun areContentsTheSame(
            firstItem: IStripe,
            secondItem: IStripe,
        ): Boolean {
            return firstItem.id == secondItem.id
        }
    }

    /**
     * Always returns TYPE_STRIPE.
     */
    override fun getItemViewType(position: Int): Int {
        return TYPE_STRIPE
    }

    /**
     * If the slot list is empty, firstOrNull gives null and the regular configuration is used.
     */
    private fun getSlotConfig(item: DefaultStripe) =
        if (item.slots.firstOrNull() is Radio) {
            SlotsConfiguration.creationRadio()
        } else {
            SlotsConfiguration.create(item, cwSlotCoverInfoIsEnabled)
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Both branches inflate the same binding, so any view type yields a StripesListViewHolder.
        return when (viewType) {
            TYPE_STRIPE -> {
                val binding = StripeViewBinding.inflate(layoutInflater, parent, false)
                StripesListViewHolder(binding)
            }

            else -> {
                val binding = StripeViewBinding.inflate(layoutInflater, parent, false)
                StripesListViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val stripe = getItem(position)

        // A null item, such as a paging placeholder, leaves the holder untouched. The same happens
        // when the refresh map holds the stripe id with a null value.
        val newStripe = stripe?.let { iStripe ->
            if (preSearchRefreshableStripesSlots.containsKey(iStripe.id)) {
                val slots = preSearchRefreshableStripesSlots[iStripe.id] ?: return
                if (iStripe is DefaultStripe) {
                    // Only DefaultStripe takes refreshed slots. Other stripe kinds pass through
                    // here, but the when below ignores them, so they are never bound.
                    iStripe.copy(slots = slots)
                } else {
                    iStripe
                }
            } else {
                iStripe
            }
        } ?: return

        when {
            holder is StripesListViewHolder && newStripe is DefaultStripe -> {

                val context = holder.binding.stripeRecyclerView.context

                // The height comes from the slot configuration of the stripe being bound.
                val slotsConfiguration = getSlotConfig(newStripe)
                // Sizes the inner list from the slot configuration, so a Radio row and a regular
                // row get different heights.
                val configuration = SlotAdapter.getLayoutParamsHeightContainer(context, slotsConfiguration)

                holder.binding.stripeTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
                holder.binding.stripeTitle.setTextColor(
                    ContextCompat.getColor(
                        holder.binding.root.context,
                        R.color.white
                    )
                )
                holder.binding.stripeRecyclerView.layoutParams = configuration
                holder.binding.stripeTitle.text = newStripe.title
                // A null stripeTitle hides the title, the same as false.
                holder.binding.stripeTitle.setVisible(newStripe.stripeTitle == true)
                holder.binding.stripeSuperTitle.setVisible(newStripe.stripeSectionAttributes.sectionTitle.isNotBlank())
                holder.binding.stripeSuperTitle.text = newStripe.stripeSectionAttributes.sectionTitle

                val slotAdapter = SlotAdapter(
                    slotsConfiguration,
                    recyclerView,
                    parentalControlManager,
                    { hasFocus, view ->
                        if (hasFocus) {
                            onPosterHasFocus(view)
                            holder.binding.stripeTitle.setTextColor(
                                ContextCompat.getColor(
                                    holder.binding.root.context,
                                    R.color.white
                                )
                            )

                            // Requires the stripe id to parse as an Int, or toInt throws
                            // NumberFormatException. Saving on every focus gain keeps the entry
                            // current with the latest scroll position.
                            stripeLayoutManagerState[newStripe.id.toInt()] =
                                holder.binding.stripeRecyclerView.layoutManager?.onSaveInstanceState()
                        } else {
                            holder.binding.stripeTitle.setTextColor(
                                ContextCompat.getColor(
                                    holder.binding.root.context,
                                    R.color.graySix
                                )
                            )
                        }
                    },
                    {
                        slotClicked(
                            OnClickStripeSection(
                                it,
                                false,
                                position,
                                newStripe.title.orEmpty(),
                                newStripe.isContinueWatching,
                                newStripe.defaultStyle.onCLick
                            )
                        )
                    },
                    { keyCode, event, slotPosition ->
                        onSlotKeyListener(keyCode, event, slotPosition)
                    }
                )
                // Holds back restoring the inner list's saved state until the slot adapter has
                // items, so a scroll position is not applied to an empty list.
                slotAdapter.stateRestorationPolicy =
                    RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY


                holder.binding.stripeRecyclerView.setHasFixedSize(true)
                // Keeps up to 18 off-screen slot views without rebinding them.
                holder.binding.stripeRecyclerView.setItemViewCacheSize(18)
                holder.binding.stripeRecyclerView.adapter = slotAdapter

                if(getDeviceType() == DeviceType.STB) {
                    // Reassigns slots on newStripe. Unless a refreshed copy was made above,
                    // newStripe is the paged item itself, so the filtered list stays on that item
                    // for later binds.
                    newStripe.slots = newStripe.slots.toMutableList().apply { removeIf { it is StripeItem && it.target is StripeItemTarget.Subscriptions } }
                }

                // For an empty slot list removeLastOrNull does nothing, so an empty list is
                // submitted.
                if (newStripe.showAll is ShowAll.MyListChannels) {
                    val list = newStripe.slots.toMutableList().also {
                        // The last slot of the MyList stripe is not shown
                        it.removeLastOrNull()
                    }
                    slotAdapter.submitList(list)
                } else {
                    slotAdapter.submitList(newStripe.slots)
                }

                // For the first row, focus is reported on its RecyclerView only when nothing is
                // stored under key 0 in the state map.
                if (position == 0) {
                    if (stripeLayoutManagerState[0] == null) {
                        onPosterHasFocus(holder.binding.stripeRecyclerView)
                    }
                }

                // Restores after submitList so that the layout manager has items to scroll to. The
                // state-restoration policy also delays this until the adapter is non-empty.
                val savedState = stripeLayoutManagerState[newStripe.id.toInt()]
                if (savedState != null) {
                    holder.binding.stripeRecyclerView.layoutManager?.onRestoreInstanceState(
                        savedState
                    )
                }
            }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Kept so that each SlotAdapter created in onBindViewHolder receives the outer list.
        this.recyclerView = recyclerView
    }

    /**
     * Holds the stripe binding, which is accessed directly in onBindViewHolder.
     */
    inner class StripesListViewHolder(val binding: StripeViewBinding) :
        RecyclerView.ViewHolder(binding.root)


}
