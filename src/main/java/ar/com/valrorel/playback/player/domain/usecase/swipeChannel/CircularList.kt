package ar.com.valrorel.playback.player.domain.usecase.swipeChannel

/** A list read around: index -1 is the last item and index size the first. */
class CircularList<T>(private val items: List<T>) : List<T> by items {
    override fun get(index: Int): T = items[Math.floorMod(index, items.size)]
}
