package ar.com.valrorel.core.communicationTools.domain.useCases

import ar.com.valrorel.core.common.utils.Either
import ar.com.valrorel.core.common.utils.ErrorNetwork
import ar.com.valrorel.core.common.utils.FlowWrapper
import ar.com.valrorel.core.communicationTools.presentation.models.CommunicationTool
import ar.com.valrorel.core.content.data.remote.CoreApi
import com.google.gson.Gson
import com.google.gson.JsonParser

/** The interstitial to show on a section, or null when it has none (or the account dismissed it). */
class GetCommunicationToolUseCase(private val api: CoreApi) {
    operator fun invoke(sectionId: String): FlowWrapper<Either<CommunicationTool?, ErrorNetwork>> = api.wrap {
        api.get("communication-tools", mapOf("section" to sectionId)).map { text ->
            JsonParser.parseString(text).asJsonObject.get("tool")
                ?.takeUnless { it.isJsonNull }
                ?.let { Gson().fromJson(it, CommunicationTool::class.java) }
        }
    }
}

/** The account asked not to see this interstitial again. */
class DontShowAgainCommToolUseCase(private val api: CoreApi) {
    operator fun invoke(id: String): FlowWrapper<Either<String, ErrorNetwork>> = api.wrap {
        api.post("communication-tools/dismiss", mapOf("id" to id))
    }
}
