/*
 * Fetches the navigation panel with OkHttp on the IO dispatcher. getItems builds the URL from the
 * language and, when filtering, the wanted ids in index order. It then runs the call synchronously
 * and returns the decoded list or an ErrorNetwork. HTTP failures keep the body text and status
 * code, while thrown exceptions go through buildErrorNetwork.
 */
package ar.com.valrorel.core.navpanel.data

import ar.com.valrorel.core.common.utils.Either
import ar.com.valrorel.core.common.utils.ErrorNetwork
import ar.com.valrorel.core.common.utils.buildErrorNetwork
import ar.com.valrorel.core.navpanel.domain.models.GetNavPanelRequest
import ar.com.valrorel.core.navpanel.domain.models.NavPanelItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request

private const val NAV_PANEL_URL = "https://web.tvapp.example.ar/api/v1/navpanel"

/** The service's navigation panel: its items, in the order asked for. */
class NavPanelApi(private val json: Json) {
    /**
     * One client per NavPanelApi; the module registers the API as a single, so the app shares it.
     */
    private val client = OkHttpClient()

    suspend fun getItems(request: GetNavPanelRequest): Either<List<NavPanelItem>, ErrorNetwork> =
        withContext(Dispatchers.IO) {
            val url = NAV_PANEL_URL.toHttpUrl().newBuilder()
                .addQueryParameter("lang", request.language)
                .apply {
                    if (request.filter) {
                        // Ids are sorted by index before joining, e.g. [(b,2),(a,1)] gives
                        // ids=a,b. With filter on and an empty list, ids is sent empty.
                        addQueryParameter("ids", request.filteredNavPanelItems.sortedBy { it.index }.joinToString(",") { it.id })
                    }
                }
                .build()
            try {
                // use closes the response on every path. The body is read to text before checking
                // success, so both branches can use it.
                client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                    val text = response.body?.string().orEmpty()
                    if (response.isSuccessful) {
                        // A body that does not decode as a list throws here, and the catch below
                        // turns that into a failure.
                        Either.success(json.decodeFromString<List<NavPanelItem>>(text))
                    } else {
                        Either.fail(ErrorNetwork(serialError = text, statusCode = response.code.toString()))
                    }
                }
            } catch (e: Exception) {
                Either.fail(e.buildErrorNetwork())
            }
        }
}
