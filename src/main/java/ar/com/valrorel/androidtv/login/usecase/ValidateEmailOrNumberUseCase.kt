/*
 * Validates a login identifier against the region stored in SharedPreferencesRepository and
 * returns either success or an error that may carry a string resource id for a specific message.
 * Null input is treated as empty. The email, digits-only and phone-pattern checks all run first,
 * and the region branch then decides which results count.
 */
package ar.com.valrorel.androidtv.login.usecase

import android.text.TextUtils
import android.util.Patterns
import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.core.features.geo.Country
import ar.com.valrorel.androidtv.core.utils.SharedPreferencesRepository
import java.util.regex.Pattern

class ValidateEmailOrNumberUseCase(
    private val sharedPreferencesRepository: SharedPreferencesRepository
) {

    /**
     * An error with a null errorMessage has no specific text to show; only the mail-format, prefix
     * and account-number cases set one.
     */
    sealed class ValidateEmailResult {
        object EmailValidationSuccess : ValidateEmailResult()
        data class EmailValidationError(
            val errorMessage: Int? = null
        ) : ValidateEmailResult()
    }

    operator fun invoke(emailReceived: String?): ValidateEmailResult {
        val email = emailReceived ?: ""
        val isEmailAddress = !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches()
        // The pattern needs at least one digit, so an empty string is not a number.
        val isNumber = email.matches("[0-9]+".toRegex())
        val matcher = Pattern.compile("^0?(?:11|[2368]\\d)(?:(?=\\d{0,2}15)\\d{2})??\\d{8}$")
            .matcher(email)
        val validPhoneNumber = matcher.matches()

        when(sharedPreferencesRepository.region) {
            Country.Paraguay, Country.Uruguay -> {
                return when(isEmailAddress) {
                    true -> ValidateEmailResult.EmailValidationSuccess
                    // Example: "user@" in Uruguay fails the email check but contains "@", so it
                    // yields error_mail_format, while plain "abc" gets an error with no message.
                    false -> if (email.contains("@")) {
                        ValidateEmailResult.EmailValidationError(R.string.error_mail_format)
                    } else {
                        ValidateEmailResult.EmailValidationError()
                    }
                }
            }
            // Any input is rejected without a message when no region is set.
            Country.NoneCountry -> {
                return ValidateEmailResult.EmailValidationError()
            }
            Country.Argentina -> {
                // Account numbers must have exactly 10 digits; longer ones may be a phone number with prefix
                return if (isNumber && !isEmailAddress) {
                    when (email.length) {
                        // Example: "1234567890" is ten digits and not an address, so it succeeds.
                        10 -> ValidateEmailResult.EmailValidationSuccess
                        else -> when {
                            // An over-long digit string gets error_number_with_prefix when it also
                            // matches the phone pattern and error_account_number otherwise;
                            // shorter digit strings get no message.
                            email.length > 10 -> ValidateEmailResult.EmailValidationError(
                                if (validPhoneNumber) R.string.error_number_with_prefix else R.string.error_account_number
                            )
                            else -> ValidateEmailResult.EmailValidationError()
                        }
                    }
                } else if (!isNumber && isEmailAddress) {
                    ValidateEmailResult.EmailValidationSuccess
                } else {
                    if (email.contains("@")) {
                        ValidateEmailResult.EmailValidationError(R.string.error_mail_format)
                    } else {
                        ValidateEmailResult.EmailValidationError()
                    }
                }
            }
        }
    }
}
