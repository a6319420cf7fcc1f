package ar.com.valrorel.core.sdk.domain.useCases

import ar.com.valrorel.core.sdk.data.models.SdkInterceptorState
import ar.com.valrorel.core.sdk.data.remote.MinervaSdk
import kotlinx.coroutines.flow.Flow

/** What the SDK saw in its middleware answers, as it changes. */
class GetSdkInterceptorUseCase(private val sdk: MinervaSdk) {
    operator fun invoke(): Flow<SdkInterceptorState> = sdk.interceptorState
}
