/*
 * Wraps a string code in a throwable; errorWithCode throws it, and errorCodeOrNull recovers it,
 * returning null for any other throwable.
 */
package ar.com.valrorel.androidtv.exceptions

class CodeErrorException(val codeError: String) : Throwable(codeError)

fun errorWithCode(codeError: String): Nothing {
    throw CodeErrorException(codeError)
}
fun Throwable.errorCodeOrNull(): String? {
    return if (this is CodeErrorException) {
        this.codeError
    } else {
        null
    }
}
