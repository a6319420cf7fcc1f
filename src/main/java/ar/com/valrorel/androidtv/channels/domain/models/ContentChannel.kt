/*
 * Describes one channel and derives its logo URL. The logo lookup searches the image list for
 * usages in priority order and falls back to a placeholder Image, so the caller always gets an
 * Image to call getImageURL on.
 */
package ar.com.valrorel.androidtv.channels.domain.models

import ar.com.valrorel.androidtv.core.features.content.models.ContentModel

data class ContentChannel(
    val callSign: String = "",
    val contentType: String = "",
    val id: String = "",
    val images: List<ContentModel.Image> = emptyList(),
    val number: Int = 0,
    val parentalLevel: ContentModel.ParentalLevel = ContentModel.ParentalLevel(),
    val resources: List<ContentModel.Resource> = emptyList(),
    val sources: List<Any> = emptyList(),
    val title: String = "",
    val type: String = "",
    val uri: String = "",
    val imageUrlM11: String = ""
){
    /**
     * Without a CH_LOGO image, the URL comes from the undefined-usage placeholder.
     */
    fun getBestImageForChannel() : String =
        this.images.getBestImage(
            "CH_LOGO"
        ).getImageURL(500,500)
    fun List<ContentModel.Image>.getBestImage(value: String): ContentModel.Image =
        getBestImage(arrayOf(value))

    // Allowed usages are tried in order; the first image matching one of them wins.
    fun List<ContentModel.Image>.getBestImage(allowedValues: Array<String>): ContentModel.Image =
        when {
            // An empty usage array gives a default Image, whereas no match gives one with usage
            // undefined.
            allowedValues.isEmpty() -> ContentModel.Image()
            else -> allowedValues.firstNotNullOfOrNull { value ->
                firstOrNull { image -> image.usage == value }
            } ?: ContentModel.Image(usage = "undefined")
        }
}
