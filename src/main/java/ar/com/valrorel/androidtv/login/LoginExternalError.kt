/*
 * Maps integer codes to external login errors; fromCodeValue returns the first matching entry, or
 * UNKNOWN_ERROR for any other code, e.g. 12.
 */
package ar.com.valrorel.androidtv.login

enum class LoginExternalError(val code: Int) {
  EXT_1(1),
  EXT_2(2),
  EXT_3(3),
  EXT_4(4),
  EXT_5(5),
  EXT_6(6),
  EXT_7(7),
  EXT_8(8),
  EXT_9(9),
  EXT_0(0),
  UNKNOWN_ERROR(-1);

  companion object {
    fun fromCodeValue(codeValue: Int): LoginExternalError {
      return entries.firstOrNull { it.code == codeValue } ?: UNKNOWN_ERROR
    }
  }
}
