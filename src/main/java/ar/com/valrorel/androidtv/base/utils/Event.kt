package ar.com.valrorel.androidtv.base.utils

open class Event<out T>(private val content: T) {

    private var hasBeenHandled = false

    fun getContentIfNotHandled(): T? =
        if (hasBeenHandled) null
        else {
            hasBeenHandled = true
            content
        }

    /**
     * This also marks the content as handled, so a later getContentIfNotHandled returns null.
     */
    fun peekContent(): T {
        hasBeenHandled = true
        return content
    }
}
