package ar.com.valrorel.androidtv.epg

import androidx.lifecycle.Observer

import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

/** Observer that forwards each value to a lambda. Two wrappers of the same lambda
 * instance compare equal, so a new wrapper can be used to remove an observer.
 */
private class FunctionObserver<T>(private val function: (T) -> Unit) : FunctionAdapter,
    Observer<T> {
  override fun onChanged(value: T) {
    function.invoke(value)
  }

  /**
   * Equality depends on the wrapped lambda, not the wrapper; other must be both an Observer and a
   * FunctionAdapter.
   */
  override fun equals(other: Any?): Boolean {
    return other is Observer<*> &&
        other is FunctionAdapter && this.getFunctionDelegate() == other.getFunctionDelegate()
  }

  /**
   * Hashes the same delegate, so equal wrappers hash alike.
   */
  override fun hashCode(): Int {
    return getFunctionDelegate().hashCode()
  }

  override fun getFunctionDelegate(): Function<*> {
    return function
  }
}
