/*
 * Lazily builds keyboard key lists: 27 lowercase letters including ñ, and the digits 1 to 9 then
 * 0.
 */
package ar.com.valrorel.androidtv.search

private fun getAllAlphabetChars() = ('a'..'z').toList().flatMap { char ->
    buildList {
        add(char)
        // Add 'ñ' after 'n'
        if (char == 'n') {
            add('ñ')
        }
    }
}

val alphabetLower = lazy { getAllAlphabetChars() }
val numbers = lazy { ('1'..'9').toList() + '0' }
