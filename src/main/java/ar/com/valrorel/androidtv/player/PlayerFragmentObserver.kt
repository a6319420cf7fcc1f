/*
 * Adapts a plain function to a LiveData Observer, passing each changed value straight through to
 * it.
 */
package ar.com.valrorel.androidtv.player

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class PlayerFragmentObserver(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) {
		function.invoke(value)
    }

    // Two adapters are equal when they wrap the same function
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate

    /**
     * Hashes the wrapped function so that hashCode stays consistent with equals.
     */
    override fun hashCode(): Int = functionDelegate.hashCode()
}
