/*
 * Models login error outcomes as one event type whose nested subclasses each stand for a variant;
 * data objects carry no payload, while data classes carry an ErrorModelV2, a QR message type, or a
 * typeLogin string.
 */
package ar.com.valrorel.androidtv.login.models

import ar.com.valrorel.androidtv.core.features.auth.models.ErrorModelV2
import ar.com.valrorel.androidtv.login.GenericErrorMessageWithQrFragment

/**
 * Open rather than sealed, so a when over these events is not exhaustive and needs an else branch.
 */
open class HandleErrorEvents {
    data class ErrorWithQrFragment(val messageType: GenericErrorMessageWithQrFragment.MessageType) : HandleErrorEvents()
    data object ErrorWithTwoQrFragment : HandleErrorEvents()
    data class ShowDialogCustom503Error(val error: ErrorModelV2): HandleErrorEvents()
    data object ShowDialogCustom458Error : HandleErrorEvents()
    data object ShowDialogCustom460Error : HandleErrorEvents()
    /**
     * Pairs the error with typeLogin as a plain String.
     */
    data class ShowRetryLater(val error: ErrorModelV2, val typeLogin: String) : HandleErrorEvents()
    data class ShowGenericLoginError(val error: ErrorModelV2, val typeLogin: String) : HandleErrorEvents()
    data class GenericErrorSTB(val error: ErrorModelV2, val typeLogin: String) : HandleErrorEvents()
    data object ShowDialogCustom403Error : HandleErrorEvents()
    data class ShowErrorBlockedEmailNumber(val error : ErrorModelV2, val typeLogin: String) : HandleErrorEvents()
    data object ShowAccountActivation : HandleErrorEvents()
    data class ShowAccountTemporarilyDisabled(val error : ErrorModelV2, val typeLogin: String) : HandleErrorEvents()
}
