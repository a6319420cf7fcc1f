/*
 * Capitalizes the first character of each space-separated word with the default locale, then trims
 * trailing whitespace.
 */
package ar.com.valrorel.playback.common

import java.util.Locale

/**
 * Empty words from repeated spaces are kept, so "ab  cd " becomes "Ab  Cd".
 */
fun String.capitalizeFirstLetter() = split(" ").joinToString(separator = " ") { word ->
        if (word.isNotEmpty()) {
            val firstChar = word[0]
            val capitalizedChar = if (firstChar.isLowerCase()) {
                firstChar.titlecase(Locale.getDefault())
            } else {
                firstChar.toString()
            }
            capitalizedChar + word.substring(1)
        } else word
    }.trimEnd()
