/*
 * Wraps a value so that getContentIfNotHandled returns it once and then null, while peekContent
 * always returns it.
 */
package ar.com.valrorel.androidtv.core.utils.singleEventLiveData

open class Event<out T>( private val content: T ) {
    val extras: MutableMap<String, Any> = mutableMapOf()
    var hasBeenHandled = false
        private set

    fun getContentIfNotHandled(): T? {
        return if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
    }

    fun peekContent(): T = content

}
