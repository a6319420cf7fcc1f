package ar.com.valrorel.core.pages.data

import ar.com.valrorel.core.content.domain.models.contentSlot.LiveTv
import ar.com.valrorel.core.pages.domain.models.DefaultStripe
import ar.com.valrorel.core.pages.domain.models.IStripe
import ar.com.valrorel.core.pages.domain.models.SuperHeroStripe

/** When the live programmes shown on the pages end (epoch ms): then their stripes are stale. */
class LiveEnds {
    private val ends = sortedSetOf<Long>()

    fun note(stripe: IStripe) {
        val slots = when (stripe) {
            is DefaultStripe -> stripe.slots
            is SuperHeroStripe -> stripe.slots
            else -> emptyList()
        }
        synchronized(ends) { slots.filterIsInstance<LiveTv>().forEach { if (it.endDateTime > 0) ends.add(it.endDateTime) } }
    }

    /** Forgets the ends already passed at now; true when there was one. */
    fun passed(now: Long): Boolean = synchronized(ends) {
        val gone = ends.headSet(now + 1)
        val any = gone.isNotEmpty()
        gone.clear()
        any
    }
}
