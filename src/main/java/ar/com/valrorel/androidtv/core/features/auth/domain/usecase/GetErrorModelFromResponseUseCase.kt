package ar.com.valrorel.androidtv.core.features.auth.domain.usecase

import ar.com.valrorel.androidtv.core.features.auth.models.ErrorModelV2
import ar.com.valrorel.androidtv.core.features.auth.repository.AuthRepository
import okhttp3.ResponseBody

/**
 * Use case to get ErrorModelV2 from an error ResponseBody.
 * Falls back to a generic ErrorModelV2 when the body is missing or cannot be parsed.
 */
class GetErrorModelFromResponseUseCase(
    val authRepository: AuthRepository
) {
    companion object {
        private const val NULL_RESPONSE_MESSAGE = "Error Unknown"
        private const val PARSE_EXCEPTION_MESSAGE = "Error Exception"
    }

    /**
     * Invoke the use case to get ErrorModelV2 from the response body.
     * @param response ResponseBody to convert
     * @return ErrorModelV2 with parsed error information
     */
    operator fun invoke(response: ResponseBody?): ErrorModelV2 {
        // Any exception from parseError is caught here and turned into a fixed message, so callers
        // always get an ErrorModelV2 and never see the throw.
        return try {
            if (response != null) {
                authRepository.parseError(response)
            } else {
                // A missing body gets a different message from a parse failure, so the two cases
                // can be told apart.
                ErrorModelV2(body = NULL_RESPONSE_MESSAGE)
            }
        } catch (e: Exception) {
            ErrorModelV2(body = PARSE_EXCEPTION_MESSAGE)
        }
    }

}
