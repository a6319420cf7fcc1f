/*
 * Binds a fixed list of timeline slots to a RecyclerView and reports which slot times are in
 * focus. The live index is computed at construction from the slot nearest the device clock, and
 * setCloseLiveTime can recompute it. The RecyclerView is known only after
 * onAttachedToRecyclerView, which also jumps to the live index, so the scroll queries need the
 * adapter attached first. Focus windows span five slots, from an index to index + 4.
 */
package ar.com.valrorel.androidtv.epg

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ar.com.valrorel.androidtv.databinding.EpgTimelineItemBinding
import java.util.Date
import kotlin.math.abs

class TimelineAdapter(
    private val timeList: List<TimelineModel>
) : RecyclerView.Adapter<TimelineViewHolder>() {

    private var recyclerView: RecyclerView? = null
    private var indexClosestToLiveTime = 0

    init {
        setCloseLiveTime()
    }

    fun setCloseLiveTime() {
        // The !! makes an empty timeList throw during construction. The stored index is one before
        // the slot closest to now. With slots 10:00, 10:30 and 11:00 and a time of 10:40, index 1
        // is closest and 0 is stored. If index 0 is closest, -1 is stored.
        val closestToLive = timeList.closestValue(Date().time)!!
        indexClosestToLiveTime =
            timeList.withIndex().filter { it.value.time == closestToLive.time }
                .map { it.index }.first() - 1
    }

    fun scrollToLive() {
        val index = indexClosestToLiveTime
        recyclerView?.let {
            // Posting defers the scroll until the view's pending work runs, and it uses the index
            // read at call time.
            it.post {
                (recyclerView!!.layoutManager as LinearLayoutManager)
                    .scrollToPositionWithOffset(index, 0)
            }
        }
    }

    /**
     * The focus window runs from the first visible slot to four slots later. When that reaches or
     * passes size, the last slot is used. Example: size 10, first visible 6 ends at 9.
     */
    fun getCurrentScrolledTime(isBackToLive: Boolean): CurrentTimeOnFocus {
        // findFirstVisibleItemPosition returns -1 when nothing is laid out, and this check turns
        // that into the no-argument CurrentTimeOnFocus.
        return if (getCurrentScrolledIndex() >= 0 && getCurrentScrolledIndex() < timeList.size) {
            val modifiedIndex =
                if (getCurrentScrolledIndex() + 4 >= timeList.size) {
                    (timeList.size - 1 - getCurrentScrolledIndex()) + getCurrentScrolledIndex()
                } else {
                    getCurrentScrolledIndex() + 4
                }
            CurrentTimeOnFocus(
                timeList[getCurrentScrolledIndex()].time,
                timeList[modifiedIndex].time,
                isBackToLive
            )
        } else {
            CurrentTimeOnFocus()
        }
    }

    fun getCurrentScrolledLive(): CurrentTimeOnFocus {
        // A window that would run past the end is not trimmed here. The no-argument
        // CurrentTimeOnFocus is returned instead, as it is for a stored index of -1.
        return if (indexClosestToLiveTime >= 0 && indexClosestToLiveTime + 4 < timeList.size) {
            CurrentTimeOnFocus(
                timeList[indexClosestToLiveTime].time,
                timeList[indexClosestToLiveTime + 4].time,
                true
            )
        } else {
            CurrentTimeOnFocus()
        }
    }

    fun initialTime(): Long {
        return timeList.first().time
    }

    fun getCurrentScrolledIndex(): Int {
        // The cast fails before onAttachedToRecyclerView has run, and for any layout manager that
        // is not a LinearLayoutManager.
        return (recyclerView?.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
    }

    override fun getItemCount(): Int {
        return timeList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimelineViewHolder {
        return TimelineViewHolder(
            EpgTimelineItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: TimelineViewHolder, position: Int) {
        holder.bind(timeList[position])
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
        recyclerView.scrollToPosition(indexClosestToLiveTime)
    }
}

const val MS_TO_MINUTES = 60 * 1000

internal fun List<TimelineModel>.closestValue(value: Long) =
    when (size) {
        0 -> null
        1 -> first()
        else -> {
            iterator().run {
                var closestElement = next()
                var minDistance = abs(value - closestElement.time)
                while (hasNext()) {
                    val element = next()
                    val distance = abs(value - element.time)

                    // The strict comparison keeps the earlier element on ties. For example, times
                    // 10 and 30 with a value of 20 return the first.
                    if (minDistance > distance) {
                        closestElement = element
                        minDistance = distance
                    }
                }
                closestElement
            }
        }
    }
