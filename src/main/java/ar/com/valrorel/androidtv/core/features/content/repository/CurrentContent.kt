/*
 * Mutable holder for the selected content, its type, uri and origin, with empty strings and null
 * as the unset state.
 */
package ar.com.valrorel.androidtv.core.features.content.repository

import ar.com.valrorel.androidtv.core.features.content.models.ContentModel

data class CurrentContent(
    var id: String = "",
    var type: String = "",
    var recordingType: String = "",
    var contentModel: ContentModel? = null,
    var uri: String = "",
    var isContinueWatchingSection: Boolean = false
) {
    /**
     * Resets all six fields to their constructor defaults, so a cleared instance equals
     * CurrentContent().
     */
    fun clearContent() {
        id = ""
        type = ""
        recordingType = ""
        contentModel = null
        isContinueWatchingSection = false
        uri = ""
    }
}
