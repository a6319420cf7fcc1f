/*
 * Maps login-type strings to TypeLogin cases, with NONE for unrecognized input.
 */
package ar.com.valrorel.androidtv.login

enum class TypeLogin(val value: String) {
    OTP_LOGIN("otpLogin"),
    EASY_LOGIN("easyLogin"),
    STB_LOGIN("stbLogin"),
    PASS_USER_LOGIN("passUserLogin"),
    NONE("none");
    companion object {
        /**
         * Matching is case-sensitive, so "OTPLogin" yields NONE.
         */
        fun fromTypeValue(typeString: String): TypeLogin =
            entries.find { it.value == typeString } ?: NONE
    }
}
