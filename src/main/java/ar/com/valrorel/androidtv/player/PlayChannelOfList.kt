/*
 * Tunes the player model to a channel by asking for that channel's content in a short window
 * starting now. On success it converts the result to the TV content model, marks it live, emits a
 * LoadNewContent event and publishes the channel number. A thrown error or a failed result instead
 * shifts currentChannelIndex by direction and emits ErrorRenderChannel. All of this state belongs
 * to the view model.
 */
package ar.com.valrorel.androidtv.player

import ar.com.valrorel.androidtv.base.utils.catchError
import ar.com.valrorel.androidtv.channels.domain.models.ContentChannel
import ar.com.valrorel.playback.content.torefactor.ContentModel
import ar.com.valrorel.playback.content.torefactor.toContentModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.Reader
import java.io.StringReader
import java.util.Date
import kotlinx.coroutines.flow.onStart
import kotlinx.serialization.json.Json

internal suspend fun PlayerViewModel.playChannelOfList(channel: ContentChannel?) {
    // A null channel returns without a request or an event.
    channel ?: return
    // The window runs from now to about 10000 ms later. Each bound reads the clock separately, so
    // the end can land a few milliseconds past that.
    getChannelContentUseCase(
        channel.id,
        Date().time,
        Date().time + 10000,
    )
        .onStart { }
        .catchError(connectivityManager) {
            // Same index shift and error event as the failed-result branch below, here for errors
            // thrown by the flow itself.
            currentChannelIndex += direction
            eventsChannel.send(PlayerEvents.ErrorRenderChannel)
        }
        .collect {
            it.suspendFold(
                { outputContent ->
                    val content = outputContent.toContentModel()
                    // Convert to the TV ContentModel by serializing to JSON and parsing it back with Gson
                    val contentStr = Json.encodeToJsonElement(ContentModel.serializer(), content).toString()
                    val reader: Reader = StringReader(contentStr)
                    // Gson fills fields by their JSON names, so only fields whose names match in
                    // both models carry over.
                    val contentModel: ar.com.valrorel.androidtv.core.features.content.models.ContentModel =
                        Gson().fromJson(
                            reader,
                            object :
                                TypeToken<ar.com.valrorel.androidtv.core.features.content.models.ContentModel>() {}.type,
                        )

                    // These values are set after parsing, so they replace whatever the JSON held.
                    contentModel.isLiveTV = true
                    contentModel.typeContentSource = "TV_CHANNEL"
                    contentModel.tvChannel.title = channel.title
                    setTuneOut()
                    eventsChannel.send(PlayerEvents.LoadNewContent(contentModel))
                    // postValue delivers the number later on the main thread, after the load event
                    // has been sent.
                    _currentChannelNumber.postValue(channel.number)
                },
                {
                    currentChannelIndex += direction
                    eventsChannel.send(PlayerEvents.ErrorRenderChannel)
                },
            )
        }
}
