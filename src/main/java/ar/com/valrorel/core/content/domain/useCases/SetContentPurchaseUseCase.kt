package ar.com.valrorel.core.content.domain.useCases

import ar.com.valrorel.core.common.utils.Either
import ar.com.valrorel.core.common.utils.ErrorNetwork
import ar.com.valrorel.core.common.utils.FlowWrapper
import ar.com.valrorel.core.content.data.remote.CoreApi
import ar.com.valrorel.core.content.domain.models.PurchaseContent
import com.google.gson.Gson
import com.google.gson.JsonObject

/**
 * Buys (or claims, when it is free or in the account's packs) the content of the uri at the price
 * shown. The service answers the purchase's proof, or refuses it.
 */
class SetContentPurchaseUseCase(private val api: CoreApi) {
    operator fun invoke(uri: String, price: Float): FlowWrapper<Either<PurchaseContent, ErrorNetwork>> = api.wrap {
        val body = JsonObject().apply {
            addProperty("uri", uri)
            addProperty("price", price)
        }
        api.post("content/purchase", body = body.toString()).map { Gson().fromJson(it, PurchaseContent::class.java) }
    }
}
