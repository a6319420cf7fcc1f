package ar.com.valrorel.androidtv.search

import androidx.lifecycle.Observer

// Observer that forwards to a function and is equal to another one wrapping the same function
private class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) = function(value)

    /**
     * A new wrapper around the same function counts as equal, so it can stand in when removing an
     * observer.
     */
    override fun equals(other: Any?): Boolean = (other is FunctionObserver<*>) && (other.function == this.function)

    /**
     * Kept consistent with equals.
     */
    override fun hashCode() = function.hashCode()
}
