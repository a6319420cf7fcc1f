package ar.com.valrorel.core.channels.domain.useCases

import ar.com.valrorel.core.channels.data.ChannelsRemote
import ar.com.valrorel.core.common.utils.Either
import ar.com.valrorel.core.common.utils.ErrorNetwork
import ar.com.valrorel.core.common.utils.FlowWrapper
import ar.com.valrorel.core.content.data.remote.CoreApi

/** The channels as the service's JSON list. */
class GetChannelsUseCase(private val api: CoreApi, private val remote: ChannelsRemote) {
    operator fun invoke(applyEntitlements: Boolean): FlowWrapper<Either<String, ErrorNetwork>> =
        api.wrap { remote.channels(applyEntitlements) }
}

/** The programs of several channels between two instants (epoch ms), as a JSON list of lists. */
class GetBulkChannelsContentUseCase(private val api: CoreApi, private val remote: ChannelsRemote) {
    operator fun invoke(channelsIds: List<String>, startDate: Long, endDate: Long): FlowWrapper<Either<String, ErrorNetwork>> =
        api.wrap { remote.channelsContent(channelsIds, startDate, endDate) }
}
