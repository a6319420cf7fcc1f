package ar.com.valrorel.core.accounts.data.remote.models

/** Where the customer is: the countries that the service knows. */
object LocalizationInfo {
    enum class Country(val code: String, val countryName: String) {
        ARGENTINA("AR", "Argentina"),
        URUGUAY("UY", "Uruguay"),
        PARAGUAY("PY", "Paraguay");

        companion object {
            /** The country's name for its ISO code ("" for a code that the service doesn't serve). */
            fun getCountryString(code: String): String =
                entries.firstOrNull { it.code.equals(code, ignoreCase = true) }?.countryName.orEmpty()
        }
    }
}
