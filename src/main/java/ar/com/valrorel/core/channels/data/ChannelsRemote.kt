package ar.com.valrorel.core.channels.data

import ar.com.valrorel.core.common.utils.Either
import ar.com.valrorel.core.common.utils.ErrorNetwork
import ar.com.valrorel.core.content.data.remote.CoreApi

/** The channels service of the web API. Answers are the service's JSON text. */
class ChannelsRemote(private val api: CoreApi) {
    /** The line-up; with applyEntitlements only the channels that the account may watch. */
    suspend fun channels(applyEntitlements: Boolean): Either<String, ErrorNetwork> =
        api.get("content/channels", mapOf("applyEntitlements" to applyEntitlements))

    /** The programs of each channel in the range, one list a channel, in the order asked. */
    suspend fun channelsContent(channelsIds: List<String>, startDate: Long, endDate: Long): Either<String, ErrorNetwork> =
        api.post(
            "content/channel/mobile",
            mapOf("dateFrom" to startDate, "dateTo" to endDate),
            channelsIds.joinToString(",", "[", "]") { "\"$it\"" },
        )

}
