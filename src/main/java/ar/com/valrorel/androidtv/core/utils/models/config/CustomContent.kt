/*
 * Holds one content item: its id, title, type and image URL.
 */
package ar.com.valrorel.androidtv.core.utils.models.config

data class CustomContent(
    val id: Int = 0,
    val title: String = "",
    val contentType: String = "",
    val imgUrl: String = ""
)
