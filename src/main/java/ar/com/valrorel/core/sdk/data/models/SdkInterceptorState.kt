package ar.com.valrorel.core.sdk.data.models

/**
 * What the SDK saw in its last middleware answer: the status and message of a failed call, whether
 * it should be shown, and whether the session is gone so that the user must log in again.
 */
data class SdkInterceptorState(
    val isForceLogin: Boolean = false,
    val responseCode: Int? = null,
    val responseMessage: String = "",
    val isShowError: Boolean = false,
)
