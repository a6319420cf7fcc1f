/*
 * Converts each live content result into the player's content model and sends it to the event
 * channel for validation. Error results are dropped.
 */
package ar.com.valrorel.androidtv.player

import ar.com.valrorel.core.common.utils.Either
import ar.com.valrorel.core.common.utils.ErrorNetwork
import ar.com.valrorel.core.content.domain.models.contentLegacy.ContentModelLegacy
import ar.com.valrorel.playback.content.torefactor.ContentModel
import ar.com.valrorel.playback.content.torefactor.toContentModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.Json
import java.io.StringReader
import ar.com.valrorel.androidtv.core.features.content.models.ContentModel as ArgoContentModel

internal class UpdateLiveContentCollector(
    private val model: PlayerViewModel
) : FlowCollector<Either<ContentModelLegacy, ErrorNetwork>> {
    override suspend fun emit(value: Either<ContentModelLegacy, ErrorNetwork>) {
        value.suspendFold({ contentModel ->
            val streamContent = contentModel.toContentModel()
            // Maps the legacy model to the playback ContentModel and encodes it with
            // kotlinx.serialization. Gson then parses it into the other ContentModel type, so
            // fields carry over by matching JSON names.
            val jsonString = Json.encodeToJsonElement(
                ContentModel.serializer(),
                streamContent
            ).toString()
            val channelContent = Gson().fromJson<ArgoContentModel>(
                StringReader(jsonString),
                object : TypeToken<ArgoContentModel>() {}.type
            )
            // Set after parsing, so these values override whatever the JSON carried.
            channelContent.isLiveTV = true
            channelContent.typeContentSource = "TV_CHANNEL"
            model.eventsChannel.send(PlayerEvents.ValidateContent(channelContent))
        }, { })
    }
}
