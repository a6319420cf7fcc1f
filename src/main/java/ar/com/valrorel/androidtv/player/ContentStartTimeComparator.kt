/*
 * Sorts content models by start time, newest first.
 */
package ar.com.valrorel.androidtv.player

import ar.com.valrorel.androidtv.core.features.content.models.ContentModel

internal class ContentStartTimeComparator : Comparator<ContentModel> {
    override fun compare(
        content1: ContentModel,
        content2: ContentModel
    ): Int {
        // The arguments are swapped, so a start time of 200 sorts before one of 100.
        return compareValues(content2.startTime, content1.startTime)
    }
}
