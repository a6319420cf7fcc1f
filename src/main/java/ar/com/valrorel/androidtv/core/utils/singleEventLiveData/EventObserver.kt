/*
 * LiveData observer that runs its callback only with content not yet taken from the Event, so a
 * repeated delivery of the same Event is ignored.
 */
package ar.com.valrorel.androidtv.core.utils.singleEventLiveData

import androidx.lifecycle.Observer

class EventObserver<T>(private val onEventUnhandledContent: (T) -> Unit) : Observer<Event<T>> {
    override fun onChanged(value: Event<T>) {
        value.getContentIfNotHandled()?.let { content ->
            onEventUnhandledContent(content)
        }
    }
}
