/*
 * Defines the fixed set of supported countries with their code, domain extension, numeric region
 * and currency symbol, and maps codes or region ids back to them. NoneCountry is the fallback and
 * reuses the Argentine extension and symbol.
 */
package ar.com.valrorel.androidtv.core.features.geo

sealed class Country(val code: String, val extension: String, val regionId: Int, val currencySymbol: String) {
    object Paraguay: Country(code = "PY", extension = ".py/", regionId = 2, currencySymbol = "Gs.")
    object Uruguay: Country(code = "UY", extension = ".uy/", regionId = 3, currencySymbol = "$")
    object Argentina: Country(code = "AR", extension = ".ar/", regionId = 1, currencySymbol = "$")
    object NoneCountry: Country(code = "NONE", extension = ".ar/", regionId = 0, currencySymbol = "$")
}

/**
 * Matching is exact and case-sensitive, so "py" or an empty string yields NoneCountry, just as
 * "NONE" does.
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
 * For example, 2 gives Paraguay, while 0 or any unlisted id gives NoneCountry.
 */
fun Int.getCountry(): Country {
    return when(this) {
        Country.Paraguay.regionId -> Country.Paraguay
        Country.Uruguay.regionId -> Country.Uruguay
        Country.Argentina.regionId -> Country.Argentina
        else -> Country.NoneCountry
    }
}
