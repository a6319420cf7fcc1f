/*
 * Base for RecyclerView adapters whose rows are data binding layouts, with list diffs computed off
 * the main thread through AsyncDifferConfig. Subclasses inflate a row in createBinding and fill it
 * in bind, while the adapter wraps each binding in a DataBoundViewHolder and reports attach and
 * detach to it.
 */
package ar.com.valrorel.androidtv.core.baseAdapters

import android.view.ViewGroup

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

abstract class BaseListAdapter<T>(
    diffCallback: DiffUtil.ItemCallback<T>,
    private val lifecycleOwner: LifecycleOwner
) : ListAdapter<T, DataBoundViewHolder>(
    AsyncDifferConfig.Builder(diffCallback).build()
) {
    protected abstract fun createBinding(
        parent: ViewGroup,
        viewType: Int
    ): ViewDataBinding

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DataBoundViewHolder {
        val binding = createBinding(parent, viewType)
        // The binding observes LiveData through the adapter's lifecycle owner, not through the
        // holder.
        DataBoundViewHolder(binding, lifecycleOwner.lifecycle).also { viewHolder ->
            binding.lifecycleOwner = lifecycleOwner
            return viewHolder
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

    override fun onBindViewHolder(
        holder: DataBoundViewHolder,
        position: Int
    ) {
        if (position < itemCount) {
            val data = getItem(position)

            bind(holder.binding, data)
            // Applies the new values at once, so the row is measured with this item's data rather
            // than the previous item's.
            holder.binding.executePendingBindings()
        }
    }

    protected abstract fun bind(
        binding: ViewDataBinding,
        item: T
    )
}
