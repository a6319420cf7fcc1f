/*
 * Wraps NavPanelApi.getItems in a FlowWrapper that emits a single result for the given request.
 */
package ar.com.valrorel.core.navpanel.domain.useCases

import ar.com.valrorel.core.common.utils.Either
import ar.com.valrorel.core.common.utils.ErrorNetwork
import ar.com.valrorel.core.common.utils.FlowWrapper
import ar.com.valrorel.core.navpanel.data.NavPanelApi
import ar.com.valrorel.core.navpanel.domain.models.GetNavPanelRequest
import ar.com.valrorel.core.navpanel.domain.models.NavPanelItem
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.flow

/** Loads the panel's items for the request: one result. */
class GetNavPanelUseCase(private val api: NavPanelApi) {
    /**
     * Each call makes a fresh MainScope for its wrapper. The flow emits exactly one Either and
     * completes.
     */
    operator fun invoke(request: GetNavPanelRequest): FlowWrapper<Either<List<NavPanelItem>, ErrorNetwork>> =
        FlowWrapper(MainScope(), flow { emit(api.getItems(request)) })
}
