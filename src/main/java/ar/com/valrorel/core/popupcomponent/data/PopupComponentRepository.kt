/*
 * Fetches the current popup from the web API and keeps the last result, whether success or Fail,
 * in popup for readers such as GetPopupComponentUseCase. pull parses the answer's JSON object
 * field by field into PopupComponentInformation.
 */
package ar.com.valrorel.core.popupcomponent.data

import ar.com.valrorel.core.common.utils.Either
import ar.com.valrorel.core.common.utils.ErrorNetwork
import ar.com.valrorel.core.common.utils.json
import ar.com.valrorel.core.content.data.remote.CoreApi
import ar.com.valrorel.core.popupcomponent.domain.entity.PopupComponentInformation
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.jsonObject

/** The popup that the service has on now (api/v1/popup; 404 when none), kept until pulled again. */
class PopupComponentRepository(private val api: CoreApi) {
    /**
     * Null until the first pull, and afterwards the outcome of the latest pull.
     */
    var popup: Either<PopupComponentInformation, ErrorNetwork>? = null
        private set

    /**
     * A Fail is stored too. If the text is not a JSON object, parsing throws and popup stays as it
     * was.
     */
    suspend fun pull(): Either<PopupComponentInformation, ErrorNetwork> =
        api.get("popup").map { text -> toPopup(json.parseToJsonElement(text).jsonObject) }.also { popup = it }

    private fun toPopup(fields: JsonObject): PopupComponentInformation {
        // Absent or non-primitive fields become empty strings.
        fun string(name: String) = (fields[name] as? JsonPrimitive)?.content.orEmpty()
        // Only content that parses as a boolean counts; anything else is false.
        fun flag(name: String) = (fields[name] as? JsonPrimitive)?.booleanOrNull ?: false
        // A parsed popup is always visible; popupTrickModsVisible keeps its default.
        return PopupComponentInformation(
            popupName = string("popupName"),
            title = string("title"),
            subtitle = string("subtitle"),
            image = string("image"),
            channelNumber = string("channelNumber"),
            domain = string("domain"),
            isForeground = flag("isForeground"),
            isFocus = flag("isFocus"),
            isVisible = true,
        )
    }
}
