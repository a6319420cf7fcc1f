@file:JvmName("CountryKt")

package ar.com.valrorel.androidtv.core.features.geo

/**
 * Exact, case-sensitive match on the code. Lowercase "py" or an empty string resolves to
 * NoneCountry.
 */
fun String.getCountry(): Country {
    return when(this) {
        Country.Paraguay.code -> Country.Paraguay
        Country.Uruguay.code -> Country.Uruguay
        Country.Argentina.code -> Country.Argentina
        else -> Country.NoneCountry
    }
}
/**
 * Maps a stored regionId back to its country. 0 or any unlisted id gives NoneCountry.
 */
fun Int.getCountry(): Country {
    return when(this) {
        Country.Paraguay.regionId -> Country.Paraguay
        Country.Uruguay.regionId -> Country.Uruguay
        Country.Argentina.regionId -> Country.Argentina
        else -> Country.NoneCountry
    }
}
