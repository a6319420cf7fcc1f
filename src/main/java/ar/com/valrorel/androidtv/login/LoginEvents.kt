/*
 * Defines the sealed set of login outcomes, covering field validation, navigation targets and
 * error cases; several errors carry an ErrorModelV2 plus a TypeLogin so the receiver knows which
 * login path failed. Because the class is sealed, a when over LoginEvents can be exhaustive over
 * its direct subclasses.
 */
package ar.com.valrorel.androidtv.login

import ar.com.valrorel.androidtv.core.features.auth.models.ErrorModelV2

sealed class LoginEvents {
    /**
     * errorMessage is a nullable Int and defaults to null when no message is supplied.
     */
    data class EmailFieldError(val errorMessage: Int? = null) : LoginEvents()
    data object EmailFieldSuccess : LoginEvents()
    data object EmailOrPhoneNotRegistered : LoginEvents()
    data object NavigateToHome : LoginEvents()
    data object NavigateToProfiles : LoginEvents()
    /**
     * otpCredentials is passed on unchanged to the one-time-code step.
     */
    data class GoToOtpCode(val otpCredentials: String) : LoginEvents()
    data class GetAccountError(val error: String? = null) : LoginEvents()

    /**
     * A fresh default ErrorModelV2 is built when the caller passes none.
     */
    data class UnknownError (
        val errorModel: ErrorModelV2 = ErrorModelV2()
    ): LoginEvents()
    data class RegistrationDecoError(
        val errorModel: ErrorModelV2 = ErrorModelV2(),
        val typeLogin: TypeLogin
    )
    data class RetryLoginLater(
        val codeError: String
    )

    data class AccountTemporarilyDisabled(
        val codeError: String
    )
    data class HandlerErrorSTB(
        val errorModel: ErrorModelV2 = ErrorModelV2(),
        val typeLogin: TypeLogin
    ): LoginEvents()
    data class GoPreLoginError(
        val errorModel: ErrorModelV2 = ErrorModelV2(),
        val typeLogin: TypeLogin
    ): LoginEvents()

    data object SendCodeError: LoginEvents()
    /**
     * error defaults to an empty string here, while GetAccountError and DecoInactive default to
     * null, so receivers must handle both forms of a missing message.
     */
    data class GenericPreLoginError(
        val error: String? = "",
        val typeLogin: TypeLogin
    ) : LoginEvents()
    data object GoToLoginQR : LoginEvents()
    data object GoSelectFlowId : LoginEvents()
    data object ShowErrorRemoteConfig : LoginEvents()
    data class DecoInactive(val error: String? = null) : LoginEvents()

    // The user-and-password login (LoginFragment).
    data object GenericError : LoginEvents()
    data object ShowKeyboard : LoginEvents()
    data object CredentialsError : LoginEvents()
    data class GetAccountSdkError(val error: String? = null) : LoginEvents()

}
