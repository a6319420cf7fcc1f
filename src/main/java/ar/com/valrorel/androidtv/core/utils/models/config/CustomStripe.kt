/*
 * Groups CustomContent items under a titled stripe; only contents can be reassigned.
 */
package ar.com.valrorel.androidtv.core.utils.models.config

data class CustomStripe(
    val title: String = "",
    val visible: Boolean = false,
    val position: Int = 0,
    val inPage: Int = 0,
    var contents: List<CustomContent> = emptyList()
)
