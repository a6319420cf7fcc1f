/*
 * Wraps MinervaSdk.initialize in a cold flow that emits its one Either result.
 */
package ar.com.valrorel.core.sdk.domain.useCases

import ar.com.valrorel.core.common.utils.Either
import ar.com.valrorel.core.common.utils.ErrorNetwork
import ar.com.valrorel.core.common.utils.FlowWrapper
import ar.com.valrorel.core.sdk.data.models.SDKState
import ar.com.valrorel.core.sdk.data.models.SdkDevice
import ar.com.valrorel.core.sdk.data.models.SdkMinervaRCInfo
import ar.com.valrorel.core.sdk.data.remote.MinervaSdk
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.flow

/** Starts the SDK for the device: one SDKState, or the error of the middleware call. */
class InitSDKMinervaUseCase(private val sdk: MinervaSdk) {
    /**
     * Each call creates a new MainScope, and initialize moves the request to Dispatchers.IO
     * itself, so collecting on the main thread does not block it.
     */
    operator fun invoke(info: SdkMinervaRCInfo, device: SdkDevice, mscsActive: Boolean): FlowWrapper<Either<SDKState, ErrorNetwork>> =
        FlowWrapper(MainScope(), flow { emit(sdk.initialize(info, device, mscsActive)) })
}
