package ar.com.valrorel.androidtv.core.extensions

/**
 * Extension function for Float to format price values.
 * If the fractional part is below 0.01, returns an integer string.
 * Otherwise, returns a string with 2 decimal places (rounded).
 *
 * Example:
 * 111.0 -> "111"
 * 111.123 -> "111.12"
 *
 * @return Formatted string representation of the float
 */
fun Float.formatPrice(): String {
    // Fractions under 0.01 are cut off by toInt, so 111.005 gives "111", while 2.999 gives "3.00".
    // "%.2f" uses the default locale's decimal separator.
    return if (this % 1.0f < 0.01f) {
        // No significant decimal part, return as integer
        this.toInt().toString()
    } else {
        // Has decimal part, return with 2 decimals rounded
        "%.2f".format(this)
    }
}
