package ar.com.valrorel.core.content.data.local

/** Uris of contents known to be not purchased, so the player asks before playing them. */
class NotPurchasedCache {
    private val uris = mutableSetOf<String>()

    fun addAll(list: List<String>) {
        synchronized(uris) { uris.addAll(list) }
    }
}
