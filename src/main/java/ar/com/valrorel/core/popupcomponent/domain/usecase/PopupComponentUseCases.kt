package ar.com.valrorel.core.popupcomponent.domain.usecase

import ar.com.valrorel.core.common.utils.Either
import ar.com.valrorel.core.common.utils.ErrorNetwork
import ar.com.valrorel.core.common.utils.FlowWrapper
import ar.com.valrorel.core.content.data.remote.CoreApi
import ar.com.valrorel.core.popupcomponent.data.PopupComponentRepository
import ar.com.valrorel.core.popupcomponent.domain.entity.PopupComponentInformation
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow

/**
 * The popup on now (a Fail when there is none), then every change of it: the service is asked
 * again each POLL_MS for as long as the flow is collected.
 */
class GetPopupComponentUseCase(private val repository: PopupComponentRepository, private val api: CoreApi) {
    operator fun invoke(): FlowWrapper<Either<PopupComponentInformation, ErrorNetwork>> = FlowWrapper(api.scope, flow {
        emit(repository.popup ?: repository.pull())
        while (true) {
            delay(POLL_MS)
            emit(repository.pull())
        }
    }.distinctUntilChanged())

    companion object {
        const val POLL_MS = 60_000L
    }
}

/** Asks the service again for the popup on now, replacing the one kept. */
class PullPopupComponentUseCase(private val repository: PopupComponentRepository, private val api: CoreApi) {
    operator fun invoke(): FlowWrapper<Either<Unit, ErrorNetwork>> =
        api.wrap { repository.pull().map { } }
}
