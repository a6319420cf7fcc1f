/*
 * Shows a list of RecyclerItem rows through data binding. Each item's layout id doubles as its
 * view type, so onCreateViewHolder inflates that layout directly. Every holder is its own
 * LifecycleOwner: CREATED when inflated, started or resumed when attached, back to CREATED when
 * detached, and DESTROYED through setLifecycleDestroyed or when the owner's lifecycle ends.
 * Binding sets the item's data on its variable id and flushes pending bindings at once, so the row
 * draws with the current data.
 */
package ar.com.valrorel.androidtv.core.utils.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.ListAdapter

class DataBindingRecyclerAdapter(private val lifecycleOwner: LifecycleOwner) :
    ListAdapter<RecyclerItem, DataBoundViewHolder>(DiffCallback()) {

    /**
     * Holds each holder created here, attached or not, so setLifecycleDestroyed can reach all of
     * them.
     */
    private val viewHolders = mutableListOf<DataBoundViewHolder>()

    /**
     * Items that share a layout share recycled holders, and the viewType passed to
     * onCreateViewHolder is a layout resource id.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).layoutId

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataBoundViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context), viewType, parent, false
        )
        // The adapter's owner supplies the parent lifecycle; each row's bindings follow the row
        // holder's own lifecycle.
        return DataBoundViewHolder(binding, lifecycleOwner.lifecycle).also {
            // LiveData used in the layout only updates while this row's own lifecycle is at least
            // STARTED, that is, while it is attached.
            binding.lifecycleOwner = it
            it.markCreated()
            viewHolders += it
        }
    }

    override fun onBindViewHolder(holder: DataBoundViewHolder, position: Int) {
        if (position < itemCount) {
            with(getItem(position)) {
                bind(holder.binding)
            }
            with(holder.binding) {
                // Applies the new values now instead of on the next frame, so a recycled row does
                // not briefly show the previous item's data.
                if (hasPendingBindings()) {
                    executePendingBindings()
                }
            }
        }
    }

    override fun onViewAttachedToWindow(holder: DataBoundViewHolder) {
        super.onViewAttachedToWindow(holder)
        holder.markAttach()
    }

    override fun onViewDetachedFromWindow(holder: DataBoundViewHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.markDetach()
    }

    /**
     * Meant for the owner when its screen ends: moves every holder created here to DESTROYED so
     * their bindings stop observing.
     */
    fun setLifecycleDestroyed() {
        viewHolders.forEach { it.markDestroyed() }
    }
}

/**
 * Throws when the inflated layout declares no variable with this id, naming both the variable and
 * the binding class.
 */
internal fun RecyclerItem.bind(binding: ViewDataBinding) {
    if (!binding.setVariable(variableId, data)) {
        throw IllegalStateException(buildErrorMessage(variableId, binding))
    }
}

private fun buildErrorMessage(variableId: Int, binding: ViewDataBinding): String =
    "Failed to find variable='${DataBindingUtil.convertBrIdToString(variableId)}' " +
            "in the following databinding layout: ${binding::class.simpleName}"
