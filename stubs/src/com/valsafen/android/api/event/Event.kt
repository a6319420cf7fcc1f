// Stand-in for the player SDK (com.valsafen.android.api, not served): only the members that the app and the SDK's in-tree internals call.
package com.valsafen.android.api.event

import java.util.Date

/** An event of type T fired by the player or one of its tracks. */
open class Event<T : Event<T>>(val type: EventType<T>, val date: Date = Date())

class EventType<T : Event<T>>(val name: String)

fun interface EventListener<T : Event<T>> {
    fun handleEvent(event: T)
}
