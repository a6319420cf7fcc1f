/*
 * Registers the Minerva SDK in Koin as one shared instance, built from the given device and
 * configuration with its Json taken from the container. The four SDK use cases are registered as
 * factories, and all of them receive that same instance.
 */
package ar.com.valrorel.core.sdk.di

import ar.com.valrorel.core.sdk.data.models.SdkDevice
import ar.com.valrorel.core.sdk.data.remote.MinervaSdk
import ar.com.valrorel.core.sdk.domain.useCases.GetSdkInterceptorUseCase
import ar.com.valrorel.core.sdk.domain.useCases.GetSdkUseCase
import ar.com.valrorel.core.sdk.domain.useCases.InitSDKMinervaUseCase
import ar.com.valrorel.core.sdk.domain.useCases.SetSdkInterceptorStateUseCase
import org.koin.core.module.Module
import org.koin.dsl.module

/** The SDK for this device; jsonSdk is the SDK's own configuration, read when isSDKConfigJSON. */
fun sdkModule(sdkDevice: SdkDevice, jsonSdk: String, isSDKConfigJSON: Boolean): Module = module {
    // It must be single so that the state and interceptorState set by initialize reach every use
    // case; as a factory, each use case would get its own empty state.
    single { MinervaSdk(sdkDevice, jsonSdk, isSDKConfigJSON, get()) }
    factory { InitSDKMinervaUseCase(get()) }
    factory { GetSdkUseCase(get()) }
    factory { GetSdkInterceptorUseCase(get()) }
    factory { SetSdkInterceptorStateUseCase(get()) }
}
