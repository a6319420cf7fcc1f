/*
 * Wraps a Gson-mapped list of ContentModel items read from the JSON key "scheduled".
 */
package ar.com.valrorel.androidtv.core.features.recordings.models

import ar.com.valrorel.androidtv.core.features.content.models.ContentModel
import ar.com.valrorel.androidtv.core.utils.detailNavigation.ParentContent
import com.google.gson.annotations.SerializedName

/**
 * Implements ParentContent, so it can be passed wherever that type is expected.
 */
data class ScheduledInfoModel (
    @SerializedName("scheduled") val scheduled: List<ContentModel> = emptyList()
) : ParentContent
