package ar.com.valrorel.core.contentConfig.domain.usecase

import ar.com.valrorel.core.common.utils.Either
import ar.com.valrorel.core.common.utils.ErrorNetwork
import ar.com.valrorel.core.common.utils.FlowWrapper
import ar.com.valrorel.core.content.data.remote.CoreApi
import com.google.gson.JsonParser

/** Whether the player offers the past emissions of what the channel airs (its content config). */
class ShowEmissionsUseCase(private val api: CoreApi) {
    operator fun invoke(channelId: String): FlowWrapper<Either<Boolean, ErrorNetwork>> = api.wrap {
        api.get("content/config", mapOf("channelId" to channelId)).map { text ->
            JsonParser.parseString(text).asJsonObject.get("showEmissions")?.asBoolean ?: false
        }
    }
}
