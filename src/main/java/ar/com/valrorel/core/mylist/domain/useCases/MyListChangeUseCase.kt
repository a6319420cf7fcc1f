/*
 * Adds a content to the account's list or removes it. A small JSON body is posted through CoreApi
 * inside api.wrap, to a path chosen by the event.
 */
package ar.com.valrorel.core.mylist.domain.useCases

import ar.com.valrorel.core.common.utils.Either
import ar.com.valrorel.core.common.utils.ErrorNetwork
import ar.com.valrorel.core.common.utils.FlowWrapper
import ar.com.valrorel.core.content.data.remote.CoreApi
import ar.com.valrorel.core.mylist.domain.models.MyListChangeRequest
import com.google.gson.JsonObject

/** Sends the change of the account's list (fav/add or fav/del, as {label: type, content: id}). */
class MyListChangeUseCase(private val api: CoreApi) {
    operator fun invoke(request: MyListChangeRequest): FlowWrapper<Either<String, ErrorNetwork>> = api.wrap {
        // Built with Gson's JsonObject and sent as its string form.
        val body = JsonObject().apply {
            addProperty("label", request.type)
            addProperty("content", request.resourceId)
        }
        // Any event other than ADD takes the delete path; with only ADD and DEL in the enum, DEL
        // always does.
        val path = if (request.event == MyListChangeRequest.MyListChangeEvent.ADD) "fav/add" else "fav/del"
        api.post(path, body = body.toString())
    }
}
