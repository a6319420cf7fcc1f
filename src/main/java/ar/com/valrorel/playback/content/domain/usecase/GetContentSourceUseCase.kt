/*
 * Fetches a content source as a Flow, rewriting its URL and recovering from authorization
 * failures. invoke reads the SDK and DRM flags once, then maps each emission of getContentSource.
 * Successes pass through and failures are sorted by status code. Outside SDK mode, an unauthorized
 * or forbidden code reloads the token, hands it to setPRMToken and requests again. Other failures
 * are logged through sendErrorLog, except in SDK mode. The first request and the retry both go
 * through getContentSource, so both get the same URL rewrite.
 */
package ar.com.valrorel.playback.content.domain.usecase

import android.text.TextUtils
import ar.com.valrorel.core.common.utils.Either
import ar.com.valrorel.core.common.utils.ErrorNetwork
import ar.com.valrorel.playback.common.RESPONSE_CODE_FORBIDDEN
import ar.com.valrorel.playback.common.RESPONSE_CODE_UNAUTHORIZED
import ar.com.valrorel.playback.content.domain.ContentRepository
import ar.com.valrorel.prm.domain.entity.ContentSource
import ar.com.valrorel.prm.domain.useCase.GetCurrentContentUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

class GetContentSourceUseCase(
    private val contentRepository: ContentRepository,
    private val getCurrentContentUseCase: GetCurrentContentUseCase,
    private val isPlaybackSdkActiveUseCase: IsPlaybackSdkActiveUseCase,
    private val isDrmActiveUseCase: IsDrmActiveUseCase,
    private val setPRMToken: (token: String) -> Unit,
    private val sendErrorLog: (code: String, message: String) -> Unit,
) {

    suspend operator fun invoke(
        id: String,
        type: String,
        useCastPRMJWT: Boolean = false,
        dashUrl: String? = null,
    ): Flow<Either<ContentSource, ErrorNetwork>> {
        // Both flags are read once per call and reused for the retry, so the retry runs with the
        // same settings as the first request.
        val isPlaybackSDK = isPlaybackSdkActiveUseCase()
        val isDrmActive = isDrmActiveUseCase()

        return getContentSource(id = id, type = type, isPlaybackPRMJWTEnabled = useCastPRMJWT, dashUrl = dashUrl, isDrmActive = isDrmActive, isPlaybackSDK = isPlaybackSDK).map { result ->
            result.suspendFold<Either<ContentSource, ErrorNetwork>>(success = { contentSource ->
                Either.success(contentSource)
            }, failure = { errorNetwork ->
                when {
                    // This guard must come before toInt: null, empty or non-digit codes fail here
                    // without logging and never reach the parse below.
                    errorNetwork.statusCode.isNullOrEmpty() || !TextUtils.isDigitsOnly(
                        errorNetwork.statusCode
                    ) -> Either.fail(errorNetwork)

                    // Authorization errors: refresh the token and retry once
                    (errorNetwork.statusCode.toInt() == RESPONSE_CODE_UNAUTHORIZED || errorNetwork.statusCode.toInt() == RESPONSE_CODE_FORBIDDEN) && !isPlaybackSDK -> {
                        // An empty reloaded token ends recovery: the original error is logged and
                        // returned with no retry.
                        val registeredToken = contentRepository.reloadRegisterToken()
                        when {
                            registeredToken.isEmpty() -> sendErrorResponse(errorNetwork)

                            else -> {
                                // For example, a token "abc" becomes "Bearer abc", which is set
                                // before the retry request is built.
                                val token = "Bearer $registeredToken"
                                setPRMToken(token)
                                val response = getContentSource(
                                    id = id,
                                    type = type,
                                    isPlaybackPRMJWTEnabled = useCastPRMJWT,
                                    dashUrl = dashUrl,
                                    isDrmActive = isDrmActive,
                                    isPlaybackSDK = isPlaybackSDK
                                )
                                // Only the first emission of the retry is used, and a retry
                                // failure is logged and returned without another retry; a retry
                                // that answers nothing gives the original error.
                                response.firstOrNull()?.fold(success = { contentSource ->
                                    Either.success(contentSource)
                                }, failure = { error ->
                                    sendErrorResponse(error)
                                }) ?: Either.fail(errorNetwork)
                            }
                        }
                    }
                    // In SDK mode every failure, including unauthorized or forbidden, is returned
                    // without logging, because the retry branch above excludes SDK mode.
                    isPlaybackSDK -> Either.fail(errorNetwork)
                    else -> sendErrorResponse(errorNetwork)
                }
            })
        }
    }

    private fun getContentSource(
        id: String,
        type: String,
        isPlaybackPRMJWTEnabled: Boolean = false,
        dashUrl: String? = null,
        isDrmActive: Boolean,
        isPlaybackSDK: Boolean
    ): Flow<Either<ContentSource, ErrorNetwork>> {
        // A null dashUrl is passed on as an empty string.
        val responseFlow = getCurrentContentUseCase(id, type, dashUrl ?: "", isPlaybackPRMJWTEnabled, isDrmActive, isPlaybackSDK)

        return responseFlow.map { response ->
            response.fold(
                success = { contentSource ->
                    val url = contentSource.contentUrl
                    val newUrl = if (!isPlaybackPRMJWTEnabled) {
                        // For example, ".../SA_Live_dash_enc/a.mpd" becomes
                        // ".../SA_Live_dash_enc_2A/a.mpd". Every occurrence is replaced, and URLs
                        // without the segment are unchanged.
                        url.replace("/SA_Live_dash_enc/", "/SA_Live_dash_enc_2A/")
                    } else {
                        url
                    }
                    Either.success(contentSource.copy(contentUrl = newUrl)) },
                failure = { Either.fail(it) }
            )
        }
    }

    /**
     * Shared by the empty-token, retry-failure and general failure paths: it logs the status code
     * and body, then wraps the same error as a failure.
     */
    private fun sendErrorResponse(error: ErrorNetwork): Either<ContentSource, ErrorNetwork> {
        sendErrorLog(error.statusCode, error.body)
        return Either.fail(error)
    }
}
