/*
 * Wraps a lambda as a LiveData Observer whose equality and hash come from the wrapped function, so
 * a second wrapper of the same lambda counts as the same observer, for example when removing it.
 */
package ar.com.valrorel.androidtv.splash

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class SplashObserver(private val function: (Any?) -> Unit) :
    Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    // Two observers are equal when they wrap the same function
    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.functionDelegate
        } else {
            false
        }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
