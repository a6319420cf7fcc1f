package ar.com.valrorel.core.sdk.domain.useCases

import ar.com.valrorel.core.sdk.data.models.SdkInterceptorState
import ar.com.valrorel.core.sdk.data.remote.MinervaSdk

/** Marks the interceptor's last answer as handled; with true, it asks for a new login again. */
class SetSdkInterceptorStateUseCase(private val sdk: MinervaSdk) {
    operator fun invoke(isForceLogin: Boolean) {
        sdk.setInterceptorState(SdkInterceptorState(isForceLogin = isForceLogin))
    }
}
