/*
 * Sorts content by startTime, latest first: with startTimes 5 and 9, comparing b to a puts 9
 * before 5.
 */
package ar.com.valrorel.playback.player.presentation

import ar.com.valrorel.playback.content.torefactor.ContentModel
import java.util.Comparator

class StartTimeDescendingComparator : Comparator<ContentModel> {

    override fun compare(a: ContentModel, b: ContentModel): Int {
        return b.startTime.compareTo(a.startTime)
    }
}
