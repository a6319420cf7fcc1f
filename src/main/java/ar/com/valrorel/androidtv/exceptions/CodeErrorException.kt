package ar.com.valrorel.androidtv.exceptions

/**
 * Extends Throwable rather than Exception, so a catch of Exception does not catch it. The code is
 * also the message.
 */
class CodeErrorException(val codeError: String) : Throwable(codeError)
