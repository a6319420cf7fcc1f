/*
 * Drives a vertical side menu of NavPanelItem rows where the first row is a taller profile row and
 * the rest are navigation rows. Each bound holder collects isExpandedState, sliding its title and
 * animation container in or out and swapping its key listener. Focus, key and click listeners
 * report expand and collapse through menuOnFocus and report item choice through menuOnClick.
 * selectedPosition marks the highlighted row and updateSelectedPosition moves it using the
 * RecyclerView captured on attach. collectorJobs keeps one running collector per holder, which is
 * cancelled when the holder is bound again or recycled.
 */
package ar.com.valrorel.androidtv.sectionMenu

import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ar.com.valrorel.androidtv.base.view.ITopMenuContract
import ar.com.valrorel.androidtv.core.extensions.getDpToPx
import ar.com.valrorel.androidtv.core.extensions.setVisible
import ar.com.valrorel.androidtv.core.extensions.translationInX
import ar.com.valrorel.androidtv.core.extensions.translationOutX
import ar.com.valrorel.androidtv.core.extensions.typedValue
import ar.com.valrorel.androidtv.core.features.auth.models.Account
import ar.com.valrorel.androidtv.databinding.SectionMenuItemBinding
import ar.com.valrorel.core.accounts.domain.models.ProductType
import ar.com.valrorel.core.navpanel.domain.models.NavPanelItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * getItemViewType returns TYPE_PROFILES only for position 0, and TYPE_NAV_ITEM for every other
 * position.
 */
private const val TYPE_PROFILES = 0
private const val TYPE_NAV_ITEM = 1

