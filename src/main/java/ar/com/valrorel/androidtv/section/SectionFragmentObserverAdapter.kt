package ar.com.valrorel.androidtv.section

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Observer that forwards every change to [function]; two adapters are equal when they wrap the same function.
 */
internal class SectionFragmentObserverAdapter<T>(
    private val function: (T?) -> Unit,
) : Observer<T>, FunctionAdapter {
    /**
     * Equality follows the wrapped function, so two adapters around the same lambda count as one
     * observer when LiveData matches observers.
     */
    override fun equals(other: Any?) =
        (this === other) ||
                (other is Observer<*> && other is FunctionAdapter &&
                        this.functionDelegate == other.functionDelegate)


    /**
     * Hash follows the same function as equals, keeping the two consistent.
     */
    override fun hashCode() = functionDelegate.hashCode()
    override fun getFunctionDelegate() = function
    override fun onChanged(value: T) = function(value)
}
