/*
 * A ViewHolder for a data binding row that also acts as a LifecycleOwner. It reports the lifecycle
 * passed in, while keeping a separate registry that moves to STARTED on attach and to DESTROYED on
 * detach.
 */
package ar.com.valrorel.androidtv.core.baseAdapters

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.recyclerview.widget.RecyclerView

class DataBoundViewHolder(
    val binding: ViewDataBinding,
    override val lifecycle: Lifecycle
) : RecyclerView.ViewHolder(binding.root), LifecycleOwner {

    private val lifecycleRegistry: LifecycleRegistry = LifecycleRegistry(this)

    init {
        lifecycleRegistry.currentState = Lifecycle.State.INITIALIZED
    }

    fun markAttach() {
        lifecycleRegistry.currentState = Lifecycle.State.STARTED
    }

    fun markDetach() {
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
    }
}
