/*
 * Gives each RecyclerView row its own Lifecycle, which the adapter drives. The row is INITIALIZED
 * at construction and CREATED after inflation. It is STARTED on its first attach, RESUMED on any
 * attach that follows a detach, and back to CREATED on detach. It becomes DESTROYED on request or
 * when the parent lifecycle sends ON_DESTROY.
 */
package ar.com.valrorel.androidtv.core.utils.adapter

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.recyclerview.widget.RecyclerView

class DataBoundViewHolder constructor(
    val binding: ViewDataBinding,
    parentLifecycle: Lifecycle
) : RecyclerView.ViewHolder(binding.root), LifecycleOwner {

    private val lifecycleRegistry = LifecycleRegistry(this)
    override val lifecycle: Lifecycle get() = lifecycleRegistry
    /**
     * Set by markDetach so the next attach goes to RESUMED rather than STARTED.
     */
    private var wasPaused = false

    init {
        lifecycleRegistry.currentState = Lifecycle.State.INITIALIZED
        // The row ends with the screen that holds it, as its bindings did on the screen's lifecycle.
        parentLifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) markDestroyed()
        })
    }

    fun markCreated() {
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
    }

    fun markAttach() {
        if (wasPaused) {
            lifecycleRegistry.currentState = Lifecycle.State.RESUMED
            wasPaused = false
        } else lifecycleRegistry.currentState = Lifecycle.State.STARTED
    }

    fun markDetach() {
        wasPaused = true
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
    }

    fun markDestroyed() {
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
    }
}
