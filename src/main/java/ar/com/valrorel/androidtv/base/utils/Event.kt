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
     * This leaves the content unhandled, so a later getContentIfNotHandled still returns it.
     */
    fun peekContent(): T {
        return content
    }
}
