/*
 * Wraps a plain lambda as a LiveData Observer. Equality and hash code come from the wrapped
 * function, so two wrappers around the same lambda instance count as the same observer.
 */
package ar.com.valrorel.androidtv.stripes

import androidx.lifecycle.Observer

import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver(private val function: (Any?) -> Unit) :
    Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equality needs the other object to be both an Observer and a FunctionAdapter, and to hold an
     * equal delegate; any other object is unequal.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter)
            getFunctionDelegate() == other.getFunctionDelegate()
        else
            false
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
