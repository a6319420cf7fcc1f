package ar.com.valrorel.core.sdk.domain.useCases

import ar.com.valrorel.core.sdk.data.remote.MinervaSdk

/** The SDK itself, with its state and authentication state. */
class GetSdkUseCase(private val sdk: MinervaSdk) {
    operator fun invoke(): MinervaSdk = sdk
}
