package ar.com.valrorel.androidtv.core.features.geo

sealed class Country(val code: String, val extension: String, val regionId: Int, val currencySymbol: String) {
    object Paraguay: Country(code = "PY", extension = ".py/", regionId = 2, currencySymbol = "Gs.")
    object Uruguay: Country(code = "UY", extension = ".uy/", regionId = 3, currencySymbol = "$")
    object Argentina: Country(code = "AR", extension = ".ar/", regionId = 1, currencySymbol = "$")
    /**
     * Shares Argentina's ".ar/" extension, so anything that reads only the extension treats an
     * unresolved country as Argentina. Its regionId 0 marks it as unresolved.
     */
    object NoneCountry: Country(code = "NONE", extension = ".ar/", regionId = 0, currencySymbol = "$")
}
