/*
 * Maps raw status strings to retail-registration error cases.
 */
package ar.com.valrorel.androidtv.login

enum class StatusRetailRegister(val value: String) {
    ERROR_ACTIVATION("0"),
    ERROR_LIMIT_DEVICE("false"),
    UNKNOWN_ERROR("-1")
    ;
    companion object {
        /**
         * Unmatched strings, such as "1", give UNKNOWN_ERROR.
         */
        fun fromValue(value: String) = entries.find { it.value == value } ?: UNKNOWN_ERROR
    }

}
