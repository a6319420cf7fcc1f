package ar.com.valrorel.core.channels.domain.useCases

import ar.com.valrorel.core.channels.data.ChannelsRemote
import ar.com.valrorel.core.common.utils.Either
import ar.com.valrorel.core.common.utils.ErrorNetwork
import ar.com.valrorel.core.common.utils.FlowWrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/** One call to the channels service, run on IO when the flow is collected. */
private fun <T> ChannelsRemote.wrap(call: ChannelsRemote.() -> T): FlowWrapper<T> =
    FlowWrapper(CoroutineScope(Dispatchers.IO), flow { emit(call()) }.flowOn(Dispatchers.IO))

/** The channels as the service's JSON list. */
class GetChannelsUseCase(private val remote: ChannelsRemote) {
    operator fun invoke(applyEntitlements: Boolean): FlowWrapper<Either<String, ErrorNetwork>> =
        remote.wrap { channels(applyEntitlements) }
}

/** The programs of several channels between two instants (epoch ms), as a JSON list of lists. */
class GetBulkChannelsContentUseCase(private val remote: ChannelsRemote) {
    operator fun invoke(channelsIds: List<String>, startDate: Long, endDate: Long): FlowWrapper<Either<String, ErrorNetwork>> =
        remote.wrap { channelsContent(channelsIds, startDate, endDate) }
}