class SectionMenuAdapter(
    private val currentAccount: Account?,
    private var selectedPosition: Int,
    internal val isLeftMenuEnable: Boolean,
    private val topMenuContract: ITopMenuContract? = null,
    private val isExpandedState: StateFlow<Boolean>,
    private val productType: ProductType?,
    internal val menuOnFocus: ((Boolean, Boolean) -> Unit)?,
    private val menuOnClick: ((String, String, String) -> Unit)?,
    internal val configsMenuContainerRequestFocus: () -> Unit,
    private val subscriptionsItemInSTBMainDrawer: Boolean,
) : ListAdapter<NavPanelItem, SectionMenuViewHolder>(MyDiffCallback()) {

    /**
     * This stays null until onAttachedToRecyclerView runs, and while it is null
     * updateSelectedPosition cannot clear the old highlight.
     */
    private var recyclerView: RecyclerView? = null
    /**
     * Each entry is removed and cancelled on every bind and in onViewRecycled, so a reused holder
     * never runs two collectors.
     */
    private val collectorJobs = mutableMapOf<SectionMenuViewHolder, Job>()
    /**
     * This is the adapter's own expanded flag and is separate from isExpandedState. The first
     * focus gain while collapsed sets it to true, and a click or DPAD_RIGHT/BACK while expanded
     * sets it back to false.
     */
    var isExpanded: Boolean = false

    class MyDiffCallback : DiffUtil.ItemCallback<NavPanelItem>() {
        override fun areItemsTheSame(firstItem: NavPanelItem, secondItem: NavPanelItem): Boolean {
            // Identity comes from equals, so an item that changed any field counts as a different
            // item rather than an update.
            return firstItem == secondItem
        }

        override fun areContentsTheSame(firstItem: NavPanelItem, secondItem: NavPanelItem): Boolean {
            // Contents count as unchanged whenever the hash codes match.
            return firstItem.hashCode() == secondItem.hashCode()
        }
    }

    /**
     * The height is passed in and the width wraps its content. setMargins takes raw pixels, so the
     * top margin is 6px and is not scaled by density.
     */
    private fun getLayoutParamsHeightContainer(heightValue: Int): ConstraintLayout.LayoutParams {
        val params = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT, heightValue
        )
        params.setMargins(0, 6, 0, 0)
        return params
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionMenuViewHolder {
        val binding = SectionMenuItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        if (viewType == TYPE_PROFILES) {
            binding.root.layoutParams =
                getLayoutParamsHeightContainer(36f.typedValue(parent.context))
        }

        if (isLeftMenuEnable) {
            // params is the view's own layoutParams, so the margin change is applied in place.
            // Assigning it back makes the view lay out again.
            val params = binding.selectorMenu.layoutParams as ViewGroup.MarginLayoutParams
            params.setMargins(
                0, 10, 0, 10
            )
            binding.selectorMenu.layoutParams = params

            // This branch only resizes the profile image to a 19dp square with 15dp start and 9dp
            // end margins. sizeParams is the same object that was assigned on the line above.
            if (productType == ProductType.FLOW_SKINNY) {
                val params =
                    binding.profileImg.layoutParams as ViewGroup.MarginLayoutParams
                params.setMargins(
                    15.getDpToPx(), 0, 9.getDpToPx(), 0
                )
                binding.profileImg.layoutParams = params

                val sizeParams = binding.profileImg.layoutParams
                sizeParams.height = 19.getDpToPx()
                sizeParams.width = 19.getDpToPx()
            }
        }

        return SectionMenuViewHolder(binding, productType)
    }

    override fun onBindViewHolder(holder: SectionMenuViewHolder, position: Int) {
        val item = getItem(position)

        // The lifecycle scope is used when the view has a lifecycle owner. Otherwise a bare Main
        // scope is created, and its job is stopped only through collectorJobs.
        val lifecycleOwner = holder.binding.root.findViewTreeLifecycleOwner()
        val coroutineScope: CoroutineScope =
            lifecycleOwner?.lifecycleScope ?: CoroutineScope(Dispatchers.Main)

        // The highlight is set on every bind, so a recycled holder never keeps the previous item's
        // selected state.
        if (position == selectedPosition) {
            holder.setupSectionItemSelected(true)
        } else {
            holder.setupSectionItemSelected(false)
        }

        holder.binding(item, currentAccount)

        // Each bind replaces the holder's previous collector. collectLatest cancels the running block when a newer
        // value arrives.
        collectorJobs.remove(holder)?.cancel()
        collectorJobs[holder] = coroutineScope.launch {
            // While expanded, the listener consumes DPAD_RIGHT and BACK to collapse, and its
            // second argument to menuOnFocus is true only for DPAD_RIGHT. It consumes DPAD_UP on
            // the first row so focus stays inside the menu. It sends DPAD_DOWN on the last row to
            // the configs container when the left menu is enabled. Any other key returns false.
            // position is the value captured at bind time.
            isExpandedState.collectLatest { isExpanded ->
                if (isExpanded) {
                    holder.binding.animationContainer.setVisible(true)
                    holder.binding.menuTitle.translationInX(250, -600f)
                    holder.binding.animationContainer.translationInX(250, -600f)

                    holder.binding.root.setOnKeyListener { _, keyCode, event ->
                        if (event.action == KeyEvent.ACTION_DOWN && (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT || keyCode == KeyEvent.KEYCODE_BACK)) {
                            this@SectionMenuAdapter.isExpanded = false
                            menuOnFocus?.invoke(false, keyCode == KeyEvent.KEYCODE_DPAD_RIGHT)
                            holder.binding.root.clearFocus()
                            return@setOnKeyListener true
                        } else if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_UP && position == 0) {
                            return@setOnKeyListener true
                        } else if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_DOWN && position == itemCount - 1 && isLeftMenuEnable) {
                            configsMenuContainerRequestFocus.invoke()
                            return@setOnKeyListener true
                        }
                        false
                    }
                } else {
                    // While collapsed, the title and container slide out, and a listener that
                    // consumes nothing replaces the expanded one.
                    holder.binding.menuTitle.translationOutX(250, -600f)
                    holder.binding.animationContainer.translationOutX(250, -600f)
                    holder.binding.animationContainer.setVisible(false)

                    holder.binding.root.setOnKeyListener { _, _, _ -> false }
                }
            }
        }

        // For example, if focus lands on row 3 while the menu is collapsed and row 1 is selected,
        // the menu expands but row 3 gets no focus styling in this call. Later focus changes style
        // the gaining row and unstyle the losing row, passing whether that row is selected.
        holder.binding.root.setOnFocusChangeListener { _, hasFocus ->
            if (position == 0 && productType != ProductType.FLOW_SKINNY) {
                holder.setImgProfile(hasFocus, currentAccount)
            }
            if (!isExpanded && hasFocus) {
                isExpanded = true
                menuOnFocus?.invoke(true, false)
                if (selectedPosition == position) {
                    holder.setupOnFocusItem()
                }
            } else {
                if (hasFocus)
                    holder.setupOnFocusItem()
                else
                    holder.setupUnFocusItem(selectedPosition == position)
            }
        }

        holder.binding.root.setOnClickListener {
            // Clear focus when the item is already selected and the top menu is at its first position
            if (selectedPosition == position && topMenuContract?.getTopMenuSelectedPosition() == 0) {
                holder.binding.root.clearFocus()
            } else {
                // The item's id, pageId and name are passed in that order.
                menuOnClick?.invoke(item.id, item.pageId, item.name)
                if (subscriptionsItemInSTBMainDrawer && item.id == "555") {
                    holder.binding.root.clearFocus()
                } else {
                    holder.binding.root.requestFocus()
                }
            }

            // Both click paths end by collapsing the menu, whichever focus action ran first.
            isExpanded = false
            menuOnFocus?.invoke(false, false)
        }
    }

    fun updateSelectedPosition(holder: SectionMenuViewHolder?) {
        (recyclerView?.findViewHolderForAdapterPosition(selectedPosition) as? SectionMenuViewHolder)
            ?.setupSectionItemSelected(false)

        // A null holder resets the selection to 0 and highlights nothing. If the holder is
        // unbound, bindingAdapterPosition returns NO_POSITION (-1).
        selectedPosition = holder?.bindingAdapterPosition ?: 0
        holder?.setupSectionItemSelected(true)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onViewRecycled(holder: SectionMenuViewHolder) {
        super.onViewRecycled(holder)
        // The listeners stay on the view until the next bind and only the collector stops, so the
        // recycled row no longer animates for its old item.
        collectorJobs.remove(holder)?.cancel()
    }

    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> TYPE_PROFILES
            else -> TYPE_NAV_ITEM
        }
    }
}
