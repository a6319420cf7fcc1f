/*
 * Maps numeric error codes to enum constants, with UNKNOWN_ERROR as the catch-all for unlisted
 * values.
 */
package ar.com.valrorel.androidtv.login

enum class CodeErrors(val code: Int) {
    ERROR_400(400),
    ERROR_401(401),
    ERROR_403(403),
    ERROR_404(404),
    ERROR_408(408),
    ERROR_450(450),
    ERROR_458(458),
    ERROR_459(459),
    ERROR_460(460),
    ERROR_463(463),
    ERROR_503(503),
    ERROR_509(509),
    ERROR_499(499),
    ERROR_703(703),
    ERROR_704(704),
    UNKNOWN_ERROR(-1);

    companion object {
        /**
         * Scans entries in order, so 404 gives ERROR_404, while 500 matches nothing and gives
         * UNKNOWN_ERROR.
         */
        fun fromCodeValue(codeValue: Int): CodeErrors =
            entries.firstOrNull { it.code == codeValue } ?: UNKNOWN_ERROR
    }
}
