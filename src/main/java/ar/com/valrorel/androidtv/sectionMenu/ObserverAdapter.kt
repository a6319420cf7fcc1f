/*
 * Wraps a Kotlin function as a LiveData observer that forwards each value. Its equality and hash
 * come from the wrapped function.
 */
package ar.com.valrorel.androidtv.sectionMenu

import androidx.lifecycle.Observer

import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

/**
 * Adapts a Kotlin function to a lifecycle [Observer].
 */
private class ObserverAdapter(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(param: Any?) {
        function(param)
    }

    /**
     * Two wrappers around the same function are equal, so collections that compare observers by
     * equals treat them as one.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter &&
                getFunctionDelegate() == other.functionDelegate

    override fun hashCode() = getFunctionDelegate().hashCode()
}
